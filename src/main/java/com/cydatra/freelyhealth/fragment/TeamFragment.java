/*
 * Lists doctor teams and lets the user filter them by hospital and department through a
 * SelectMenuView2 menu. onCreateView binds the views and sets up the list and its adapter over
 * datas. It then requests the first team list with empty filters and, separately, the filter
 * options. A menu choice updates hospitalID or departmentID and requests the list again with both
 * filters, and each successful reply refills datas and builds a fresh adapter. The state layout
 * shows the loading view, the no-network view, or whatever checkData picks for datas.
 */
package com.cydatra.freelyhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.MyDoctorTeamActivity;
import com.cydatra.freelyhealth.adapter.TumourConsulationListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.DepartmentQueryCriteria;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.model.DoctorTeamList;
import com.cydatra.freelyhealth.model.QueryCriteria;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.view.complexmenu.SelectMenuView2;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment implements SelectMenuView2.OnSelectMenuClickLitener, StateLayout.OnViewRefreshListener {

    @BindView(R.id.headTitleTv)
    TextView headTitleTv;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.selectMenuView)
    SelectMenuView2 selectMenuView;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    private String TAG="TeamFragment";
    private Unbinder unbinder;

    private TumourConsulationListAdapter tumourConsulationListAdapter;
    private List<DoctorTeam> datas=new ArrayList<>();
    /**
     * Current filters. The empty string is sent when the menu reports ID 0 for that type.
     */
    private String hospitalID="";
    private String departmentID="";
    /**
     * These are read only in getTeamList, so every request asks for page 1 with 5 entries.
     */
    private String pageNo = "1";//请求页码
    private String pageSize = "5";//请求条数

    /**
     * A new view is inflated on every call. init runs before getTeamList, so the checkData call
     * inside initAdapter comes first and does not overwrite the loading view that getTeamList then
     * shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_team, null);
        unbinder = ButterKnife.bind(this,fragmentView);
        initDataList();
        init(fragmentView);
        initData();
        getTeamList(hospitalID,departmentID);
        getTeamQueryCriteria();

        return fragmentView;
    }

    private void initData(){
        headTitleTv.setText("团队");

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initDataList(){

    }

    private void init(View contentView){
        mStateLayout.setRefreshListener(this);
        selectMenuView.setmOnViewClickLitener(this);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        //设置下拉刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置上拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh and load-more end their animations at once and fetch nothing. Reloading
        // happens through the menu or the state layout's retry.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {

                mRecyclerView.refreshComplete();
            }

            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();

            }
        });
        initAdapter();
    }

    /**
     * Fetches the city and department options with the user token. On returncode 10000, both lists
     * go to the menu before init, so init runs with them in place. Other codes show the message as
     * a toast. Any exception during handling, such as one from a null returncode, is caught and
     * printed.
     */
    public void getTeamQueryCriteria() {
        String appUserToken=UserCache.getAppUserToken();
        BaseAllRequest<QueryCriteria> queryCriteriaAllRequest=new  BaseAllRequest<QueryCriteria>(){

            @Override
            public void onRequest(QueryCriteria queryCriteria) {
                LogUtil.d(TAG, "queryCriteria.toString()==" + queryCriteria.toString());
                try {
                    String code = queryCriteria.getReturncode();
                    String message = queryCriteria.getMsg();
                    if(code.equals("10000")){
                        QueryCriteria.QueryCriteriaDeatils queryCriteriaDeatils = queryCriteria.getData();
                        List<City> cityList = queryCriteriaDeatils.getCitys();
                        List<DepartmentQueryCriteria> departmentList = queryCriteriaDeatils.getDepartments();
                        new City();
                        selectMenuView.setHospitalsQueryCriterias(cityList);
                        selectMenuView.setDepartmentQueryCriterias(departmentList);
                        selectMenuView.init();
                    }else{
                        ToastUtil.showToast(message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        queryCriteriaAllRequest.startBaseAllRequest("",RequestManage.getQueryCriteria(appUserToken));
    }

    /**
     * The request carries the token, both filter ids and the fixed paging values. An exception
     * thrown in onRequest before checkData runs is only printed, and the loading view then stays
     * in place.
     */
    public void getTeamList(String hospitalid,String departmentid) {
        BaseAllRequest<DoctorTeamList > doctorTeamListBaseAllRequest =new BaseAllRequest<DoctorTeamList>(){
            @Override
            public void onRequest(DoctorTeamList doctorTeamList) {
                LogUtil.d(TAG, "doctorTeamList.toString()==" + doctorTeamList.toString());
                try {
                    String code = doctorTeamList.getReturncode();
                    String message = doctorTeamList.getMsg();
                    if (code.equals("10000")) {
                         // datas is cleared before addAll. Missing data or teams leave datas empty.
                         List<DoctorTeam>  teamList = doctorTeamList.getData() == null ? null : doctorTeamList.getData().getTeams();
                        datas.clear();
                        if (teamList != null) {
                            datas.addAll(teamList);
                        }
                        // A new adapter is built and its checkData call replaces the loading view.
                        // A code other than "10000" shows a toast and checkData replaces the
                        // loading view with the current list.
                        initAdapter();
                    } else {
                        ToastUtil.showToast(message);
                        mStateLayout.checkData(datas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String appUserToken= UserCache.getAppUserToken();
        // Without network no request is sent and the no-network view is shown. With network the
        // loading view stays until a response arrives.
        if(NetUtil.isNetworkEnable(getActivity())) {
            mStateLayout.showLoadingView();
            doctorTeamListBaseAllRequest.startBaseAllRequest("", RequestManage.getTeamList(appUserToken, hospitalid, departmentid, pageNo,pageSize));
        }else{
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * Builds a new adapter over the same datas list on each call and attaches it, so a refill
     * needs no notify call. checkData then picks the state view from datas. A tap opens
     * MyDoctorTeamActivity with that team's id as teamId.
     */
    public void initAdapter(){
        tumourConsulationListAdapter=new TumourConsulationListAdapter(getActivity(),datas );
        tumourConsulationListAdapter.setmOnViewClickLitener(new TumourConsulationListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                Intent intent=new Intent(getActivity(),MyDoctorTeamActivity.class);
                intent.putExtra("teamId",datas.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(tumourConsulationListAdapter);
        mStateLayout.checkData(datas);
    }

    /**
     * Type 1 sets the hospital filter and type 2 sets the department filter, with ID 0 mapped to
     * the empty string. The other filter keeps its value, and any other type changes nothing, but
     * the list is fetched again in every case. For example, type 2 with ID 0 after hospital 12 was
     * chosen requests hospital 12 with an empty department id.
     */
    @Override
    public void onViewClick(int type, String ID) {
        LogUtil.d(TAG,"type=="+type+"    ID=="+ID);
        if(type==1){
            hospitalID=ID;
            if(ID.equals("0")){
                hospitalID="";
            }
        }else if(type==2){
            departmentID=ID;
            if(ID.equals("0")){
                departmentID="";
            }
        }
        getTeamList(hospitalID,departmentID);


    }

    /**
     * Retry reloads with the filters currently chosen.
     */
    @Override
    public void refreshClick() {
        getTeamList(hospitalID,departmentID);
    }

    @Override
    public void loginClick() {

    }

    /**
     * Unbinding nulls the bound view fields, and resetting unbinder makes a later call skip the
     * unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
