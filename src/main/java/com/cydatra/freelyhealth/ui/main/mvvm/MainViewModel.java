/*
 * Serves home screen data from two sources: LiveData queries on the room subpackage's
 * MainRepository, and network requests whose results go into lazily created MutableLiveData
 * fields. Network calls build a request body through RetrofitRequestManager and RequestManage, run
 * on the io scheduler, deliver on the main thread, and register their subscriptions in one
 * CompositeDisposable that onCleared clears. A screen observes a NetWork getter and triggers the
 * matching request in either order, because both sides create the LiveData on demand.
 */
package com.cydatra.freelyhealth.ui.main.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.InspectPackage;
import com.cydatra.freelyhealth.model.InspectPackageList;
import com.cydatra.freelyhealth.retrofit_ui.API;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitRequestManager;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitService;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class MainViewModel extends AndroidViewModel {
    /**
     * Fully qualified because this package has its own MainRepository, the network one; this field
     * uses the class from the room subpackage.
     */
    com.cydatra.freelyhealth.ui.main.mvvm.room.MainRepository mainRepository;
    protected API.WAZApi apiServer = RetrofitService.getInstance().getApiService();

    /**
     * Public and lazily created; the NetWork getters and the response callbacks each create these
     * when null, so whichever runs first creates the instance that later calls reuse.
     */
    public MutableLiveData<List<ForumBanner>> mainBannerListLiveData;
    public MutableLiveData<List<InspectPackage>> inspectPackagesLiveData;
    public MutableLiveData<List<InspectPackage>> servicePackListLiveData;
    /**
     * Final and created up front, so callbacks can add to it without a null check; clear in
     * onCleared cancels pending requests but, unlike dispose, leaves the container usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MainViewModel(Application application) {
        super(application);
        mainRepository = new com.cydatra.freelyhealth.ui.main.mvvm.room.MainRepository(application);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }

    //从Room中拿到bannerlist
    public LiveData<List<ForumBanner>> getForumBannerListByRoom() {
        return mainRepository.getAllForumBannerLive();
    }

    //从Room中拿到inspectPackagesList（检测项目列表）
    public LiveData<List<InspectPackage>> getInspectPackagesListByRoom() {
        // Uses the same type code, "1", that getPackListLiveData routes into
        // inspectPackagesLiveData, so both sources select the same kind of package.
        return mainRepository.findInspectPackageWithType("1");
    }

    //从Room中拿到servicePackageList （预检项目列表）
    public LiveData<List<InspectPackage>> getServicePackListByRoom() {
        // "0" matches the code that getPackListLiveData routes into servicePackListLiveData.
        return mainRepository.findInspectPackageWithType("0");
    }

    /**
     * The varargs array goes straight to the repository; a call with no arguments passes an empty
     * array.
     */
    void insertInspectPackage(InspectPackage... package1) {
        mainRepository.insertInspectPackages(package1);
    }

    void insertBanners(ForumBanner... banners) {
        mainRepository.insertBanners(banners);
    }

    void updateBanners(ForumBanner... banners) {
        mainRepository.updateBanners(banners);
    }

    /**
     * Removes only the given banners, while deleteAllWords removes every banner through
     * deleteAllBanners.
     */
    void deleteWords(ForumBanner... banners) {
        mainRepository.deleteBanners(banners);
    }

    void deleteAllWords() {
        mainRepository.deleteAllBanners();
    }

    /**
     * Returns the same instance on every call, so an observer registered before the request
     * finishes still receives its value.
     */
    public MutableLiveData<List<ForumBanner>> getMainBannerListByNetWork() {
        if(mainBannerListLiveData==null){
            mainBannerListLiveData=new MutableLiveData<>();
        }
        return mainBannerListLiveData;
    }
    public MutableLiveData<List<InspectPackage>> getServicePackListByNetWork() {
        if(servicePackListLiveData==null){
            servicePackListLiveData=new MutableLiveData<>();
        }
        return servicePackListLiveData;
    }
    public MutableLiveData<List<InspectPackage>> getInspectPackagesByNetWork() {
        if (inspectPackagesLiveData == null) {
            inspectPackagesLiveData = new MutableLiveData<>();
        }
        return inspectPackagesLiveData;
    }

    //type "0" 为预检项目，"1" 为检测项目
    public void getPackListLiveData(String type) {
        // The type string is sent in the request body and later chooses which LiveData receives
        // the response.
        RequestBody requestBody = RetrofitRequestManager.getRequestBody(RequestManage.getMainPackageList(type));

        // The subscription is stored, so clearing the ViewModel cancels the request.
        apiServer.getInspectServicePackage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InspectPackageList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(InspectPackageList body) {
                        String code = body.getReturncode();
                        // For example, type "0" with code "10000" sets servicePackListLiveData to
                        // the response's checkYuyueList, and type "1" sets
                        // inspectPackagesLiveData; any other type or any other code sets nothing.
                        if (code.equals("10000")) {
                            List<InspectPackage> checkYuyueList = body.getData().getCheckYuyueList();
                            if (type.equals("0")) {
                                if (servicePackListLiveData==null){
                                    servicePackListLiveData=new MutableLiveData<>();
                                }
                                servicePackListLiveData.setValue(checkYuyueList);
                            } else if (type.equals("1")) {
                                if (inspectPackagesLiveData==null){
                                    inspectPackagesLiveData=new MutableLiveData<>();
                                }
                                inspectPackagesLiveData.setValue(checkYuyueList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; neither LiveData changes, so observers
                        // keep their last list.
                        ToastUtil.showToast("获取数据失败，请稍后重试");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getInspectPackage() {

    }

    public void getInspectServicePackage() {

    }

    /**
     * Sends the same banner request as the network MainRepository, but tracks it in this
     * ViewModel's container, so onCleared cancels it; the result goes to mainBannerListLiveData.
     */
    public void getMainBannerListObversable() {
        RequestBody requestBody = RetrofitRequestManager.getRequestBody(RequestManage.getMainBannerList(UserCache.getAppUserToken(), "0"));

        apiServer.getMainBannerListObservable(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForumBannerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(ForumBannerList body) {
                        LogUtil.d("css", " MainViewModel getMainBannerListObversable addDisposable body.toString()==" + body.toString());
                        String code = body.getReturncode();
                        //获取了bannerList后的要做的事情
                        if (code.equals("10000")) {
                            List<ForumBanner> bannerList = body.getData().getBanners();
                            if (mainBannerListLiveData==null){
                                mainBannerListLiveData=new MutableLiveData<>();
                            }
                            // Runs on the main thread because of observeOn, which setValue
                            // requires.
                            mainBannerListLiveData.setValue(bannerList);
                            LogUtil.d("css", "MainViewModel getMainBannerListObversable addDisposable body.toString()==" + body.toString());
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
