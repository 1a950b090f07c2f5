package com.cydatra.freelyhealth.retrofit_ui.common;

import com.cydatra.freelyhealth.retrofit_ui.API;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter of an MVP screen: holds its view and the server API, and the requests it started, so
 * that they end with the view.
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    protected API.WAZApi apiServer = RetrofitService.getInstance().getApiService();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Runs the request on the io scheduler and delivers its result to the observer on the main
     * thread.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Called when the view goes: cancels the requests still running and lets the view go.
     */
    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
