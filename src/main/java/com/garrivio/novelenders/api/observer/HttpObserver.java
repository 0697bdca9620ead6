/*
 * Base SingleObserver for API calls. Success goes to onRequestSuccess, and failures are sorted by
 * server code into overridable hooks, with a toast as the fallback. Subclasses supply addDispose,
 * which receives the subscription's Disposable, and onRequestSuccess. onAfter is the cleanup hook
 * run after the outcome.
 */
package com.garrivio.novelenders.api.observer;

import app.notification.StringUtils;

import android.widget.Toast;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiExceptionHandle;
import com.garrivio.novelenders.utils.AppContext;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 封装发送错误 成功 完成
 */
public abstract class HttpObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        addDispose(d);
    }

    @Override
    public void onSuccess(T t) {
        // An exception thrown by onRequestSuccess is routed into onError, so it gets the same
        // hooks and toast as a failed request.
        try {
                onRequestSuccess(t);
        } catch (Exception e) {
            onError(e);
        }
        onAfter();
    }


    @Override
    public void onError(Throwable e) {
        try {
            // Only a ResponseThrowable is sorted by code. Any other throwable fails this cast and
            // lands in the catch, which toasts its own message.
            ApiExceptionHandle.ResponseThrowable apiException = (ApiExceptionHandle.ResponseThrowable) e;
            int code = apiException.code;
            // -204 and -223 go to their hooks with no toast. A 404 counts as success with null
            // data, so onRequestSuccess must accept null. Other codes call onApiError and then
            // also toast; finally still runs onAfter after each return.
            if (e.getCause() instanceof ApiException) {
                if (-204 == code) {
                    notEnough(apiException.data);
                    return;
                } else if (-223 == code) {
                    notBuyVideo(apiException.data);
                    return;
                } else if (404 == code) {
                    onSuccess(null);
                    return;
                } else {
                    onApiError(code, e.getCause().getMessage(), ((ApiException) e.getCause()).getData());
                }
            }
            showError(apiException.message);
        }catch (Exception e1){
            showError(e.getMessage());
        }
        finally {
            onAfter();
        }
    }

    public void showError(String msg) {
        if(StringUtils.isEmpty(msg)){
            return;
        }else{
            // Duration 0 is Toast.LENGTH_SHORT. The application context means no Activity is
            // needed.
            Toast.makeText(AppContext.getContext(),msg,0).show();
        }
    }

    public void onAfter() {
    }

    public abstract void addDispose(Disposable d);

    public abstract void onRequestSuccess(T t);

    /**
     * Api异常回调
     */
    public void onApiError(int code, String msg, Object errorData) {

    }


    /**
     * 余额不足
     */
    public void notEnough(Object errorData) {

    }

    /**
     * 是否购买视频
     */
    public void notBuyVideo(Object errorData) {

    }

    /**
     * 请求成功且数据为空
     */
    public void emptyData() {

    }
}
