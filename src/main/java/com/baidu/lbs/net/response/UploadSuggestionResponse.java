/*
 * Response type adding nothing to the fields inherited from BaseResponse.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;

public class UploadSuggestionResponse extends BaseResponse {

}
