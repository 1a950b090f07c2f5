/*
 * Shows a full-screen coupon dialog with a close image, a coupon image and a get button. Taps on
 * these go to onClick, which forwards them by view id to OnClickGetCouponViewListener. The coupon
 * image and the button both report a get-coupon request. Outside touches are ignored, while
 * back-press cancellation goes to an optional cancel listener. The show override removes this
 * fragment first, then shows it.
 */
package com.cydatra.medicallib.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.LogUtil;

public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
    private DialogInterface.OnCancelListener onCancelListener;
    private ImageView closeIv;
    private ImageView authBtn;
    private Button getBtn;

    private OnClickGetCouponViewListener listener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view=View.inflate(getActivity() , R.layout.dialog_fragment_coupon , null);
        Dialog dialog = new Dialog(getActivity() , R.style.DialogFragmentAuth);
        dialog.setContentView(view);

        // Outside taps do not close the dialog; it closes by back press or by whatever the host
        // does in the listener callbacks.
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
        getBtn = (Button) view.findViewById(R.id.getBtn);
        // All three views share this fragment as click handler, and onClick tells them apart by
        // view id.
        getBtn.setOnClickListener(this);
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

    public void setOnClickGetCouponViewListener(OnClickGetCouponViewListener listener){
        this.listener = listener;

        if (listener==null){
            LogUtil.i("authDialogFragment","listener==null");
        }else {
            LogUtil.i("authDialogFragment","listener=not =null");
        }
    }

    @Override
    public void onClick(View v) {

        // Neither branch dismisses the dialog, and a missing listener makes every tap do nothing.
        if (v.getId()==R.id.closeIv){
            if (listener !=null){
                listener.onClickClose();
            }
        }else if (v.getId()==R.id.authBtn){
            if (listener !=null){
                listener.onClickGetCoupon();
            }
        }else if (v.getId()==R.id.getBtn){
            if (listener !=null){
                listener.onClickGetCoupon();
            }
        }
    }

    /**
     * Callbacks for a get-coupon request and a close request.
     */
    public interface OnClickGetCouponViewListener{
        void onClickGetCoupon();
        void onClickClose();
    }

    private void init(){

    }

    /**
     * Removes this fragment in its own transaction before showing it again; any exception is
     * printed and swallowed, so a failed show leaves no dialog and reports nothing to the caller.
     */
    @Override
    public void show(FragmentManager manager , String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager , tag);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
