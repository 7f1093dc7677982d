package com.ixrotix.hungrysd17.main.home.home.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.repo.initdata.model.Holiday

/**
 * 节假日
 */
@Route(path = "/app/fragment/popu_holiday")
class HolidayDialogFragment : BaseDialogFragment() {

    /**
     * Stays null when the arguments carry no "holiday" entry.
     */
    @Autowired(name = "holiday")
    @JvmField
    var holiday: Holiday? = null

    override val isFragmentDialogStyle: Boolean get() {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This has to run before showHoliday, which reads holiday.
        ARouter.getInstance().inject(this)
        showHoliday()
    }

    override val layoutResId: Int get() {
        return R.layout.popu_holiday
    }

    private fun showHoliday() {
        // Title and content share the primary color of the current meal mode: lunch uses
        // colorPrimary, and any other mode uses colorDinnerPrimary.
        val color = ContextCompat.getColor(hostContext, if (MealModeUtils.isLunchMode(hostContext)) R.color.colorPrimary else R.color.colorDinnerPrimary)
        requireView().findViewById<TextView>(R.id.tv_popu_holiday_title).setTextColor(color)
        requireView().findViewById<TextView>(R.id.tv_popu_holiday_content).setTextColor(color)
        // A null holiday or field sets null text, which TextView shows as empty.
        requireView().findViewById<TextView>(R.id.tv_popu_holiday_title).text = holiday?.title
        requireView().findViewById<TextView>(R.id.tv_popu_holiday_content).text = holiday?.message
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
