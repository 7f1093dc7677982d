/*
 * Input field with an optional prompt, clear button, password hide/show toggle and status icon.
 * XML attributes choose which extras are enabled and set the starting look. Each text change shows
 * every enabled extra while the text is non-empty and hides all three when it is empty. The toggle
 * switches between masked and visible password input.
 */
package com.ixrotix.hungrysd17.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrotix.hungrysd17.R;

public class HungryEditTextView extends FrameLayout {

    /**
     * These flags are read only when the text changes, so changing them has no visible effect
     * until the next edit.
     */
    private boolean clearEnabled;
    private boolean hideShowEnabled;
    private boolean checkEnabled;

    private LinearLayout inputLayout;
    private EditText editText;
    private ImageView clearButton;
    private ImageView statusIcon;
    private TextView hideButton;
    private TextView promptView;

    private final String hideLabel = "Hide";
    private final String showLabel = "Show";
    /**
     * True while input is masked; the toggle label then reads Show.
     */
    private boolean passwordHidden;

    public HungryEditTextView(Context context) {
        super(context);
        initViews(context, null);
    }

    public HungryEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void setupListeners() {
        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordHidden) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    hideButton.setText(hideLabel);
                    passwordHidden = false;
                } else {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    hideButton.setText(showLabel);
                    passwordHidden = true;
                }
                // Puts the caret after the last character once the input type has changed.
                editText.setSelection(editText.getText().length());
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the clear button's empty setText, which hides the
                // extras again.
                setExpandVisibility(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * Attributes are read by raw index into the HungryEditTextView styleable, so the indices must
     * follow that styleable's order.
     */
    @SuppressLint("ResourceType")
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_custom_editview, this, true);
        inputLayout = findViewById(R.id.editview_edt_layout);
        editText = findViewById(R.id.editview_edt);
        clearButton = findViewById(R.id.editview_iv_clear);
        statusIcon = findViewById(R.id.editview_iv_status);
        hideButton = findViewById(R.id.editview_tv_hide);
        promptView = findViewById(R.id.editview_tv_prompt);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HungryEditTextView);
        if (typedArray != null) {
            hideShowEnabled = typedArray.getBoolean(6, false);
            clearEnabled = typedArray.getBoolean(0, false);
            checkEnabled = typedArray.getBoolean(8, false);

            // Enabled extras also start hidden and appear only once text is entered.
            hideButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);

            String promptText = typedArray.getString(7);
            if (TextUtils.isEmpty(promptText)) {
                promptView.setVisibility(View.GONE);
            } else {
                promptView.setVisibility(View.VISIBLE);
                promptView.setText(promptText);
            }

            // Falls back to bg_editview_circle_line when no background is given; the hint and text
            // colors below default to gray and white.
            int backgroundRes = typedArray.getResourceId(1, R.drawable.bg_editview_circle_line);
            inputLayout.setBackgroundResource(backgroundRes);

            String hint = typedArray.getString(2);
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }

            int hintColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.gray));
            editText.setHintTextColor(hintColor);

            int textColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.white));
            editText.setTextColor(textColor);

            // Index 4 sets the starting mode: masked with a Show label, or visible with a Hide
            // label.
            passwordHidden = typedArray.getBoolean(4, false);
            if (passwordHidden) {
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                hideButton.setText(showLabel);
            } else {
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                hideButton.setText(hideLabel);
            }
            typedArray.recycle();
        }
        // Listeners are attached even when the attributes could not be read.
        setupListeners();
    }

    private void setExpandVisibility(boolean isVisible) {
        if (isVisible && clearEnabled)
            clearButton.setVisibility(View.VISIBLE);
        else
            clearButton.setVisibility(View.GONE);

        if (isVisible && hideShowEnabled)
            hideButton.setVisibility(View.VISIBLE);
        else
            hideButton.setVisibility(View.GONE);

        if (isVisible && checkEnabled)
            statusIcon.setVisibility(View.VISIBLE);
        else
            statusIcon.setVisibility(View.GONE);
    }

    public String getText() {
        // Returns the trimmed text; for example, "  abc " yields "abc".
        return editText.getText().toString().trim();
    }

    /**
     * Like the other show setters, this only changes the flag, and visibility follows on the next
     * text change.
     */
    public void setCheckShow(boolean enabled) {
        this.checkEnabled = enabled;
    }

    public void setClearShow(boolean enabled) {
        this.clearEnabled = enabled;
    }

    public void setEditViewBackground(int resid) {
        this.inputLayout.setBackgroundResource(resid);
    }

    /**
     * Replaces the whole input type and leaves passwordHidden and the toggle label as they were.
     */
    public void setEditViewInputType(int inputType) {
        this.editText.setInputType(inputType);
    }

    public void setHideShow(boolean enabled) {
        this.hideShowEnabled = enabled;
    }

    /**
     * Same rule as the XML prompt: null or empty hides the prompt view.
     */
    public void setPromptText(String promptText) {
        if (TextUtils.isEmpty(promptText))
            promptView.setVisibility(View.GONE);
        else {
            promptView.setVisibility(View.VISIBLE);
            promptView.setText(promptText);
        }
    }
}
