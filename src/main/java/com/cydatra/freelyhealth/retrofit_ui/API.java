/*
 * Declares the Retrofit interface for banner, inspection package and popular-science list
 * requests, each posting a JSON RequestBody and returning either a Call or an RxJava Observable.
 */
package com.cydatra.freelyhealth.retrofit_ui;

import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.InspectPackageList;
import com.cydatra.freelyhealth.model.ScienceInformationsList;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class API {
    static final String BASE_URL = "https://api.example/client-api/api/client/services/";

    public interface WAZApi {
        @POST(".")
        Call<ForumBannerList> getMainBannerList(@Body RequestBody body);

        @POST(".")
        Observable<ForumBannerList> getMainBannerListObservable(@Body RequestBody body);

        @POST(".")
        Observable<InspectPackageList> getInspectPackage(@Body RequestBody body);

        @POST(".")
        Observable<InspectPackageList> getInspectServicePackage(@Body RequestBody body);

        //科普咨询
        @POST(".")
        Call<ScienceInformationsList> getScienceInformationsList(@Body RequestBody body);

        //科普咨询
        @POST(".")
        Observable<ScienceInformationsList> getScienceInformationsList2(@Body RequestBody body);
    }

}
