package com.braderex.common.network.download;

/**
 * 下载进度监听
 */
public interface DownloadProgressListener {

    /**
     * @param bytesRead     已读取的字节数
     * @param contentLength 总长度，未知时为-1
     * @param done          是否读取完成
     */
    void update(long bytesRead, long contentLength, boolean done);
}
