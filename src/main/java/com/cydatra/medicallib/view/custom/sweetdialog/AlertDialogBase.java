package com.cydatra.medicallib.view.custom.sweetdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydatra.medicallib.R;

/**
 * What the library's alert dialogs share: a title, a content text, an optional input field, and
 * confirm and cancel buttons. The cancel button shows only once it has a text. Texts set before
 * show() are applied when the dialog is created.
 */
abstract class AlertDialogBase<D extends AlertDialogBase<D>> extends Dialog implements View.OnClickListener {

    /** A confirm or cancel listener; each dialog names its own public kind of it. */
    interface ClickListener<D> {
        void onClick(D dialog);
    }

    private final int layout;
    ClickListener<D> confirmClickListener;
    ClickListener<D> cancelClickListener;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private String editContent;
    private String editHint;
    boolean showEdit;
    boolean showHint;

    private TextView titleTv;
    private TextView contentTv;
    EditText editView;
    private Button confirmBtn;
    private Button cancelBtn;

    AlertDialogBase(Context context, int layout, boolean cancelable) {
        super(context, R.style.alert_dialog);
        this.layout = layout;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        titleTv = findViewById(R.id.title_text);
        contentTv = findViewById(R.id.content_text);
        editView = findViewById(R.id.editContent);
        confirmBtn = findViewById(R.id.confirm_button);
        cancelBtn = findViewById(R.id.cancel_button);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        if (editHint == null) {
            editHint = editView.getHint() == null ? "" : editView.getHint().toString();
        }
        applyTexts();
    }

    /** True once onCreate has found the views. */
    boolean isCreated() {
        return titleTv != null;
    }

    void applyTexts() {
        if (!isCreated()) {
            return;
        }
        setText(titleTv, titleText);
        setText(contentTv, contentText);
        if (confirmText != null) {
            confirmBtn.setText(confirmText);
        }
        cancelBtn.setText(cancelText);
        cancelBtn.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        View editLayout = findViewById(R.id.editLayout);
        editLayout.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        if (editContent != null) {
            editView.setText(editContent);
            editView.setSelection(editContent.length());
            editContent = null;
        }
        editView.setHint(showHint ? editHint : "");
    }

    /** Shows the text, or hides the view while the text is empty. */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public D setTitleText(String text) {
        titleText = text;
        applyTexts();
        return self();
    }

    public D setContentText(String text) {
        contentText = text;
        applyTexts();
        return self();
    }

    public D setConfirmText(String text) {
        confirmText = text;
        applyTexts();
        return self();
    }

    public D setCancelText(String text) {
        cancelText = text;
        applyTexts();
        return self();
    }

    /** Shows or hides the input field's hint. */
    public D setShowHint(boolean showHint) {
        this.showHint = showHint;
        applyTexts();
        return self();
    }

    void setEditTexts(String content, String hint) {
        if (content != null) {
            editContent = content;
        }
        if (hint != null) {
            editHint = hint;
        }
        applyTexts();
    }

    /** The text typed into the input field, trimmed. */
    public String getEditContent() {
        return editView == null ? "" : editView.getText().toString().trim();
    }

    /** Confirm goes to its listener, or dismisses without one; cancel likewise, or cancels. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(self());
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.cancel_button) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(self());
            } else {
                cancel();
            }
        }
    }
}
