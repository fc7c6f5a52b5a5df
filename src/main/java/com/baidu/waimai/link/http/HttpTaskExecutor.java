/*
 * Sends one multipart POST with HttpURLConnection and fills a ResultModel. On status 200 it keeps
 * the body text. On any other status it keeps the code and a reason, and on an IOException it
 * keeps only a reason. The url is recorded before connecting, so a failed result still shows which
 * request it belongs to. An opened connection is disconnected on every path.
 */
package com.baidu.waimai.link.http;

import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.ResultModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 文件上传：把请求的 multipart 实体 POST 到请求的 url
 */
public class HttpTaskExecutor {

    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * 响应码非200或出错时 response 为空串，reason 为出错原因
     */
    public ResultModel doHttpUpload(NetRequest request) {
        ResultModel result = new ResultModel();
        // A null request returns a model with nothing set, not even the url.
        if (request == null) {
            return result;
        }
        result.setUrl(request.getUrl());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // The connect and read timeouts are each 30000 ms.
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            MultipartEntity entity = request.getEntity();
            if (entity != null) {
                if (entity.getContentType() != null) {
                    // The entity's content type carries the multipart boundary, and the server
                    // needs it to split the body.
                    connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                }
                OutputStream os = connection.getOutputStream();
                // The body must be written before getResponseCode, which sends the request and
                // reads the reply.
                entity.writeTo(os);
                os.flush();
                os.close();
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                // readLine drops line breaks, so a body of several lines is joined without them.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                result.setResponse(sb.toString());
            } else {
                result.setErrno(code);
                result.setReason("http status " + code);
            }
        } catch (IOException e) {
            // errno stays unset here. Only the exception text is kept.
            result.setReason(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
