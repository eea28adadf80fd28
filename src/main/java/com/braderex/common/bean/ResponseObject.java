/*
 * Same envelope as ResponseData but with the payload in a field named object and no alert flag.
 */
package com.braderex.common.bean;

/**
 * 数据放在 object 字段里的返回结构
 */
public class ResponseObject<T> extends BaseBean {

    /**
     * As with ResponseData, a null code must be checked before unboxing.
     */
    private Integer code;
    private String message;
    private T object;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
