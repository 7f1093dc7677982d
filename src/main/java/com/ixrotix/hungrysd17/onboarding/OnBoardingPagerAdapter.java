/*
 * Turns a list of OnBoardingBean items into ViewPager pages. setItems swaps the list and tells the
 * pager to refresh. instantiateItem inflates one page per position, filled with that item's image
 * and text, and destroyItem removes the page again. The page view itself serves as the key object,
 * which is why isViewFromObject compares by identity.
 */
package com.ixrotix.hungrysd17.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixrotix.hungrysd17.R;

import java.util.ArrayList;
import java.util.List;

public final class OnBoardingPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private List<OnBoardingBean> items = new ArrayList<>(1);
    private final LayoutInflater inflater;
    private final Resources resources;

    public OnBoardingPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
    }

    /**
     * Keeps the caller's list reference as given; passing null makes getCount throw.
     */
    public void setItems(List<OnBoardingBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, so the same view can be
        // returned as the page key.
        View view = inflater.inflate(R.layout.pager_item, container, false);
        ((ImageView) view.findViewById(R.id.boarding_view)).setImageResource(items.get(position).imageResId);
        ((TextView) view.findViewById(R.id.indicator_tv)).setText(items.get(position).text);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
