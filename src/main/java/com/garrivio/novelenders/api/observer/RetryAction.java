/*
 * RxJava retryWhen handler that decides, for each upstream error, whether to resubscribe after a
 * delay, log in first, or pass the error on. An invalid token carries a fresh one, which is saved
 * before retrying. A refresh failure logs in again, as guest or as account depending on the cached
 * user. The retry counter lives in the instance and is never reset, so all errors seen by one
 * RetryAction share one budget.
 */
package com.garrivio.novelenders.api.observer;

import app.notification.JsonParser;
import app.notification.StringUtils;

import com.google.gson.JsonObject;

import activity.ActivityUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.exception.EmptyAdIdException;
import com.garrivio.novelenders.api.exception.TokenInvalidException;
import com.garrivio.novelenders.api.exception.TokenRefreshException;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.utils.AppContext;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * 重试逻辑
 */

public class RetryAction implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts errors, not successful retries. It goes up for every throwable, including those that
     * are then passed on.
     */
    private int retryCount;

    public RetryAction(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
        return flowable.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) {
                boolean tokenInvalidException = throwable instanceof TokenInvalidException;
                boolean tokenRefreshException = throwable instanceof TokenRefreshException;
                boolean apiException = throwable instanceof ApiException;
                boolean emptyAdIdException = throwable instanceof EmptyAdIdException;

                // Checked before any type test. With maxRetries 3, the first three errors may
                // retry and the fourth is returned as an error whatever its kind.
                if (++retryCount > maxRetries) {
                    return Flowable.error(throwable);
                }

                //404 exception
                if (apiException && 404 == ((ApiException) throwable).getCode()) {
                    return Flowable.error(throwable);
                }

                //token invalid exception
                if (tokenInvalidException) {
                    //解析data 保存token
                    JsonObject entity = JsonParser.parse(((TokenInvalidException) throwable).getData(), JsonObject.class);
                    User.saveToken(entity.get("token").getAsString());
                    return Flowable.just(true).delay(retryDelayMillis, TimeUnit.MILLISECONDS);
                }

                //token refresh exception
                if (tokenRefreshException) {
                    // No cached user, or a user without a Google id, logs in as guest; otherwise
                    // accountLogin chooses between third-party and guest login.
                    User user = User.getDiskCache();
                    if (user == null) {
                        return guestLogin();
                    } else {
                        if (StringUtils.isEmpty(user.getGoogleId())) {
                            //游客登录
                            return guestLogin();
                        } else {
                            //账号登录
                            return accountLogin();
                        }
                    }
                }

                // An empty ad id still ends the chain once the login page has been posted.
                if (emptyAdIdException){
                    gotoLoginPage();
                }
                return Flowable.error(throwable);
            }
        });
    }

    /**
     * Reached only when a cached user with a Google id exists. Each branch delays the login
     * result, saves the returned token and then emits, so retryWhen resubscribes only after the
     * token is stored. A login error ends the chain, and an empty ad id also opens the login page.
     */
    private Publisher<?> accountLogin() {
        User user = User.getDiskCache();
        if (user.hasBindThirdpartAccount()) {
            HashMap<String, String> params = new HashMap<>();
            String thirdId = user.getThirdId();
            // A missing third id is sent as the empty string.
            thirdId = thirdId == null ? "" : thirdId;
            params.put("third_id", thirdId);
            params.put("nick_name", user.getNickname());
            int thirdType = user.getThirdType();
            return ApiServices.getInstance().thirdLogin(params, thirdType).
                    delay(retryDelayMillis, TimeUnit.MILLISECONDS)
                    .toFlowable()
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            JsonObject entity = JsonParser.parse(s, JsonObject.class);
                            User.saveToken(entity.get("token").getAsString());
                        }
                    }).doOnError(e -> {
                        if (e instanceof EmptyAdIdException){
                            gotoLoginPage();
                        }
                    });
        } else {
            return ApiServices.getInstance().guestLogin().
                    delay(retryDelayMillis, TimeUnit.MILLISECONDS)
                    .toFlowable()
                    .doOnNext(AuthCallback.SAVE_ACCOUNT_TOKEN).doOnError(e -> {
                        if (e instanceof EmptyAdIdException){
                            gotoLoginPage();
                        }
                    });
        }
    }

    private void gotoLoginPage() {

        // Posted to the main looper and started with NEW_TASK from the application context. The
        // top activity is finished unless it is ProfileActivity, and failures are dropped without
        // logging.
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
                }
            }
        });
    }


    /**
     * The error handler of the guest login in accountLogin (RetryResponseConsumer's kind 0): an empty ad id sends the
     * user to the login page.
     */
    static void onGuestLoginError(RetryAction retryAction, Throwable e) {
        if (e instanceof EmptyAdIdException) {
            retryAction.gotoLoginPage();
        }
    }

    /**
     * The error handler of the third-party login in accountLogin (ViewEventConsumer's kind 0), the same as the
     * guest login's.
     */
    static void onThirdLoginError(RetryAction retryAction, Throwable e) {
        if (e instanceof EmptyAdIdException) {
            retryAction.gotoLoginPage();
        }
    }

    /**
     * Unlike accountLogin, a guest login error is passed on without opening the login page.
     */
    private Publisher<?> guestLogin() {
        return ApiServices.getInstance().guestLogin().
                delay(retryDelayMillis, TimeUnit.MILLISECONDS)
                .toFlowable()
                .doOnNext(AuthCallback.SAVE_GUEST_TOKEN);
    }
}
