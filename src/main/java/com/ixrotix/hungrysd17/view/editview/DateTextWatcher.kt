package com.ixrotix.hungrysd17.view.editview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Writes a card's expiry as MM/YY while it is typed: "0827" shows as "08/27", so the month is
 * always the first two characters and the year follows the separator. Deleting only drops a
 * separator left at the end.
 */
class DateTextWatcher private constructor() : TextWatcher {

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
            text.trimEnd('/')
        } else {
            val digits = text.replace("/", "")
            if (digits.length >= 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        }
        if (formatted != text) {
            s.replace(0, s.length, formatted)
        }
        formatting = false
    }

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
