package com.ixrotix.hungrysd17.main.home.groupon

import com.ixrotix.hungrysd17.JobServer
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Taps and looks shared by the group-buy job tests. */
object GrouponScreens {

    /** The screen of this type that the app (or the given screen) started last. */
    fun <T : Activity> open(type: Class<T>, from: Activity? = null): T = start(type, from).get()

    fun <T : Activity> start(type: Class<T>, from: Activity? = null): ActivityController<T> {
        val intent = runCatching { JobServer.nextStarted() }.getOrNull() ?: shadowOf(from!!).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The list of the group-buy page at this position (the pager's fragments are tagged "f" + position). */
    fun GrouponActivity.list(page: Int): RecyclerView? =
            supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById(R.id.rlv_list)

    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of this view in the rows that have one. */
    fun RecyclerView.texts(id: Int): List<String> =
            (0 until adapter!!.itemCount).mapNotNull { row(it).findViewById<TextView>(id)?.text?.toString() }
}
