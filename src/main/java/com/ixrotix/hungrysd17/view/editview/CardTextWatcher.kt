package com.ixrotix.hungrysd17.view.editview

import android.widget.EditText

/**
 * Groups a card number in fours while it is typed: "4111111111111111" shows as
 * "4111 1111 1111 1111".
 */
class CardTextWatcher private constructor() : SeparatedTextWatcher(' ') {

    override fun format(plain: String): String = plain.chunked(4).joinToString(" ")

    companion object {
        /** Formats the field's input from now on. */
        @JvmStatic
        fun bind(editText: EditText): CardTextWatcher {
            val watcher = CardTextWatcher()
            editText.addTextChangedListener(watcher)
            return watcher
        }
    }
}
