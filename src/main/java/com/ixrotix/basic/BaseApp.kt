/*
 * Application base that installs MultiDex early when a subclass enables it, then sets up ARouter
 * and automatic Dagger activity injection in onCreate. Routing logs and debug mode are turned on
 * only for debug builds. activityInjector is lateinit, so a subclass must assign it before any
 * activity that relies on injection is created, or reading it throws.
 */
package com.ixrotix.basic

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.di.AutoInjector
import com.ixrotix.basic.util.Utils
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

open class BaseApp : Application(), HasActivityInjector {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    /**
     * 初始化路由器.
     */
    private fun initRouter(application: Application) {
        if (Utils.isDebugBuild()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return activityInjector
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        // attachBaseContext runs before onCreate, so MultiDex is in place before router setup and
        // injection touch code in secondary dex files.
        if (isMultiDexEnabled) {
            MultiDex.install(this)
        }
    }

    override fun onCreate() {
        super.onCreate()

        initRouter(this)

        // 初始化依赖注入
        AutoInjector.init(this)
    }

    /**
     * 是否启用MultiDex。默认不启用。
     */
    protected open val isMultiDexEnabled: Boolean
        get() = false

}
