/*
 * Recycler view that keeps horizontal drags to itself. On each move it compares the change since
 * the previous event. Its direct parent may intercept only when that change is mostly vertical. It
 * also asks the nearest enclosing ViewPager or ViewPager2 not to intercept on every event.
 */
package com.ixrotix.hungrysd17.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Raw screen position of the previous event, used to compute per-event deltas.
     */
    int lastX =0;
    int lastY =0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int)ev.getRawX();
        int y = (int)ev.getRawY();
        // Both offsets are always zero, so dx and dy are just the change since the last event.
        int dx0 = 0;
        int dy0 = 0;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //不允许父容器拦截我们的横向滑动
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, moving from (100,200) to (110,205) gives dx 10 and dy 5, so the
                // parent stays blocked; equal distances also count as horizontal.
                int dx = x - lastX + dx0;
                int dy = y - lastY + dy0;
                //X轴移动距离大于Y轴，说明我们进行的是横向移动
                if (Math.abs(dx)>=Math.abs(dy)){
                    //不允许父容器拦截我们的触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    //允许父容器拦截我们的触摸事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        //向上查找外层的ViewPager，不允许其拦截触摸事件
        ViewParent p = this;
        // Walks upward from this view; if no pager is found, p ends as null and no extra request
        // is made.
        while(p != null){
            if(p instanceof ViewPager||p instanceof ViewPager2){
                break;
            }
            p = p.getParent();
        }
        if(p != null)
            p.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
