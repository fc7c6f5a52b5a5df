/*
 * Uses NetRequest only to build the request and take its entity and content type. It then sends
 * them itself over HttpURLConnection as a POST, with a 15 s connect timeout and a 30 s read
 * timeout, and reads the reply as UTF-8 text into a ResultModel.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以文件上传方式(multipart)执行 NetRequest
 */
public class HttpTaskExecutor {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * 把 request.buildRequest() 中的实体以 POST 发到 request.getUrl(); 返回码记入 errno, 200 时返回内容记入
	 * response, 否则记入 reason; 出错时原因记入 reason
	 */
	public ResultModel doHttpUpload(NetRequest request) {
		ResultModel model = new ResultModel();
		model.setUrl(request.getUrl());
		HttpUriRequest httpRequest = request.buildRequest();
		HttpEntity entity = httpRequest instanceof HttpEntityEnclosingRequest
				? ((HttpEntityEnclosingRequest) httpRequest).getEntity() : null;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			con.setConnectTimeout(CONNECT_TIMEOUT);
			con.setReadTimeout(READ_TIMEOUT);
			con.setRequestMethod("POST");
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			if (entity != null) {
				if (entity.getContentType() != null) {
					con.setRequestProperty("Content-Type", entity.getContentType().getValue());
				}
				OutputStream os = con.getOutputStream();
				entity.writeTo(os);
				os.flush();
				os.close();
			}
			int code = con.getResponseCode();
			// A non-200 reply is read from the error stream, which may be null; the body then
			// stays empty.
			InputStream in = code == HttpURLConnection.HTTP_OK ? con.getInputStream() : con.getErrorStream();
			StringBuilder body = new StringBuilder();
			if (in != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// Each line, the last included, ends with a newline, whatever line endings the
					// server sent.
					body.append(line).append('\n');
				}
				reader.close();
			}
			if (code == HttpURLConnection.HTTP_OK) {
				model.setResponse(body.toString());
			} else {
				model.setReason(body.toString());
			}
			model.setErrno(String.valueOf(code));
		} catch (Exception e) {
			e.printStackTrace();
			model.setReason(e.toString());
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return model;
	}
}
