/*
 * Builds and immediately shows an AlertDialog from optional parts. showMessageDialog and
 * showConfirmDialog fill in fixed defaults and delegate to buildDialog, which adds only the parts
 * whose text is non-null. The returned dialog is already visible, so callers keep the reference
 * only to dismiss or inspect it.
 */
package com.ixrotix.hungrysd17.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Utility to build dialog that can customize if needed
 * Default: dialog can be canceled with back button, and be canceled once touches outside of this dialog
 */
public class DialogUtils {

    /**
     * Untitled dialog with one "OK" button and no click listener. The button still closes the
     * dialog, as AlertDialog buttons do by default.
     */
    public static AlertDialog showMessageDialog(final Context context,
                                                final String message) {
        return buildDialog(context, null, message, "OK", null,
                null, null, null, null, null,
                true, null, null);
    }

    /**
     * A null title or message is simply left out, and the positive button appears only when
     * positiveText is non-null.
     */
    public static AlertDialog showConfirmDialog(final Context context,
                                                final String title,
                                                final String message,
                                                final String positiveText,
                                                final DialogInterface.OnClickListener positiveListener) {

        return buildDialog(context, title, message, positiveText, positiveListener,
                null, null, null, null, null,
                true, null, null);
    }

    public static AlertDialog buildDialog(Context context,
                                          String title,
                                          String message,
                                          String positiveText,
                                          DialogInterface.OnClickListener positiveListener,
                                          String neutralText,
                                          DialogInterface.OnClickListener neutralListener,
                                          String negativeText,
                                          DialogInterface.OnClickListener negativeListener,
                                          DialogInterface.OnShowListener showListener,
                                          boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener,
                                          DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

        if (title != null) {
            alertBuilder.setTitle(title);
        }
        if (message != null) {
            alertBuilder.setMessage(message);
        }
        // Each button is added only when its text is non-null, while its listener may be null.
        if (positiveText != null) {
            alertBuilder.setPositiveButton(positiveText, positiveListener);
        }
        if (neutralText != null) {
            alertBuilder.setNeutralButton(neutralText, neutralListener);
        }
        if (negativeText != null) {
            alertBuilder.setNegativeButton(negativeText, negativeListener);
        }
        // The builder starts cancelable, but the setting that counts is applied to the created
        // dialog below.
        alertBuilder.setCancelable(true);
        // The cancel listener is attached only when the dialog is cancelable, since a dialog that
        // cannot be cancelled would never call it.
        if (cancelable && cancelListener != null) {
            alertBuilder.setOnCancelListener(cancelListener);
        }
        final AlertDialog dialog = alertBuilder.create();
        // The back button and outside touches both follow the same cancelable flag.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        alertBuilder.setCancelable(cancelable);
        dialog.setOnDismissListener(dismissListener);
        dialog.setOnShowListener(showListener);

        // The dialog is shown here, so the context must be able to host a window, such as a
        // running Activity.
        dialog.show();
        return dialog;
    }
}
