/*
 * Turns one API result into the next step of a chained call sequence, as an RxJava Function whose
 * branch is fixed by the step number given at construction. Steps 0 and 1 unwrap the data of an
 * ApiResult; steps 2 and 3 save a token parsed from a JSON string and then request user info; any
 * other step caches a User and then requests ads.
 */
package com.garrivio.novelenders.api;

import app.notification.JsonParser;
import app.notification.SessionHelper;
import app.notification.StringUtils;

import json.CommonResultBean;

import login.LoginDialogFragment;

import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.functions.Function;

/**
 * API调用步骤函数
 * 提供多步API调用中间层需要的数据转换
 */
public final class ApiStepFunction implements Function {

    // 提取data
    public static final ApiStepFunction EXTRACT_DATA = new ApiStepFunction(0);
    public static final ApiStepFunction EXTRACT_DATA_SECOND = new ApiStepFunction(1);
    public static final ApiStepFunction SAVE_TOKEN_USER_INFO = new ApiStepFunction(2);
    public static final ApiStepFunction SAVE_TOKEN_USER_INFO_RETRY = new ApiStepFunction(3);
    public static final ApiStepFunction SAVE_CACHE_AD = new ApiStepFunction(4);

    /**
     * Values above 3 all take the default branch in apply.
     */
    public final int step;

    public ApiStepFunction(int step) {
        this.step = step;
    }

    @Override
    public final Object apply(Object t) {
        // Each branch casts its input without a check, so a function placed where its input type
        // differs throws ClassCastException.
        switch (this.step) {
            case 0:
                return ((ApiResult) t).getData();

            case 1:
                return ((ApiResult) t).getData();

            case 2:
                // 保存Token，并且使用Token去获取用户信息
                String token = (String) t;
                int loginMode = LoginDialogFragment.mode;
                // An empty string skips saving the token, but user info is still requested.
                if (!StringUtils.isEmpty(token)) {
                    SessionHelper.getInstance();
                    CommonResultBean commonResultBean = JsonParser.fromJson(token, CommonResultBean.class);
                    // The token is read from the "token" member of the parsed JSON.
                    User.saveToken(commonResultBean.get("token").getAsString());
                }

                return ApiServices.getInstance().getUserInfo();

            case 3:
                // 保存Token，并且使用Token去获取用户信息
                String token2 = (String) t;
                if (!StringUtils.isEmpty(token2)) {
                    SessionHelper.getInstance();
                    CommonResultBean commonResultBean = JsonParser.fromJson(token2, CommonResultBean.class);
                    User.saveToken(commonResultBean.get("token").getAsString());
                }

                return ApiServices.getInstance().getUserInfo();

            default:
                // 缓存用户信息
                User.saveDiskCache((User) t);

                return ApiServices.getInstance().getAd();
        }
    }
}
