/*
 * Text setters store values in fields and, once onCreate has found the views, copy them in through
 * applyTexts, so the chained setters work both before and after the dialog is shown. Button taps
 * go to their listeners or, without one, dismiss the dialog. When the input reports finish at
 * exactly its maximum length, the password is posted with the user token through BaseAllRequest,
 * and the result's return code decides the status passed to the finish listener.
 */
package com.cydatra.freelyhealth.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.view.PasswordInputView;

/**
 * Asks for the user's six-digit security password. Once six digits are typed the server checks
 * them: the finish listener gets status "1" when the password is right; when it is wrong the
 * server's message shows, the input is cleared and the listener gets "0".
 */
public class PasswordDialog extends Dialog implements View.OnClickListener, PasswordInputView.OnFinishListener {
    private String titleText;
    private String contentText;
    /**
     * Kept so onCreate can fill the input when setEditContent ran before the view existed.
     */
    private String editContent;
    private String editHint;
    private String confirmText;
    private String cancelText;
    private boolean showHint;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;
    private OnPasswordInputFinishListener onPasswordInputFinishListener;

    private TextView titleTv;
    private TextView contentTv;
    private TextView hintTv;
    private PasswordInputView passwordView;
    private Button confirmBtn;
    private Button cancelBtn;

    public interface OnSweetClickListener {
        void onClick(PasswordDialog dialog);
    }

    public interface OnPasswordInputFinishListener {
        void getStatus(PasswordDialog dialog, String status);
    }

    public PasswordDialog(Context context, boolean cancelable) {
        // Uses the alert_dialog style from the medical library's resources, not this app's R.
        super(context, com.cydatra.medicallib.R.style.alert_dialog);
        setCancelable(cancelable);
        // One flag drives both back-key cancel and touch-outside cancel.
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        titleTv = findViewById(R.id.password_title);
        contentTv = findViewById(R.id.password_content);
        hintTv = findViewById(R.id.password_hint);
        passwordView = findViewById(R.id.password_input);
        confirmBtn = findViewById(R.id.password_confirm);
        cancelBtn = findViewById(R.id.password_cancel);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        passwordView.setOnFinishListener(this);
        // Applies text set through setEditContent before the input view existed.
        if (editContent != null) {
            passwordView.setOriginText(editContent);
        }
        applyTexts();
    }

    private void applyTexts() {
        // Views exist only after onCreate; setters called earlier just keep their values, and
        // onCreate applies them.
        if (titleTv == null) {
            return;
        }
        titleTv.setText(titleText);
        contentTv.setText(contentText);
        // An empty content line collapses; the server's error message later fills this same view.
        contentTv.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        hintTv.setText(editHint);
        hintTv.setVisibility(showHint && !TextUtils.isEmpty(editHint) ? View.VISIBLE : View.GONE);
        // Null keeps the button label from the layout.
        if (confirmText != null) {
            confirmBtn.setText(confirmText);
        }
        if (cancelText != null) {
            cancelBtn.setText(cancelText);
        }
    }

    public PasswordDialog setShowHint(boolean showHint) {
        this.showHint = showHint;
        applyTexts();
        return this;
    }

    public PasswordDialog setTitleText(String text) {
        titleText = text;
        applyTexts();
        return this;
    }

    public PasswordDialog setContentText(String text) {
        contentText = text;
        applyTexts();
        return this;
    }

    /**
     * Text put into the password input when the dialog opens.
     */
    public PasswordDialog setEditContent(String text) {
        editContent = text;
        // Not applyTexts: the input holds its own text, and before onCreate only the field is
        // stored.
        if (passwordView != null && text != null) {
            passwordView.setOriginText(text);
        }
        return this;
    }

    public PasswordDialog setEditHint(String text) {
        editHint = text;
        applyTexts();
        return this;
    }

    public PasswordDialog setConfirmText(String text) {
        confirmText = text;
        applyTexts();
        return this;
    }

    public PasswordDialog setCancelText(String text) {
        cancelText = text;
        applyTexts();
        return this;
    }

    public PasswordDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public PasswordDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public PasswordDialog setOnPasswordInputFinishListener(OnPasswordInputFinishListener listener) {
        onPasswordInputFinishListener = listener;
        return this;
    }

    /**
     * The password typed so far.
     */
    public String getEditContent() {
        // Empty before onCreate; trimmed, so stray spaces do not count toward the length check.
        return passwordView == null ? "" : passwordView.getOriginText().trim();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button simply closes the dialog; with one, closing is left to
        // that listener.
        if (v == confirmBtn) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (v == cancelBtn) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void setOnPasswordFinished() {
        String password = getEditContent();
        // Only a password of exactly the input's maximum length is sent; for example, with a
        // maximum of 6, five digits send nothing.
        if (password.length() != passwordView.getMaxPasswordLength()) {
            return;
        }
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean result) {
                // Return code 10000 means the password is right; a null result counts as wrong.
                boolean right = result != null && "10000".equals(result.getReturncode());
                if (!right) {
                    // On a wrong password the server's message replaces the content text, or it is
                    // cleared when there is no result, and the input is emptied for a retry.
                    setContentText(result == null ? "" : result.getMsg());
                    passwordView.setOriginText("");
                }
                if (onPasswordInputFinishListener != null) {
                    // The dialog stays open either way; the listener decides whether to dismiss
                    // it.
                    onPasswordInputFinishListener.getStatus(PasswordDialog.this, right ? "1" : "0");
                }
            }
        }.startBaseAllRequest("", RequestManage.validateSecurityPasswd(UserCache.getAppUserToken(), password));
    }
}
