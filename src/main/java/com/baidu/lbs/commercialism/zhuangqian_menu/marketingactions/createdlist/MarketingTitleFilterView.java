/*
 * Shows a three-tab title strip whose selected tab picks one of three MarketingFilterStatus
 * values. init sets the tab titles, registers the inner selection listener, builds one status
 * object per tab and starts on the middle tab. When a tab is tapped, the inner listener swaps
 * mSelectedStatus to that tab's status and logs a StatService event. It then calls the registered
 * MarketingTitleFilterListener, which gets no argument and so reads the choice back through
 * getSelectedStatus.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class MarketingTitleFilterView extends TitleTopItemWrapView {
    /**
     * Optional; when it is null, tab changes still update the selection and log the event but
     * notify no one.
     */
    MarketingTitleFilterView.MarketingTitleFilterListener mListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 各筛选状态及当前选中状态
     */
    MarketingFilter.MarketingFilterStatus mStatusWaiting;
    MarketingFilter.MarketingFilterStatus mStatusDoing;
    MarketingFilter.MarketingFilterStatus mStatusEnd;
    /**
     * Set to mStatusDoing in init, and afterwards only to one of the three status objects.
     */
    MarketingFilter.MarketingFilterStatus mSelectedStatus;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init registers it.
     */
    private TitleTopItemWrapView.OnTitleSelectedListener mOnTitleSelectedListener = new TitleTopItemWrapView.
            OnTitleSelectedListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onTitleSelected(int pos) {
            // If PatchProxy reports a replacement for this method, the call is forwarded through
            // accessDispatch and the body below is skipped; the same guard opens the other methods
            // below that declare it.
            if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 4539, new
                    Class[]{int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 4539,
                        new Class[]{int.class}, Void.TYPE);
                return;
            }
            if (pos == 0) {
                mSelectedStatus = mStatusWaiting;
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-待生效tab");
            } else if (pos == 1) {
                mSelectedStatus = mStatusDoing;
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-进行中tab");
            } else if (pos == 2) {
                mSelectedStatus = mStatusEnd;
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-已结束tab");
            }
            // A position outside 0 to 2 leaves mSelectedStatus unchanged but still reaches the
            // listener, which then sees the previous status.
            if (mListener != null)
                mListener.onMarketingTitleFilterSelected();
        }
    };

    public MarketingTitleFilterView(Context context) {
        super(context);
        init();
    }

    public MarketingTitleFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4540, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4540, new Class[0], Void.TYPE);
            return;
        }
        setTitle(new String[] {"待生效", "进行中", "已结束"});
        setOnTitleSelectedListener(mOnTitleSelectedListener);
        // A single MarketingFilter instance is passed to all three status constructors.
        MarketingFilter filter = new MarketingFilter();
        // Each MarketingFilterStatus is built with its MarketingFilter. The state_id values "0", "1" and "2" line up with tab positions 0, 1
        // and 2.
        mStatusWaiting = new MarketingFilter.MarketingFilterStatus(Objects.requireNonNull(filter));
        mStatusWaiting.state_id = "0";
        mStatusWaiting.name = "待生效";
        mStatusDoing = new MarketingFilter.MarketingFilterStatus(Objects.requireNonNull(filter));
        mStatusDoing.state_id = "1";
        mStatusDoing.name = "进行中";
        mStatusEnd = new MarketingFilter.MarketingFilterStatus(Objects.requireNonNull(filter));
        mStatusEnd.state_id = "2";
        mStatusEnd.name = "已结束";
        // The default selection is the second tab; setCurPage(1) moves the strip there so the
        // shown tab and mSelectedStatus agree from the start.
        mSelectedStatus = mStatusDoing;
        setCurPage(1);
    }

    public MarketingFilter.MarketingFilterStatus getSelectedStatus() {
        return mSelectedStatus;
    }

    public void setListener(MarketingTitleFilterView.MarketingTitleFilterListener listener) {
        mListener = listener;
    }

    public interface MarketingTitleFilterListener {
        void onMarketingTitleFilterSelected();
    }
}
