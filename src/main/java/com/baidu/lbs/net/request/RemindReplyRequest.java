/*
 * Builds the POST request that answers a reminder for one order. It sends the order id, reply type
 * and reply message to the remindreply query and parses the reply into a RemindReplyResponse
 * through its inner Parser.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.json.ResponseParser;
import com.baidu.lbs.net.http.Response;
import com.baidu.lbs.net.response.RemindReplyResponse;

public class RemindReplyRequest extends BaseReloginRequest {

    public RemindReplyRequest(String orderId, String replyType, String replyMsg) {
        super();
        mPath = "/crm?qt=remindreply";

        addParamPost("order_id", orderId);
        addParamPost("reply_type", replyType);
        addParamPost("reply_msg", replyMsg);
    }

    @Override
    protected ResponseParser createParser() {
        return new Parser();
    }


    /**
     * Non-static inner class, so each Parser keeps a reference to the request that created it;
     * createParser makes a new one on every call.
     */
    class Parser extends ResponseParser {
        @Override
        public Response createResponse() {
            return new RemindReplyResponse();
        }
    }
}
