/*
 * Requests a page of remind orders filtered by the replied flag and parses the reply into a
 * NewRemindListResponse, with -409 relogin handling from the base.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.NewRemindListResponse;

public class NewRemindListRequest extends BaseReloginRequest {
    class Parser extends BaseJsonParser {
        final NewRemindListRequest request;

        Parser(NewRemindListRequest req) {
            request = req;
        }

        @Override
        public BaseResponse createResponse() {
            return new NewRemindListResponse();
        }
    }

    @Override
    protected BaseJsonParser createParser() {
        return new Parser(this);
    }

    /**
     * Both ints go out as GET text; the page uses the key page_num, unlike the page key of the
     * order list requests.
     */
    public NewRemindListRequest(int pageNum, int replied) {
        mPath = "/crm?qt=getremindorderlist";
        addParamGet("replied", "" + replied);
        addParamGet("page_num", "" + pageNum);
    }
}
