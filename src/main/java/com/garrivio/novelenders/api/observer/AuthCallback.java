/*
 * A single RxJava Consumer whose behaviour is chosen by an int kind; the six shared constants
 * serve as doOnNext and doOnError callbacks in the login flow. Kinds 0 and 1 read the item as a
 * JSON string and save its token field. Kinds 2 and 4 only log. Kinds 3, 5 and any other value
 * expect a Throwable and log an error.
 */
package com.garrivio.novelenders.api.observer;

import app.notification.JsonParser;

import com.google.gson.JsonObject;

import android.util.Log;

import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.functions.Consumer;

public final class AuthCallback implements Consumer {
    public final static AuthCallback SAVE_ACCOUNT_TOKEN = new AuthCallback(0);
    public final static AuthCallback SAVE_GUEST_TOKEN = new AuthCallback(1);
    public final static AuthCallback LOG_GOOGLE_TOKEN = new AuthCallback(2);
    public final static AuthCallback LOG_GOOGLE_ERROR = new AuthCallback(3);
    public final static AuthCallback LOG_TOKEN = new AuthCallback(4);
    public final static AuthCallback LOG_TOKEN_ERROR = new AuthCallback(5);
    /**
     * Set once in the constructor; selects the branch taken in accept.
     */
    public final int kind;

    public AuthCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object p1) {
        switch (kind) {
            case 0:{
                    // Any failure is swallowed and no token is saved: an item that is not a
                    // String, text that is not JSON, or JSON without a token.
                    try {
                    JsonObject entity = JsonParser.parse((String) p1, JsonObject.class);
                    User.saveToken(entity.get("token").getAsString());
                } catch (Exception e) {

                    //ignore
                }
                break;
            }
            case 1:{
                    try {
                    JsonObject entity = JsonParser.parse((String) p1, JsonObject.class);
                    User.saveToken(entity.get("token").getAsString());
                } catch (Exception e) {

                    //ignore
                }
                break;
            }
            case 2:{
                Log.d("loginProcess", "token refreshGoogleToken");
                break;
            }
            case 3:{
                Throwable e = (Throwable) p1;
                Log.d("loginProcess", "token refreshGoogleToken error");
                break;
            }
            case 4:{
                Log.d("loginProcess", "token refreshToken");
                break;
            }
            // Also reached by kind 5 and any unlisted kind. A non-Throwable item makes the cast
            // throw.
            default:{
                Throwable e = (Throwable) p1;
                Log.d("loginProcess", "token refreshToken error");
                break;
            }
        }
    }
}
