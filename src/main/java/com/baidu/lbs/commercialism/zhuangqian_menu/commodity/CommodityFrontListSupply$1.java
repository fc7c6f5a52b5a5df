package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CommodityList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Request callback for CommodityFrontListSupply. Every outcome ends in onCommodityListDone.
 */
public class CommodityFrontListSupply$1 extends NetCallback<CommodityList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityFrontListSupply supply;

    CommodityFrontListSupply$1(CommodityFrontListSupply supply) {
        this.supply = supply;
    }

    @Override
    public void onCallFailure(Call call, IOException ex) {
        if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false,
                2684, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false,
                    2684, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, ex);
        // A network failure reports status -1 with an empty message and leaves the list unchanged.
        supply.onCommodityListDone(0, -1, "");
    }

    @Override
    public void onRequestSuccess(int retCode, String retMsg, CommodityList data) {
        if (PatchProxy.isSupport(new Object[]{retCode, retMsg, data}, this,
                changeQuickRedirect, false, 2685, new Class[]{Integer.TYPE, String.class,
                CommodityList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retCode, retMsg, data}, this,
                    changeQuickRedirect, false, 2685, new Class[]{Integer.TYPE, String.class,
                    CommodityList.class}, Void.TYPE);
            return;
        }
        int total = 0;
        // A null body counts as total 0 and adds nothing, so mCanLoadMore stays true.
        if (data != null) {
            total = data.total;
            supply.mCommodityList.addAll(data.sku_list);
            // With a total of 45 and 45 items held, mCanLoadMore becomes false and no further page
            // is offered.
            if (supply.mCommodityList.size() >= total) {
                supply.mCanLoadMore = false;
            }
        }
        supply.onCommodityListDone(total, retCode, retMsg);
    }

    @Override
    public void onRequestFailure(int retCode, String retMsg, CommodityList data) {
        if (PatchProxy.isSupport(new Object[]{retCode, retMsg, data}, this,
                changeQuickRedirect, false, 2686, new Class[]{Integer.TYPE, String.class,
                CommodityList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retCode, retMsg, data}, this,
                    changeQuickRedirect, false, 2686, new Class[]{Integer.TYPE, String.class,
                    CommodityList.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(retCode, retMsg, data);
        // The server's code and message are passed through, and any data sent with the failure is
        // not added.
        supply.onCommodityListDone(0, retCode, retMsg);
    }
}
