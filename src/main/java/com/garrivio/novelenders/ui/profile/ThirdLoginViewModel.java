/*
 * Runs a third-party sign-in and reports the outcome to the UI through one-shot events.
 * thirdLogin2 shows a progress dialog and stores the login type in preferences. It then chains the
 * login request into a step that saves the token and user info. The dialog is hidden when the
 * stream ends. On success the user is cached to disk and loginSuccessEvent fires, and the
 * subscription is handed to the view model so it is disposed with it.
 */
package com.garrivio.novelenders.ui.profile;

import app.notification.AppPrefs;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.ApiStepFunction;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.IpCheckResult;
import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

public class ThirdLoginViewModel extends BaseViewModel
{
    public SingleLiveEvent<Boolean> loginSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IpCheckResult> ipCheckEvent = new SingleLiveEvent<>();

    public boolean loggedIn;

    public void thirdLogin2(HashMap<String, String> params, int type)
    {
        getUC().getShowDialogEvent().call();

        // The type is written before the request starts, so it is stored even when the login later
        // fails; apply() writes it asynchronously.
        AppPrefs.getInstance().preferences.edit().putInt("last_login", type).apply();

        ApiServices.getInstance()
                .thirdLogin(params, type)
                .flatMap(ApiStepFunction.SAVE_TOKEN_USER_INFO_RETRY)
                .doFinally(new Action()
                {
                    @Override
                    public void run() throws Throwable
                    {
                        getUC().getDismissDialogEvent().call();
                    }
                })
                .subscribe(new HttpObserver<User>()
                {
                    @Override
                    public void addDispose(Disposable d)
                    {
                        // Registering the disposable with the view model ties the request's
                        // lifetime to it.
                        addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(User user)
                    {
                        User.saveDiskCache(user);
                        // postValue is used so the event can be sent from whatever thread delivers
                        // the result.
                        loginSuccessEvent.postValue(true);
                    }
                });
    }
}
