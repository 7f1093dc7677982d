/*
 * Shows a popup saying the current meal service is closed and, for lunch and dinner, when ordering
 * starts again. In onActivityCreated, ARouter first fills mealMode. The area and the order-day
 * detail are then looked up in InitDataSource, using the area of the app's current meal mode, and
 * only then is the message built from them. Colour, title and the night-snack branch follow the
 * mealMode field rather than that current mode.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import javax.inject.Inject

/**
 * 商店关门，可点餐时间
 */
@Route(path = "/app/fragment/popu_close_shop")
class CloseShopDialogFragment : BaseDialogFragment(), Injectable {

    /**
     * Defaults to LUNCH when the route passes no meal_mode.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = "LUNCH"

    @Inject
    lateinit var initDataSource: InitDataSource
    /**
     * Set by loadAreaAndDetail before the message is built; null when nothing matches the area id.
     */
    private var newArea: NewArea? = null
    private var orderDayDetail: UserOrderDayDetail? = null
    override fun isFragmentDialogStyle(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ARouter.getInstance().inject(this)
        loadAreaAndDetail()
        showCloseMessage()
    }

    override fun getLayoutResId(): Int {
        return R.layout.popu_close_shop
    }

    private fun loadAreaAndDetail(){
        val areaId: String = HungryAccountUtils.getAreaIdByMealMode(MealModeUtils.getMealMode(hostContext))
        newArea = findNewArea(areaId)
        orderDayDetail = findOrderDayDetail(areaId)
    }

    private fun showCloseMessage() {
        val color = HungryUiUtil.mealPrimaryColor(hostContext, mealMode)
        val mealTitle = HungryUiUtil.mealTitle(hostContext, mealMode)
        // Modes other than NIGHTSNACK get two lines: today's closure and the reopening time. Night
        // snack hides the first line.
        if ("NIGHTSNACK" != mealMode) {
            requireView().findViewById<TextView>(R.id.tv_popu_close_msg1).visibility = View.VISIBLE
            val strCloseToday = "Today's $mealTitle"
            // The weekday is cut to three characters plus 's, e.g. Monday gives Mon's; without a
            // detail the suffix is empty.
            val closeMsg1 = SpannableString(strCloseToday + " is closed." + (orderDayDetail?.week?.substring(0, 3)?.let { "$it's" } ?: ""))
            // highlight the meal name that follows "Today's "
            closeMsg1.setSpan(ForegroundColorSpan(color), 8, strCloseToday.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Index 8 is the length of the Today's prefix with its space, so only the meal title
            // is enlarged to 20dp.
            closeMsg1.setSpan(AbsoluteSizeSpan(Utils.dp2px(hostContext, 20f)), 8, strCloseToday.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_popu_close_msg1).text = closeMsg1


            // Lunch mode reads the area's lunch close end time and any other mode reads the dinner
            // one; e.g. 4:30 yields ordering start at 4:30PM.
            val closeEndTime = if(MealModeUtils.isLunchMode(hostContext)) newArea?.lunch?.closeEndTime else newArea?.dinner?.closeEndTime
            val strOrderStartTime = "ordering start at ${closeEndTime}PM"
            val closeMsg2 = SpannableString(strOrderStartTime)
            // highlight the time that follows "ordering start at "
            closeMsg2.setSpan(ForegroundColorSpan(color), 18, strOrderStartTime.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Offset 18 is the length of ordering start at with its trailing space, so the spans
            // cover the time and PM.
            closeMsg2.setSpan(AbsoluteSizeSpan(Utils.dp2px(hostContext, 20f)), 18, strOrderStartTime.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_popu_close_msg2).text = closeMsg2
        } else {
            requireView().findViewById<TextView>(R.id.tv_popu_close_msg1).visibility = View.GONE
            val closeMsg2 = SpannableString("$mealTitle is closed currently.")
            // The title leads this sentence, so the spans run from 0 to its length, sized 18dp.
            closeMsg2.setSpan(ForegroundColorSpan(color), 0, mealTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            closeMsg2.setSpan(AbsoluteSizeSpan(Utils.dp2px(hostContext, 18f)), 0, mealTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_popu_close_msg2).text = closeMsg2
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /**
     * Returns the first area whose id equals areaId, or null when the init data, its area list or
     * a match is missing.
     */
    private fun findNewArea(areaId: String): NewArea? {
        val initData = initDataSource.initData
        initData?.newAreas?.forEach {
            if (areaId == it.id) {
                return it
            }
        }
        return null
    }

    private fun findOrderDayDetail(areaId: String): UserOrderDayDetail? {
        val userOrderDay = initDataSource.userOrderDay ?: return null
        val isLunch = MealModeUtils.isLunchMode(hostContext)
        // A missing lunch or dinner map returns null, and an unknown area id yields null from the
        // map lookup.
        val areaDetailMap = (if(isLunch) userOrderDay.lunch else userOrderDay.dinner) ?: return null
        return areaDetailMap[areaId]
    }
}
