package com.iflytek.cloud;

/** Stand-in for iFlytek speech's error codes (com.iflytek.cloud). */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** no speech was heard */
    public static final int MSP_ERROR_NO_DATA = 10118;
}
