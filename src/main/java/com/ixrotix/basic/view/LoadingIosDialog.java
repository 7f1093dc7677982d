/*
 * Builds a loading dialog from the dialog_loading layout and the LoadingIosDialog style. Callers
 * configure a Builder, then call build, which inflates the layout, sets the tip text and applies
 * the cancel flags.
 */
package com.ixrotix.basic.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrotix.basic.R;

public class LoadingIosDialog extends Dialog {

    public LoadingIosDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private String message;
        /**
         * Defaults to false, so the dialog cannot be dismissed with back unless
         * setCancelable(true) is called.
         */
        private boolean cancelable;
        /**
         * No setter assigns this field, so build always passes false.
         */
        private boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        public LoadingIosDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_loading, null);

            LoadingIosDialog dialog = new LoadingIosDialog(context, R.style.LoadingIosDialogStyle);
            TextView meterailTipTextView = layout.findViewById(R.id.tipTextView);
            // A null or empty message keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(message)) {
                meterailTipTextView.setText(message);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }
    }

}
