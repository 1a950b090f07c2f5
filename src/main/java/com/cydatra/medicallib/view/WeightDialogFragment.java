/*
 * Shows a full-screen dialog where the user picks one body measurement on a DecimalScaleRulerView.
 * The type code from the arguments chooses the label, the unit, the starting value and the ruler
 * range. onCreateDialog reads the arguments and calls findViews, which wires the views, configures
 * the ruler and shows the default. Each ruler change rewrites the value text with its unit. The
 * record button strips the unit and passes the number and type to the listener, and a tap on the
 * outer area asks the listener to close. The dialog does not dismiss itself, so the host must set
 * a listener.
 */
package com.cydatra.medicallib.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.DrawUtil;
import com.cydatra.medicallib.utils.LogUtil;

public class WeightDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key that decides whether back presses and outside touches may cancel the dialog.
     */
    static final String KEY_DIMABLE = "dimable";
    private DialogInterface.OnCancelListener onCancelListener;

    LinearLayout weightLayout;
    DecimalScaleRulerView mWeightRulerView;
    Button recordBtn;
    TextView typeTv;
    TextView valueTv;

    private OnClickGetRecordViewListener listener;
    private View outView;

    private float mHeight = 170.0f;
    private float mMaxHeight = 220;
    private float mMinHeight = 100;

    /**
     * Holds the current value: first the default for the type, then each value the ruler reports.
     */
    private float mDefaultValue = 60f;

    private float mMaxValue = 300f;
    private float mMinValue = 0f;
    /**
     * Type codes used here: "1" height in cm, "2" weight in kg, "5" waist circumference in cm, "6"
     * body fat rate in %, "7" BMI with no unit.
     */
    private String type="";


    /**
     * Stores both settings in the arguments so that onCreateDialog can read them back when it
     * builds the dialog.
     */
    public static WeightDialogFragment newInstance(boolean dimable,String type) {

        WeightDialogFragment f = new WeightDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean(KEY_DIMABLE, dimable);
        args.putString("type", type);
        f.setArguments(args);
        f.setCancelable(dimable);
        return f;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Needs typeTv and valueTv already found, so it runs only from findViews. A type that matches
     * no case keeps the earlier default and range and shows the number with no unit. A null type
     * throws NullPointerException in the String switch.
     */
    public void setDefaultValue(){
        String unit = "";
        switch (type) {
            case "1":
                mDefaultValue = 170f;
                mMinValue = 0f;
                mMaxValue = 300f;
                typeTv.setText("身高");
                unit="cm";
                break;
            case "2":
                mDefaultValue = 60f;
                mMinValue = 0f;
                mMaxValue = 300f;
                typeTv.setText("体重");
                unit="kg";
                break;
            case "5":
                mDefaultValue = 90f;
                mMinValue = 0f;
                mMaxValue = 300f;
                typeTv.setText("腹围");
                unit="cm";
                break;
            case "6":
                mDefaultValue = 15f;
                mMinValue = 0f;
                mMaxValue = 100f;
                typeTv.setText("体脂率");
                unit="%";
                break;
            case "7":
                mDefaultValue = 23f;
                mMinValue = 0f;
                mMaxValue = 100f;
                typeTv.setText("BMI");
                unit="";
                break;
            default:
                break;
        }
        // Float concatenation keeps one decimal, so type "2" shows "60.0kg".
        valueTv.setText(mDefaultValue+unit);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view=View.inflate(getActivity() , R.layout.dialog_weight , null);
        Dialog dialog = new Dialog(getActivity() , R.style.DialogFragmentAuth);
        dialog.setContentView(view);

        boolean dimable = getArguments().getBoolean(KEY_DIMABLE, false);
        // Overwrites any value given to setType earlier with the argument value.
        type = getArguments().getString("type");

        dialog.setCancelable(dimable);
        dialog.setCanceledOnTouchOutside(dimable);
        Window window = dialog.getWindow();

        // The dialog window fills the screen; taps outside the content land on out_view, handled
        // in onClick.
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
        typeTv = (TextView) view.findViewById(R.id.type_tv);
        valueTv = (TextView) view.findViewById(R.id.value_tv);
        mWeightRulerView = (DecimalScaleRulerView) view.findViewById(R.id.ruler_weight);
        recordBtn = (Button) view.findViewById(R.id.record_btn);
        recordBtn.setOnClickListener(this);
        outView = view.findViewById(R.id.out_view);
        outView.setOnClickListener(this);

        mWeightRulerView.setParam(
                DrawUtil.dip2px(10),
                DrawUtil.dip2px(32),
                DrawUtil.dip2px(24),
                DrawUtil.dip2px(14),
                DrawUtil.dip2px(9),
                DrawUtil.dip2px(12));
        // Must come before initViewParam so that the ruler starts from the default and range of
        // this type, not the field initialisers.
        setDefaultValue();
        mWeightRulerView.initViewParam(mDefaultValue , mMinValue , mMaxValue , 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Repeats the unit mapping from setDefaultValue; a new type code needs the same
                // unit added in both places.
                String unit = "";
                switch (type) {
                    case "1":
                        unit="cm";
                        break;
                    case "2":
                        unit="kg";
                        break;
                    case "5":
                        unit="cm";
                        break;
                    case "6":
                        unit="%";
                        break;
                    case "7":
                        unit="";
                        break;
                    default:
                        break;
                }
                valueTv.setText(value+unit);
                mDefaultValue = value;
            }
        });

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        return super.onCreateView(inflater , container , savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnClickGetRecordViewListener(OnClickGetRecordViewListener listener){
        this.listener = listener;

        if (listener==null){
            LogUtil.i("authDialogFragment","listener==null");
        }else {
            LogUtil.i("authDialogFragment","listener=not =null");
        }
    }

    @Override
    public void onClick(View v) {

        LogUtil.d("authDialogFragment","v=="+v.getId());
        if (v.getId()==R.id.record_btn){
            if (listener !=null){
                // Reads the value back from the displayed text and strips the unit; for example,
                // "60.5kg" becomes "60.5", and a BMI value passes unchanged.
                String value = valueTv.getText().toString();
                if (value.endsWith("kg")){
                    value = value.replace("kg","");
                }else if (value.endsWith("cm")){
                    value = value.replace("cm","");
                }else if (value.endsWith("%")){
                    value = value.replace("%","");
                }
                listener.onClickGetRecord(value,type);
            }
        }else if (v.getId()==R.id.out_view){
            if (listener !=null){
                listener.onClickClose();
            }
        }
    }

    public interface OnClickGetRecordViewListener{
        void onClickGetRecord(String value,String type);
        void onClickClose();
    }

    private void init(){

    }

    /**
     * Removes this fragment in its own transaction before showing it again. Any exception is
     * printed and swallowed, so a failed show leaves no dialog and reports nothing to the caller.
     */
    @Override
    public void show(FragmentManager manager , String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager , tag);
            if (getDialog() != null) {
                // When a dialog already exists, this turns on outside-touch cancel, overriding the
                // dimable setting from onCreateDialog.
                getDialog().setCanceledOnTouchOutside(true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
