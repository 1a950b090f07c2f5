/*
 * Shows a health-check report PDF. If the launching intent has a report URL, the file is
 * downloaded with OkGo and its local path is handed to SuperFileView2. Otherwise the report is
 * requested from the server with the user's token, and the StateLayout shows loading, empty or
 * no-network views. Display relies on shared state: the download callback stores filePath, calls
 * mSuperFileView.show(), and the view's path listener registered in initData reads filePath back.
 * A "更多" header button opens a popup that renames, deletes or shares the report using the
 * reportID, reportName and reportUrl from the intent.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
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

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.Report;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.file.FileDisplayActivity;
import com.cydatra.freelyhealth.ui.file.Md5Tool;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.view.SuperFileView2;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description  查看PDF格式的在线报告
 */
public class CheckPDFReportActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener, StateLayout.OnViewRefreshListener {

   /**
    * Used as the log tag for every LogUtil call in this activity.
    */
   private static final String TAG = CheckPDFReportActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife; the generated binding routes its clicks to onViewClicked.
     */
    @BindView(R.id.chatLayout)
    RelativeLayout chatLayout;
    @BindView(R.id.mSuperFileView)
    SuperFileView2 mSuperFileView;
    /**
     * Recreated on each tap of "更多"; the popup's click listener dismisses whichever instance is
     * current.
     */
    private PopupWindow mPopupWindow;
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Serves both as the "LoginIntentType" extra and as the request code for LoginActivity;
     * onViewClicked sets it to 0 before calling toLogin.
     */
    private int loginIntengType;
    private StateLayout mStateLayout;

    /**
     * Filled from the intent extras in initData; rename, delete and share all read these fields.
     */
    private String reportUrl = "";
    private String reportID = "";
    private String reportName = "";
    private String filename = "";

