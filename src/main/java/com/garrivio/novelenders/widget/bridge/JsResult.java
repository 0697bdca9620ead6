package com.garrivio.novelenders.widget.bridge;

/** The answer the app gives a web page's bridge call: a code, whether it went well, a message and data. */
public class JsResult {
    private int code;
    private boolean ok;
    private String msg;
    private Object data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
