/*
 * Shows a pull-to-refresh, paged list of doctor teams and opens a team's detail screen when an
 * entry is clicked. The activity is the view for DoctorTeamPresenterImpl. getTeamList checks the
 * network and asks the presenter to load. The activity exposes hospital, department, page number
 * and page size through the view getters, and takes results in refreshTeams. The shared fields
 * pageNo and loadType decide whether a result replaces the list or is appended to it. Fresco image
 * loading pauses while the list scrolls, and image memory caches are cleared on destroy and under
 * memory pressure.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.MyDoctorTeamActivity;
import com.cydatra.freelyhealth.adapter.TumourConsulationListAdapter;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.ui.mine.settings.contract.DoctorTeamContract;
import com.cydatra.freelyhealth.ui.mine.settings.presenter.DoctorTeamPresenterImpl;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TumorConsultationActivity extends BaseActivity implements  StateLayout.OnViewRefreshListener, DoctorTeamContract.DoctorTeamView{

    private XRecyclerView mRecyclerView;
    private StateLayout  mStateLayout;
    private TumourConsulationListAdapter tumourConsulationListAdapter;
    private DoctorTeamPresenterImpl doctorTeamPresenter;
    private String TAG="TumorConsultationActivity";
    /**
     * Passed to the adapter and read by the click handler; refreshTeams clears and refills this
     * one instance rather than assigning a new list.
     */
    private List<DoctorTeam> datas=new ArrayList<DoctorTeam>();
    private String hospitalID="";
    private String departmentID="";
    /**
     * Page to request, starting at 1; reset to 1 by refreshes and raised by one on each load-more.
     */
    private int pageNo=1;
    /**
     * Rows per page; a load-more result shorter than this marks the end of the list.
     */
    private int pageSize=10;
    private int loadType=1;//1 刷新 2加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tumour_consultation);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // Must be created before the getTeamList call below, which calls the presenter directly.
        doctorTeamPresenter=new DoctorTeamPresenterImpl(this);
        // pageNo still holds its initial 1 here, so the full-screen loading view shows for the
        // first request.
        if (pageNo==1) {
            mStateLayout.showLoadingView();
        }
        getTeamList(hospitalID,departmentID);
    }

    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        mRecyclerView=(XRecyclerView) findViewById(R.id.mRecyclerView);
        mStateLayout.setRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                loadType=1;
                // Resets to page 1 in refresh mode, then requests after a 500 ms delay; the list
                // is replaced once the result reaches refreshTeams.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getTeamList("","");
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType=2;
                        getTeamList("","");
                    }
                },500);
                // Runs at once, before the delayed request: with pageNo at 1 a pull-up sets it to
                // 2, and 500 ms later loadType becomes 2 and page 2 is requested.
                pageNo++;
            }
        });

        //设置滑动停止后开启图片加载，滑动时停止加载
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (!Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().pause();
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.tumour_consultation);
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    /**
     * Both arguments are ignored and the presenter is called with no arguments. When offline, a
     * toast asks the user to check the network and the no-network view is shown; its retry reaches
     * refreshClick.
     */
    public void getTeamList(String hospitalid,String departmentid){
        if(NetUtil.isNetworkEnable(mContext)){
            doctorTeamPresenter.getTeamList();
        }else{
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    public void initAdapter(){
        tumourConsulationListAdapter=new TumourConsulationListAdapter(mContext,datas);
        tumourConsulationListAdapter.setmOnViewClickLitener(new TumourConsulationListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                Intent intent=new Intent(mContext, MyDoctorTeamActivity.class);
                // Uses the id of the row at the clicked position in datas as the teamId extra.
                intent.putExtra("teamId",datas.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(tumourConsulationListAdapter);
        // checkData lets the state layout pick its view from datas, and refreshComplete ends the
        // pull-to-refresh indicator.
        mStateLayout.checkData(datas);
        mRecyclerView.refreshComplete();
    }

    @Override
    public void refreshClick() {
        // A retry from the state layout restarts from page 1 in replace mode.
        pageNo=1;
        loadType=1;
        getTeamList(hospitalID,departmentID);
    }

    @Override
    public void loginClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page visit opened in onResume under the same simple class name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void refreshTeams(List<DoctorTeam> teams) {
        // Refresh mode swaps in the new page and rebuilds the adapter through initAdapter.
        if (loadType==1){
            datas.clear();
            datas.addAll(teams);
            initAdapter();
        }else if (loadType==2){
            datas.addAll(teams);
            // A short page ends paging. With pageSize 10, a result of 7 teams calls setNoMore,
            // while 10 teams only finishes the load-more indicator so another page can be
            // requested.
            if (teams!=null&&teams.size()<pageSize){
                mRecyclerView.setNoMore(true);
            }else{
                mRecyclerView.loadMoreComplete();
            }
            tumourConsulationListAdapter.notifyDataSetChanged();
        }
        // Runs in both modes so the state layout reflects the combined list.
        mStateLayout.checkData(datas);
    }

    @Override
    public String getHospitalId() {
        return hospitalID;
    }

    @Override
    public String getDepartmentId() {
        return departmentID;
    }

    @Override
    public String getPageNo() {
        // Page number and size go to the view contract as decimal strings, e.g. "2".
        return pageNo + "";
    }

    @Override
    public String getPageSize() {
        return pageSize +"";
    }

    //清除缓存
    protected void tryClearMemoryCache() {
        // 列表未加载时没有适配器
        if (tumourConsulationListAdapter == null) {
            return;
        }
        // Evicts the URIs the adapter has recorded, then empties both the returned set and the
        // adapter's own record via clearSet.
        Set<String> picCacheUris = tumourConsulationListAdapter.getPicCacheUris();
        if (picCacheUris != null && picCacheUris.size() > 0) {
            evictFromMemoryCache(picCacheUris);
            picCacheUris.clear();
            tumourConsulationListAdapter.clearSet();
        }
    }

    /**
     * 从缓存中清除图片
     *
     * @param picCacheUris
     */
    protected void evictFromMemoryCache(Set<String> picCacheUris) {
        if (picCacheUris != null) {
            for (String url : picCacheUris) {
                // Each URL is parsed and evicted on its own, so an exception only skips that
                // entry. Appending an empty string turns a null entry into the text null instead
                // of failing.
                try {
                    LogUtil.i(TAG, "url==" + url);
                    Uri uri = Uri.parse(url + "");
                    Fresco.getImagePipeline().evictFromMemoryCache(uri);
                } catch (Exception e) {
                    continue;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tryClearMemoryCache();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Moderate or higher trim levels clear all Fresco memory caches, not only the URIs this
        // list recorded. Exceptions are ignored so the callback never fails.
        if (level >= TRIM_MEMORY_MODERATE) {
            try {
                ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // The same full clear as in onTrimMemory, run for the low-memory callback at any
            // level.
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        } catch (Exception e) {
        }
    }

}
