/*
 * Turns a Retrofit response body into an ApiResult after first checking the raw JSON's code field.
 * Code 402 becomes TokenInvalidException carrying the data field's JSON text, which RetryAction
 * reads a new token from. Code -217 opens ProfileActivity and throws EmptyAdIdException. Any other
 * body is parsed with the declared type.
 */
package com.garrivio.novelenders.api.gsonfactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import activity.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrivio.novelenders.api.ApiResult;
import com.garrivio.novelenders.api.exception.EmptyAdIdException;
import com.garrivio.novelenders.api.exception.TokenInvalidException;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.utils.AppContext;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ResponseConverter implements Converter<ResponseBody, ApiResult> {
    public final static String TAG = "ResponseConverter";
    private final Gson gson;
    private TypeAdapter adapter;
    private Type mType;


    public ResponseConverter(Gson gson, TypeAdapter adapter, Type mType) {
        this.gson = gson;
        this.adapter = adapter;
        this.mType = mType;
    }

    @Override
    public ApiResult convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is read once and reused for both the code checks
        // and the full parse.
        String content = value.string();
        JsonObject entity = gson.fromJson(content, JsonObject.class);
        // Gson returns null for empty content. The empty object keeps the has() checks below
        // working, and it matches neither special code.
        if (entity == null) {
            entity = new JsonObject();
        }

        //token失效
        if (entity.has("code") && entity.get("code").getAsInt() == 402) {
            throw new TokenInvalidException(entity.get("data").toString());
        }

        //AdId arg is empty
        if (entity.has("code") && entity.get("code").getAsInt() == -217) {
            gotoLoginPage();
            throw new EmptyAdIdException();
        }

        //ApiResponse<List<String>> 取出List<String>的类型
        Type dataType = ((ParameterizedType) mType).getActualTypeArguments()[0];

        // Stays the blank result if parsing throws, so a malformed body gives an empty ApiResult
        // rather than an error.
        ApiResult apiResult = new ApiResult();
        try {
             apiResult = gson.fromJson(content, mType);
        } catch (Exception e) {
            Log.e(TAG,"ApiResult convert error:" + e.getMessage(),e);
        }

        // Only list payloads are defaulted: a missing or null list becomes an empty list, and
        // other payload types stay null.
        if (apiResult.getData() == null
                && dataType instanceof ParameterizedType
                && ((ParameterizedType) dataType).getRawType() == List.class) {
            apiResult.setData(new ArrayList<>());
        }

        return apiResult;
    }

    private void gotoLoginPage() {

        // Runs on the main looper whatever thread convert is on. NEW_TASK is needed because the
        // start goes through the application context. The top activity is finished unless it is
        // already ProfileActivity, and any failure is printed and dropped.
        Handler handlerthree = new Handler(Looper.getMainLooper());
        handlerthree.post(new Runnable() {
            public void run() {
                try {
                    Activity activity= ActivityUtils.getTopActivity();
                    Intent intent=new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(AppContext.getContext(), ProfileActivity.class);
                    AppContext.getContext().startActivity(intent);
                    if(!activity.getClass().equals(ProfileActivity.class)){
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
