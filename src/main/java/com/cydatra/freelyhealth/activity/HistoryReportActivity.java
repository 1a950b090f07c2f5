/*
 * Shows the signed-in user's health reports from the server and lets them open, share, rename,
 * delete or add one. getHistoryReport requests the list, and refreshUI rebuilds the adapter and
 * switches between the list and the empty layout. Every successful add, rename or delete calls
 * getHistoryReport again, so the screen reloads. Adding runs in this order: files are picked in
 * FileListActivity, the returned "type*path" strings are parsed in onActivityResult, the files are
 * uploaded through OssUtils, and the uploaded URL is registered with addReport. At creation a
 * background thread walks external storage and sends a media-scan broadcast for each file with a
 * pdf extension.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.ReportAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.HistoryReport;
import com.cydatra.freelyhealth.model.ReportDetails;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.file.File_M;
import com.cydatra.freelyhealth.ui.main.activity.CheckReportActivity;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FileListActivity;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.HealthReportAddDialogFragment;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.EditDialog;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements StateLayout.OnViewRefreshListener; both of its callbacks, refreshClick and
 * loginClick, are left empty below.
 */
public class HistoryReportActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private static final String TAG = HistoryReportActivity.class.getSimpleName();
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.myOrderRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Only the pull-to-refresh callback writes refreshTime and times. page is reset to 1 there
     * before each reload.
     */
    private int refreshTime = 0;
    private int times = 0;
    private int page = 1;
    /**
     * While this is true, the touch listener on the list consumes every touch event, so the list
     * cannot be scrolled or tapped.
     */
    private boolean mIsRefreshing = false;

    @BindView(R.id.new_add_btn)
    Button newAddBtn;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    //显示两个选项的文件选择fragment  自己上传或检查报告
    HealthReportAddDialogFragment healthReportAddDialogFragment;
    //自己上传文件
    String path;
    //自己上传
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Rebuilt from scratch on each RESULT_OK for request 1. Each entry pairs the file type and
     * path parsed from one returned string.
     */
    private ArrayList<File_M> fileList = new ArrayList<>();
    /**
     * The items that uploadImage1 hands to OssUtils. onActivityResult clears it before each add,
     * so after the loop it holds the entry for the last returned file.
     */
    private ArrayList<ImageItem> uploadImageList = new ArrayList<>();

    @BindView(R.id.add_btn)
    ImageView addBtn;

    /**
     * Built in initView with mHand. Its showReportDialog is opened from a row's nextIv button.
     */
    private DialogUtil mDialogUtil;
    /**
     * Created during construction, so it is bound to the main thread's looper. Codes 1 to 3 act on
     * the report held in the selectReport* fields, so a row must have been tapped before one of
     * these messages arrives.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //分享
                    shareUmeng(selectReportName, selectReportName, "", selectReportUrl);

                    break;
                case 2:
                    //编辑
                    showEditSweetDialog("更改名称", selectReportName);
                    break;
                case 3:
                    //删除
                    showdeleteSweetDialog(mContext, selectReportID);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A new adapter replaces the old one on every refreshUI call; the existing adapter is never
     * updated in place.
     */
    ReportAdapter reportAdapter;
    /**
     * Set in uploadImage1 to the picked file's name without its folder and extension, then sent to
     * the server by addReport as the report name.
     */
    private String uploadName = "";
    /**
     * These three fields hold the id, image URL and tjjg text of the row tapped last. They stay
     * empty until the first tap.
     */
    private String selectReportID = "";
    private String selectReportUrl = "";
    private String selectReportName = "";

    /**
     * 创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_report);
        ButterKnife.bind(this);
        this.mContext = this;
        // Created once and reused for every upload. It is shown in uploadImage1 and dismissed on
        // upload failure or when the addReport reply arrives.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在上传中……");
        //弹出框
        healthReportAddDialogFragment = new HealthReportAddDialogFragment();
        healthReportAddDialogFragment.setOnButtonClickListener(new HealthReportAddDialogFragment.OnButtonClickListener() {
            @Override
            public void viewClick(View view) {
                // Only upload_layout leads to own-file picking. Any other view id reported by the
                // fragment is treated as the check-report choice.
                if (view.getId() == R.id.upload_layout) {
                    healthReportAddDialogFragment.dismiss();
                    //自己上传
                    toChoiceFileList();

                } else {
                    healthReportAddDialogFragment.dismiss();
                    //检查报告
                    toTijian();
                }
            }
        });
        // The directory walk may touch many files, so it runs off the main thread. Its returned
        // list is discarded; only the scan broadcasts it sends matter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //手机SD卡中的目录
                File sdcardRoot = Environment.getExternalStorageDirectory();
                LogUtil.i(TAG, "SD卡目录===" + sdcardRoot.getAbsolutePath());

                refreshFileList(sdcardRoot.getAbsolutePath());

            }
        }).start();


        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // initView wires the list and immediately requests the first load. initData sets the
        // header title and the right-hand header button.
        initView();
        initData();
        try {
            // Asks MediaScannerConnection to scan the storage root path, with no MIME types and no
            // completion callback. Any exception is only printed.
            String scUrl = Environment.getExternalStorageDirectory().toString() + "/";
            String[] paths = {scUrl};
            MediaScannerConnection.scanFile(mContext, paths, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mDialogUtil = new DialogUtil(this, mHand, "");
        mStateLayout.setRefreshListener(this);
        newAddBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                //去检验报告
                toTijian();
            }
        });
        addBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // The floating add button hides itself before opening the two-option dialog.
                // refreshUI also keeps it hidden in both of its branches.
                addBtn.setVisibility(View.GONE);
                //添加
                healthReportAddDialogFragment.show(getFragmentManager(), null);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        //设置加载动画
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Draws a light gray line along the bottom edge of each child currently attached to the
        // list. Because it uses onDrawOver, the line is painted on top of the item content. The
        // single Paint instance is reused on every frame.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint = new Paint();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            //线在Item的底部
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                //画分割线
                paint.setColor(Color.LTGRAY);
                final int childSize = parent.getChildCount();
                for (int i = 0; i < childSize; i++) {
                    final View child = parent.getChildAt(i);
                    c.drawLine(child.getLeft(), child.getBottom(), child.getRight(),
                            child.getBottom(), paint);
                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh waits one second, then resets page and reloads the full list.
                // The header spinner stops when refreshUI calls refreshComplete.
                refreshTime++;
                times = 0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 刷新.清除之前的集合
                        page = 1;
                        getOrderList(page);
                    }

                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches nothing. It only ends the footer spinner after one second, so
                // the list always shows everything getHistoryReport returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mRecyclerView.loadMoreComplete();
                    }

                }, 1000);

            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // First load when the screen opens. It goes through the network check in getOrderList.
        getOrderList(1);
    }

    private void initData() {
        setHeadTitle("健康报告管理");
        setHeadleftBackgraud(R.drawable.icon_returned);
        // The button starts invisible and labelled 自己上传. refreshUI makes it visible and, when
        // reports exist, relabels it 添加.
        getHeadRightTextView().setVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("自己上传");
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // The current label chooses the action: 添加 opens the two-option dialog, 自己上传 goes
                // straight to file picking, and any other text does nothing.
                String s = getHeadRightTextView().getText().toString().trim();
                if (s.equals("添加")) {
                    healthReportAddDialogFragment.show(getFragmentManager(), null);


                } else if (s.equals("自己上传")) {
                    toChoiceFileList();

                }
            }
        });
    }

    /**
     * 自己上传
     */
    public void toChoiceFileList() {
        Intent intent = new Intent(mContext, FileListActivity.class);
        //0 自己上传
        intent.putExtra("type", 0);
        // Request code 1 must match the case in onActivityResult that parses the returned files.
        startActivityForResult(intent, 1);
    }

    /**
     * Without a network connection it toasts and shows the no-network view instead of calling the
     * server. getHistoryReport takes no page, so every call loads the whole list.
     */
    private void getOrderList(int page) {
        boolean networkEnable = NetUtil.isNetworkEnable(mContext);
        if (networkEnable) {
            this.mStateLayout.showLoadingView();
            getHistoryReport();
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            this.mStateLayout.showNoNetworkView();
        }
    }

    /**
     * 获取历史健康报告列表
     */
    public void getHistoryReport() {
        final BaseAllRequest<HistoryReport> mHistoryReportBaseAllRequest = new BaseAllRequest<HistoryReport>() {
            @Override
            public void onRequest(HistoryReport mHistoryReport) {
                String returncode = mHistoryReport.getReturncode();
                String msg = mHistoryReport.getMsg();
                // Only returncode 10000 counts as success and leads to refreshUI. Any other code
                // shows the server's msg as a toast and leaves the list as it was.
                if (returncode.equals("10000")) {
                    HistoryReport.HistoryReportDetails data = mHistoryReport.getData();
                    refreshUI(data);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        String token = UserCache.getAppUserToken();
        // With no stored token, no request is sent and no callback runs.
        if (!TextUtils.isEmpty(token)) {
            mHistoryReportBaseAllRequest.startBaseAllRequest("", RequestManage.getUserHistoryTjbg(token));
        }
    }

    private void refreshUI(final HistoryReport.HistoryReportDetails data) {
        List<ReportDetails> list = data.getTjbgs();
        reportAdapter = new ReportAdapter(mContext, list);
        reportAdapter.setOnViewClickLitener(new ReportAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, ReportDetails reportDetails) {
                //检验报告内容
                String tjjg = reportDetails.getTjjg();
                // The three fields are set before the switch so the handler cases and the rename
                // dialog act on this row. Every tap on either view updates them.
                selectReportID = reportDetails.getId();
                selectReportUrl = reportDetails.getImgurl();
                selectReportName = reportDetails.getTjjg();

                switch (view.getId()) {
                    case R.id.history_report_layout:
                        //健康报告

                        HomePageEvent event = new HomePageEvent();
                        event.setMessage("关闭查看体检报告");
                        event.setStateCode(1002);
                        EventBus.getDefault().post(event);

                        Intent intent = new Intent(mContext, CheckReportActivity.class);
                        intent.putExtra("reportUrl", reportDetails.getImgurl());
                        intent.putExtra("reportID", selectReportID);
                        intent.putExtra("reportName", selectReportName);
                        LogUtil.d(TAG, "reportUrl==============" + reportDetails.getImgurl());
                        startActivity(intent);
                        break;
                    case R.id.nextIv:
                        mDialogUtil.showReportDialog(tjjg);
                        break;


                }
            }
        });
        // The adapter is attached before the empty check, so even an empty or null list gets a
        // fresh adapter.
        mRecyclerView.setAdapter(reportAdapter);
        // Example: with three reports the list is shown, noDataLayout is hidden and the header
        // button reads 添加. With zero reports or a null list, noDataLayout is shown and the label
        // is left unchanged.
        if (list != null && list.size() != 0) {
            mStateLayout.checkData(list);
            mRecyclerView.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);
            getHeadRightTextView().setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            getHeadRightTextView().setText("添加");
            // The header button is hidden a few lines above and shown again here, so it ends up
            // visible.
            getHeadRightTextView().setVisibility(View.VISIBLE);

        } else {
            // StateLayout.checkData gets a one-element list here, so it receives non-empty data.
            // The empty state is shown through noDataLayout instead.
            List<String> data1 = new ArrayList<>();
            data1.add("1");
            mStateLayout.checkData(data1);
            mRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);
            getHeadRightTextView().setVisibility(View.VISIBLE);
        }
        // Ends the XRecyclerView pull-to-refresh header. It runs after both branches.
        mRecyclerView.refreshComplete();
    }


    @Override
    public void refreshClick() {

    }

    @Override
    public void loginClick() {

    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly without calling super.onBackPressed.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is keyed by the simple class name. onPause must end the page under
        // the same name so the start and end calls pair up.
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
     * 去体检
     */
    public void toTijian() {
        Intent intent = new Intent();
        intent.setClass(mContext, PhysicalExaminationActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK leads to parsing and upload; a cancelled picker does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    fileList.clear();
                    // Each string has the form type*path.
                    ArrayList<String> files = data.getStringArrayListExtra("files");
                    for (int i = 0; i < files.size(); i++) {
                        // 格式: 文件类型*文件路径
                        String s = files.get(i);
                        int index = s.indexOf("*");
                        String fileType = index >= 0 ? s.substring(0, index) : "";
                        String filePath = s.length() > index + 1 ? s.substring(index + 1) : "";
                        File_M file = new File_M();
                        file.setFileType(fileType);
                        file.setFilePath(filePath);
                        fileList.add(file);
                        ImageItem imageItem = new ImageItem();
                        // The ImageItem copies the title and path from the File_M. uploadImage1
                        // reads only its path.
                        imageItem.setName(file.getFileTitle());
                        imageItem.setPath(file.getFilePath());
                        uploadImageList.clear();
                        uploadImageList.add(imageItem);

                    }

            }
            // Runs for any RESULT_OK result, whatever the request code, after the switch has
            // filled uploadImageList.
            uploadImage1();
        }

    }

    /**
     * 上传pdf文件
     */
    public void uploadImage1() {

        // The progress dialog stays up until addReport's reply, or until the upload fails.
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        LogUtil.i(TAG, "uploadImageList.SIZE()==" + uploadImageList.size());
        // OssUtils gets the item list, and savePDFFileList gets File objects built from each
        // item's path.
        OssUtils ossUtils = new OssUtils(this, uploadImageList);
        int size = uploadImageList.size();
        File[] files = new File[size];
        for (int i = 0; i < size; i++) {
            files[i] = new File(uploadImageList.get(i).path);
            String path1 = files[i].getAbsolutePath();
            // Example: "/storage/emulated/0/blood.pdf" gives "blood". The last "." must come after
            // the last "/", or substring throws. If there are several files, the last one's name
            // wins.
            uploadName = path1.substring(path1.lastIndexOf("/") + 1, path1.lastIndexOf("."));
            LogUtil.i(TAG, "uploadName==" + uploadName);
        }
        ossUtils.savePDFFileList(files);
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                LogUtil.d("FileTest", "imagePaths.size()===" + imagePaths.size());
                for (int i = 0; i < imagePaths.size(); i++) {
                    LogUtil.d("FileTest", "上传后的文件路径===" + imagePaths.get(i));
                }
                // The first uploaded path becomes the report URL. It is registered under
                // uploadName, which was computed before the upload started.
                String imgpath = imagePaths.get(0);
                addReport(uploadName, imgpath);
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d("FileTest", "clientExcepion==" + clientExcepion);
                // On failure the progress dialog is dismissed before the toast, so the user can
                // retry from the screen. No report is added.
                mDialogFragmentProgresss.dismiss();
                ToastUtil.showToast(mHand, "上传失败，请重试", 3, 1);
            }
        });


    }

    /**
     * 添加报告
     */
    public void addReport(String name, String imgurl) {
        // Both outcomes dismiss the progress dialog. Success also toasts and reloads the list so
        // the new report appears; any other code shows the server's msg.
        final BaseAllRequest<BaseBean> mHistoryReportBaseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean mBaseBean) {
                String returncode = mBaseBean.getReturncode();
                String msg = mBaseBean.getMsg();
                if (returncode.equals("10000")) {
                    ToastUtil.showToast("上传体检报告成功");
                    //成功之后  重新刷新数据
                    mDialogFragmentProgresss.dismiss();
                    getHistoryReport();
                } else {
                    mDialogFragmentProgresss.dismiss();
                    ToastUtil.showToast(msg);
                }
            }
        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            mHistoryReportBaseAllRequest.startBaseAllRequest("", RequestManage.addNewReport(token, name, imgurl));
        }
    }

    /**
     * 删除文件
     */
    public void deleteReport(String reportID) {
        // Called from the confirm button of showdeleteSweetDialog. Success reloads the list with
        // no toast, and any other code toasts the server's msg.
        final BaseAllRequest<BaseBean> mHistoryReportBaseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean mBaseBean) {
                String returncode = mBaseBean.getReturncode();
                String msg = mBaseBean.getMsg();
                if (returncode.equals("10000")) {
                    // 成功之后  重新刷新数据
                    getHistoryReport();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            mHistoryReportBaseAllRequest.startBaseAllRequest("", RequestManage.deleteReport(token, reportID));
        }


    }

    /**
     * 更新文件名称
     */
    public void updateReport(String reportID, String name) {
        // The name is sent exactly as typed in the edit dialog, including an empty string. Success
        // reloads the list so the new name shows.
        final BaseAllRequest<BaseBean> mHistoryReportBaseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean mBaseBean) {
                String returncode = mBaseBean.getReturncode();
                String msg = mBaseBean.getMsg();
                if (returncode.equals("10000")) {
                    //成功之后  重新刷新数据
                    getHistoryReport();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            mHistoryReportBaseAllRequest.startBaseAllRequest("", RequestManage.updateReportName(token, reportID, name));
        }

    }

    /**
     * 删除确认对话框
     */
    public void showdeleteSweetDialog(final Context mContext, final String reportID) {
        // The Context parameter shadows the mContext field. The handler passes the field, so both
        // refer to this activity.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext).setTitleText("");
        sweetAlertDialog.setContentText("删除后无法再找回文件");
        SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        };
        SweetAlertDialog.OnSweetClickListener okListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // The dialog is dismissed first. The delete request then uses the id captured when
                // the dialog was built.
                sDialog.dismiss();
                deleteReport(reportID);
            }
        };

        sweetAlertDialog.setCancelText("取消").setConfirmText("永久删除")
                .setCancelClickListener(cancelListener)
                .setConfirmClickListener(okListener).show();
    }

    /**
     * 自己上传报告名称
     */
    public void showEditSweetDialog(String title, String content) {
        EditDialog editDialog = new EditDialog(mContext, false);
        editDialog.setShowHint(true);
        editDialog.setTitleText(title);
        editDialog.setContentText("");
        // Prefills the edit box with the current name passed in as content.
        editDialog.setEditContent(content);
        editDialog.setEditHint("请输入名称");
        EditDialog.OnSweetClickListener cancelListener = new EditDialog.OnSweetClickListener() {
            @Override
            public void onClick(EditDialog sDialog) {
                sDialog.dismiss();
            }
        };
        EditDialog.OnSweetClickListener OkListener = new EditDialog.OnSweetClickListener() {
            @Override
            public void onClick(EditDialog sDialog) {
                sDialog.dismiss();
                LogUtil.d("BodyRecordActivity", "dialog.getEditContent();==" + sDialog.getEditContent());
                String name = sDialog.getEditContent();
                // The id comes from selectReportID as it stands when confirm is tapped, not from
                // this method's arguments.
                updateReport(selectReportID, name);  //更新服务器上文件的名称

            }
        };
        editDialog.setConfirmText("确定").setCancelText("取消")
                .setCancelClickListener(cancelListener)
                .setConfirmClickListener(OkListener).show();
    }

    /**
     * 通知媒体库扫描文件
     *
     * @param filePath 原始文件路径
     * @return 始终为null
     */
    public static Uri notifyMediaScanner(Context mContext, String filePath) {
        LogUtil.i("notifyMediaScanner", "更新图库 图片路径==" + filePath);
        try {
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Holds the platform MEDIA_MOUNTED action string under a scan-directory name.
     */
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_MOUNTED";

    /**
     * 每添加pdf文件之后 需要更新广播到mediastore
     *
     * @param strPath
     */
    public ArrayList<String> refreshFileList(String strPath) {
        // This local list shadows the fileList field. Each recursive call builds and returns its
        // own list, which the caller drops, so the result holds only PDFs directly inside strPath.
        ArrayList<String> fileList = new ArrayList<String>();
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        // listFiles returns null when strPath is not a readable directory. The method then returns
        // null rather than an empty list.
        if (files == null)
            return null;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                String absolutePath = files[i].getAbsolutePath();
                refreshFileList(absolutePath);
            } else {
                String tmp = files[i].getName();
                // Takes the text after the last dot, for example "Scan.PdF" gives "PdF". A name
                // with no dot yields the whole name, so a file named just "pdf" also matches.
                String end = tmp.substring(tmp.lastIndexOf(".") + 1);
                if (end.equalsIgnoreCase("pdf") || end.equalsIgnoreCase("PDF")) {
                    String absolutePath = files[i].getAbsolutePath();
                    absolutePath = absolutePath.toLowerCase();
                    LogUtil.i(TAG, "refreshFileList---查询到的PDF文件" + files[i].getAbsolutePath());
                    // Sends one scan broadcast per matching file, using the path in its original
                    // letter case. The returned Uri is always null.
                    Uri uri = notifyMediaScanner(this, files[i].getAbsolutePath());

                    fileList.add(files[i].getAbsolutePath());
                }
            }
        }
        return fileList;
    }

}
