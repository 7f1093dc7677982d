/*
 * Runtime permission helpers: requirePermissions keeps only the permissions not yet granted and
 * requests just those.
 */
package com.ixrotix.basic.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 申请权限。
 *
 * @return true 表示已申请，需要等待回调
 */
inline fun Activity.requirePermissions(permissionArray: Array<String>, requestCode: Int): Boolean {
    val list = ArrayList<String>()
    for (perm in permissionArray) {
        if (!isPermissionGranted(this, perm)) {
            list.add(perm)
        }
    }
    if (!list.isEmpty()) {
        val permissions = list.toTypedArray()
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
    // True means a request was sent and the result arrives in onRequestPermissionsResult with
    // requestCode; false means every permission was already granted, which includes an empty
    // array.
    return !list.isEmpty()
}

fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
