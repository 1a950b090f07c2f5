/*
 * Shows a health-check report as a PDF and lets the user rename, delete or share it. initData
 * takes the URL, ID and name from the launching intent; when the URL is empty, getReport fetches
 * them from the server with the stored user token instead. Either way the fields feed
 * displayFromFile1. It shows a progress dialog, which loadComplete dismisses once PDFView has the
 * pages. The "more" header button opens a popup whose actions read the same fields, and a
 * HomePageEvent or an activity result can close the screen or reload the PDF.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.Report;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.sweetdialog.EditDialog;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckReportActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnDrawListener, StateLayout.OnViewRefreshListener {

    private static final String TAG = CheckReportActivity.class.getSimpleName();
    private StateLayout mStateLayout;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.chatLayout)
    RelativeLayout chatLayout;
    private PopupWindow mPopupWindow;
    private DialogFragmentProgresss mDialogFragmentProgresss;

    /**
     * Request code for LoginActivity and also the value sent as its "LoginIntentType" extra;
     * onViewClicked sets it to 0 before calling toLogin.
     */
    private int loginIntengType;
    /**
     * Current report data shared by display, share, rename and delete; set by initData from the
     * intent or by getReport from the server.
     */
    private String reportUrl = "";
    private String reportID = "";
    private String reportName = "";
    /**
     * Last path segment of reportUrl, used as the PDF file name and as the share title.
     */
    private String filename = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report);
        ButterKnife.bind(this);
        setHeadVisibility(View.VISIBLE);
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        LogUtil.d(TAG, "onCreate()");
        mContext = this;
        // Paired with unregister in onDestroy; without this registration onEventMainThread never
        // receives HomePageEvent.
        EventBus.getDefault().register(this);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("更多");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMorePopupWindow();
            }
        });
        // Created once and reused by every displayFromFile1 call; loadComplete dismisses it.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在加载,请稍等");
        // Runs after the views are bound and the dialog exists, because both of its paths use
        // them.
        initData();

    }


    /**
     * Finishes the activity when a HomePageEvent carries state code 1002; other codes are only
     * logged.
     */
    @Subscribe()
    public void onEventMainThread(HomePageEvent event) {
        LogUtil.d(TAG, "HomePageEvent   ==" + event.toString());
        int code = event.getStateCode();
        if (code == 1002) {
            finish();
        }
    }

    private void initData() {
        setHeadTitle("体检报告");
        setHeadleftBackgraud(R.drawable.icon_returned);
        reportUrl = getIntent().getStringExtra("reportUrl");
        reportID = getIntent().getStringExtra("reportID");
        reportName = getIntent().getStringExtra("reportName");

        if (!TextUtils.isEmpty(reportUrl)) {
            // Takes the text after the last slash, e.g. ".../files/a.pdf" gives "a.pdf"; with no
            // slash lastIndexOf returns -1, so the whole URL becomes the name.
            filename = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
            LogUtil.i(TAG, "reportUrl==" + reportUrl);
            LogUtil.i(TAG, "filename==" + filename);
            displayFromFile1(reportUrl, filename);
        }else {
            getReport();
        }

    }

    /**
     * Shows the progress dialog, then hands the URL and file name to PDFView with this activity as
     * page-change, load-complete and draw listener, and turns vertical swiping off; the dialog
     * stays until loadComplete runs.
     */
    private void displayFromFile1(String url, String filename) {
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        pdfView
                .fileFromLocalStorage(this, this, this, url, filename);
        pdfView.setSwipeVertical(false);
    }


    @Override
    public void loadComplete(int nbPages) {
        mDialogFragmentProgresss.dismiss();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {


    }

    /**
     * Opens LoginActivity for a result only when no token is stored; loginIntengType serves as
     * both request code and extra.
     */
    public void toLogin() {
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }

    /**
     * True only for a stored token that is neither null nor empty.
     */
    public boolean isLogin() {
        String token = UserCache.getAppUserToken();
        return token != null && !TextUtils.isEmpty(token);
    }

    /**
     * The chat area opens customer service when logged in; otherwise it starts login with request
     * code 0.
     */
    @OnClick(R.id.chatLayout)
    public void onViewClicked() {
        if (isLogin()) {
            AppUtils.startCustomService(mContext,"");
        } else {
            loginIntengType = 0;
            toLogin();
        }
    }

    /**
     * Required by StateLayout.OnViewRefreshListener; empty, so the layout's retry action does
     * nothing on this screen.
     */
    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }

    /**
     * Fetches the current user's report. Without network it shows the no-network view; without a
     * token it shows the empty view and sends nothing. Return code "10000" fills the report fields
     * and displays the PDF, "20005" toasts that there is no report yet, and any other code toasts
     * the server message; those last two show the empty view.
     */
    public void getReport() {
        BaseAllRequest<Report> baseAllRequest = new BaseAllRequest<Report>() {
            @Override
            public void onRequest(Report login) {
                String returncode = login.getReturncode();
                String msg = login.getMsg();
                if (returncode.equals("10000")) {
                    reportUrl = login.getData().getImgurl();
                    reportID = login.getData().getId();
                    reportName = login.getData().getTjjg();
                    if (!TextUtils.isEmpty(reportUrl)) {
                        filename = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
                        LogUtil.i(TAG, "getReport() reportUrl==" + reportUrl);
                        LogUtil.i(TAG, "getReport() filename==" + filename);
                        displayFromFile1(reportUrl, filename);
                        // Passes a one-entry list to checkData after the PDF load has started; the
                        // entry's text is read nowhere in this class.
                        List<String> data2=new ArrayList();
                        data2.add("13123131");
                        mStateLayout.checkData(data2);
                    }
                } else if (returncode.equals("20005")) {
                    ToastUtil.showToast("该用户暂无体检报告，请稍后查询");
                    mStateLayout.showEmptyView();
                } else {
                    ToastUtil.showToast(msg);
                    mStateLayout.showEmptyView();
                }
            }

        };
        if (NetUtil.isNetworkEnable(mContext)) {
            // The loading view goes up before the token check, so an empty token replaces it with
            // the empty view at once.
            mStateLayout.showLoadingView();
            String token = UserCache.getAppUserToken();
            if (!TextUtils.isEmpty(token)) {
                baseAllRequest.startBaseAllRequest("", RequestManage.getUserTjbgByYzm(token));
            } else {
                mStateLayout.showEmptyView();
            }
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }


    /**
     * Reloads the PDF only for request code 1002 with result code 1001 and a non-empty "reportUrl"
     * extra, recycling the old document first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "requestCode==" + requestCode + "  resultCode== " + resultCode);
        if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                // These locals shadow the fields, so the reportUrl and filename that share reads
                // keep their earlier values.
                String reportUrl = data.getStringExtra("reportUrl");
                if (!TextUtils.isEmpty(reportUrl)) {
                    String filename = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
                    LogUtil.i(TAG, "reportUrl==" + reportUrl);
                    LogUtil.i(TAG, "filename==" + filename);
                    pdfView.recycle();
                    displayFromFile1(reportUrl, filename);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtil.d(TAG, "onDestroy()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause, both keyed by the
        // class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    /**
     * Builds a new popup on each tap and drops it below the header's right text view. measure(0,
     * 0) measures with an unspecified spec, since the view is not laid out yet and its measured
     * width would otherwise be 0. A 100 px button and a 200 px popup give 50 - 100 - 120 = -170 px
     * across, with a 20 px drop.
     */
    private void showMorePopupWindow() {
        View popupView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.measure(0, 0);
        int xOffset = getHeadRightTextView().getWidth() / 2 - popupView.getMeasuredWidth() / 2;
        mPopupWindow.showAsDropDown(getHeadRightTextView(), xOffset - 120, 20);
    }

    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_report_more_content_layout, null);

        // One listener serves all four menu items, chosen by view id, and dismisses the popup
        // after any of them.
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.chat_tv:
                        AppUtils.initUdesk(mContext);
                        break;
                    case R.id.update_name_tv:
                        // Rename opens an edit dialog prefilled with reportName; confirming sends
                        // the edited text with reportID to updateReport.
                        EditDialog editDialog = new EditDialog(mContext, false);
                        editDialog.setTitleText("更改名称");
                        editDialog.setEditContent(reportName);
                        editDialog.setEditHint("请输入名称");
                        editDialog.setConfirmText("确定").setCancelText("取消")
                                .setConfirmClickListener(new EditDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(EditDialog sDialog) {
                                        sDialog.dismiss();
                                        updateReport(reportID, sDialog.getEditContent());
                                    }
                                }).show();
                        break;
                    case R.id.delete_tv:
                        deleteReport(reportID);
                        break;
                    case R.id.share_tv:
                        share();
                        break;
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };

        TextView updateNameTv = (TextView) contentView.findViewById(R.id.update_name_tv);
        TextView deleteTv = (TextView) contentView.findViewById(R.id.delete_tv);
        TextView shareTv = (TextView) contentView.findViewById(R.id.share_tv);
        TextView chatTv = (TextView) contentView.findViewById(R.id.chat_tv);
        // 设置按钮的点击事件
        updateNameTv.setOnClickListener(menuItemOnClickListener);
        deleteTv.setOnClickListener(menuItemOnClickListener);
        shareTv.setOnClickListener(menuItemOnClickListener);
        chatTv.setOnClickListener(menuItemOnClickListener);
        return contentView;
    }

    /**
     * Shares reportUrl with filename as the title, using whatever initData or getReport last
     * stored.
     */
    public void share() {
        shareUmeng(filename, "直医APP，你身边的健康管理专家", "", reportUrl);
    }

    /**
     * Asks the server to delete the given report ID; nothing is sent without a token. Code "10000"
     * toasts success, any other code the server message; the shown PDF and the fields stay as they
     * are.
     */
    public void deleteReport(String reportID) {
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean login) {
                String returncode = login.getReturncode();
                String msg = login.getMsg();
                if (returncode.equals("10000")) {
                    ToastUtil.showToast("删除体检报告成功");
                } else {
                    ToastUtil.showToast(msg);
                }
            }

        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.deleteReport(token, reportID));
        }
    }

    /**
     * Sends the new name for the given ID under the same token and return-code rules as
     * deleteReport; the reportName field is not updated here.
     */
    public void updateReport(String reportID,String reportName) {
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean login) {
                String returncode = login.getReturncode();
                String msg = login.getMsg();
                if (returncode.equals("10000")) {
                    ToastUtil.showToast("修改体检报告名称成功");
                } else {
                    ToastUtil.showToast(msg);
                }
            }

        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.updateReportName(token, reportID,reportName));
        }
    }

    /**
     * Draw callback required by PDFView's listener; nothing is drawn over the pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


}
