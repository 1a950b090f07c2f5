/*
 * A dialog for updates that the user cannot dismiss. UpdateDialog's update button calls
 * onDownloadStart and then onDownloadEnd from the download callback. Here those hooks lock the
 * button and toggle the progress bar, so the dialog stays in front through the whole download.
 */
package com.cydatra.medicallib.update.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cydatra.medicallib.R;

/**
 * The forced update dialog: it can't be cancelled; "update" downloads while the dialog shows the
 * progress bar, and "exit" (exitApp) closes the app's screens.
 */
public class CustomForceUpdateDialog extends UpdateDialog<CustomForceUpdateDialog> {

    public CustomForceUpdateDialog(Context context) {
        super(context, R.layout.custom_force_update_dialog_layout);
        // The back key and taps outside the dialog cannot close it; only the exit button or code
        // can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.exitApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Uses the owner activity first, then the context if it is an Activity; with
                // neither, only the dialog closes and the app keeps running.
                if (getOwnerActivity() != null) {
                    getOwnerActivity().finishAffinity();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finishAffinity();
                }
            }
        });
    }

    @Override
    void onDownloadStart() {
        findViewById(R.id.update).setEnabled(false);
        findViewById(R.id.forceUpdateProgress).setVisibility(View.VISIBLE);
    }

    @Override
    void onDownloadEnd(boolean success) {
        // Re-enables update after a failure as well, so the user can retry; the dialog itself
        // stays open in both cases.
        findViewById(R.id.update).setEnabled(true);
        findViewById(R.id.forceUpdateProgress).setVisibility(View.GONE);
    }
}
