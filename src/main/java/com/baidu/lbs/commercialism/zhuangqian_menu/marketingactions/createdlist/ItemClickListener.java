/*
 * Handles a tap on a row of the filter-type list. It closes the popup and marks the tapped
 * MarketingFilterType as the only selected one in the popup's shared mTypes list. It then
 * refreshes the adapter, stores the choice in mSelectedType, notifies the popup's
 * FilterTypeListener and logs a StatService event. It writes the popup's package-private fields
 * directly, so it works only with the one MarketingFilterTypePopWindow given to its constructor.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterTypePopWindow popWindow;

    ItemClickListener(
            MarketingFilterTypePopWindow window) {
        popWindow = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(
                new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                false, 4508, new Class[]{AdapterView.class, View.class, int.class, long.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    changeQuickRedirect, false, 4508,
                    new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
            return;
        }
        // The popup is closed first, so a tap on a row that is not a MarketingFilterType still
        // dismisses it and does nothing else.
        popWindow.dismiss();
        Object object = parent.getItemAtPosition(position);
        if ((object instanceof MarketingFilter.MarketingFilterType)) {
            // Unlike setSelectedType, this path does not compare against the current selection.
            // Tapping the type already chosen clears and sets the same flag again and still calls
            // onTypeSelected.
            popWindow.resetSelectedType();
            MarketingFilter.MarketingFilterType type = (MarketingFilter.MarketingFilterType) object;
            type.isSelected = true;
            // Passing the same list back lets the adapter redraw with the new isSelected flags.
            popWindow.mTypeAdapter.setGroup(popWindow.mTypes);
            popWindow.mSelectedType = type;
            if (popWindow.mListener != null) {
                popWindow.mListener.onTypeSelected();
            }

            // Each known menu_id from "0" to "6" logs its own label under the "marketing" event;
            // any other id, or a null one, logs nothing.
            if ("0".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-全部");
            } else if ("6".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-满减");
            } else if ("5".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-天天特价");
            } else if ("4".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-智能券");
            } else if ("1".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-进店领券");
            } else if ("2".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-下单返券");
            } else if ("3".equals(type.menu_id)) {
                StatService.onEvent(popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-类型筛选-新用户券");
            }
        }
    }
}
