/*
 * Fetches a captcha from a fixed host path and parses the reply into a VCodeResponse. Unlike the
 * other requests it extends LoginFailRequest, and it builds its full URL itself just before the
 * background request runs.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.http.LoginFailRequest;
import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.VCodeResponse;

/**
 * 获取验证码
 */
public class VCodeRequest extends LoginFailRequest {

    /**
     * Holds the host and path without a scheme; onRequestInBackground adds the scheme when it
     * forms mUrl.
     */
    private String mPath;

    public VCodeRequest() {
        super();

        mPath = "map.baidu.com/maps/services/captcha";

        addParamPost("setno", "2");
    }

    private void doRequest(long curTime) {
        super.onRequestInBackground();
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }

    @Override
    protected void onRequestInBackground() {
        // isSecurity() chooses https or http, so one path serves both, and mUrl is set before the
        // superclass's background request starts.
        if (isSecurity()) {
            mUrl = "https://" + mPath;
        } else {
            mUrl = "http://" + mPath;
        }

        doRequest(System.currentTimeMillis() / 1000);
    }

    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new VCodeResponse();
        }
    }
}
