/*
 * Shows a full-screen authorization dialog with a close image and an authorize image. The dialog
 * does not close on outside touches. onClick forwards a tap on either image to the listener by
 * view id and does nothing when no listener is set. A back press cancels the dialog, and onCancel
 * then passes it on to the optional cancel listener.
 */
package com.cydatra.medicallib.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.LogUtil;

public class AuthDialogFragment extends DialogFragment implements View.OnClickListener {
    private DialogInterface.OnCancelListener onCancelListener;
    private ImageView closeIv;
    private ImageView authBtn;

    private OnAutnClickViewListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view=View.inflate(getActivity() , R.layout.dialog_fragment_auth , null);
        Dialog dialog = new Dialog(getActivity() , R.style.DialogFragmentAuth);
        dialog.setContentView(view);

        // Outside taps are ignored, so the dialog closes only by back press or by the host
        // reacting to onClickClose.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViews(view);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void findViews(View view){
        closeIv =  (ImageView) view.findViewById(R.id.closeIv);
        authBtn = (ImageView) view.findViewById(R.id.authBtn);
        closeIv.setOnClickListener(this);
        authBtn.setOnClickListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnAutnClickViewListener(OnAutnClickViewListener listener){
        this.listener = listener;

        if (listener==null){
            LogUtil.i("authDialogFragment","listener==null");
        }else {
            LogUtil.i("authDialogFragment","listener=not =null");
        }
    }

    @Override
    public void onClick(View v) {

        // Neither branch dismisses the dialog; the listener decides what each tap does.
        if (v.getId()==R.id.closeIv){
            if (listener !=null){
                listener.onClickClose();
            }
        }else if (v.getId()==R.id.authBtn){
            if (listener !=null){
                listener.onClickAuth();
            }
        }
    }

    /**
     * Callbacks for the two image taps: authorize and close.
     */
    public interface OnAutnClickViewListener{
        void onClickAuth();
        void onClickClose();
    }

    private void init(){

    }


}
