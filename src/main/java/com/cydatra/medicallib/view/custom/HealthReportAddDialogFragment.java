package com.cydatra.medicallib.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cydatra.medicallib.R;

/**
 * A sheet at the bottom of the screen for adding a health report: upload a file yourself
 * (upload_layout) or take a check-up report (buy_layout). The chosen row goes to the listener;
 * cancel closes the sheet.
 */
public class HealthReportAddDialogFragment extends DialogFragment implements View.OnClickListener {

    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void viewClick(View view);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_fragment_add, null);
        Dialog dialog = new Dialog(getActivity(), R.style.AddDialogFragment);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.upload_layout).setOnClickListener(this);
        view.findViewById(R.id.buy_layout).setOnClickListener(this);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            dismiss();
        } else if (listener != null) {
            listener.viewClick(v);
        }
    }
}
