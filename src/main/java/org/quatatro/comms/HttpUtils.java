/*
 * Sends one form-encoded POST and returns the response body as a string, with -1 standing for any
 * failure. submitPostData URL-encodes the whole payload as a single string and writes it with an
 * explicit Content-Length. On HTTP 200 it hands the response stream to dealResponseResult, which
 * collects the body.
 */
package org.quatatro.comms;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtils {
    public static String submitPostData(String serverurl, String strdata) {
        // Stays -1 unless a 200 response body is read.
        String result = "-1";

        Util.LogInfo("submitPostData:url" + serverurl);
        Util.LogInfo("submitPostData:params" + strdata);
        try {
            // The whole payload is encoded as one value, so any = and & inside it become escapes
            // rather than field separators; if encoding throws, the raw text is sent instead.
            strdata = URLEncoder.encode(strdata, "utf-8");
        } catch (Exception e) {

        }
        // getBytes uses the platform default charset; after successful URL encoding the text is
        // ASCII, so the byte count equals the character count.
        byte[] data = strdata.getBytes();
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(serverurl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(3000);     //设置连接超时时间
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setDoInput(true);                  //打开输入流，以便从服务器获取数据
            httpURLConnection.setDoOutput(true);                 //打开输出流，以便向服务器提交数据
            httpURLConnection.setRequestMethod("POST");     //设置以Post方式提交数据
            httpURLConnection.setUseCaches(false);               //使用Post方式不能使用缓存

            //设置请求体的类型是文本类型
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            //设置请求体的长度
            httpURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));
            //获得输出流，向服务器写入数据
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // The body must be written and closed before getResponseCode, which completes the
            // request.
            outputStream.write(data);
            outputStream.close();

            int response = httpURLConnection.getResponseCode();            //获得服务器的响应码
            // Any status other than 200, including other 2xx codes such as 201, is reported as -1,
            // and the body is not read.
            if (response == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                result = dealResponseResult(inputStream);                     //处理服务器的响应结果
                Log.i("quatatro", "submitPostData ret:" + result);

            } else result = "-1";
        } catch (IOException e) {
            // Connect and read timeouts of 3 and 5 seconds surface here as IOException subclasses.
            result = "-1";
            Log.i("quatatro", "submitPostData ret:-1");
            e.printStackTrace();
        } finally {
            // Disconnect runs on every path, including after an error.
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }
        return result;
    }

    /**
     * Reads in 1024-byte chunks until -1 and decodes the bytes with the platform default charset.
     * On an IOException it returns "-1", as the body is incomplete.
     */
    public static String dealResponseResult(InputStream inputStream) {
        String resultData = null;      //存储处理结果
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "-1";
        }
        // An empty body gives an empty string rather than -1.
        resultData = new String(byteArrayOutputStream.toByteArray());
        return resultData;
    }


}