    /**
     * Absolute path of the downloaded file, set in the download's onSuccess; it is null before
     * that.
     */
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pdf_report);
        // Must run after setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        setHeadVisibility(View.VISIBLE);

        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        // This activity is the refresh listener, but loginClick and refreshClick have empty
        // bodies, so the state layout's buttons trigger nothing.
        mStateLayout.setRefreshListener(this);

        LogUtil.d(TAG, "onCreate()");
        mContext = this;
        // Registration requires a @Subscribe method, which onEventMainThread provides; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("更多");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopupWindow();
            }
        });

        // Created before initData because download shows this dialog straight away.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在加载,请稍等");
        initData();
    }


    private void initData() {
        setHeadTitle("体检报告");
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        reportUrl = intent.getStringExtra("reportUrl");
        reportID = intent.getStringExtra("reportID");
        reportName = intent.getStringExtra("reportName");
        if (!TextUtils.isEmpty(reportUrl)) {
            // If the URL has no '/', lastIndexOf returns -1 and the whole URL becomes the file
            // name.
            filename = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
            LogUtil.i(TAG, "reportUrl==" + reportUrl);
            LogUtil.i(TAG, "filename==" + filename);
            download(reportUrl, filename);
        } else {
            //没有状况走这里
            getReport();
        }

        // The listener is registered after the download has been started; the download result
        // arrives later through OkGo's callback.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);

            }
        });
    }

    /**
     * 网络文件先下载，下载后获取到本地pdf路径，然后调用api显示pdf
     */
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        // A local path is displayed only when it does not contain "http", so a remote URL is never
        // wrapped in a File.
        if (!getFilePath().contains("http")) {
            mSuperFileView2.displayFile(new File(getFilePath()));
        }

    }


    /**
     * State code 1002 closes this screen; every other event is only logged.
     */
    @Subscribe
    public void onEventMainThread(HomePageEvent event) {
        LogUtil.d(TAG, "HomePageEvent   ==" + event.toString());
        String msg = event.getMessage();
        int StateCode = event.getStateCode();
        if (StateCode == 1002) {
            finish();
        }
    }


    /**
     * Only shows the progress dialog; loadComplete is the place that dismisses it.
     */
    private void displayFromFile1(String url, String fileName) {
        mDialogFragmentProgresss.show(getFragmentManager(), null);
    }

    /**
     * 停止pdf加载的提示框
     */
    @Override
    public void loadComplete(int nbPages) {
        // The page count is not used; finishing the load just hides the dialog.
        mDialogFragmentProgresss.dismiss();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }


    /**
     * 去登录页面
     */
    public void toLogin() {
        // LoginActivity starts only when no token is stored; its result comes back to
        // onActivityResult with loginIntengType as the request code.
        String token = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }

    /**
     * 判断用户是否登录，token不为空则已登录
     *
     * @return
     */
    public boolean isLogin() {
        String token = UserCache.getAppUserToken();
        //  客户登录
        if (token != null && !TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * A logged-in user goes to customer service; anyone else is sent to login with type 0.
     */
    @OnClick({R.id.chatLayout})
    public void onViewClicked() {
        if (isLogin()) {
            AppUtils.startCustomService(mContext, "");
        } else {
            loginIntengType = 0;
            toLogin();
        }
    }

    @Override
    public void loginClick() {
    }

    @Override
    public void refreshClick() {
    }

    /**
     * 获取体检报告
     */
    public void getReport() {

        // Handles the server reply: "10000" with a non-empty image URL is success, "20005" means
        // the user has no report yet, and any other code shows the server's message.
        BaseAllRequest<Report> baseAllRequest = new BaseAllRequest<Report>() {

            @Override
            public void onRequest(Report o) {
                String code = o.getReturncode();
                String msg = o.getMsg();

                if (code.equals("10000")) {
                    // On success the report URL comes from the response data's image URL, not from
                    // the intent.
                    String reportUrl = o.getData().getImgurl();
                    if (!TextUtils.isEmpty(reportUrl)) {
                        String filename1 = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
                        LogUtil.i(TAG, "getReport() reportUrl==" + reportUrl);
                        LogUtil.i(TAG, "getReport() filename==" + filename1);
                        displayFromFile1(reportUrl, filename1);
                        ArrayList list = new ArrayList();
                        list.add("13123131");
                        // checkData receives a one-element list here after a report URL has been
                        // found.
                        mStateLayout.checkData(list);
                    }
                } else if (code.equals("20005")) {
                    ToastUtil.showToast("该用户暂无体检报告，请稍后查询");
                    mStateLayout.showEmptyView();
                } else {

                    ToastUtil.showToast(msg);
                    mStateLayout.showEmptyView();
                }
            }
        };

        // Without network no request is sent; a toast and the no-network view are shown instead.
        if (NetUtil.isNetworkEnable(mContext)) {
            // The loading view appears before the token check, so with an empty token it is
            // replaced at once by the empty view.
            mStateLayout.showLoadingView();
            String token = UserCache.getAppUserToken();
            // The request is sent only with a non-empty token. Otherwise the empty view is shown.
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
     * 处理 登录跳转 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "requestCode==" + requestCode + "  resultCode== " + resultCode);
        // Only request code 1002 paired with result code 1001 is handled; a login started by
        // onViewClicked uses request code 0.
        if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                String reportUrl = data.getStringExtra("reportUrl");
                if (!TextUtils.isEmpty(reportUrl)) {
                    // This local filename shadows the field, so the field keeps its value from
                    // initData.
                    String filename = reportUrl.substring(reportUrl.lastIndexOf("/") + 1, reportUrl.length());
                    LogUtil.i(TAG, "reportUrl==" + reportUrl);
                    LogUtil.i(TAG, "filename==" + filename);
                    displayFromFile1(reportUrl, filename);
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any OkGo request tagged with this activity, such as the report download started
        // in download().
        OkGo.getInstance().cancelTag(this);
        LogUtil.d(TAG, "onDestroy()");

        if (mSuperFileView != null) {
            // The null check guards the call if the view was never bound.
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-level analytics start here and end in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this); // 统计时长
    }


    /**
     * 点击"更多"弹出popupwindow
     */
    private void showMorePopupWindow() {
        View popupWindowContent = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(popupWindowContent,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , true);

        // Measuring with UNSPECIFIED gives the content its natural width, which is needed for
        // getMeasuredWidth before the popup is shown.
        popupWindowContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = getHeadRightTextView().getWidth();

        // Centres the popup under the header button, then shifts it 120 px left and 20 px down;
        // with a 100 px button and 300 px content, xoff is 50 - 150 = -100, so the final x offset
        // is -220.
        int xoff = popupWidth / 2 - popupWindowContent.getMeasuredWidth() / 2;
        mPopupWindow.showAsDropDown(getHeadRightTextView(), xoff - 120, 20);
    }

    /**
     * 返回popuwindow 对于的View
     *
     * @return
     */
    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容

        View popupWindowContent = LayoutInflater.from(mContext).inflate(
                R.layout.popup_report_more_content_layout, null);

        // One listener serves all four entries, dispatching on view id, and always dismisses the
        // popup afterwards.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.update_name_tv:
                        // Sends the reportName received from the intent, so the name sent is the
                        // one the screen was opened with.
                        updateReport(reportID, reportName);
                        break;
                    case R.id.delete_tv:
                        deleteReport(reportID);
                        break;
                    case R.id.share_tv:
                        share();

                        break;
                    case R.id.chat_tv:
                        AppUtils.initUdesk(mContext);
                        break;
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        TextView clearHisTv = (TextView) popupWindowContent.findViewById(R.id.update_name_tv);
        TextView collectTv = (TextView) popupWindowContent.findViewById(R.id.delete_tv);
        TextView shareTv = (TextView) popupWindowContent.findViewById(R.id.share_tv);
        TextView copyTv = (TextView) popupWindowContent.findViewById(R.id.chat_tv);


        View line1 = popupWindowContent.findViewById(R.id.line1);
        View line2 = popupWindowContent.findViewById(R.id.line2);

        clearHisTv.setOnClickListener(onClickListener);
        collectTv.setOnClickListener(onClickListener);
        shareTv.setOnClickListener(onClickListener);
        copyTv.setOnClickListener(onClickListener);
        return popupWindowContent;
    }


    public void share() {
        // Shares the last path segment of the URL together with the report URL from the intent.
        shareUmeng(filename, "直医APP，你身边的健康管理专家", "", reportUrl);

    }

    /**
     * 删除体检报告
     */
    public void deleteReport(String reportID) {

        // On success only a toast is shown; the screen stays open and keeps showing the report.
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean o) {
                String code = o.getReturncode();
                String msg = o.getMsg();

                if (code.equals("10000")) {
                    ToastUtil.showToast("删除体检报告成功");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };

        // With an empty token no request is sent and no message is shown.
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.deleteReport(token, reportID));
        }

    }

    /**
     * 更新报告名字
     */
    public void updateReport(String reportID, String reportName) {

        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean o) {
                String code = o.getReturncode();
                String msg = o.getMsg();

                if (code.equals("10000")) {
                    ToastUtil.showToast("修改体检报告名称成功");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };

        // As with delete, nothing is sent and nothing is shown when no token is stored.
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.updateReportName(token, reportID, reportName));
        }

    }

    /**
     * Opens FileDisplayActivity rather than this activity, passing the path as a Serializable
     * extra under "path".
     */
    public static void show(Context context, String filePath) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", filePath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    private File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    /**
     * @return 缓存文件
     */
    private File getCacheFile(String url) {
        // Builds a path in the "/10086/" folder of external storage from the URL's hash and
        // extension; the extension is appended without a dot, so ".../r.pdf" yields the hash
        // followed directly by "pdf".
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/10086/" + getFileName(url));
        LogUtil.d(TAG, "缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }

    private String getFileName(String url) {
        return Md5Tool.hashKey(url) + getFileType(url);
    }

    /**
     * Returns the text after the last '.', or "" for empty input or input with no dot; "a/b.c.pdf"
     * gives "pdf".
     */
    private String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            LogUtil.d(TAG, "paramString---->null");
            return "";
        }
        LogUtil.d(TAG, "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            LogUtil.d(TAG, "i <= -1");
            return "";
        }
        String type = paramString.substring(i + 1);
        LogUtil.d(TAG, "paramString.substring(i + 1)------>" + type);
        return type;
    }

    //使用OkGo下载文件
    public void download(String url, String fileName) {

        // The dialog shown here is dismissed in onSuccess or onError.
        mDialogFragmentProgresss.show(getFragmentManager(), null);

        LogUtil.i(TAG, "fileName===" + fileName);
        // Tagged with this activity so that cancelTag in onDestroy can stop it; FileCallback saves
        // the body under the given file name.
        OkGo.<File>get(url)
                .tag(this)
                .headers("header1", "headerValue1")
                .params("param1", "paramValue1")
                .execute(new FileCallback(fileName) {  //指定下载后保存的文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        LogUtil.i(TAG, "正在下载中===");
                    }

                    @Override

                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        mDialogFragmentProgresss.dismiss();
                        // The same path is also stored through setFilePath below, and the path
                        // listener reads it back through getFilePath.
                        filePath = response.body().getAbsolutePath();
                        LogUtil.i(TAG, "下载完成===" + response.body().getAbsolutePath());
                        setFilePath(filePath);
                        // Called only after the path is stored, so the listener's getFilePath
                        // returns the downloaded file.
                        mSuperFileView.show();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        // No retry is made and the state view is left as it was; only the dialog
                        // is closed and a toast is shown.
                        LogUtil.i(TAG, "下载出错===");
                        mDialogFragmentProgresss.dismiss();
                        ToastUtil.showToast("下载失败，请稍后重试");
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        // Progress is only logged; no progress is shown to the user.
                        System.out.println(progress);
                        LogUtil.i(TAG, "progress===" + progress);
                    }
                });
    }

}
