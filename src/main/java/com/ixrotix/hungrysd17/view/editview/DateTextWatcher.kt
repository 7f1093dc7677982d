package com.ixrotix.hungrysd17.view.editview

import android.widget.EditText

/**
 * Writes a card's expiry as MM/YY while it is typed: "0827" shows as "08/27", so the month is
 * always the first two characters and the year follows the separator.
 */
class DateTextWatcher private constructor() : SeparatedTextWatcher('/') {

    override fun format(plain: String): String =
        if (plain.length >= 2) plain.substring(0, 2) + "/" + plain.substring(2) else plain

    companion object {
        /** Formats the field's input from now on. */
        @JvmStatic
        fun bind(editText: EditText): DateTextWatcher {
            val watcher = DateTextWatcher()
            editText.addTextChangedListener(watcher)
            return watcher
        }
    }
}
