/*
 * Turns any throwable from a network call into a ResponseThrowable with a numeric code and a
 * user-facing message taken from string resources. handleException tests the throwable's type in a
 * fixed else-if chain, so the first matching branch wins and unmatched types fall through to
 * UNKNOWN. ApiException is the only case whose own code, message and data pass through unchanged;
 * every other branch picks a code from ERROR or the HTTP status and a localized string.
 * AppContext.getApplication() must return a live Application, because all branches except the
 * ApiException one read resources from it.
 */
package com.garrivio.novelenders.api;

import parsing.DataParseException;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.utils.AppContext;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;

public class ApiExceptionHandle {
    /**
     * Local codes start at 1000, which keeps them apart from the HTTP statuses, such as 401 to
     * 504, that the HttpException branch uses directly as the code.
     */
    public class ERROR{
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
    }

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * The url argument becomes the ResponseThrowable's Throwable message (what getMessage
     * returns), while the public message field holds the text meant for display.
     */
    public static ResponseThrowable handleException(Throwable e, String url){
        Log.d("ApiExceptionHandle", "handleException");
        Log.d("ApiExceptionHandle", url);
        ResponseThrowable ex;
        e.printStackTrace();
        Application context = AppContext.getApplication();
        if (e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR, url);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = String.format("server error\nurl:%s\ncode:%s", httpException.response().raw().request().url().toString(), httpException.code());
            ex = new ResponseThrowable(e, httpException.code(), message);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof ApiException) {
            ApiException resultException = (ApiException) e;
            ex = new ResponseThrowable(resultException, resultException.getCode(), url);
            ex.message = resultException.getMessage();
            ex.data = resultException.data;
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof DataParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR, url);
            ex.message = context.getResources().getString(R.string.data_parse_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR, url);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR, url);
            ex.message = context.getResources().getString(R.string.ssl_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR, url);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof TimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR, url);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR, url);
            ex.message = context.getResources().getString(R.string.connection_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN, url);
            ex.message = context.getResources().getString(R.string.unknown_error);
            Log.d("ApiExceptionHandle", "code:" + ex.code + " message:" + ex.message);
            return ex;
        }
    }

    /**
     * Checked wrapper whose code, message and data are public fields that handleException writes
     * directly after construction.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;
        public Object data;

        /**
         * This constructor, which handleException does not use, takes its Throwable message from
         * the cause; the public message field stays null until it is assigned.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public ResponseThrowable(Throwable throwable, int code, String url) {
            super(url, throwable);
            this.code = code;
        }

        /**
         * Prints the public message field rather than getMessage(), so an unassigned message shows
         * as null.
         */
        @NonNull
        @Override
        public String toString() {
            return String.format("code:%d message:%s", code, message);
        }
    }
}
