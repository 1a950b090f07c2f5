package com.cydatra.medicallib.view.custom.sweetdialog;

import android.content.Context;

import com.cydatra.medicallib.R;

/**
 * An alert that asks for one line of text (a name), with confirm and cancel.
 */
public class EditDialog extends AlertDialogBase<EditDialog> {


    public interface OnSweetClickListener extends ClickListener<EditDialog> {
        @Override
        void onClick(EditDialog sDialog);
    }

    /** A dialog that back and outside taps cancel only when cancelable. */
    public EditDialog(Context context, boolean cancelable) {
        super(context, R.layout.alert_edit_dialog, cancelable);
        showEdit = true;
    }

    /** The text the field starts with. */
    public EditDialog setEditContent(String content) {
        setEditTexts(content == null ? "" : content, null);
        return this;
    }

    public EditDialog setEditHint(String hint) {
        setEditTexts(null, hint == null ? "" : hint);
        return this;
    }

    public EditDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public EditDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }
}
