package com.ixrotix.hungrysd17.view.editview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups a card number in fours while it is typed: "4111111111111111" shows as
 * "4111 1111 1111 1111". Deleting only drops a space left at the end.
 */
class CardTextWatcher private constructor() : TextWatcher {

    private var deleting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        formatting = true
        val text = s.toString()
        val formatted = if (deleting) {
            text.trimEnd(' ')
        } else {
            text.replace(" ", "").chunked(4).joinToString(" ")
        }
        if (formatted != text) {
            s.replace(0, s.length, formatted)
        }
        formatting = false
    }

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
