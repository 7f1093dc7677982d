/*
 * Reformats a US phone number in an EditText as the user types. beforeTextChanged saves the cursor
 * and old text. afterTextChanged strips non-digits, regroups them as "(415) 555-1234", writes them
 * back and restores the cursor by its distance from the end. The formatting flag keeps the
 * rewrite, which fires the watcher again, from recursing.
 */
package com.ixrotix.hungrysd17.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class UsPhoneNumberFormatter implements TextWatcher {

    private boolean international = false;
    private boolean formatting;
    private int selectionStart;
    private String previousText;
    private boolean prefixOne;
    private WeakReference<EditText> editTextRef;

    public UsPhoneNumberFormatter(WeakReference<EditText> editTextRef) {
        this.editTextRef = editTextRef;
    }

    private String formatPhoneNumber(Editable phoneEditable) {
        StringBuilder sb = new StringBuilder();
        int index = 0; // what index we are currently on in the phone editable
        // remove any non numeric chars that might have started as initial text

        while (index < phoneEditable.length()) {

            if (Character.isDigit(phoneEditable.charAt(index))) {
                index++;
            } else {
                // index stays put after a delete, because the following character moves into that
                // slot.
                phoneEditable.delete(index, index + 1);
            }
        }
        String initialText = phoneEditable.toString();
        int len = initialText.length();

        // More than 11 digits, or more than 10 without a leading 1, are written back as bare
        // digits with no grouping.
        if (len != 0 && ((len > 10 && !initialText.startsWith("1")) || len > 11)) {
            phoneEditable.clear();
            phoneEditable.append(initialText);
            return initialText;
        }
        index = 0;
        // Grouping is 3-3-rest: "4155551234" becomes "(415) 555-1234", which is 14 characters, and
        // "41555" becomes "(415) 55". Three or fewer digits stay bare.
        if (len + index > 3) {
           sb.append("(" + initialText.substring(index, index + 3) + ") ");
            index += 3;
        }
        if (len - index > 3) {
            sb.append(initialText.substring(index, index + 3) + "-");
            index += 3;
        }
        if (len > index) {
            sb.append(initialText.substring(index));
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
                // previous.length() - start is how many characters followed the edit point, so the
                // cursor keeps that distance from the end. Typing a digit at the end therefore
                // leaves the cursor at the end of the new text.
                int selectionEnd = formattedText.length() - (previous.length() - start);
                if (selectionEnd < 0) {
                    selectionEnd = 0;
                }
                editTextRef.get().setSelection(selectionEnd);
                // Existing filters are replaced by a length limit: 16 characters when
                // international is set, otherwise 14, the length of a full "(415) 555-1234".
                if (international) {
                    editTextRef.get().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(16)});
                } else {
                    editTextRef.get().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(14)});
                }
            } else {
                // User deleted a character
                int selectionEnd = formattedText.length() - (currentText.length() - start);

                // When the cursor would sit just after a separator, it steps back one. The next
                // delete then removes a digit rather than a hyphen, space or bracket that the
                // formatter would put back.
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
