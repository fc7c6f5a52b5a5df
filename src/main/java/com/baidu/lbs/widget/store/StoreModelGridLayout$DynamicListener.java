package com.baidu.lbs.widget.store;

import android.view.View;

import com.baidu.lbs.manager.BadgeManager;
import com.baidu.lbs.manager.DisclaimerManager;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for one grid cell. It holds the model it was created with.
 */
public class StoreModelGridLayout$DynamicListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    StoreOperateModel storeModle;
    final StoreModelGridLayout gridLayout;
    public StoreModelGridLayout$DynamicListener(StoreModelGridLayout gridLayout, StoreOperateModel storeModle) {
        this.gridLayout = gridLayout;
        this.storeModle = storeModle;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7926, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7926, new Class[]{View.class}, Void.TYPE);
        } else {
            // Order of effects: an offline click stat carrying menu_id, a jump to url, a
            // disclaimer only for isTpUrl models, the badge marked clicked only when isNewIcon is
            // set, and then a store_operate event named by the model name.
            JsonObject params = new JsonObject();
            params.addProperty("menu_id", storeModle.id);

            StatUtils.sendOfflineStatistic("click", "zhuanqian.cell.clientevaluate", params.toString());
            // 处理点击
            JumpByUrlManager.jumpByUrl(storeModle.url);
            // 处理免责
            if (storeModle.isTpUrl) {
                DisclaimerManager.disclaimer(storeModle.id,
                        storeModle.tpDeclare);
            }
            // 处理new标签
            if (storeModle.isNewIcon) {
                BadgeManager.setClicked(storeModle.id, true);
            }

            StatService.onEvent(gridLayout.context, "store_operate", storeModle.name);
        }
    }
}
