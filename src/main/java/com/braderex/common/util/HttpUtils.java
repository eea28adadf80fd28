/*
 * Helpers for fetching and storing files over HTTP. fetchPdfStream opens a connection with the
 * user's token and hands back the raw stream, which saveTempPdf or writeStreamToFile can copy to
 * disk and then close. downloadFile fetches and saves in one asynchronous OkHttp call and reports
 * percentages through OnDownloadListener. saveTempPdf and getPdfDirectory share one folder under
 * external storage, and the remaining helpers read a stream as text or check for an available
 * network.
 */
package com.braderex.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    /**
     * 获取pdf的输入流
     *
     * @param code
     * @param context
     * @return
     */
    public static InputStream fetchPdfStream(String code, Context context) {
        // Returns null unless the server answers 200. On success the caller owns the open stream
        // and must close it, for example by passing it to saveTempPdf.
        InputStream inputStream = null;
        // type is always 0, and code is appended as given, without URL encoding.
        String params = "id=" + code + "&" + "type=" + 0;
        String testPdfUrl = "https://203.0.113.10:8235/openapi/V2/open/checkPDF/ifPdf" + "?" + params;

        try {
            URL url = new URL(testPdfUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10000 ms, so a server that does not respond makes the method
            // return null after about ten seconds per phase.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            //----------------------token设置---------
            String token = UserUtils.getToken(context);
            // The token is sent as a request header here, not as a query parameter as in the
            // Retrofit calls.
            connection.addRequestProperty("token", token);

            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                inputStream = connection.getInputStream();

                System.out.println("-------------成功-----------:");
            } else {
                // On any other status the connection is closed and null is returned; the status
                // itself is not reported.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }


    //保存pdf输入流
    public static File saveTempPdf(InputStream instream) {

        // Every call writes to the same temp.pdf in this folder, so a new download overwrites the
        // previous one.
        String pdfDirectory = Environment.getExternalStorageDirectory() + "/zsy/PDF";
        System.out.println("------------path------" + pdfDirectory);
        File path = new File(pdfDirectory);
        if (!path.exists()) {
            boolean mkdirs = path.mkdirs();
            System.out.println("------------文件夹------" + mkdirs);
        }
        File file = new File(pdfDirectory + "/" + "temp" + ".pdf");
        if (!file.exists()) {
            try {
                boolean newFile = file.createNewFile();
                System.out.println("------------文件------" + newFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the output stream truncates any existing temp.pdf, so the file holds only
            // this call's bytes.
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int len;
            int sum = 0;
            // Copies in chunks of up to 2048 bytes. For example, a 5000-byte stream may be read as
            // 2048, 2048 and 904 bytes, printing sums of 2048, 4096 and 5000.
            while ((len = instream.read(buffer))!=-1) {
                fileOutputStream.write(buffer, 0, len);
                sum += len;
                System.out.println("----------sum--------:" + sum);
            }
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Both streams are closed on success and on failure, so the input stream passed in
                // cannot be reused afterwards.
                if (fileOutputStream != null) fileOutputStream.close();
                if (instream != null) instream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("-------------file-----------:" + file);
        return file;
    }

    /**
     * 下载文件到指定路径，并回调下载进度
     */
    public static void downloadFile(String url, final String path, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        // enqueue returns at once, and the callbacks run later on an OkHttp worker thread, so a
        // listener that updates the UI must switch threads itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // The body stream is opened before the status check, so the finally block
                    // closes it on the early return too.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, only success or failure.
                    long total = response.body().contentLength();
                    File file = new File(path);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is a cumulative percentage truncated toward zero. With a
                            // total of 2048, it is 25 after 512 bytes and 100 after 2048. With
                            // many small chunks the same value can be reported several times.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // Success is reported only after the full copy and flush; the file is closed
                    // afterwards in the finally block.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception during the copy, including one from an unusable path, is
                    // reported as a failure with its message.
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    if (is != null) try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fos != null) try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Callbacks for downloadFile, all called on the OkHttp worker thread; progress values run from
     * 0 to 100.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String filePath);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String errorInfo);
    }


    /**
     * 读取输入流为字符串，读取后关闭输入流
     *
     * @param in
     * @return
     */
    public static String readStreamToString(InputStream in) throws IOException {
        // Decodes as UTF-8 line by line and adds a newline after each line. Lines ending in CR LF
        // come back ending in LF alone, text without a final newline gains one, and an empty
        // stream gives an empty string.
        BufferedReader br = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = br.readLine()) != null) {
            sb.append(line).append("\n");
        }
        // The caller's stream is closed here after a successful read; an IOException while reading
        // propagates from readLine before this point.
        in.close();
        return sb.toString();
    }


    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Returns true only when there is an active network and it reports itself available; no
        // active network gives false.
        if (ni != null) {
            if (ni.isAvailable()) {
                flag = true;
            }
        }
        return flag;
    }


    public static File getPdfDirectory() {
        String pdfDirectory = Environment.getExternalStorageDirectory() + "/zsy/PDF";
        File path = new File(pdfDirectory);
        if (!path.exists()) {
            // The result of mkdirs is ignored, so the returned folder may not exist if creating it
            // failed.
            path.mkdirs();
        }
        return path;
    }

    /**
     * 写入文件
     *
     * @param path
     * @param imageName
     * @param stream
     * @return
     */
    public static boolean writeStreamToFile(final String path, final String imageName, final InputStream stream) {
        boolean result = false;
        File file = null;
        File dir = new File(path);

        FileOutputStream fstream = null;
        BufferedOutputStream out = null;
        try {
            if (!dir.exists()) {
                // mkdir creates only the last level of the path, so a missing parent folder leads
                // to FileNotFoundException and a false result.
                dir.mkdir();
            }
            file = new File(dir, imageName);
            fstream = new FileOutputStream(file);
            out = new BufferedOutputStream(fstream);
            byte[] buffer = new byte[2048];
            // Only the first read is checked. A first read shorter than 600 bytes, including -1
            // for an empty stream, counts as bad data.
            int len = stream.read(buffer);

            // 首次读取的数据小于600字节,则视为脏数据
            if (len >= 600) {
                out.write(buffer, 0, len);
            } else {
                // The file has already been created and opened above, so an empty file is left
                // behind; the finally block still closes all three streams.
                return result;
            }
            while ((len = stream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            fstream.flush();
            // The result becomes true only after every chunk has been written and flushed.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
                if (fstream != null) fstream.close();
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
