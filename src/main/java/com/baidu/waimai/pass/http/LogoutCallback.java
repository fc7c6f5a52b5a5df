/*
 * Ends the local session whatever the server answers: success and failure both clear the
 * PassManager cache and call onLogout, with failure calling onFail first.
 */
package com.baidu.waimai.pass.http;

import com.baidu.waimai.pass.PassManager;

public class LogoutCallback extends BaseCallback<Void> {
    /**
     * 退出成功
     */
    public void onLogout() {
    }

    /**
     * 退出失败，清空本地pass会话
     *
     * @param errorNo
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {
    }

    @Override
    void onSuccess(Void aVoid) {
        PassManager.getInstance().clearCache();
        onLogout();
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        // So an override sees onFail followed by onLogout for one failed request.
        onFail(errorNo, errorMsg);
        PassManager.getInstance().clearCache();
        onLogout();
    }

}
