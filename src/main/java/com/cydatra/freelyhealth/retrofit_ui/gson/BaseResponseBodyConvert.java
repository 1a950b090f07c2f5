/*
 * Retrofit response converter that checks the envelope's returncode before deserializing. Only
 * code 10000 lets the full body through the Gson adapter; any other code becomes a BaseException
 * carrying that code.
 */
package com.cydatra.freelyhealth.retrofit_ui.gson;

import com.google.gson.TypeAdapter;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * @describe GsonResponseBodyConverter<T>CLASS
 */

public class BaseResponseBodyConvert<T> implements Converter<ResponseBody, T> {
    private static final int LOG_OUT_TIME = -1001;
    private final TypeAdapter<T> adapter;

    public BaseResponseBodyConvert(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is read once into a string because it is used both for the code check and by
        // the adapter.
        String response = value.string();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // returncode is read as a string and then parsed, so a non-numeric value throws
            // NumberFormatException, which the JSONException catch does not handle.
            int code = Integer.valueOf(jsonObject.getString("returncode"));
            if (10000 != code) {
                String message = null;
                if (code == LOG_OUT_TIME) {
                    message = "登录失败，请重新登录";
                } else {
                    message = jsonObject.getString("msg");
                }
                throw new BaseException(code, message);
            }
            return adapter.fromJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败");
        } finally {
            value.close();
        }
    }
}
