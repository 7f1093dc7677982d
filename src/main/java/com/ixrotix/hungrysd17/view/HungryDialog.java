/*
 * Centered, full-width dialog with an optional image, title, message and confirm/cancel buttons,
 * styled by a meal theme. Builder collects the settings; build applies them to a new dialog in a
 * fixed order, and create also shows it. setTheme runs after setImage, so a non-empty theme
 * replaces any image set through the builder.
 */
package com.ixrotix.hungrysd17.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotix.basic.util.Utils;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.utils.MealModeUtils;
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil;

public class HungryDialog extends Dialog {
    public HungryDialog(Context context) {
        super(context);
        // Kept for the dp-to-pixel conversion in show.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Every setter below assumes these views exist in dialog_view.
        setContentView(R.layout.dialog_view);
        this.imageView = findViewById(R.id.dialog_img);
        this.titleView = findViewById(R.id.dialog_title);
        this.messageView = findViewById(R.id.dialog_message);
        this.confirmButton = findViewById(R.id.dialog_confirm);
        this.cancelButton = findViewById(R.id.dialog_cancel);

    }

    private Context context;

    private ImageView imageView;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;

    private int imageRes;
    private String titleText;
    private String messageText;


    public void setImage(int imageRes) {
        this.imageRes = imageRes;
        this.imageView.setImageResource(imageRes);
    }

    /**
     * A non-empty theme sets both the image and the button styles from it. A null or empty theme
     * styles the buttons from the current meal mode and keeps the existing image.
     */
    public void setTheme(String theme) {
        if (!TextUtils.isEmpty(theme)) {
            imageView.setImageResource(HungryUiUtil.INSTANCE.doubleCheckImage(theme));
            confirmButton.setBackgroundResource(HungryUiUtil.INSTANCE.primaryButtonBackground(theme));
            cancelButton.setBackgroundResource(HungryUiUtil.INSTANCE.primaryButtonTransparentBackground(theme));
            cancelButton.setTextColor(HungryUiUtil.INSTANCE.mealPrimaryColor(getContext(), theme));
        }else{
            confirmButton.setBackgroundResource(HungryUiUtil.INSTANCE.primaryButtonBackground(MealModeUtils.instance.getMealMode(getContext())));
            cancelButton.setBackgroundResource(HungryUiUtil.INSTANCE.primaryButtonTransparentBackground(MealModeUtils.instance.getMealMode(getContext())));
            cancelButton.setTextColor(HungryUiUtil.INSTANCE.mealPrimaryColor(getContext(), MealModeUtils.instance.getMealMode(getContext())));
        }
    }

    /**
     * A null listener hides the cancel button. Otherwise the button passes this dialog to onCancel
     * and does not dismiss on its own, so the listener has to dismiss it.
     */
    public void setCancelButton(String cancelText, DialogInterface.OnCancelListener onCancelListener) {
        if (onCancelListener != null) {
            cancelButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cancelText))
                cancelButton.setText(cancelText);
            cancelButton.setOnClickListener((View v) -> {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(this);
                }
            });
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * An empty text keeps the layout's default label. A click passes BUTTON_POSITIVE to the
     * listener, which has to dismiss the dialog itself; with a null listener the button does
     * nothing.
     */
    public void setConfirmButton(String confirmText, DialogInterface.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(confirmText)) {
        } else {
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener((View v) -> {
            if (onClickListener != null) {
                onClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * A null or empty message hides the message line.
     */
    public void setMessage(String message) {
        this.messageText = message;
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
        this.titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final int margin = Utils.INSTANCE.dp2px(context, 48.0F);
        getWindow().getDecorView().setPadding(margin, 0, margin, 0);
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        getWindow().setAttributes(params);
    }

    public static class Builder {
        private Context context;
        /**
         * -1 means no image, so build leaves the layout's image untouched.
         */
        private int imageRes = -1;
        private String title;
        private String message;
        private String cancelText;
        private String confirmText;
        private String theme;
        private DialogInterface.OnCancelListener cancelListener = null;
        private DialogInterface.OnClickListener confirmListener = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImage(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTheme(String theme){
            this.theme = theme;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shares the listener field with setCancelListener, and whichever call comes last wins; a
         * null listener hides the cancel button.
         */
        public Builder setCancelButton(String cancelText, DialogInterface.OnCancelListener onCancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = onCancelListener;
            return this;
        }

        public Builder setConfirmButton(String confirmText, DialogInterface.OnClickListener onClickListener) {
            this.confirmText = confirmText;
            this.confirmListener = onClickListener;
            return this;
        }

        /**
         * Replaces only the listener; a cancel text set earlier through setCancelButton is kept.
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(DialogInterface.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Builds and shows at once; call build instead when the caller shows the dialog later.
         */
        public HungryDialog create() {
            HungryDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Always applies the title, message, theme and both buttons, so unset values take the null
         * paths: the message is hidden, the cancel button is hidden, and the buttons take the
         * meal-mode style.
         */
        public HungryDialog build() {
            HungryDialog dialog = new HungryDialog(context);
            if (imageRes != -1) {
                dialog.setImage(imageRes);
            }
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setTheme(theme);
            dialog.setConfirmButton(confirmText, confirmListener);
            dialog.setCancelButton(cancelText, cancelListener);
            return dialog;
        }
    }
}
