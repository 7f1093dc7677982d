/*
 * Registers one Application lifecycle callback that runs Dagger Android injection on each activity
 * as it is created. Activities marked Injectable are injected directly. Activities that instead
 * supply a support fragment injector are injected and also get a fragment callback that injects
 * each Injectable fragment when it attaches. init belongs in Application.onCreate, before
 * activities start.
 */
package com.ixrotix.basic.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixrotix.basic.listener.SimpleActivityLifecycleCallbacks
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * 简单的封装了依赖注入。
 */
object AutoInjector {

    /**
     * 对实现了 Injectable 的 Activity 直接注入；实现了 HasSupportFragmentInjector 的 Activity
     * 注入后，还会为其 Fragment 注册注入回调。
     */
    private fun injectActivity(activity: Activity) {
        // An Injectable activity takes this branch only, so its fragments get no callback even if
        // it also has a support fragment injector.
        if (activity is Injectable) {
            AndroidInjection.inject(activity)
        } else if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
            // Only a FragmentActivity has a support fragment manager; other hosts get activity
            // injection alone.
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.registerFragmentCallbacks()
            }
        }
    }

    private fun FragmentManager.registerFragmentCallbacks() {
        // The true flag makes the callback also fire for child fragments nested at any depth.
        registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is Injectable) {
                    AndroidSupportInjection.inject(f)
                }
            }
        }, true)
    }

    /**
     * 通过给 Application 添加 ActivityLifecycleCallbacks 接口，
     * 将 Activity 的注入工作对 Activity 只做一次调用。
     *
     * @param app The application
     */
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                injectActivity(activity)
            }
        })
    }

}
