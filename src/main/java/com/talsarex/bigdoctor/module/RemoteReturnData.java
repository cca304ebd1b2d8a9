package com.talsarex.bigdoctor.module;

/**
 * Envelope of every ApiService response: code 0 is success and data holds the result; any other
 * code is a failure and msg says why.
 */
public class RemoteReturnData<T> {
    /**
     * A response without code parses as 0, which is the success value.
     */
    public int code;
    public String msg;
    public T data;
}
