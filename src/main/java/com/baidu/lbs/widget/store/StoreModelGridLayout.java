/*
 * Lays out operation models as a grid of rows with four cells each and makes every filled cell act
 * on its model when tapped. refreshData picks one of three paths: clear everything when there is
 * no data, rebind the existing cells when the model count equals the number of recorded cells, or
 * rebuild all rows otherwise. Filled cells are StoreModelItem views recorded in mGridItems, while
 * padding cells in a short last row are transparent and not recorded, so the list size matches the
 * model count of the last rebuild. Taps are handled by DynamicListener, which logs statistics,
 * navigates by URL and updates disclaimer and new-badge state.
 */
package com.baidu.lbs.widget.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.manager.BadgeManager;
import com.baidu.lbs.manager.DisclaimerManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class StoreModelGridLayout extends LinearLayout {
    /**
     * Cells per row; the rowCount padding and the margin rules in addDynamicLay all depend on it.
     */
    private int rowItemNum = 4;
    /**
     * Gap in pixels between cells; at 0 every margin set in addDynamicLay is zero.
     */
    private int dividerPx = 0;
    private SharedPreferences mSystemSharedPref;
    /**
     * Holds only the filled cells, in model order, so refreshItem can reuse them by index.
     */
    private List<StoreModelItem> mGridItems = new ArrayList<StoreModelItem>();
    Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    public StoreModelGridLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StoreModelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Rebuilds the grid from scratch: a new horizontal row starts at each index divisible by
     * rowItemNum and is attached to this layout after its last cell, and because rowCount is
     * padded to a multiple of rowItemNum every started row gets attached.
     */
    private void addDynamicLay(List<StoreOperateModel> operateModels) {

        if (PatchProxy.isSupport(new Object[]{operateModels}, this, changeQuickRedirect, false, 7930, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operateModels}, this, changeQuickRedirect, false, 7930, new Class[]{List.class}, Void.TYPE);
        } else {

            removeAllViews();
            mGridItems = new ArrayList<StoreModelItem>();

            LinearLayout ll = null;

            // For 6 models with 4 per row, 6 % 4 is 2, so the count becomes (6 / 4 + 1) * 4 = 8
            // cells in two rows, with indexes 6 and 7 as placeholders; 8 models stay at 8.
            int dataCount = operateModels.size();
            // pad the cell count up to a full last row
            int rowCount = (dataCount % rowItemNum == 0) ? dataCount : (dataCount / rowItemNum + 1) * rowItemNum;

            for (int index = 0; index < rowCount; index++) {
                if (index % rowItemNum == 0) {
                    ll = new LinearLayout(context);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


                }
                // Zero width with weight 1 splits each row's width equally among its cells.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                // Right gaps go on every cell except the last in a row, bottom gaps on every cell,
                // and top gaps only on cells of the first row.
                if(((index + 1) % rowItemNum) != 0) {
                    params.rightMargin = dividerPx;
                }
                params.bottomMargin = dividerPx;
                if (index < rowItemNum) {
                    params.topMargin = dividerPx;
                }
                // Indexes past the data get transparent items with no listener, so a short last
                // row keeps the same cell widths as full rows.
                if (index < dataCount) {
                    StoreModelItem operateItem = new StoreModelItem(context);
                    operateItem.setBackgroundResource(R.drawable.pic_bg);
                    operateItem.setData(operateModels.get(index));
                    setDynamicListener(operateItem, operateModels.get(index));
                    mGridItems.add(operateItem);
                    ll.addView(operateItem, params);
                } else {
                    StoreModelItem emptyItem = new StoreModelItem(context);
                    emptyItem.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                    ll.addView(emptyItem, params);
                }
                if (((index + 1) % rowItemNum) == 0) {
                    this.addView(ll);
                }
            }
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            mSystemSharedPref = SharedPrefManager.getSystemSharedPref(context);
        }
    }

    /**
     * Rebinds the existing cells in place without rebuilding rows; it is only reached when the
     * model count equals mGridItems.size(), which keeps get(i) in range.
     */
    private void refreshItem(List<StoreOperateModel> operateModels) {

        if (PatchProxy.isSupport(new Object[]{operateModels}, this, changeQuickRedirect, false, 7929, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operateModels}, this, changeQuickRedirect, false, 7929, new Class[]{List.class}, Void.TYPE);
        } else {

            if (mGridItems != null && mGridItems.size() > 0) {
                for (int i=0; i<operateModels.size(); i++) {
                    StoreModelItem item = mGridItems.get(i);
                    item.setData(operateModels.get(i));
                    setDynamicListener(item, operateModels.get(i));
                }
            }
        }
    }

    /**
     * A new listener replaces the previous one, so a reused cell acts on the model it was last
     * bound to.
     */
    private void setDynamicListener(StoreModelItem gridItem, StoreOperateModel storeModle) {

        if (PatchProxy.isSupport(new Object[]{gridItem, storeModle}, this, changeQuickRedirect, false, 7931, new Class[]{StoreModelItem.class, StoreOperateModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gridItem, storeModle}, this, changeQuickRedirect, false, 7931, new Class[]{StoreModelItem.class, StoreOperateModel.class}, Void.TYPE);
        } else {
            gridItem.setClickable(true);
            DynamicListener listener = new DynamicListener(this, storeModle);
            gridItem.setOnClickListener(listener);
        }
    }


    /**
     * Any exception thrown while building or binding is printed and swallowed, leaving the grid as
     * far as it got.
     */
    public void refreshData(List<StoreOperateModel> models) {

        if (PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect, false, 7928, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect, false, 7928, new Class[]{List.class}, Void.TYPE);
        } else {
            try {

                // Null or empty input removes all rows and forgets the recorded cells, so the next
                // non-empty list takes the rebuild path.
                if (models == null || models.isEmpty() || models.size() == 0) {
                    removeAllViews();
                    mGridItems.clear();
                } else if (models.size() == mGridItems.size()) {
                    refreshItem(models);
                } else {
                    addDynamicLay(models);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Static nested listener that keeps the grid only to reach its context for the event call.
     */
    public static class DynamicListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        StoreOperateModel storeModle;
        final StoreModelGridLayout gridLayout;
        public DynamicListener(StoreModelGridLayout gridLayout, StoreOperateModel storeModle) {
            this.gridLayout = gridLayout;
            this.storeModle = storeModle;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7926, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7926, new Class[]{View.class}, Void.TYPE);
            } else {
                // The statistic payload is a JSON object carrying the model id under menu_id.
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
                    // The clicked flag for this id is stored only for models that carry the new
                    // badge.
                    BadgeManager.setClicked(storeModle.id, true);
                }

                // Sent last, after navigation and badge handling, with the model name as the event
                // label.
                StatService.onEvent(gridLayout.context, "store_operate", storeModle.name);
            }
        }
    }
}
