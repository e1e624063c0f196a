/*
 * Runnable that POSTs a JSON body to a URL and hands the outcome to an HttpCallback on the
 * context's main thread. run() blocks on network I/O, so it must execute off the main thread, for
 * example on ExecutorHolder's pool. A 200 response body is read as UTF-8 and posted as message
 * what 0. Any other status, or an IOException, becomes an exception posted as what 1, and
 * CallbackHandler maps the two codes to onSuccess and onError.
 */
package net.jalvovia;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *
 * 请求任务
 *
 */

public final class HttpPostTask implements Runnable {
    public final String url;
    public final String body;
    public final  HttpCallback callback;
    public final Context context;

    public HttpPostTask(String url, String body,Context context,HttpCallback callback) {
        this.url = url;
        this.body = body;
        this.context = context;
        this.callback=callback;
    }


    @Override
    public void run() {
        HttpURLConnection conn = null;

        try {

            URL myURL = new URL(url);
            conn = (HttpURLConnection) myURL.openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("source", "ANDROID");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Each timeout is 5000 ms: one for connecting and one for each wait on a read.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            PrintWriter out = new PrintWriter(conn.getOutputStream());
            out.write(body);
            out.flush();
            out.close();

            int httpCode = conn.getResponseCode();
            // Only exactly 200 counts as success; 201 or 204 take the error path.
            if (httpCode == HttpURLConnection.HTTP_OK) {
                InputStream inTmp = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inTmp, "UTF-8"));
                StringBuilder sbsucc = new StringBuilder();
                String tmpLine = null;

                while ((tmpLine = reader.readLine()) != null) {
                    // readLine drops line breaks, so a body of "a\nb" arrives as "ab".
                    sbsucc.append(tmpLine);
                }

                reader.close();
                inTmp.close();

                String succMsg = sbsucc.toString();

                CallbackHandler handler = new CallbackHandler(context,callback);

                Message msg = Message.obtain();
                msg.obj=succMsg;
                msg.what = 0;
                if (callback != null) {
                    handler.handler.sendMessage(msg);
                }


            } else {
                CallbackHandler handler = new CallbackHandler(context,callback);

                // The second getResponseCode call returns the code already received.
                Exception e = new NetworkErrorException("response err code:" + conn.getResponseCode());
                Message msg = Message.obtain();
                msg.obj=e;
                msg.what = 1;
                if (callback != null) {
                    handler.handler.sendMessage(msg);
                }

            }
        } catch (IOException e) {

            // Only IOException is caught here; other exceptions leave run() on the executing
            // thread.
            if(callback != null){
                CallbackHandler handler = new CallbackHandler(context,callback);
                Message msg = Message.obtain();
                msg.obj=e;
                msg.what = 1;
                handler.handler.sendMessage(msg);
            }


        }finally {
            if(conn != null){
                // Runs on every path, releasing the connection whether or not a reply was posted.
                conn.disconnect();
            }
        }
    }




}
