/*
 * Shows a full-screen dropdown under an anchor view that lists marketing filter statuses and
 * tracks which one is chosen. setData passes the list to MarketingFilterStatusAdapter. A row tap
 * (StatusItemClickListener) or a call to setSelectedStatus flags one entry as isSelected, caches
 * it in mSelectedStatus, refreshes the adapter and calls the FilterStatusListener. The listener
 * can then read the choice back through getSelectedStatus. The entries' isSelected flags,
 * mSelectedStatus and the adapter's group are shared state that both selection paths update
 * together. setSelectedStatus does nothing until setData has supplied a list, and a tap on the
 * backdrop view only closes the window.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import com.baidu.mobstat.StatService;

public class MarketingFilterStatusPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backdrop view inside the inflated content; BackgroundClickListener compares the clicked view
     * against this reference, so it must be assigned in init before any click can arrive.
     */
    View mClickBg;
    Context mContext;
    MarketingFilterStatusPopWindow.FilterStatusListener mListener;
    private PopupWindow mPopupWindow;
    /**
     * Cached choice, written by row taps and by setSelectedStatus and checked first by
     * getSelectedStatus; resetSelectedStatus clears only the entries' flags, not this field.
     */
    MarketingFilter.MarketingFilterStatus mSelectedStatus;
    /**
     * The same list reference is handed to the adapter, so flag changes made here appear once
     * setGroup is called again.
     */
    List<MarketingFilter.MarketingFilterStatus> mStatus;
    MarketingFilterStatusAdapter mStatusAdapter;
    private ListView mStatusList;
    private View mAnchor;
    /**
     * Both listeners are created in field initializers, which run before the constructor body
     * calls init, so they already exist when init registers them.
     */
    private View.OnClickListener mOnClickListener = new BackgroundClickListener(this);
    private AdapterView.OnItemClickListener mOnItemClickListener = new StatusItemClickListener(this);

    /**
     * The anchor is stored before init because show positions the window and computes its height
     * from this view.
     */
    public MarketingFilterStatusPopWindow(Context context, View anchor) {
        this.mAnchor = anchor;
        this.init(context);
    }

    private void init(Context context) {
        // When the ChangeQuickRedirect hook reports support for this method id, the call goes
        // through accessDispatch and the body is skipped; the other methods with this check behave
        // the same way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4504, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4504, new Class[]{Context.class}, Void.TYPE);
        } else {
            this.mContext = context;
            // -1 is MATCH_PARENT for width and height; show later replaces the height with the
            // space left below the anchor.
            this.mPopupWindow = new PopupWindow(-1, -1);
            // half-transparent black backdrop
            this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
            // Focusable plus outside-touchable lets the back key and touches outside the window
            // close it, in addition to the backdrop click.
            this.mPopupWindow.setFocusable(true);
            this.mPopupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(context, R.layout.pop_marketing_filter_status, null);
            this.mPopupWindow.setContentView(contentView);
            this.mClickBg = contentView.findViewById(R.id.click_bg_2);
            this.mClickBg.setOnClickListener(this.mOnClickListener);
            this.mStatusList = (ListView) contentView.findViewById(R.id.status_list);
            this.mStatusList.setSelector(R.drawable.marketing_filter_list_selector);
            this.mStatusList.setDivider(null);
            this.mStatusAdapter = new MarketingFilterStatusAdapter(context);
            this.mStatusList.setAdapter(this.mStatusAdapter);
            this.mStatusList.setOnItemClickListener(this.mOnItemClickListener);
        }
    }

    /**
     * Clears isSelected on every non-null entry so that only one row stays highlighted; a null
     * list is a no-op.
     */
    final void resetSelectedStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4505, new Class[0], Void.TYPE);
        } else {
            if (this.mStatus != null) {
                Iterator<MarketingFilter.MarketingFilterStatus> iterator = this.mStatus.iterator();

                while (iterator.hasNext()) {
                    MarketingFilter.MarketingFilterStatus status = iterator.next();
                    if (status != null) {
                        status.isSelected = false;
                    }
                }
            }

        }
    }

    /**
     * Any exception from PopupWindow.dismiss is printed and swallowed, so callers never see a
     * failure here.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4500, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4500, new Class[0], Void.TYPE);
        } else {
            try {
                this.mPopupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public PopupWindow getPopWindow() {
        return this.mPopupWindow;
    }

    /**
     * Prefers the cached mSelectedStatus; otherwise it scans the list and returns the first entry
     * flagged isSelected, or null when there is no list or no flagged entry.
     */
    public MarketingFilter.MarketingFilterStatus getSelectedStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4503, new Class[0], MarketingFilter.MarketingFilterStatus.class)) {
            return (MarketingFilter.MarketingFilterStatus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4503, new Class[0], MarketingFilter.MarketingFilterStatus.class);
        } else if (this.mSelectedStatus != null) {
            return this.mSelectedStatus;
        } else {
            if (this.mStatus != null) {
                Iterator<MarketingFilter.MarketingFilterStatus> iterator = this.mStatus.iterator();

                while (iterator.hasNext()) {
                    MarketingFilter.MarketingFilterStatus status = iterator.next();
                    if (status.isSelected) {
                        return status;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Stores the list and pushes it to the adapter without touching mSelectedStatus, so an earlier
     * cached choice is still returned by getSelectedStatus.
     */
    public void setData(List<MarketingFilter.MarketingFilterStatus> status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 4501, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 4501, new Class[]{List.class}, Void.TYPE);
        } else {
            this.mStatus = status;
            this.mStatusAdapter.setGroup(this.mStatus);
        }
    }

    public void setListener(MarketingFilterStatusPopWindow.FilterStatusListener listener) {
        this.mListener = listener;
    }

    /**
     * Selects by state_id: every entry whose id equals stateId is flagged and every other entry is
     * unflagged; the last match becomes mSelectedStatus.
     */
    public void setSelectedStatus(String stateId) {
        if (PatchProxy.isSupport(new Object[]{stateId}, this, changeQuickRedirect, false, 4502, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stateId}, this, changeQuickRedirect, false, 4502, new Class[]{String.class}, Void.TYPE);
        } else {
            // Skipped when there is no list or the cached choice already has this id; for example,
            // with "1" selected, a call with "1" neither refreshes nor notifies, while a call with
            // "2" does both.
            if (this.mStatus != null && (this.mSelectedStatus == null || this.mSelectedStatus.state_id == null || !this.mSelectedStatus.state_id.equals(stateId))) {
                Iterator<MarketingFilter.MarketingFilterStatus> iterator = this.mStatus.iterator();

                while (iterator.hasNext()) {
                    MarketingFilter.MarketingFilterStatus status = iterator.next();
                    if (status.state_id != null && status.state_id.equals(stateId)) {
                        status.isSelected = true;
                        this.mSelectedStatus = status;
                    } else {
                        status.isSelected = false;
                    }
                }

                // The adapter is refreshed and the listener notified even when no entry matched,
                // in which case every flag is cleared but mSelectedStatus keeps its old value.
                this.mStatusAdapter.setGroup(this.mStatus);
                if (this.mListener != null) {
                    this.mListener.onStatusSelected();
                }
            }

        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4499, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4499, new Class[0], Void.TYPE);
        } else {
            try {
                // The window drops 1 pixel below the anchor. Exceptions are printed and swallowed.
                // A window as high as the screen does not fit under the anchor, and since Android 7 it is then
                // moved up to the screen's top: it is given the height left below the anchor.
                int[] at = new int[2];
                this.mAnchor.getLocationInWindow(at);
                // For example, a root view 1920 high with the anchor at y 300 and 100 high gives
                // 1920 - 300 - 100 - 1 = 1519.
                this.mPopupWindow.setHeight(this.mAnchor.getRootView().getHeight() - at[1] - this.mAnchor.getHeight() - 1);
                this.mPopupWindow.showAsDropDown(this.mAnchor, 0, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Called after a selection change, from both setSelectedStatus and a row tap; the selection is
     * already stored when it runs.
     */
    public interface FilterStatusListener {
        void onStatusSelected();
    }

    /**
     * Closes the window only when the click came from the backdrop view, ignoring any other view
     * that might share this listener.
     */
    public static class BackgroundClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingFilterStatusPopWindow window;

        BackgroundClickListener(MarketingFilterStatusPopWindow window) {
            this.window = window;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4497, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4497, new Class[]{View.class}, Void.TYPE);
            } else {
                if (view == this.window.mClickBg) {
                    this.window.dismiss();
                }

            }
        }
    }

    /**
     * Handles a row tap by closing the window, moving the selection to the tapped entry, notifying
     * the listener and logging an analytics event.
     */
    public static class StatusItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingFilterStatusPopWindow window;

        StatusItemClickListener(MarketingFilterStatusPopWindow window) {
            this.window = window;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4498, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4498, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else {
                // The window is dismissed before the item is checked, so a tap closes it even when
                // the item at that position is not a status.
                this.window.dismiss();
                Object item = parent.getItemAtPosition(position);
                if (item instanceof MarketingFilter.MarketingFilterStatus) {
                    // The order matters: flags are cleared first, then the tapped entry is flagged
                    // and the adapter refreshed, so exactly that row is highlighted. Unlike
                    // setSelectedStatus, this notifies the listener even when the same entry is
                    // tapped again.
                    this.window.resetSelectedStatus();
                    MarketingFilter.MarketingFilterStatus status = (MarketingFilter.MarketingFilterStatus) item;
                    status.isSelected = true;
                    this.window.mStatusAdapter.setGroup(this.window.mStatus);
                    this.window.mSelectedStatus = status;
                    if (this.window.mListener != null) {
                        this.window.mListener.onStatusSelected();
                    }

                    // Only state ids "0", "1" and "2" each log their own StatService event under
                    // "marketing"; any other id logs nothing.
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
}
