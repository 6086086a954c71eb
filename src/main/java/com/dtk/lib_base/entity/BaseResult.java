package com.dtk.lib_base.entity;

/**
 * The server's reply: code 0 is success, msg tells why otherwise, data is the answer.
 */
public class BaseResult<T> {

    /**
     * Only code 0 means data holds the answer; read msg otherwise.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
