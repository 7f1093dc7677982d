/*
 * Reformats a Japanese phone number in an EditText as the user types. Before each edit, the cursor
 * position and old text are recorded. After the edit, the text is stripped to digits, regrouped
 * with hyphens and written back, and the cursor is placed by its distance from the end of the
 * text. The formatting flag stops the rewrite, which fires this watcher again, from recursing.
 */
package com.ixrotix.hungrysd17.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class JpPhoneNumberFormatter implements TextWatcher {

    private boolean formatting;
    private int selectionStart;
    private String previousText;
    private boolean prefixApplied = false;
    private boolean prefixOne;
    private WeakReference<EditText> editTextRef;

    public JpPhoneNumberFormatter(WeakReference<EditText> editTextRef) {
        this.editTextRef = editTextRef;
    }

    /**
     * Changes the Editable in place as well as returning the formatted text.
     */
    private String formatPhoneNumber(Editable phoneEditable) {
        StringBuilder sb = new StringBuilder();
        int index = 0; // what index we are currently on in the phone editable
        // remove any non numeric chars that might have started as initial text

        while (index < phoneEditable.length()) {

            if (Character.isDigit(phoneEditable.charAt(index))) {
                index++;
            } else {
                // index is not advanced after a delete, because the next character has shifted
                // into that slot.
                phoneEditable.delete(index, index + 1);
            }
        }
        String initialText = phoneEditable.toString();
        int len = initialText.length();

        // Eleven digits are grouped 3-4-4, so "09012345678" becomes "090-1234-5678", which is 13
        // characters.
        if (len == 11) {
            sb.append(initialText.substring(0, 3));
            sb.append("-");
            sb.append(initialText.substring(3, 7));
            sb.append("-");
            sb.append(initialText.substring(7, 11));
        } else {
            // Any other length is grouped 3-3-rest: "0312345678" becomes "031-234-5678", "0312"
            // becomes "031-2", and three or fewer digits stay bare.
            index = 0;
            if (len + index > 3) {
                sb.append(initialText.substring(index, index + 3) + "-");
                index += 3;
            }
            if (len - index > 3) {
                sb.append(initialText.substring(index, index + 3) + "-");
                index += 3;
            }
            if (len > index) {
                sb.append(initialText.substring(index));
            }
        }


        phoneEditable.clear();
        phoneEditable.append(sb.toString());
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (after == 0 && s.toString().equals("1 ")) {
            prefixOne = true;
        }

        selectionStart = start;
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!formatting) {
            formatting = true;
            int start = selectionStart;
            String previous = previousText;
            String currentText = editable.toString();
            String formattedText = formatPhoneNumber(editable);

            if (currentText.length() > previous.length()) { // User typed a character
                // previous.length() - start counts the characters that sat after the edit point,
                // so the cursor keeps that distance from the end. Typing at the end of "090-123"
                // (start 7) gives "090-1234" and a cursor at 8 - 0 = 8.
                int selectionEnd = formattedText.length() - (previous.length() - start);
                if (selectionEnd < 0) {
                    selectionEnd = 0;
                }
                // After the cursor is set, the field's filters are replaced by a 13-character
                // limit, the length of a formatted 3-4-4 number.
                editTextRef.get().setSelection(selectionEnd);

                // limit the formatted text to 13 characters
                editTextRef.get().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(13)});

            } else {
                // User deleted a character
                int selectionEnd = formattedText.length() - (currentText.length() - start);

                // If the cursor would land just after a hyphen, it steps back one. Otherwise the
                // next delete would remove only the hyphen, which the formatter puts back.
                if (selectionEnd > 0 && !Character.isDigit(formattedText.charAt(selectionEnd - 1))) {
                    //when deleting a number, check if the previous character is a hyphen

                    selectionEnd = selectionEnd - 1;
                }

                if (selectionEnd < 0) {
                    selectionEnd = 0;
                }

                editTextRef.get().setSelection(selectionEnd);
            }
            formatting = false;
        }
    }
}
