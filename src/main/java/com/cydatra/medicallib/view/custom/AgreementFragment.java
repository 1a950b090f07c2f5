/*
 * Shows a full-screen privacy consent dialog whose notice text highlights the app name and policy
 * title. onCreateDialog inflates the layout and calls findViews to attach the agree, refuse and
 * text click handlers. onActivityCreated runs later and calls init, which builds the notice text.
 * Every action goes to the host through OnClickAgreeViewListener, and cancellation goes to an
 * optional cancel listener.
 */
package com.cydatra.medicallib.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.update.utils.ApplicationUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class AgreementFragment extends DialogFragment {
    private DialogInterface.OnCancelListener onCancelListener;
    private TextView tipsContentTv;
    private Button yBtn;
    private Button nBtn;

    private OnClickAgreeViewListener listener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view=View.inflate(getActivity() , R.layout.dialog_fragment_agreement , null);
        Dialog dialog = new Dialog(getActivity() , R.style.DialogFragmentAuth);
        dialog.setContentView(view);

        // Outside taps cannot close the dialog, but a back press still cancels it, and that
        // reaches onCancel.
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
        tipsContentTv = (TextView) view.findViewById(R.id.tips_content_tv);
        yBtn = (Button) view.findViewById(R.id.y_btn);
        nBtn = (Button) view.findViewById(R.id.n_btn);
        // Each handler does nothing when no listener is set, so the buttons stay inert until the
        // host registers one.
        yBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                if (listener!=null){
                    listener.onClickAgree();
                }
            }
        });
        nBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                if (listener!=null){
                    listener.onClickRefuse();
                }
            }
        });
        // A tap anywhere on the notice text reports an agreement-view request, not only a tap on
        // the highlighted title.
        tipsContentTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                if (listener!=null){
                    listener.onClickAgreement();
                }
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

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnClickAgreeViewListener(OnClickAgreeViewListener listener){
        this.listener = listener;

        if (listener==null){
            LogUtil.i("authDialogFragment","listener==null");
        }else {
            LogUtil.i("authDialogFragment","listener=not =null");
        }
    }

    public interface OnClickAgreeViewListener{
        void onClickAgree();
        void onClickRefuse();
        void onClickAgreement();
    }

    private void init(){
        // The highlighted text is the app name followed by the policy title, so its length depends
        // on the app name.
        String appName= ApplicationUtil.getApplicationName(getActivity());
        String agreementName="《用户隐私政策条款》";
        String contentName=appName+agreementName;

        String valueStart="我们非常重视您的隐私保护和个人信息保护。在使用APP服务前，请认真阅读"+contentName;
        final String tips=valueStart+"全部内容，我们将在条款说明的范围内收集、使用、共享您的个人信息。如您点击同意并使用，我们会严格按照条款来使用并保护您的个人信息，如您不同意条款内容可立即停止使用示例APP服务。";

        tipsContentTv.setText(tips);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(tips);
        new TextViewURLSpan();

        // Highlight the app name and agreement title
        ForegroundColorSpan weightSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark));
        // valueStart ends with contentName, so the span starts contentName.length() characters
        // before the end of valueStart; for example, a 4-character app name plus the 10-character
        // title colours the last 14 characters of valueStart.
        spannableString.setSpan(weightSpan, valueStart.length() - contentName.length(), valueStart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the plain text set just before with the styled version.
        tipsContentTv.setText(spannableString);
        //在setText后记得加上如下一行代码，否则无效
        tipsContentTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Click span that colours its text with the accent colour and removes the underline. Its
     * onClick calls the listener without a null check, so a listener must be set before the span
     * is tapped.
     */
    class TextViewURLSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {// 改变文字的颜色
            ds.setColor(getResources().getColor(R.color.colorAccent));
            ds.setUnderlineText(false);// 去掉下划线
        }

        // 重写此方法以监听点击的动作
        @Override
        public void onClick(View widget) {
            listener.onClickAgreement();
        }
    }

    /**
     * Removes this fragment in its own transaction before showing it again; any exception is
     * printed and swallowed, so the caller gets no sign of a failed show.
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
