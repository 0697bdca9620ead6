package com.garrivio.novelenders.api.exception;

/**
 * Thrown by ResponseConverter when the server answers with code 402. The data is the envelope's "data" as JSON
 * text, which carries the fresh token that RetryAction saves before it retries.
 */
public class TokenInvalidException extends RuntimeException {
    private final String data;

    public TokenInvalidException(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
