package com.baidu.lbs.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

/**
 * <p/>
 * get tinker result
 * 重写{@link DuTinkerResultService#checkIfNeedKill(PatchResult)}方法，补丁合并后不结束进程
 * <p/>
 * @see DefaultTinkerResultService
 */
public class DuTinkerResultService extends DefaultTinkerResultService {

    @Override
    public boolean checkIfNeedKill(PatchResult result) {
        return false;
    }
}
