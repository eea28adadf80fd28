/*
 * Wraps an OkHttp response body so that reading it reports download progress. contentType and
 * contentLength pass straight through to the wrapped body. source lazily builds one buffered
 * source around a ForwardingSource whose read adds each chunk to a running total and calls the
 * listener. Progress is reported only as the caller actually reads the body, so nothing is
 * reported until the body is consumed.
 */
package com.braderex.common.network.download;

import io.reactivex.annotations.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    //实际的待包装的响应体
    private ResponseBody responseBody;
    //观察者接口
    private DownloadProgressListener listener;
    //BufferedSource ，Okio 用法，source的输入流
    private BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once, and later calls return the same instance, so the
        // running count keeps growing across every read of the body.
        if (bufferedSource == null) {
            Source source = readSource(responseBody.source());
            bufferedSource = Okio.buffer(source);
        }
        return bufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source
     * @return Source
     */
    private Source readSource(Source source) {
        // The counter lives in this anonymous source, so it counts only reads made through the one
        // source created by source().
        return new ForwardingSource(source) {
            //当前读取字节数
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytes = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytes会返回-1
                bytesRead += bytes != -1 ? bytes : 0;

                //回调，如果contentLength()不知道长度，会返回-1
                if (listener != null) {
                    // The listener gets the running total, not the chunk size. After chunks of
                    // 8192 and 4000 bytes it sees 8192 and then 12192, and the final read that
                    // returns -1 repeats 12192 with done set to true. A null listener just passes
                    // reads through.
                    listener.update(bytesRead, responseBody.contentLength(), bytes == -1);
                }
                return bytes;
            }

        };
    }

}
