/*
 * Shows a paged list of one kind of health index reading for one health record, and lets the user
 * add readings through one of three dialog fragments or delete a row after a long press and a
 * confirmation. The record id and a category code come in as intent extras. The code picks the
 * header title and which dialog the header's right button opens. Every list fetch goes through
 * getHealthIndexsList, whose callback passes the rows to refreshUI. The shared fields pageNo and
 * loadType decide whether those rows replace the list (1) or are appended (2). Saving and deleting
 * both reset to page 1 in replace mode and fetch again, and each save sends the timesection value
 * set by whichever dialog callback ran.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthIndexAllDataAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.freelyhealth.model.mine.HealthIndexsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.BloodPressureDialogFragment;
import com.cydatra.medicallib.view.BloodSugarDialogFragment;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.WeightDialogFragment;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The three dialog fragments call back into this activity through the listener interfaces it
 * implements: a value is entered, the activity saves it to the server, then it dismisses the
 * dialog.
 */
public class HealthIndexAllDataActivity extends BaseActivity implements StateLayout.OnViewRefreshListener,WeightDialogFragment.OnClickGetRecordViewListener, BloodPressureDialogFragment.OnClickGetBloodPressureRecordViewListener, BloodSugarDialogFragment.OnClickGetBloodSugarRecordViewListener {

    private String TAG = "HealthIndexAllDataActivity";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Rows shown by the list. refreshUI changes this list in place, and in replace mode it builds
     * a new adapter over it.
     */
    private List<HealthIndex> datas = new ArrayList<>();
    private HealthIndexAllDataAdapter healthIndexAllDataAdapter;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    private WeightDialogFragment weightDialogFragment;
    private BloodPressureDialogFragment bloodPressureDialogFragment;
    private BloodSugarDialogFragment bloodSugarDialogFragment;
    private int refreshTime = 0;
    private int times = 0;
    /**
     * Both are read from the intent in initData and reused by every refresh, load-more, save and
     * delete follow-up.
     */
    private String healthRecordsID = "";
    private String code = "";
    /**
     * Sent to the server as the page length. It is also the threshold: an appended page with fewer
     * rows than this marks the end of the list.
     */
    private int pageSize = 15;
    /**
     * One-based page number. onLoadMore increments it, and a refresh, a successful save or a
     * successful delete resets it to 1.
     */
    private int pageNo = 1;
    /**
     * 1 means the next response replaces the rows; 2 means it is appended to them.
     */
    private int loadType = 1;
    AntiShakeUtil util = new AntiShakeUtil();
    /**
     * Extra field sent with every save. The blood sugar callback sets it from the dialog's "when"
     * value, and the other save callbacks clear it to empty.
     */
    private String timesection = "";

