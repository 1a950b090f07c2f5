package com.cydatra.medicallib.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydatra.medicallib.R;

/**
 * A spinning progress dialog with a line of text, shown while a request or an upload runs. Outside
 * taps don't close it.
 */
public class DialogFragmentProgresss extends DialogFragment {

    private String content;

    /** True from show until dismissal, including while the show transaction is still pending. */
    private boolean shown;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_fragment_progress, null);
        TextView contentTv = (TextView) view.findViewById(R.id.tv_message);
        contentTv.setText(content);
        contentTv.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentProgress);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Shows the dialog unless it is already showing. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded() && !shown) {
            shown = true;
            super.show(manager, tag);
        }
    }

    /** Closes the dialog if it is showing; callers dismiss on every reply, shown or not. */
    @Override
    public void dismiss() {
        if (isAdded() || shown) {
            shown = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        shown = false;
        super.onDismiss(dialog);
    }
}
