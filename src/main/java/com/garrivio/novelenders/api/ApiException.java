/*
 * Unchecked exception that carries a numeric code and an optional data payload along with its
 * message; ApiExceptionHandle copies the code, message and data into a ResponseThrowable.
 */
package com.garrivio.novelenders.api;

public class ApiException extends RuntimeException {

    public static final int EXCEPTION_NO_USER = 403;
    public static final int EXCEPTION_NULL = 404;
    public static final int EXCEPTION_TOKEN_NOT_AVALIABLE = 401;
    public static final int EXCEPTION_TOKEN_INVALID = 402;
    /**
     * Negative codes, unlike the positive ones above, do not overlap the HTTP status numbers.
     */
    public static final int EXCEPTION_EMPTY_AD_ID = -217;
    public static final int EXCEPTION_NOT_BUY_CHAPTER = -215;
    public static final int EXCEPTION_NOT_BUY_VIDEO = -223;
    public static final int EXCEPTION_BOOK_NOT_EXISTS = -220;
    public static final int EXCEPTION_NOT_ENOUGH = -204;

    public static final int EXCEPTION_EMPTY_TRANSFORM_ERROR = -1000888;

    private int code;
    /**
     * Public and also settable; it stays null unless the three-argument constructor or setData
     * supplies it.
     */
    public Object data;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return this.code;
    }

    public Object getData() {
        return this.data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
