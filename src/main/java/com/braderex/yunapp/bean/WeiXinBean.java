/*
 * Wraps one Result of token fields, all Strings named in snake_case, including expires_in.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class WeiXinBean extends BaseBean {
    public Result result;
    /**
     * Non-static inner class bound to its enclosing WeiXinBean.
     */
    public class Result extends BaseBean{
        public String access_token;
        public String refresh_token;
        public String openid;
        public String scope;
        public String expires_in;
        public String unionid;
    }

}
