/*
 * Fetches the forum banner list over the network as soon as it is constructed and publishes the
 * banners through a lazily created LiveData. Requests run on the RxJava io scheduler and deliver
 * on the Android main thread. Their subscriptions are collected in one CompositeDisposable that
 * detachView disposes. Callers observe getMainBannerListLiveData; because the request starts in
 * the constructor, the value may arrive before or after they subscribe, and LiveData hands the
 * latest value to late observers.
 */
package com.cydatra.freelyhealth.ui.main.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.InspectPackage;
import com.cydatra.freelyhealth.retrofit_ui.API;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitRequestManager;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitService;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseObserver;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class MainRepository {

    /**
     * Created lazily by whichever of addDisposable or the banner subscription runs first; once
     * detachView disposes it, it stays disposed, and anything added later is cancelled at once.
     */
    private CompositeDisposable compositeDisposable;

    protected API.WAZApi apiServer = RetrofitService.getInstance().getApiService();
    private Context mContext;

    /**
     * Both the getter and the banner callback create it if it is null, so either may run first and
     * later calls reuse that one instance.
     */
    private MutableLiveData<List<ForumBanner>> mainBannerListLiveData;
    private MutableLiveData<List<InspectPackage>> inspectPackagesLiveData;
    private MutableLiveData<List<InspectPackage>> inspectServicePackagesLiveData;

    /**
     * The banner request starts here, before any caller can observe; its result lands in
     * mainBannerListLiveData.
     */
    public MainRepository(Context context) {
        mContext=context;
        // 请求网络数据
        getMainBannerListObversable();
    }

    /**
     * subscribeWith returns the observer itself, and that object is what gets stored, so
     * detachView can cancel the request.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Uses dispose rather than clear, so the container cannot track new requests afterwards.
     */
    private void removeDisposable() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }
    public MutableLiveData<List<ForumBanner>> getMainBannerListLiveData(){
        if(mainBannerListLiveData==null){
            mainBannerListLiveData=new MutableLiveData<>();
        }
        return  mainBannerListLiveData;
    }

    public void detachView() {
        this.removeDisposable();
    }

    //广告图片
    public void getMainBannerListObversable() {
        // The body carries the user token from UserCache and the string "0"; how "0" is used is
        // decided by RequestManage.
        RequestBody requestBody = RetrofitRequestManager.getRequestBody(RequestManage.getMainBannerList(UserCache.getAppUserToken(), "0"));

        // This subscription is added to compositeDisposable, so detachView cancels it.
        apiServer.getMainBannerListObservable(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForumBannerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe may be the first code to touch the container, so it creates
                        // the container on demand, as addDisposable does.
                        if (null == compositeDisposable) {
                            compositeDisposable = new CompositeDisposable();
                        }
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(ForumBannerList body) {
                        LogUtil.d("css", " MainRepository getMainBannerListObversable addDisposable body.toString()==" + body.toString());
                        // Only a return code equal to "10000" publishes; any other code leaves the
                        // previous banner list in place.
                        String code = body.getReturncode();
                        //获取了bannerList后的要做的事情
                        if (code.equals("10000")) {
                            List<ForumBanner> bannerList = body.getData().getBanners();
                            if (mainBannerListLiveData==null){
                                mainBannerListLiveData=new MutableLiveData<>();
                            }
                            // setValue is allowed here because observeOn moved delivery to the
                            // main thread; LiveData throws if setValue is called from another
                            // thread.
                            mainBannerListLiveData.setValue(bannerList);
                            LogUtil.d("css", "getMainBannerListObversable addDisposable body.toString()==" + body.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
