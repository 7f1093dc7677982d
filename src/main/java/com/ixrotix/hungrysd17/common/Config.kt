package com.ixrotix.hungrysd17.common

import android.os.Environment
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.Holiday
import com.ixrotix.repo.initdata.model.InitData

/**
 * Process-wide in-memory state. Every field returns to its default when a new process starts.
 */
object Config {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    var initData: InitData? = null

    var language = ""

    var userToken = ""

    var cityName = ""

    var initialized = false

    var deviceId = ""

    var currency = CountryUnit.USD.toString()

    /**
     * Computed once, the first time Config is accessed.
     */
    val rootPath = Environment.getExternalStorageDirectory().absolutePath + "/Hungry"

    var tokenValid = false

    var loggedIn = false

    var holiday: Holiday? = null

    var syncing = false

    /**
     * The area ids of the current meal modes. They are kept in userToken, cityName and language
     * (as HungryApp, the home screen and the address screens write them), and read under these
     * names too.
     */
    var lunchAreaId by this::userToken

    var dinnerAreaId by this::cityName

    var nightSnackAreaId by this::language
    val paymentMethod = "PayPal"
}
