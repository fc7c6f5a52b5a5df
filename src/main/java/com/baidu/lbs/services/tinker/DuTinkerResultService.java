package com.baidu.lbs.services.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

/**
 * Result service handed to Tinker by TinkerManager when it installs.
 */
public class DuTinkerResultService extends com.tencent.tinker.lib.service.DefaultTinkerResultService {
    //never kill the process after a patch result
    @Override
    public boolean checkIfNeedKill(PatchResult result) {
        return false;
    }
}
