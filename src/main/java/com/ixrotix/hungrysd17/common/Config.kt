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

    /** The area ids of the current meal modes. */
    var nightSnackAreaId = ""

    var lunchAreaId = ""

    var dinnerAreaId = ""

    var initialized = false

    var grouponAreaId = ""

    var currency = CountryUnit.USD.toString()

    /**
     * Computed once, the first time Config is accessed.
     */
    val rootPath = Environment.getExternalStorageDirectory().absolutePath + "/Hungry"

    var tokenValid = false

    var loggedIn = false

    var holiday: Holiday? = null

    var syncing = false

    val paymentMethod = "PayPal"
}
