package com.ixrotix.hungrysd17.view.editview

import android.text.Editable
import android.text.TextWatcher

/**
 * Rewrites a field's text while it is typed: the digits without their separators go through
 * format. Deleting only drops a separator left at the end.
 */
abstract class SeparatedTextWatcher(private val separator: Char) : TextWatcher {

    private var deleting = false
    private var formatting = false

    protected abstract fun format(plain: String): String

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
            text.trimEnd(separator)
        } else {
            format(text.replace(separator.toString(), ""))
        }
        if (formatted != text) {
            s.replace(0, s.length, formatted)
        }
        formatting = false
    }
}
