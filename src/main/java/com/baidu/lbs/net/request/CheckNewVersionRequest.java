/*
 * Checks for an app update: the constructor sets fixed GET parameters plus the current version,
 * and the reply is parsed into a CheckNewVersionResponse. It extends LoginFailRequest directly, so
 * it gets none of BaseServiceRequest's common parameters and builds its URL from its own host
 * string.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.core.LoginFailRequest;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.CheckNewVersionResponse;

public class CheckNewVersionRequest extends LoginFailRequest {

    private String mPath = "downloads.example/s/UpdateInfo.php?";

    private class Parser extends BaseJsonParser {

        @Override
        public BaseResponse createResponse() {
            return new CheckNewVersionResponse();
        }

    }

    @Override
    protected BaseJsonParser createParser() {
        return new Parser();
    }

    public CheckNewVersionRequest(String version) {
        addParamGet("qt", "upv");
        addParamGet("key", "YOUR_APP_KEY");
        addParamGet("channel", "waimai");
        addParamGet("sv", version);
        addParamGet("pkg_md5", "");
    }

    private void doRequest(long time) {
        super.onRequestInBackground();
    }

    @Override
    protected void onRequestInBackground() {
        if (isSecurity()) {
            // mPath already holds host and path, so only the scheme is put in front.
            mUrl = "https://" + mPath;
        } else {
            mUrl = "http://" + mPath;
        }
        doRequest(System.currentTimeMillis() / 1000);
    }

}
