package com.cydatra.freelyhealth.retrofit_ui;

import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.retrofit_ui.gson.BaseResponseBodyConvert;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The one Retrofit client of the app, over API.WAZApi: replies are read by Gson through
 * BaseResponseBodyConvert (a return code other than 10000 becomes a BaseException), and calls can
 * be RxJava 3 Observables.
 */
public class RetrofitService {
    private static volatile RetrofitService instance;
    private final API.WAZApi apiService;

    private RetrofitService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FreelyHealthConfig.serverUrl(API.BASE_URL))
                .addConverterFactory(new ResponseConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(API.WAZApi.class);
    }

    public static RetrofitService getInstance() {
        if (instance == null) {
            synchronized (RetrofitService.class) {
                if (instance == null) {
                    instance = new RetrofitService();
                }
            }
        }
        return instance;
    }

    public API.WAZApi getApiService() {
        return apiService;
    }

    /**
     * Hands each reply to BaseResponseBodyConvert with Gson's adapter for the declared type.
     * Request bodies are RequestBody already, which Retrofit sends as they are.
     */
    private static class ResponseConverterFactory extends Converter.Factory {
        private final Gson gson;

        ResponseConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new BaseResponseBodyConvert<>(gson.getAdapter(TypeToken.get(type)));
        }
    }
}
