/*
 * Shows the confirmation screen after a new pickup request is sent, themed by the meal mode from
 * its launching intent, with one button that routes back to the main screen.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixrotix.hungrysd17.R
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.utils.MealModeUtils
import kotlinx.android.synthetic.main.activity_new_pickup_request_sent.*

class RequestSentActivity: AppCompatActivity() {

    // Holds "LUNCH" only until onCreate replaces it with the intent extra.
    private var mealMode = "LUNCH"

    companion object {
        /**
         * The "meal_mode" key must match the one read in onCreate, or the screen loses its meal
         * mode.
         */
        fun createIntent(context: Context, mealMode: String): Intent {
            val intent = Intent(context, RequestSentActivity::class.java)
            intent.putExtra("meal_mode", mealMode)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mealMode = intent.getStringExtra("meal_mode")
        // The theme is applied before setContentView so that any theme it sets takes effect on the
        // inflated layout.
        MealModeUtils.applyTheme(this, mealMode)
        setContentView(R.layout.activity_new_pickup_request_sent)
        setSupportActionBar(toolbar)
        setupBackButton()
    }

    private fun setupBackButton() {
        back_to_home.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
            // MainActivity ("/app/main"), so back does not return to this screen.
            ARouter.getInstance().build("/app/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this)
        }
    }
}
