/*
 * Full-screen dialog fragment where the user picks systolic and diastolic blood pressure on two
 * scale rulers. Each ruler's callback writes its value with an "mmHg" suffix into a TextView. The
 * record button reads those TextViews back, strips the suffix and fraction, and passes both
 * strings to the registered listener. A tap on the area around the content reports a close to the
 * listener instead of dismissing. The dimable argument set in newInstance controls cancelling by
 * back press and outside touch.
 */
package com.cydatra.medicallib.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.DrawUtil;
import com.cydatra.medicallib.utils.LogUtil;

public class BloodPressureDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Create the fragment through newInstance, because onCreateDialog reads getArguments() without
     * a null check.
     */
    static final String KEY_DIMABLE = "dimable";
    TextView systolicPressureValueTv;
    TextView diastolicPressureValueTv;
    DecimalScaleRulerView systolicPressureRuler;
    DecimalScaleRulerView diastolicPressureRuler;
    Button recordBtn;

    private View outView;

    /**
     * Start value 120 and upper bound for the systolic ruler. The callback keeps mHeight set to
     * the latest pick.
     */
    private float mHeight = 120f;
    private float mMaxHeight = 300f;
    private float mMinHeight = 0f;


    /**
     * Start value 75 and bounds 0 to 300 for the diastolic ruler, with mHeight2 tracking the
     * latest pick.
     */
    private float mHeight2 = 75f;
    private float mMaxHeight2 = 300f;
    private float mMinHeight2 = 0f;


    private OnClickGetBloodPressureRecordViewListener listener;
    private DialogInterface.OnCancelListener onCancelListener;

    public static BloodPressureDialogFragment newInstance(boolean dimable) {
        BloodPressureDialogFragment f = new BloodPressureDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_DIMABLE, dimable);
        f.setArguments(args);
        // Cancelable is also set on the fragment because DialogFragment applies its own flag to
        // the dialog it shows, which would otherwise override the setting made in onCreateDialog.
        f.setCancelable(dimable);
        return f;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand from the layout, so views are looked up in findViews here
        // rather than in onCreateView.
        View root = View.inflate(getActivity(), R.layout.dialog_blood_pressure, null);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentAuth);
        dialog.setContentView(root);
        boolean dimable = getArguments().getBoolean(KEY_DIMABLE, false);
        dialog.setCancelable(dimable);
        dialog.setCanceledOnTouchOutside(dimable);
        Window dialogWindow = dialog.getWindow();
        // The window fills the screen, so taps around the content reach out_view.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViews(root);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {

    }

    private void findViews(View view) {
        systolicPressureValueTv = (TextView) view.findViewById(R.id.systolic_pressure_value_tv);
        diastolicPressureValueTv = (TextView) view.findViewById(R.id.diastolic_pressure_value_tv);
        systolicPressureRuler = (DecimalScaleRulerView) view.findViewById(R.id.systolic_pressure_ruler);
        diastolicPressureRuler = (DecimalScaleRulerView) view.findViewById(R.id.diastolic_pressure_ruler);
        recordBtn = (Button) view.findViewById(R.id.record_btn);
        recordBtn.setOnClickListener(this);

        //获取外部区域
        outView = view.findViewById(R.id.out_view);
        outView.setOnClickListener(this);

        // Both rulers get the same drawing parameters, converted from dp to pixels.
        this.systolicPressureRuler.setParam(DrawUtil.dip2px(10),
                DrawUtil.dip2px(32), DrawUtil.dip2px(24),
                DrawUtil.dip2px(14), DrawUtil.dip2px(9),
                DrawUtil.dip2px(12));
        this.systolicPressureRuler.initViewParam(mHeight, 20f, mMaxHeight, 10);
        this.systolicPressureRuler
                .setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
                    @Override public void onValueChange(float value) {
                        // The text is the float's toString plus "mmHg", so 120.0 becomes
                        // "120.0mmHg". onClick parses this exact format back.
                        systolicPressureValueTv.setText(value + "mmHg");
                        mHeight = value;
                    }
                });

        this.diastolicPressureRuler.setParam(DrawUtil.dip2px(10),
                DrawUtil.dip2px(32), DrawUtil.dip2px(24),
                DrawUtil.dip2px(14), DrawUtil.dip2px(9),
                DrawUtil.dip2px(12));
        this.diastolicPressureRuler.initViewParam(mHeight2, mMinHeight2, mMaxHeight2, 10);
        this.diastolicPressureRuler
                .setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
                    @Override public void onValueChange(float value) {
                        diastolicPressureValueTv.setText(value + "mmHg");
                        mHeight2 = value;
                    }
                });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnClickGetBloodPressureRecordViewListener(OnClickGetBloodPressureRecordViewListener listener) {
        this.listener = listener;
        if (listener == null) {
            LogUtil.i("authDialogFragment", "listener==null");
        } else {
            LogUtil.i("authDialogFragment", "listener=not =null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("authDialogFragment", "v==" + v.getId());
        if (v.getId() == R.id.record_btn) {
            // Without a listener the button does nothing, and the dialog never dismisses itself
            // here.
            if (listener != null) {
                String systolicPressureVal = systolicPressureValueTv.getText().toString();
                if (!TextUtils.isEmpty(systolicPressureVal)) {
                    // Turns "120.0mmHg" into "120": the suffix is removed, then everything from
                    // the first dot is cut off without rounding. An empty TextView passes ""
                    // through unchanged.
                    if (systolicPressureVal.endsWith("mmHg")) {
                        systolicPressureVal = systolicPressureVal.replace("mmHg", "");
                    }
                    if (systolicPressureVal.contains(".")) {
                        int index = systolicPressureVal.indexOf(".");
                        systolicPressureVal = systolicPressureVal.substring(0, index);
                    }
                }
                String diastolicPressureVal = diastolicPressureValueTv.getText().toString();
                if (!TextUtils.isEmpty(diastolicPressureVal)) {
                    if (diastolicPressureVal.endsWith("mmHg")) {
                        diastolicPressureVal = diastolicPressureVal.replace("mmHg", "");
                    }
                    if (diastolicPressureVal.contains(".")) {
                        int index = diastolicPressureVal.indexOf(".");
                        diastolicPressureVal = diastolicPressureVal.substring(0, index);
                    }
                }
                // Systolic comes first, then diastolic, both as whole-number strings.
                listener.onClickGetBloodPressureRecord(systolicPressureVal, diastolicPressureVal);
            }
        } else if (v.getId() == R.id.out_view) {
            // A tap outside the content only notifies the listener, and closing is left to it.
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first lets the same instance be shown again. Any exception,
            // such as committing after state was saved, is printed and swallowed, so the dialog
            // may not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
            // show commits its transaction asynchronously, so a dialog usually exists here only
            // when this instance was shown before. In that case outside touches cancel it whatever
            // dimable was.
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the two pressure strings from the record button, or a close request from the
     * outside area.
     */
    public interface OnClickGetBloodPressureRecordViewListener {
        void onClickGetBloodPressureRecord(String s, String b);

        void onClose();
    }

}
