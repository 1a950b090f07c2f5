/*
 * Full-screen dialog fragment for recording a blood sugar reading. A scale ruler picks the value,
 * which appears in a TextView with an "mmol/L" suffix, and a tag flow layout picks the measurement
 * time from a fixed list of labels. The record button reads the TextView, strips the suffix and
 * passes the selected label and value to the listener. A tap on the surrounding area asks the
 * listener to close. The dimable argument sets only whether the fragment is cancelable.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.DrawUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.view.custom.flowlayout.FlowLayout;
import com.cydatra.medicallib.view.custom.flowlayout.TagAdapter;
import com.cydatra.medicallib.view.custom.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Set;

public class BloodSugarDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView valueTv;
    DecimalScaleRulerView mSugarRulerView;
    Button recordBtn;
    TagFlowLayout timeFlowlayout;

    LinearLayout weightLayout;

    private float mHeight = 170f;
    private float mMaxHeight = 220f;
    private float mMinHeight = 100f;

    /**
     * Start value 5.5 for the sugar ruler, updated by the ruler's callback on each pick.
     */
    private float mWeight = 5.5f;
    private float mMaxWeight = 200f;
    private float mMinWeight = 25f;

    /**
     * The position from onTagClick indexes this array, and the default selection index 9 in
     * findViews points at its last entry.
     */
    private String[] blood_sugar_arrays = {"凌晨", "空腹", "早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前", "随机"};
    /**
     * Must match the tag preselected in findViews, so recording without tapping a tag reports the
     * label that appears selected.
     */
    private String  selectTime="随机";//记录所选时间

    private OnClickGetBloodSugarRecordViewListener listener;
    private DialogInterface.OnCancelListener onCancelListener;

    static final String KEY_DIMABLE = "dimable";

    public static BloodSugarDialogFragment newInstance(boolean dimable) {
        BloodSugarDialogFragment f = new BloodSugarDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_DIMABLE, dimable);
        f.setArguments(args);
        f.setCancelable(dimable);
        return f;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = View.inflate(getActivity(), R.layout.dialog_blood_sugar, null);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentAuth);
        dialog.setContentView(root);
        // The dialog's own outside-touch cancel is off. Because the window fills the screen, taps
        // around the content land on out_view and go to the listener.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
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
        //获取血糖记录视图
        valueTv= (TextView)view.findViewById(R.id.value_tv);
        mSugarRulerView= (DecimalScaleRulerView)view.findViewById(R.id.sugar_ruler);
        recordBtn = (Button) view.findViewById(R.id.record_btn);
        timeFlowlayout = (TagFlowLayout)view.findViewById(R.id.time_flowlayout);
        recordBtn.setOnClickListener(this);

        //获取外部区域
        outView = view.findViewById(R.id.out_view);
        outView.setOnClickListener(this);

        mSugarRulerView.setParam(DrawUtil.dip2px(10),
                DrawUtil.dip2px(32), DrawUtil.dip2px(24),
                DrawUtil.dip2px(14), DrawUtil.dip2px(9),
                DrawUtil.dip2px(12));
        mSugarRulerView.initViewParam(mWeight, 0f, 25f, 1);
        mSugarRulerView
                .setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {

                    @Override
                    public void onValueChange(float value) {
                        // The text is the float's toString plus "mmol/L", so 5.5 becomes
                        // "5.5mmol/L". onClick strips the suffix and keeps the decimal.
                        valueTv.setText(value + "mmol/L");
                        mWeight = value;
                    }
                });
        // Captured by the adapter below, which inflates one sugar_tv TextView per label.
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        timeFlowlayout.setAdapter(new TagAdapter<String>(blood_sugar_arrays) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.sugar_tv,
                        timeFlowlayout, false);
                tv.setBackgroundDrawable(null);
                tv.setText(s);
                return tv;
            }


        });

        timeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the most recently tapped label is kept, and position follows the adapter's
                // order of blood_sugar_arrays.
                selectTime = blood_sugar_arrays[position];
                return true;
            }
        });

        //设置列表默认选中的对象
        final Set<Integer> set = new HashSet<>();
        // Index 9 is the last of the ten labels, matching the initial value of selectTime.
        set.add(9);
        timeFlowlayout.getAdapter().setSelectedList(set);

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

    public void setOnClickGetBloodSugarRecordViewListener(OnClickGetBloodSugarRecordViewListener listener) {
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
    private View outView;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_btn) {
            if (listener != null) {
                String value = valueTv.getText().toString();
                // With an empty value TextView nothing is reported. Unlike the pressure dialog,
                // the decimal part is kept, so "5.5mmol/L" yields "5.5".
                if (!TextUtils.isEmpty(value)){
                    String sugar=value;
                    if (sugar.endsWith("mmol/L")){
                        sugar=sugar.replace("mmol/L","");
                    }
                    listener.onClickGetBloodSugarRecord(selectTime,sugar);
                }

            }
        } else if (v.getId() == R.id.out_view) {
            if (listener != null) {
                listener.onClickCloseDialog();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing first lets a reused instance be shown again. Any failure, such as
            // committing after state was saved, is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Record reports the time label and the value string, and onClickCloseDialog comes from taps
     * outside the content.
     */
    public interface OnClickGetBloodSugarRecordViewListener {
        void onClickGetBloodSugarRecord(String time ,String sugar);

        void onClickCloseDialog();
    }
}
