package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles a row tap in the status list.
 */
public class MarketingFilterStatusPopWindow$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterStatusPopWindow window;

    MarketingFilterStatusPopWindow$2(MarketingFilterStatusPopWindow window) {
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4498, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4498, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // The window closes first, even when the tapped item is not a status.
            this.window.dismiss();
            Object item = parent.getItemAtPosition(position);
            if (item instanceof MarketingFilter.MarketingFilterStatus) {
                // All flags are cleared before the new one is set, so exactly one entry stays
                // selected.
                this.window.resetSelectedStatus();
                MarketingFilter.MarketingFilterStatus status = (MarketingFilter.MarketingFilterStatus) item;
                status.isSelected = true;
                this.window.mStatusAdapter.setGroup(this.window.mStatus);
                // This must be set before the listener runs, since getSelectedStatus returns it
                // first. Unlike setSelectedStatus, tapping the current row still notifies.
                this.window.mSelectedStatus = status;
                if (this.window.mListener != null) {
                    this.window.mListener.onStatusSelected();
                }

                // Only state ids "0", "1" and "2" log an analytics event. Any other id logs
                // nothing.
                if ("0".equals(status.state_id)) {
                    StatService.onEvent(this.window.mContext, "marketing", "营销入口聚合-供应商筛选-状态筛选-待生效");
                } else if ("1".equals(status.state_id)) {
                    StatService.onEvent(this.window.mContext, "marketing", "营销入口聚合-供应商筛选-状态筛选-进行中");
                } else if ("2".equals(status.state_id)) {
                    StatService.onEvent(this.window.mContext, "marketing", "营销入口聚合-供应商筛选-状态筛选-已结束");
                }
            }

        }
    }
}
