/*
 * Sets up app-wide services once, when the process starts. onCreate runs a fixed sequence. Dagger
 * injection comes first, so globalRepository is set before initDefaultAreas copies the default
 * area ids into the shared Config fields. Storage, crash reporting, messaging and Parse setup
 * follow. Parse is configured before saveParseInstallation reads the current installation.
 */
package com.ixrotix.hungrysd17

import com.ixrotix.basic.BaseApp
import com.ixrotix.basic.listener.SimpleActivityLifecycleCallbacks
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.common.di.DaggerAppComponent
import com.ixrotix.hungrysd17.dao.ObjectBox
import com.ixrotix.repo.global.GlobalRepository
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.mob.MobSDK
import com.parse.Parse
import com.parse.ParseInstallation

import io.intercom.android.sdk.Intercom

import java.io.File

import javax.inject.Inject

class HungryApp : BaseApp(), SimpleActivityLifecycleCallbacks {

    /**
     * This is lateinit and is filled only by the inject call in initDagger. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var globalRepository: GlobalRepository

    private fun initAppCenter() {
        AppCenter.start(this, getString(R.string.app_center_secret),
                Analytics::class.java, Crashes::class.java)
    }

    private fun initDagger() {
        val builder = DaggerAppComponent.builder()
        builder.setApplication(this)
        builder.build().inject(this)
    }

    /**
     * Copies four repository defaults (lunch, dinner, night snack, groupon) into static Config
     * fields, so code that reads them must run after onCreate.
     */
    private fun initDefaultAreas() {
        Config.lunchAreaId = globalRepository.getDefaultAreaIdLunch()
        Config.dinnerAreaId = globalRepository.getDefaultAreaIdDinner()
        Config.nightSnackAreaId = globalRepository.getDefaultAreaIdNight()
        Config.grouponAreaId = globalRepository.getDefaultAreaIdGroupon()
    }

    private fun createDataDirectory() {
        val root = File(Config.rootPath)
        // mkdirs also creates missing parent directories. Its boolean result is ignored, so a
        // failed create goes unreported here.
        if (!root.exists()) {
            root.mkdirs()
        }
    }

    private fun initIntercom() {
        Intercom.initialize(this,
                this.getString(R.string.intercom_api_key),
                getString(R.string.intercom_api_id))
    }

    private fun initMobSdk() {
        MobSDK.init(this, "YOUR_MOB_APP_KEY",
                "YOUR_MOB_APP_SECRET")
    }

    /**
     * Initialize the ObjectBox ORM database.
     */
    private fun initObjectBox() {
        ObjectBox.init(this)
    }

    /**
     * Initialize the Parse SDK with the local datastore enabled.
     */
    private fun initParse() {
        // The local datastore is enabled on the builder before initialize, because the flag is
        // part of the configuration that build() produces.
        val builder = Parse.Configuration.Builder(this)
        builder.enableLocalDataStore()
        builder.applicationId(getString(R.string.parse_app_id))
        builder.server(getString(R.string.parse_server_url))
        Parse.initialize(builder.build())
    }

    /**
     * Save the current Parse installation in the background.
     */
    private fun saveParseInstallation() {
        ParseInstallation.getCurrentInstallation().saveInBackground()
    }

    override fun onCreate() {
        super.onCreate()
        initDagger()
        initObjectBox()
        initAppCenter()
        createDataDirectory()
        initIntercom()
        initMobSdk()
        // This depends on initDagger having run first. Moving it above that call would hit the
        // uninitialized globalRepository.
        initDefaultAreas()
        initParse()
        // This must stay after initParse, because the current installation is read from the
        // initialized Parse SDK. The save runs in the background and its result is not checked.
        saveParseInstallation()
    }
}
