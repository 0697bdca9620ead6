package com.garrivio.novelenders.api.exception;

/**
 * 自定义token刷新异常
 */
public class TokenRefreshException extends RuntimeException {

}
