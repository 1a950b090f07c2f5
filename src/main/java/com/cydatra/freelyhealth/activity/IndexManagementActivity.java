/*
 * Shows the user's body indexes and lets new values be entered. getIndexsList fetches the indexes
 * with the stored token. refreshUI puts the three named header entries (weight, blood sugar, blood
 * pressure) into bodyIndex1 to bodyIndex3 and their header texts, and every other index into
 * bodyIndexsList for a rebuilt TumourMarkerAdapter. A tap on a header row or list item opens
 * BodyRecordActivity when the index's value is not "0", and otherwise opens the entry dialog. The
 * dialog's confirmed text goes to updateIndexs, which reloads the list on success.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.TumourMarkerAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.BodyIndex;
import com.cydatra.freelyhealth.model.IndexsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class IndexManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The first row of this list is the inflated topView header. Pulling down reloads the indexes,
     * and load-more ends at once because all indexes come in one response.
     */
    XRecyclerView mRecyclerView;

    TumourMarkerAdapter  tumourMarkerAdapter;

    private TextView weight_record_Tv, blood_sugar_record_Tv, blood_pressure_record_Tv;
    private LinearLayout sugarAddLayout, blood_pressure_recordAddLayout,weight_recordAddLayout;
    private RelativeLayout weightRecordLayout, bloodSugarRecordLayout, bloodPressureRecordLayout, tumorMarkerLayout;

    private String TAG = "IndexManagementActivity";
    private View topView;
    /**
     * Holds the indexes other than the three header ones. refreshUI clears and refills it,
     * initAdapter hands it to each new adapter, and click positions index into it.
     */
    private List<BodyIndex> bodyIndexsList = new ArrayList<>();
    /**
     * refreshUI sets these header-row indexes by name: 1 is weight, 2 is blood sugar and 3 is
     * blood pressure. They stay null until a successful load, and a reload that lacks a name keeps
     * the earlier object.
     */
    private BodyIndex bodyIndex1 = null;
    private BodyIndex bodyIndex2 = null;
    private BodyIndex bodyIndex3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_management);
        mContext = this;

        setHeadVisibility(View.VISIBLE);// 头部是否显示
        setHeadRightVisibility(View.GONE);// 头部右侧布局是否显示
        // initView must come first, because initData starts the request whose callback uses
        // mRecyclerView and the header TextViews. initAdapter attaches an adapter over the
        // still-empty list, and refreshUI builds a new one after each successful load.
        initView();
        initData();
        initAdapter();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Inflated with no parent and then added as the list header below. All of its clickable
        // rows route to onClick.
        topView = LayoutInflater.from(mContext).inflate(R.layout.item_index_management_head, null);
        weight_record_Tv = (TextView) topView.findViewById(R.id.weight_record_Tv);
        weightRecordLayout = (RelativeLayout) topView.findViewById(R.id.weight_record_layout);
        weightRecordLayout.setOnClickListener(this);
        blood_sugar_record_Tv = (TextView) topView.findViewById(R.id.blood_sugar_record_Tv);
        bloodSugarRecordLayout = (RelativeLayout) topView.findViewById(R.id.blood_sugar_record_layout);
        bloodSugarRecordLayout.setOnClickListener(this);
        blood_pressure_record_Tv = (TextView) topView.findViewById(R.id.blood_pressure_record_Tv);
        bloodPressureRecordLayout = (RelativeLayout) topView.findViewById(R.id.blood_pressure_record_layout);
        bloodPressureRecordLayout.setOnClickListener(this);
        tumorMarkerLayout = (RelativeLayout) topView.findViewById(R.id.tumor_marker_layout);
        tumorMarkerLayout.setOnClickListener(this);

        weight_recordAddLayout = (LinearLayout) topView.findViewById(R.id.weight_recordAddLayout);
        weight_recordAddLayout.setOnClickListener(this);

        sugarAddLayout = (LinearLayout) topView.findViewById(R.id.sugarAddLayout);
        sugarAddLayout.setOnClickListener(this);
        blood_pressure_recordAddLayout = (LinearLayout) topView.findViewById(R.id.blood_pressure_recordAddLayout);
        blood_pressure_recordAddLayout.setOnClickListener(this);

        mRecyclerView.addHeaderView(topView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getIndexsList();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    private void initData() {

        setHeadTitle(R.string.index_management);// 头部中间布局标题
        setHeadleftBackgraud(R.drawable.icon_returned);
        getIndexsList();
    }

    public void  initAdapter(){
        tumourMarkerAdapter = new TumourMarkerAdapter(mContext,bodyIndexsList);
        tumourMarkerAdapter.setmOnViewClickLitener(new TumourMarkerAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // position is used directly as an index into bodyIndexsList, so it must count list
                // items only, not the header.
                BodyIndex bodyIndex=bodyIndexsList.get(position);
                switch (view.getId()){
                    case R.id.addIv:
                        showSweetDialog(bodyIndex,"");
                        break;
                    case R.id.tumor_marker_layout:
                        // A value of "0" opens the entry dialog instead of the record screen. List
                        // items pass type 2 to BodyRecordActivity, while header rows pass 1.
                        if (bodyIndex!=null&&!bodyIndex.getFinallynum().equals("0")){
                            toWeightRecord(bodyIndex,2);
                        }else {
                            showSweetDialog(bodyIndex,"");
                        }
                        break;
                }

            }
        });
        mRecyclerView.setAdapter(tumourMarkerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weight_record_layout:
                if (bodyIndex1!=null){
                    // Weight row: with no loaded index the tap does nothing, and with value "0" it
                    // asks for a first entry.
                    if (!bodyIndex1.getFinallynum().equals("0")){
                        LogUtil.d(TAG,"bodyIndex1=="+bodyIndex1.toString());
                        toWeightRecord(bodyIndex1,1);
                    }else {
                        showSweetDialog(bodyIndex1,"");
                    }
                }
                break;
            case R.id.weight_recordAddLayout:
                if (bodyIndex1!=null){
                    showSweetDialog(bodyIndex1,"");
                }
                break;
            case R.id.blood_pressure_recordAddLayout:
                if (bodyIndex3!=null){
                    // Only the blood pressure dialogs get this extra content line.
                    showSweetDialog(bodyIndex3,"请输入高血压/低血压");
                }
                break;
            case R.id.sugarAddLayout:
                if (bodyIndex2!=null){
                    showSweetDialog(bodyIndex2,"");
                }
                break;
            case R.id.blood_sugar_record_layout:
                // When bodyIndex2 is null this falls to showSweetDialog, which ignores null, so
                // the tap does nothing; the blood pressure row below behaves the same way.
                if (bodyIndex2!=null&&!bodyIndex2.getFinallynum().equals("0")){
                    toWeightRecord(bodyIndex2,1);
                }else {
                    showSweetDialog(bodyIndex2,"");
                }
                break;
            case R.id.blood_pressure_record_layout:
                if (bodyIndex3!=null&&!bodyIndex3.getFinallynum().equals("0")){
                    toWeightRecord(bodyIndex3,1);
                }else {
                    showSweetDialog(bodyIndex3,"请输入高血压/低血压");
                }
                break;
        }
    }

    /**
     * Opens the record screen for one index, passing its id, its name and the caller's type (1 for
     * header rows, 2 for list items) as extras.
     */
    private void toWeightRecord(BodyIndex bodyIndex,int type) {
        Intent intent = new Intent(mContext, BodyRecordActivity.class);
        intent.putExtra("id", bodyIndex.getId());
        intent.putExtra("name", bodyIndex.getName());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Builds an input dialog for one index and does nothing for null. The unit sets the dialog's
     * show type, the blood pressure index also turns on the hint, and an empty content leaves the
     * content text unset. Confirm dismisses the dialog and sends its edit text to updateIndexs.
     */
    public void showSweetDialog(final BodyIndex bodyIndex, String content) {
        if (bodyIndex!=null){
            SweetAlertDialog dialog = new SweetAlertDialog(mContext, false);
            dialog.setShowType(bodyIndex.getUnit());
            if (bodyIndex.getName().equals("血压记录")){
                dialog.setShowHint(true);
            }
            dialog.setTitleText("请填写" + bodyIndex.getName());
            if (!TextUtils.isEmpty(content))dialog.setContentText(content);
            dialog.setConfirmText(mContext.getResources().getString(R.string.confirm))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            LogUtil.d("BodyRecordActivity", "dialog.getEditContent();==" + sDialog.getEditContent());
                            // The edit text is passed to updateIndexs unchanged.
                            String finallynum = sDialog.getEditContent();
                            updateIndexs(bodyIndex.getId(),finallynum);
                        }
                    })
                    .show();
        }

    }

    /**
     * Fetches all indexes for the token in UserCache. Only returncode "10000" reaches refreshUI,
     * and any other code shows the server's msg as a toast. An exception while handling the
     * response is printed and dropped, leaving the screen as it was.
     */
    public void getIndexsList() {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<IndexsList> baseAllRequest = new BaseAllRequest<IndexsList>() {
            @Override
            public void onRequest(IndexsList indexsList) {
                LogUtil.d(TAG, "indexsList.toString()==" + indexsList.toString());
                // Called before the code check so the pull-to-refresh spinner stops on success, on
                // error codes and on exceptions inside the try alike.
                mRecyclerView.refreshComplete();
                try {
                    String returncode = indexsList.getReturncode();
                    String msg = indexsList.getMsg();
                    if (returncode.equals("10000")) {
                        IndexsList.IndexsListDetails data = indexsList.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.getIndexsList(token));
    }

    /**
     * Splits the response by index name. Example: weight "65" with unit "kg", blood sugar, A and B
     * give a weight header text of "65 kg", fill bodyIndex1 and bodyIndex2, and leave
     * bodyIndexsList as [A, B]. A null or empty list clears bodyIndexsList and leaves the header
     * as it was.
     */
    public void refreshUI(IndexsList.IndexsListDetails detailsData){
        List<BodyIndex> bodyRecordLilst=detailsData.getIndexs();
        bodyIndexsList.clear();
        if (bodyRecordLilst!=null&&bodyRecordLilst.size()>0){
            for (int i = 0; i < bodyRecordLilst.size(); i++) {
                BodyIndex bodyIndex = bodyRecordLilst.get(i);
                String finallynum = bodyIndex.getFinallynum();
                String unit=bodyIndex.getUnit();
                String name = bodyIndex.getName();
                if (name.equals("体重记录")){
                    bodyIndex1 = bodyIndex;
                    weight_record_Tv.setText(finallynum+" "+unit);
                }else if (name.equals("血糖记录")){
                    bodyIndex2=bodyIndex;
                    blood_sugar_record_Tv.setText(finallynum+" "+unit);
                }else if (name.equals("血压记录")){
                    bodyIndex3=bodyIndex;
                    blood_pressure_record_Tv.setText(finallynum+" "+unit);
                }else {
                    bodyIndexsList.add(bodyIndex);
                }
            }
        }
        // A new adapter is built and set on every load instead of notifying the old one.
        initAdapter();
    }

    /**
     * Sends a new value for index id. returncode "10000" reloads the list so the header and items
     * show it. "30001" with the token-expired message clears the saved token, login flag, login
     * type and phone number. Other codes show msg as a toast.
     */
    public void updateIndexs(String id,String num) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "UpdateIndexsRequest receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        getIndexsList();
                    }else if (returncode.equals("30001")) {
                        if (msg.equals("token失效")) {
                            ToastUtil.showToast("注销登录成功");
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.updateIndexs(token,id,num));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking start here and end in onPause, so the two methods must stay
        // paired.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);//统计时长
    }
}
