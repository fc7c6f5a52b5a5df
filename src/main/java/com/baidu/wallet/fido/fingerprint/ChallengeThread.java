/*
 * Runs the second half of registration on its own thread. It passes the server's challenge to
 * appSdk, and on REG_SUCCESS sends the returned string to the server through a verify bean whose
 * reply goes to RegisterResultCallback. A cancel or any other status ends the flow here: the
 * session's processing flag is cleared and the caller's callback is told.
 */
package com.baidu.wallet.fido.fingerprint;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.fido.fingerprint.bean.RegisterVerifyBean;
import com.baidu.wallet.fido.fingerprint.datamodel.ChallengeResponse;
import com.lenovo.appsdk.util.AppSDKFIDOStatus;

public class ChallengeThread extends Thread {

    final ChallengeResponse response;
    final RegisterChallengeCallback parent;
    
    ChallengeThread(RegisterChallengeCallback parent, ChallengeResponse response) {
        super();
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {

        com.lenovo.appsdk.a fidoStatus = parent.owner.appSdk.a(response.getUafRequest());

        // Only the status field a picks the branch. Field c is read only on success.
        if (fidoStatus.a == AppSDKFIDOStatus.REG_SUCCESS) {

            LogUtil.i(FidoAndroid.logTag, "onBeanExecSuccess(//获取挑战值成功)");

            // fido success -> baidu biz.
            String uafRsp = fidoStatus.c;

            BaseBean bean = parent.owner.beanFactory.getBean(parent.context, 769, null);

            ((RegisterVerifyBean) bean).setUafResponse(uafRsp);

            // RegisterResultCallback reaches the caller's callback and the owner through this
            // thread's parent, so neither is passed on separately.
            bean.setResponseCallback(new RegisterResultCallback(this, bean));

            bean.execBean();

        } else if (fidoStatus.a == AppSDKFIDOStatus.REG_CANCELED) {

            LogUtil.i(FidoAndroid.logTag, "launchRegister(用户取消或转到录指纹activity)");

            // Cancel and failure results are delivered on this worker thread, not on the thread
            // that called register.
            FingerprintSession.getInstance().setProcessing(false);

            parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_CANCEL);

        } else {

            // 其他问题的时候
            LogUtil.i(FidoAndroid.logTag, "获取挑战值失败:" + fidoStatus.a);

            FingerprintSession.getInstance().setProcessing(false);

            // A status that is neither success nor cancel is reported as no network when the
            // device is offline, and as a registration failure otherwise.
            if (!NetworkUtils.isNetworkAvailable(parent.context)) {
                parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_NO_NEWWORK);
            } else {
                parent.callback.onResult(FidoAndroid$Action.Register, FidoAndroid.CODE_FP_REG_FAIL);
            }
        }

    }

}