    /**
     * ButterKnife must bind before initView touches the views. mContext must be set before
     * initData, because initAdapter passes it to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index_all_data);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    /**
     * Creates each dialog fragment once and registers this activity as its listener. The weight
     * dialog made here is replaced in showDialogByCode, which builds a fresh one for the actual
     * code. The getDialog() null checks keep the outside-touch setting from failing when no dialog
     * exists yet.
     */
    private void initView() {

        //弹框
        if (weightDialogFragment == null) {
            LogUtil.d(TAG, "couponDialogFragment == null");
            weightDialogFragment = WeightDialogFragment.newInstance(true, "4");
            if (weightDialogFragment.getDialog() != null)
                weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            weightDialogFragment.setOnClickGetRecordViewListener(this);
        }
        if (bloodPressureDialogFragment == null) {
            LogUtil.d(TAG, "bloodPressureDialogFragment == null");
            bloodPressureDialogFragment = BloodPressureDialogFragment.newInstance(true);
            if (bloodPressureDialogFragment.getDialog() != null)
                bloodPressureDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            bloodPressureDialogFragment.setOnClickGetBloodPressureRecordViewListener(this);
        }
        if (bloodSugarDialogFragment == null) {
            LogUtil.d(TAG, "bloodSugarDialogFragment == null");
            bloodSugarDialogFragment = BloodSugarDialogFragment.newInstance(true);
            if (bloodSugarDialogFragment.getDialog() != null)
                bloodSugarDialogFragment.getDialog().setCanceledOnTouchOutside(true);
            bloodSugarDialogFragment.setOnClickGetBloodSugarRecordViewListener(this);
        }
        //设置刷新监听和列表
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh goes back to page 1 in replace mode. The fetch runs 500 ms
                // later, and refreshComplete is called in the same runnable, right after the
                // request is started.
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getHealthIndexsList(healthRecordsID, code);
                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // loadType is set to 2 only inside the delayed runnable.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadType = 2;
                        getHealthIndexsList(healthRecordsID, code);
                    }
                }, 500);
                // This runs at once, before the delayed fetch, so the fetch asks for the next
                // page. Example: after page 1, pageNo becomes 2, and 500 ms later page 2 is
                // requested in append mode.
                pageNo++;
            }
        });
    }


    /**
     * Reads the extras, wires the header's add button, picks the title from the code, and then
     * starts loading. initAdapter runs before code is read; it does not use code.
     */
    private void initData() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        initAdapter();
        code = intent.getStringExtra("code");
        String title = "";
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("添加");
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Reads the code field when the button is clicked, so the dialog always matches
                // the category this screen was opened with.
                showDialogByCode(code);
            }
        });
        // An empty or unrecognised code leaves the title as an empty string.
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "1"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "身高";
                    break;
                case "2"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "体重";
                    break;
                case "3"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "血压";
                    break;
                case "4"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "血糖";
                    break;
                case "5"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "腹围";
                    break;
                case "6"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "体脂肪率";
                    break;
                case "7"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                    title = "BMI";
                    break;
                default:
                    break;
            }
        }

        setHeadTitle(title);
        // The first page is only requested when a record id was passed. mRecyclerView.refresh() is
        // still called afterwards either way.
        if (!TextUtils.isEmpty(healthRecordsID))
            getHealthIndexsList(healthRecordsID, code);
        datas = new ArrayList<>();
        mRecyclerView.refresh();
    }

    /**
     * Builds a new adapter over datas, attaches it, and wires the click callbacks. refreshUI calls
     * this again on every replace-mode load, so the callbacks are registered each time.
     */
    public void initAdapter() {
        healthIndexAllDataAdapter = new HealthIndexAllDataAdapter(mContext, datas);
        healthIndexAllDataAdapter.setmOnViewClickLitener(new HealthIndexAllDataAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // When AntiShakeUtil.check returns true for the view id, the click is ignored.
                if (AntiShakeUtil.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.health_index_layout) {
                    if (AntiShakeUtil.check(view.getId())) {
                        return;
                    }
                    goToNextActivity(1);
                }
            }

            @Override
            public void onViewLongClick(int position) {
                // The position is used directly as an index into datas, so adapter positions must
                // line up with that list.
                String healthdataID = datas.get(position).getId();
                showdeleteSweetDialog(mContext, healthdataID);
            }
        });
        mRecyclerView.setAdapter(healthIndexAllDataAdapter);
        // Passes the current rows to mStateLayout.checkData once the adapter is attached.
        mStateLayout.checkData(datas);
    }

    @Override
    protected void onDestroy() {
        // Called on the class rather than on the util field, so it is cleared when this activity
        // is destroyed.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }


    public void goToNextActivity(int type) {
    }

    /**
     * Sends the token, record id, code, pageNo and pageSize (as strings). A return code of "10000"
     * passes the data to refreshUI; any other code shows msg in a toast. Any exception in the
     * callback is caught, including one thrown inside refreshUI or by a null returncode. In append
     * mode loadMoreComplete is then called so the footer stops loading. The parameters shadow the
     * fields of the same names.
     */
    public void getHealthIndexsList(String healthRecordsID, String code) {
        BaseAllRequest<HealthIndexsList> request = new BaseAllRequest<HealthIndexsList>() {
            @Override
            public void onRequest(HealthIndexsList healthIndexsList) {
                LogUtil.d(TAG, "healthIndexsList receive:" + healthIndexsList.toString());
                try {
                    String returncode = healthIndexsList.getReturncode();
                    String msg = healthIndexsList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {

                        HealthIndexsList.HealthIndexsListDetails data = healthIndexsList.getData();
                        refreshUI(data);
                    } else ToastUtil.showToast(msg);
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadType == 2)
                        mRecyclerView.loadMoreComplete();
                }
            }
        };
        // pageNo is read at the moment the request is built, after onLoadMore has already
        // incremented it.
        request.startBaseAllRequest("", RequestManage.getAllHealthIndexsList(UserCache.getAppUserToken(),
                healthRecordsID, code, "" + pageNo, "" + pageSize));
    }

    /**
     * 刷新数据显示
     * @param data
     */
    private void refreshUI(HealthIndexsList.HealthIndexsListDetails data) {
        // Example in append mode with pageSize 15: a page of 9 rows is added and setNoMore(true)
        // ends paging, while a full page of 15 calls loadMoreComplete so more can load. A null
        // list makes addAll throw before the null check on the next branch. In replace mode that
        // happens after datas has already been cleared; the exception then reaches the catch in
        // getHealthIndexsList.
        List<HealthIndex> indices = data.getList();
        if (loadType == 1) {
            datas.clear();
            datas.addAll(indices);
            initAdapter();
        } else if (loadType == 2) {
            datas.addAll(indices);
            if (indices != null && indices.size() < pageSize)
                mRecyclerView.setNoMore(true);
            else
                mRecyclerView.loadMoreComplete();

            healthIndexAllDataAdapter.notifyDataSetChanged();
        }
        // Runs in both modes, after the rows have changed.
        mStateLayout.checkData(datas);


    }

    /**
     * Sends the token and the row id. On a success code the list is reloaded, otherwise msg is
     * shown. Exceptions in the callback are only printed.
     */
    public void deleteHealthIndexs(String healthdataID) {
        BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        // After a successful delete the list is fetched again from the first
                        // page, replacing the rows.
                        pageNo = 1;
                        loadType = 1;
                        // String concatenation turns a null code into the text "null" here. The
                        // save follow-up passes the field as it is.
                        getHealthIndexsList(healthRecordsID, "" + code);
                    } else ToastUtil.showToast(msg);
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.deleteHealthIndexs(UserCache.getAppUserToken(),
                healthdataID));
    }

    /**
     * Only the confirm button triggers the delete request; cancel just dismisses the dialog.
     */
    public void showdeleteSweetDialog(final Context mContext, final String healthdataID) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext);
        sweetAlertDialog.setTitleText("删除").
                setContentText("是否删除这条数据").setCancelText(
                "取消").
                setConfirmText(mContext.getResources().getString(R.string.confirm)).
                setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
                deleteHealthIndexs(healthdataID);
            }
        }).show();
    }

    /**
     * @param healthRecordsID 病例ID
     * @param code 类型编号
     * @param name 类型名称
     * @param unit 单位
     * @param num 数值
     */
    public void saveHealthIndexs(String healthRecordsID, String code, String name, String unit, String num) {
        // The parameters shadow the fields, so the reload after a successful save names the
        // activity's own healthRecordsID and code explicitly. timesection is read from the field
        // when the request is built, so callers set it before calling.
        BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        pageNo = 1;
                        loadType = 1;
                        getHealthIndexsList(HealthIndexAllDataActivity.this.healthRecordsID,
                                HealthIndexAllDataActivity.this.code);
                    } else ToastUtil.showToast(msg);
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.saveHealthIndexs(UserCache.getAppUserToken(),
                healthRecordsID, code, name, unit, num, timesection));
    }

    /**
     * Handles values from the weight-style dialog. A trailing kg, cm or % marks which unit to
     * strip, and replace then removes every occurrence of it. Example: type "6" with "23.5%" saves
     * num "23.5", unit "%", name 体脂肪率 and type "6". Types "3", "4" and unknown types leave _type,
     * name and unit empty, and the save request is still sent.
     */
    @Override
    public void onClickGetRecord(String num, String type) {
        String unit = "";
        String name = "";
        String _type = "";
        String _num = num;
        if (num.endsWith("kg")) {
            _num = num.replace("kg", "");
        } else if (num.endsWith("cm")) {
            _num = num.replace("cm", "");
        } else if (num.endsWith("%")) {
            _num = num.replace("%", "");
        }
        switch (type) {
            case "1"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                _type = "1";
                unit = "cm";
                name = "身高";
                break;
            case "2"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                unit = "kg";
                _type = "2";
                name = "体重";
                break;
            case "3"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                break;
            case "4"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                break;
            case "5"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                _type = "5";
                name = "腹围";
                unit = "cm";
                break;
            case "6"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                _type = "6";
                unit = "%";
                name = "体脂肪率";
                break;
            case "7"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                _type = "7";
                unit = "";
                name = "BMI";
                break;
            default:
                break;
        }
        // Cleared so a time section left over from an earlier blood sugar save is not sent with
        // this reading.
        timesection = "";
        saveHealthIndexs(healthRecordsID, _type, name, unit, _num);

        if (weightDialogFragment != null)
            weightDialogFragment.dismiss();
    }

    /**
     * Joins both readings with a slash. Example: high "120" and low "80" are saved as "120/80" in
     * mmHg under type "3".
     */
    @Override
    public void onClickGetBloodPressureRecord(String high, String low) {
        timesection = "";
        String num = high + "/" + low;
        String unit = "mmHg";
        String name = "血压";
        String _type = "3";
        saveHealthIndexs(healthRecordsID, _type, name, unit, num);
        if (bloodPressureDialogFragment != null)
            bloodPressureDialogFragment.dismiss();
    }

    /**
     * Close callback of the blood pressure dialog. onClickClose below serves the weight dialog,
     * and onClickCloseDialog serves the blood sugar dialog.
     */
    @Override
    public void onClose() {
        if (bloodPressureDialogFragment != null)
            bloodPressureDialogFragment.dismiss();
    }

    @Override
    public void onClickClose() {
        if (weightDialogFragment != null)
            weightDialogFragment.dismiss();
    }

    /**
     * The "when" value is kept in timesection so that saveHealthIndexs sends it along with the
     * reading, under type "4" in mmol/L.
     */
    @Override
    public void onClickGetBloodSugarRecord(String when, String num) {
        timesection = when;
        saveHealthIndexs(healthRecordsID, "4", "血糖", "mmol/L", num);
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickCloseDialog() {
        if (bloodSugarDialogFragment != null) {
            bloodSugarDialogFragment.dismiss();
        }
    }

    /**
     * Codes 1, 2, 5, 6 and 7 get a new weight dialog each time, with the code given both to
     * newInstance and to setType. Codes 3 and 4 reuse the fragments created in initView. Any other
     * code opens nothing, and a null code makes the String switch throw a NullPointerException.
     */
    public void showDialogByCode(String code) {
        switch (code) {
            case "1"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
            case "2"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
            case "5"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
            case "6"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
            case "7"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                weightDialogFragment = null;
                LogUtil.d(TAG, "couponDialogFragment == null");
                weightDialogFragment = WeightDialogFragment.newInstance(true, "" + code);
                if (weightDialogFragment.getDialog() != null)
                    weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
                weightDialogFragment.setOnClickGetRecordViewListener(this);
                weightDialogFragment.setType("" + code);
                weightDialogFragment.show(getFragmentManager(), "");
                weightDialogFragment.setCancelable(true);
                break;
            case "3"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                bloodPressureDialogFragment.show(getFragmentManager(), "");
                bloodPressureDialogFragment.setCancelable(true);
                break;
            case "4"://1 身高 2 体重  3血压 4血糖 5腹围 6体脂肪率 7 BMI
                bloodSugarDialogFragment.show(getFragmentManager(), "");
                bloodSugarDialogFragment.setCancelable(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is opened here and closed in onPause under the same simple class name, so
        // the two calls must stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //手动统计页面
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Left empty, so this callback does nothing on this screen.
     */
    @Override
    public void loginClick() {
    }

    /**
     * Left empty, so the refresh callback does nothing here; reloading only happens through the
     * list's own pull-to-refresh.
     */
    @Override
    public void refreshClick() {
    }

}
