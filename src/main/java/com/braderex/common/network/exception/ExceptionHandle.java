/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries an integer code and
 * a short Chinese message for the user. handleException tests the error against a fixed sequence
 * of types, and the first match sets both the code from ErrorCode and the message. Anything that
 * matches none of them becomes UNKNOWN_ERROR. ServerException and ApiException supply their own
 * code and message instead of a fixed text, and the original throwable is kept as the cause.
 */
package com.braderex.common.network.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.braderex.common.util.LogUtil2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    private static final int CODE_UNAUTHORIZED = 401;
    private static final int CODE_FORBIDDEN = 403;
    private static final int CODE_NOT_FOUND = 404;
    private static final int CODE_REQUEST_TIMEOUT = 408;
    private static final int CODE_SERVER_ERROR = 500;
    private static final int CODE_SERVICE_UNAVAILABLE = 503;
    private static final int CODE_GATEWAY_TIMEOUT = 504;
    private static final int CODE_BAD_GATEWAY = 502;
    private static final int CODE_ACCEPTED = 202;

    /**
     * Always returns a new ResponeThrowable, never null. The instanceof checks run in order, so an
     * exception that belongs to several listed types gets the mapping of the earliest branch.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable responeThrowable;
        if (e instanceof HttpException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.HTTP_ERROR);
            // The HTTP status goes into the message rather than the code: a 404 response gives
            // code 1003 and the message 网络错误(404).
            responeThrowable.message = "网络错误(" + ((HttpException) e).code() + ")";
            LogUtil2.log("TAG", "网络错误");
        } else if (e instanceof ServerException) {
            ServerException ce = (ServerException) e;
            // A ServerException supplies its own code and copies its message, so the result may
            // carry any code, not only those in ErrorCode.
            responeThrowable = new ResponeThrowable(ce, ce.code);
            responeThrowable.message = ce.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.PARSE_ERROR);
            responeThrowable.message = "解析错误";            //均视为解析错误
        } else if (e instanceof ConnectException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.NETWORK_ERROR);
            responeThrowable.message = "您的网络不给力";            //均视为网络错误
        } else if (e instanceof SSLHandshakeException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.SSL_ERROR);
            responeThrowable.message = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.CONNECT_TIMEOUT);
            responeThrowable.message = "连接超时";            //均视为网络错误
        } else if (e instanceof SocketTimeoutException) {
            // Socket read timeouts reuse the connect-timeout code, so both kinds of timeout report
            // 1006 with the same text.
            responeThrowable = new ResponeThrowable(e, ErrorCode.CONNECT_TIMEOUT);
            responeThrowable.message = "连接超时";            //均视为网络错误
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            responeThrowable = new ResponeThrowable(e, ErrorCode.API_ERROR);
            responeThrowable.message = apiException.getDisplayMessage();
            // The API exception's own code overwrites the API_ERROR value set when the object was
            // built, so callers see that code rather than 1008.
            responeThrowable.code = apiException.getCode();
        } else if (e instanceof UnknownHostException) {
            responeThrowable = new ResponeThrowable(e, ErrorCode.UNKNOWN_HOST);
            responeThrowable.message = "您的网络不给力";            //均视为网络错误
        } else {
            // Every other failure, including runtime errors thrown inside operators, ends here
            // with code 1000.
            responeThrowable = new ResponeThrowable(e, ErrorCode.UNKNOWN_ERROR);
            responeThrowable.message = "未知错误";
        }
        return responeThrowable;
    }

    /**
     * 约定异常
     */
    class ErrorCode {
        /**
         * These codes are used whenever the exception does not supply its own code; the value 1004
         * is not assigned.
         */
        public static final int UNKNOWN_ERROR = 1000;    //未知错误
        public static final int PARSE_ERROR = 1001;    //解析错误
        public static final int NETWORK_ERROR = 1002;    //网络错误
        public static final int HTTP_ERROR = 1003;    //协议出错
        public static final int SSL_ERROR = 1005;    //证书出错
        public static final int SOCKET_TIMEOUT = 1006;    //socket超时
        /**
         * This has the same value as SOCKET_TIMEOUT, so comparing codes cannot tell the two
         * timeouts apart.
         */
        public static final int CONNECT_TIMEOUT = 1006;    //连接超时
        public static final int UNKNOWN_HOST = 1007;    //未知主机
        public static final int API_ERROR = 1008;    //接口异常
    }

    /**
     * The public code and message fields are filled in by handleException after construction and
     * may be rewritten later, as BaseObserver does for token failures.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * getMessage inherited from Exception still describes the wrapped cause; use getErrorMsg
         * or the message field for the text meant for the user.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Returns the user message, or logs and returns null when it is null or empty, so callers
         * must handle a null result.
         */
        public String getErrorMsg() {
            if (!TextUtils.isEmpty(message)) {
                return message;
            } else {
                LogUtil2.log("TAG", "未知网络异常");
                return null;
            }
        }
    }

    public class ServerException extends RuntimeException {
        public int code;
        public String message;

    }

}
