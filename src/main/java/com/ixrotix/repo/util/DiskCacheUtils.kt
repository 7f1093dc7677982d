package com.ixrotix.repo.util

import android.content.Context
import com.ixrotix.basic.util.JsonUtils
import java.io.File

/**
 * A small disk cache of strings under the app's cache folder: one file per key and index, so every
 * instance opened on the same name sees the same entries. A new appVersion empties the folder, and
 * the oldest files go once the folder grows past maxSize bytes.
 */
class DiskCacheUtils @JvmOverloads constructor(
    context: Context,
    name: String,
    appVersion: Int = 1,
    private val maxSize: Long = 10L * 1024 * 1024
) {

    private val directory = File(context.cacheDir, name)

    init {
        directory.mkdirs()
        val versionFile = File(directory, VERSION_FILE)
        if (versionFile.exists() && versionFile.readText() != appVersion.toString()) {
            directory.listFiles()?.forEach { it.delete() }
        }
        versionFile.writeText(appVersion.toString())
    }

    private fun file(key: String, index: Int) = File(directory, "$key.$index")

    operator fun get(key: String, index: Int): String? =
        file(key, index).takeIf { it.exists() }?.readText()

    fun put(key: String, index: Int, value: String) {
        file(key, index).writeText(value)
        trimToSize()
    }

    fun putAsJson(key: String, index: Int, value: Any?) = put(key, index, JsonUtils.toJson(value))

    fun remove(key: String) {
        directory.listFiles { _, fileName -> fileName.startsWith("$key.") }?.forEach { it.delete() }
    }

    private fun trimToSize() {
        val files = directory.listFiles { _, fileName -> fileName != VERSION_FILE }?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (oldest in files) {
            if (size <= maxSize) break
            size -= oldest.length()
            oldest.delete()
        }
    }

    companion object {
        private const val VERSION_FILE = "version"
    }
}
