/*
 * Drives the app screen by screen under Robolectric with native graphics, twice in one test. run
 * follows the launcher intent through each activity and then the intent that activity starts,
 * record lays out each screen and paints it into a PNG under target/app-run before printing its
 * visible texts, and texts walks the view tree to collect them. The local server from
 * JobServer.start() stays up for both runs and is stopped in a finally block, so it also goes down
 * when a run throws.
 */
package com.ixrotix.hungrysd17.guide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.onboarding.OnBoardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host would, with the backend stand-in: the launcher intent to the splash,
 * then each screen it opens until the main screen settles. Saves a PNG of every screen reached in
 * target/app-run/ and prints its visible texts. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on construction, relative to the working directory the tests run in; each run
     * overwrites files of the same name.
     */
    private val out = File("target/app-run").apply { mkdirs() }

    @Test
    fun firstRunThenLaterRun() {
        val server = JobServer.start()
        try {
            // Both runs share one application and its stored state, so the later run starts after
            // the first run's onboarding tap has been recorded.
            run("first-run")
            run("later-run")
        } finally {
            server.stop()
        }
    }

    private fun run(name: String) {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var step = 0
        while (true) {
            // The started intent names its target only by class name, so the class is loaded from
            // that name; a target that isn't an Activity makes asSubclass throw.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Two seconds of main-looper time let posted and delayed work run before the screen is
            // captured, such as a screen starting the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Names the files in order, e.g. "first-run-1-SplashActivity", so the PNGs sort in the
            // order the screens were reached.
            record("$name-${++step}-${type.simpleName}", activity)
            // The start tap has to come before nextStartedActivity is read below, because the tap
            // is what starts the next screen.
            if (activity is OnBoardingActivity) activity.findViewById<View>(R.id.started_button).performClick()
            if (activity is MainActivity) return
            // A screen that starts nothing ends the run.
            intent = shadowOf(app).nextStartedActivity ?: return
        }
    }

    private fun record(name: String, activity: Activity) {
        val root = activity.window.decorView
        // Sizes the decor view to exactly 1080 by 1920 and lays it out, since a view that has not
        // been laid out has no size to draw into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: " + texts(root).joinToString(" | "))
    }

    /**
     * Walks the tree depth first in child order. A view that isn't VISIBLE hides its whole
     * subtree, and any TextView subclass, such as a Button, counts as text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
