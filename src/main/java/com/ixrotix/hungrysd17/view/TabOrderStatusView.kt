/*
 * Shows a four-tab strip of order states (confirming, processing, in delivery, complete) by
 * inflating one layout into this FrameLayout. A tab click stores its status string, restyles all
 * tabs through setOrderStatus, and then tells the listener if one is set. setOrderStatus resets
 * every tab to a plain style first and then highlights the tab that matches the string, so one tab
 * or none looks selected. Every child lookup goes through findCachedView, which keeps an
 * id-to-view map that is built lazily and shared by all methods.
 */
package com.ixrotix.hungrysd17.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrotix.hungrysd17.R

class TabOrderStatusView : FrameLayout {
    /**
     * Last status picked by a click; each click handler writes it before passing it to
     * setOrderStatus and the listener.
     */
    private var orderStatus: String = "complete"
    private var listener: OnTabOrderStatusListener? = null
    /**
     * Created on the first findCachedView call; an id that was not found is stored as null and
     * searched again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view, and the tabs can
     * only be wired after this inflation because setupTabClicks finds them by id.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.lay_tab_order_status, this, true)
        setupTabClicks(context)
    }

    /**
     * The four handlers share one order: set the field, restyle, then notify, so the listener runs
     * after the strip already shows the new tab. The !! throws at construction if the layout lacks
     * a tab id.
     */
    private fun setupTabClicks(context: Context) {
        findCachedView<FrameLayout>(R.id.ll_tab_confirm)!!.setOnClickListener {
            orderStatus = "confirming"
            setOrderStatus(orderStatus)
            listener?.onStatusChanged(orderStatus)
        }
        findCachedView<FrameLayout>(R.id.ll_tab_process)!!.setOnClickListener {
            orderStatus = "processing"
            setOrderStatus(orderStatus)
            listener?.onStatusChanged(orderStatus)
        }
        findCachedView<FrameLayout>(R.id.ll_tab_in_delivery)!!.setOnClickListener {
            orderStatus = "in delivery"
            setOrderStatus(orderStatus)
            listener?.onStatusChanged(orderStatus)
        }
        findCachedView<FrameLayout>(R.id.ll_tab_complete)!!.setOnClickListener {
            orderStatus = "complete"
            setOrderStatus(orderStatus)
            listener?.onStatusChanged(orderStatus)
        }
    }


    /**
     * The cast is unchecked, so asking for the wrong type only fails where the caller uses the
     * result. For example, the first call for tv_tab_confirm runs findViewById and stores the
     * view, and later calls return the stored view.
     */
    fun <T : View?> findCachedView(id: Int): T? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var view = cache[id]
        if (view == null) {
            view = this.findViewById(id)
            cache[id] = view
        }
        return view as T?
    }

    fun setOnTabOrderStatusListener(listener: OnTabOrderStatusListener) {
        this.listener = listener
    }

    /**
     * For example, "processing" leaves three tabs at 12sp text_block, not bold, with their
     * indicators gone, and shows the process tab at 14sp black bold with in_tab_process visible.
     * Any other string leaves all four tabs reset. The field and the listener are not touched
     * here.
     */
    fun setOrderStatus(status: String) {
        findCachedView<TextView>(R.id.tv_tab_confirm)!!.setTextColor(
            context.getColor(
                R.color.text_block
            )
        )
        findCachedView<TextView>(R.id.tv_tab_process)!!.setTextColor(
            context.getColor(
                R.color.text_block
            )
        )
        findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.setTextColor(
            context.getColor(
                R.color.text_block
            )
        )
        findCachedView<TextView>(R.id.tv_tab_complete)!!.setTextColor(
            context.getColor(
                R.color.text_block
            )
        )

        // Fake bold is a flag on the TextView's Paint, so it has to be cleared on every tab as
        // well as set on the chosen one.
        findCachedView<TextView>(R.id.tv_tab_confirm)!!.paint.setFakeBoldText(false)
        findCachedView<TextView>(R.id.tv_tab_process)!!.paint.setFakeBoldText(false)
        findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.paint.setFakeBoldText(false)
        findCachedView<TextView>(R.id.tv_tab_complete)!!.paint.setFakeBoldText(false)

        findCachedView<TextView>(R.id.tv_tab_confirm)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        findCachedView<TextView>(R.id.tv_tab_process)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        findCachedView<TextView>(R.id.tv_tab_complete)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        findCachedView<View>(R.id.in_tab_confirm)!!.visibility = View.GONE
        findCachedView<View>(R.id.in_tab_process)!!.visibility = View.GONE
        findCachedView<View>(R.id.in_tab_in_delivery)!!.visibility = View.GONE
        findCachedView<View>(R.id.in_tab_complete)!!.visibility = View.GONE

        // The match is an exact string comparison, so it must use the same strings as the click
        // handlers in setupTabClicks.
        when (status) {
            "confirming" -> {
                findCachedView<TextView>(R.id.tv_tab_confirm)!!.setTextColor(context.getColor(R.color.black))
                findCachedView<TextView>(R.id.tv_tab_confirm)!!.paint.setFakeBoldText(true)
                findCachedView<TextView>(R.id.tv_tab_confirm)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findCachedView<View>(R.id.in_tab_confirm)!!.visibility = View.VISIBLE
            }
            "processing" -> {
                findCachedView<TextView>(R.id.tv_tab_process)!!.setTextColor(context.getColor(R.color.black))
                findCachedView<TextView>(R.id.tv_tab_process)!!.paint.setFakeBoldText(true)
                findCachedView<TextView>(R.id.tv_tab_process)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findCachedView<View>(R.id.in_tab_process)!!.visibility = View.VISIBLE
            }
            "in delivery" -> {
                findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.setTextColor(context.getColor(R.color.black))
                findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.paint.setFakeBoldText(true)
                findCachedView<TextView>(R.id.tv_tab_in_delivery)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findCachedView<View>(R.id.in_tab_in_delivery)!!.visibility = View.VISIBLE
            }
            "complete" -> {
                findCachedView<TextView>(R.id.tv_tab_complete)!!.setTextColor(context.getColor(R.color.black))
                findCachedView<TextView>(R.id.tv_tab_complete)!!.paint.setFakeBoldText(true)
                findCachedView<TextView>(R.id.tv_tab_complete)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                findCachedView<View>(R.id.in_tab_complete)!!.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    /**
     * Called with the new status after a tab click; setOrderStatus alone never calls it.
     */
    interface OnTabOrderStatusListener {
        fun onStatusChanged(status: String)
    }
}
