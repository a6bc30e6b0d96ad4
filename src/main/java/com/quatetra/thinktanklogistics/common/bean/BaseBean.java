package com.quatetra.thinktanklogistics.common.bean;

/** Every answer from the server: code 0 for success, msg to show. */
public class BaseBean {
    public int code;
    public String msg;
}
