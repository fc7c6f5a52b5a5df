/*
 * Submits user feedback to the userfeedback query and parses the reply into an
 * UploadSuggestionResponse through its inner Parser.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.UploadSuggestionResponse;

public class UploadSuggestionRequest extends BaseReloginRequest {

    public UploadSuggestionRequest(String imageUrl) {
        super();
        mPath = "/crm?qt=userfeedback";

        // The imageUrl argument is posted under the content key, and it is the only field this
        // request sends.
        addParamPost("content", imageUrl);
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }


    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new UploadSuggestionResponse();
        }
    }
}
