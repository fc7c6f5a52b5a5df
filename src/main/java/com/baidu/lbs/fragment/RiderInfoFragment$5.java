package com.baidu.lbs.fragment;

import com.baidu.lbs.datasupply.RiderInfoListSupply;
import com.baidu.lbs.net.type.RiderInfo;

import java.util.List;

class RiderInfoFragment$5 implements RiderInfoListSupply.RiderInfoListListener {

    RiderInfoFragment$5(RiderInfoFragment riderInfoFragment) {
        fragment = riderInfoFragment;
    }

    @Override
    public void onRiderInfoListDone(List<RiderInfo> datas, int errno, String message,
            boolean canLoadMore) {
        // On error mPageNo stays the same, so the next pull-up asks for that page again. For
        // example, if page 2 fails, the next pull-up requests page 2 again.
        fragment.mCanLoadMore = canLoadMore;
        fragment.mRiderInfos = datas;

        boolean isError;
        if (errno != 0) {
            isError = true;
        } else {
            isError = false;
        }
        fragment.refresh(isError);

        if (fragment.mCanLoadMore && !isError) {
            fragment.mPageNo++;
        }
    }

    final RiderInfoFragment fragment;
}
