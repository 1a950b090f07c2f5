package com.cydatra.medicallib.view.custom.sweetdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydatra.medicallib.R;

/**
 * An alert with a title, a text and confirm/cancel buttons. setShowType(unit) adds an input field
 * for a reading in that unit, read back with getEditContent(). The error type shows an error mark.
 */
public class SweetAlertDialog extends AlertDialogBase<SweetAlertDialog> {

    private static final int ERROR_TYPE = 1;

    private final int alertType;
    private String unit;

    public interface OnSweetClickListener extends ClickListener<SweetAlertDialog> {
        @Override
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        this(context, true);
    }

    /** A dialog that back and outside taps cancel only when cancelable. */
    public SweetAlertDialog(Context context, boolean cancelable) {
        super(context, R.layout.alert_dialog2, cancelable);
        alertType = 0;
    }

    /** A dialog of the given type; type 1 is an error. */
    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.layout.alert_dialog2, true);
        this.alertType = alertType;
    }

    @Override
    void applyTexts() {
        super.applyTexts();
        if (isCreated()) {
            findViewById(R.id.error_frame).setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.typeValueTv)).setText(unit);
        }
    }

    public SweetAlertDialog setCancleAble(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Shows the input field, labelled with the unit of the reading. */
    public SweetAlertDialog setShowType(String unit) {
        this.unit = unit;
        showEdit = true;
        applyTexts();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }
}
