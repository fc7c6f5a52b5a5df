/*
 * Feeds the home-page RecyclerView from one mixed list, mGroup, which holds OrderInfo cards,
 * FirstPageDataManager wrapper objects and FirstPageDataItem feed entries. getItemViewType maps
 * each object to a numeric type. onCreateViewHolder builds the matching view and holder, and
 * onBindViewHolder casts the object back, fills the view, wires clicks and sends "collect" and
 * "click" statistics. Feed cards that extend AbsFirstPagePushDataLayout get a menu to pin, unpin
 * or dismiss an entry; these actions reorder or remove it both in mGroup and, matched by index_id,
 * in FirstPageDataManager's feed_list, then report to NetInterface. setGroup must run before any
 * menu action, because those methods read mGroup without a null check.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.AbsFirstPagePushDataLayout;
import com.baidu.lbs.commercialism.adapter.AnnouncementLayout;
import com.baidu.lbs.commercialism.adapter.BriefLayoutNew;
import com.baidu.lbs.commercialism.adapter.FirstPagePushdataTitlebarLayout;
import com.baidu.lbs.commercialism.adapter.TextPicLayout;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageMarqueeView;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageNewFunctionView;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard.SimpleCardBtnListener;
import com.baidu.lbs.commercialism.message.MessageCategoryActivity;
import com.baidu.lbs.manager.DisclaimerManager;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.FirstPageDataManager.OnlineZhuanqianWrapper;
import com.baidu.lbs.manager.FirstPageDataManager.OrderInfoEmptyOnlyWrapper;
import com.baidu.lbs.manager.FirstPageDataManager.UnReadMessageWrapper;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.http.NoNeedCallback;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.StoreOperateInfo.MenuListCategory.MenuListInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders are typed only as RecyclerView.ViewHolder and
 * each bind case casts to its own holder class. Those casts hold only while onCreateViewHolder and
 * onBindViewHolder use the same type numbers for the same holder classes.
 */
public class FirstPageRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by all instances and by the anonymous listeners below. At the start
     * of every method PatchProxy.isSupport receives it; when that returns true, the method returns
     * what PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FirstPageRecyclerView mRecyclerView;
    Context mContext;
    /**
     * The list passed to setGroup, kept by reference; the menu actions remove from and insert into
     * it directly, so the caller's list changes too. Feed entries are expected to form one
     * contiguous run, because the search loops stop at the first non-FirstPageDataItem once the
     * run has started.
     */
    List<Object> mGroup;
    /**
     * Handed to every order card on bind; setting it later reaches only cards bound after that
     * point.
     */
    private SimpleCardBtnListener mSimpleCardBtnListener;
    /**
     * Applied as the click listener of each order card when it is bound, alongside
     * mSimpleCardBtnListener.
     */
    private View.OnClickListener mOnCardClickListener;

    FirstPageRecyclerAdapter(Context context, FirstPageRecyclerView recyclerView) {
        this.mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Holder for view type -4. The item view itself must be a FirstPageNewFunctionView, or the
     * cast in the constructor throws.
     */
    static class NewlyFunctionHolder extends RecyclerView.ViewHolder {

        FirstPageNewFunctionView newFunctionView;
        final FirstPageRecyclerAdapter adapter;

        public NewlyFunctionHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.newFunctionView = (FirstPageNewFunctionView) itemView;
        }
    }

    /**
     * Holder for view type -3, created around a FirstPageMarqueeView built in code rather than
     * inflated.
     */
    static class MarqueeViewHolder extends RecyclerView.ViewHolder {

        FirstPageMarqueeView marqueeView;
        final FirstPageRecyclerAdapter adapter;

        public MarqueeViewHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.marqueeView = (FirstPageMarqueeView) itemView;
        }
    }

    /**
     * Holder for view type 0. The order card here is a child inside the inflated
     * first_page_order_item layout, found by R.id.order_simplecard, while most other holders cast
     * the item view itself.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        FirstPageOrderViewSimpleCard orderView;
        final FirstPageRecyclerAdapter adapter;

        public OrderViewHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.orderView = (FirstPageOrderViewSimpleCard) itemView.findViewById(R.id.order_simplecard);
        }
    }

    /**
     * Holder for view type -2; onBindViewHolder does nothing for this type, so the inflated layout
     * is shown as it is.
     */
    static class OrderEmptyHolder extends RecyclerView.ViewHolder {

        View orderEmptyOnly;
        final FirstPageRecyclerAdapter adapter;

        public OrderEmptyHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.orderEmptyOnly = itemView;
        }
    }

    /**
     * Holder for view type -1; no bind case handles -1, so this inflated layout also stays static.
     */
    static class PushTitleHolder extends RecyclerView.ViewHolder {

        View pushTitle;
        final FirstPageRecyclerAdapter adapter;

        public PushTitleHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.pushTitle = itemView;
        }
    }

    /**
     * Holder for view types 1 and 5, which share one BriefLayoutNew view.
     */
    static class BriefHolder extends RecyclerView.ViewHolder {

        final FirstPageRecyclerAdapter adapter;
        BriefLayoutNew briefLayout;

        public BriefHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            briefLayout = (BriefLayoutNew) itemView;
        }
    }

    static class AnnouncementHolder extends RecyclerView.ViewHolder {

        final FirstPageRecyclerAdapter adapter;
        AnnouncementLayout announcementLayout;

        public AnnouncementHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            announcementLayout = (AnnouncementLayout) itemView;
        }
    }

    static class TextPicHolder extends RecyclerView.ViewHolder {

        final FirstPageRecyclerAdapter adapter;
        TextPicLayout textPicLayout;

        public TextPicHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            textPicLayout = (TextPicLayout) itemView;
        }
    }

    /**
     * Holder for view type 6, inflated from first_page_pic_only_item; both image views are looked
     * up by id inside that layout.
     */
    static class PicOnlyHolder extends RecyclerView.ViewHolder {

        final FirstPageRecyclerAdapter adapter;
        ImageView picView;
        ImageView isPromotionView;
        public PicOnlyHolder(FirstPageRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            picView = (ImageView) itemView.findViewById(R.id.image_view);
            isPromotionView = (ImageView) itemView.findViewById(R.id.is_promotion);
        }
    }

    /**
     * Unpins a feed entry by moving it from its place in the feed run to the end of mGroup and to
     * the end of feed_list, then reports flag "0". Example: mGroup = [X, Y, A, B, C], where X and
     * Y are not FirstPageDataItem; unpinning A gives first = 2 and current = 2, which yields [X,
     * Y, B, C, A] and notifyItemMoved(2, 4).
     */
    final void cancelTop(final FirstPageDataItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7408, new Class[]{FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 7408, new Class[]{FirstPageDataItem.class}, Void.TYPE);
            return;
        }
        // Index of the first FirstPageDataItem; it stays 0 when the list holds none, and the next
        // loop then starts at 0 and stops at the first non-feed object.
        int first = 0;
        for (int i = 0; i < mGroup.size(); i++) {
            if (mGroup.get(i) instanceof FirstPageDataItem) {
                first = i;
                break;
            }
        }
        // False only for an empty mGroup, since first is either 0 or a valid index.
        if (first < mGroup.size()) {
            int current = -1;
            // Walks only the contiguous feed run starting at first. It matches by index_id rather
            // than by object identity, so an object with the same id still finds the row.
            for (int i = first; i < mGroup.size(); i++) {
                if (mGroup.get(i) instanceof FirstPageDataItem) {
                    FirstPageDataItem tmpItem = (FirstPageDataItem) mGroup.get(i);
                    if (tmpItem.index_id.equals(item.index_id)) {
                        current = i;
                        break;
                    }
                } else {
                    break;
                }
            }
            // current stays -1 when no entry with this index_id is in the run; in that case
            // neither list nor the server is touched.
            if (current != -1) {
                mGroup.remove(current);
                // Appended after every other object in mGroup, including any non-feed objects that
                // follow the run.
                mGroup.add(item);
                // Reports a move rather than a full reload, so the row animates to its new place
                // and the other rows keep their holders.
                notifyItemMoved(current, mGroup.size() - 1);
                List<FirstPageDataItem> feed_list = FirstPageDataManager.getInstance().getData().feed_list;
                // feed_list is searched on its own, because its indexes differ from mGroup's by
                // the number of non-feed objects in front of the run.
                int remove = 0;
                for (int i = 0; i < feed_list.size(); i++) {
                    if (feed_list.get(i).index_id.equals(item.index_id)) {
                        remove = i;
                        break;
                    }
                }
                feed_list.remove(remove);
                feed_list.add(item);
                // The server report comes after both lists change; nothing here waits for or
                // checks the reply.
                NetInterface.setFeedTop(item.feed_stat_id, "0", new NoNeedCallback());
            }
        }
    }

    /**
     * Removes the feed entry with item's index_id from the feed run in mGroup and from feed_list.
     * The server is told separately by showDislikeClickPopwindow. Example: with [X, Y, A, B, C],
     * dismissing B gives first = 2 and current = 3, which yields [X, Y, A, C] and
     * notifyItemRemoved(3).
     */
    final void dislike(FirstPageDataItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7407, new Class[]{FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 7407, new Class[]{FirstPageDataItem.class}, Void.TYPE);
            return;
        }
        // Same search as in cancelTop: first is the start of the feed run, or 0 when there is
        // none.
        int first = 0;
        for (int i = 0; i < mGroup.size(); i++) {
            if (mGroup.get(i) instanceof FirstPageDataItem) {
                first = i;
                break;
            }
        }
        // False only when mGroup is empty.
        if (first < mGroup.size()) {
            int current = -1;
            for (int i = first; i < mGroup.size(); i++) {
                if (mGroup.get(i) instanceof FirstPageDataItem) {
                    FirstPageDataItem tmpItem = (FirstPageDataItem) mGroup.get(i);
                    if (tmpItem.index_id.equals(item.index_id)) {
                        current = i;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (current != -1) {
                mGroup.remove(current);
                // Comes after the remove so the count RecyclerView reads next matches the list;
                // the rows below shift up with animation.
                notifyItemRemoved(current);
                // Keeps feed_list in step with mGroup by dropping the entry with the same
                // index_id.
                List<FirstPageDataItem> feed_list = FirstPageDataManager.getInstance().getData().feed_list;
                int remove = 0;
                for (int i = 0; i < feed_list.size(); i++) {
                    if (feed_list.get(i).index_id.equals(item.index_id)) {
                        remove = i;
                        break;
                    }
                }
                feed_list.remove(remove);
            }
        }
    }

    /**
     * Pins a feed entry by moving it to the first feed position in mGroup and to index 0 of
     * feed_list; the callers send the flag "1" to the server. clickPos is the holder's adapter
     * position at click time. Example: with [X, Y, A, B, C], pinning C clicked at 4 gives first =
     * 2 and current = 4, which yields [X, Y, C, A, B], notifyItemMoved(4, 2), and C at the front
     * of feed_list.
     */
    final void putTop(final FirstPageDataItem item, int clickPos) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(clickPos)}, this, changeQuickRedirect, false, 7406, new Class[]{FirstPageDataItem.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(clickPos)}, this, changeQuickRedirect, false, 7406, new Class[]{FirstPageDataItem.class,
                    Integer.TYPE}, Void.TYPE);
            return;
        }
        int first = 0;
        for (int i = 0; i < mGroup.size(); i++) {
            if (mGroup.get(i) instanceof FirstPageDataItem) {
                first = i;
                break;
            }
        }

        // There is no emptiness test here as there is in cancelTop; for an empty mGroup the loop
        // does not run and current stays -1, so nothing changes.
        int current = -1;
        for (int i = first; i < mGroup.size(); i++) {
            if (mGroup.get(i) instanceof FirstPageDataItem) {
                FirstPageDataItem tmpItem = (FirstPageDataItem) mGroup.get(i);
                if (tmpItem.index_id.equals(item.index_id)) {
                    current = i;
                    break;
                }
            } else {
                break;
            }
        }
        if (current != -1 && current < mGroup.size()) {
            mGroup.remove(current);
            // Inserted at first rather than 0, so order cards and wrapper rows ahead of the feed
            // run stay above the pinned entry.
            mGroup.add(first, item);
            // RecyclerView is told the row moved from clickPos, the clicked holder's position,
            // rather than from current.
            notifyItemMoved(clickPos, first);
            List<FirstPageDataItem> feed_list = FirstPageDataManager.getInstance().getData().feed_list;
            int remove = 0;
            for (int i = 0; i < feed_list.size(); i++) {
                if (feed_list.get(i).index_id.equals(item.index_id)) {
                    remove = i;
                    break;
                }
            }
            feed_list.remove(remove);
            // The front of feed_list matches the pinned entry's new place at the head of the feed
            // run.
            feed_list.add(0, item);
        }
    }

    /**
     * Hooks the pin, unpin and dismiss menu actions to a feed card; a view that is not an
     * AbsFirstPagePushDataLayout gets no listener. Each bind sets a new listener that captures the
     * item and holder bound at that time.
     */
    private void setMenuClickListener(final FirstPageDataItem item, View v, final RecyclerView.ViewHolder holder) {

        if (PatchProxy.isSupport(new Object[]{item, v, holder}, this, changeQuickRedirect, false, 7403, new Class[]{FirstPageDataItem.class,
                        View.class, RecyclerView.ViewHolder.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, v, holder}, this, changeQuickRedirect, false, 7403, new Class[]{FirstPageDataItem.class,
                    View.class, RecyclerView.ViewHolder.class}, Void.TYPE);
            return;
        }

        if (v instanceof AbsFirstPagePushDataLayout) {
            final AbsFirstPagePushDataLayout titlebar = ((AbsFirstPagePushDataLayout) v);
            titlebar.setOnMenuClickListener(new FirstPagePushdataTitlebarLayout.OnMenuClickListener() {
                @Override
                public void onTopClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7393, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7393, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    // The "first_time_click_top" flag in the system shared preferences defaults to
                    // true, so the first pin goes through a confirmation pop-up. The flag is
                    // cleared before the pop-up shows, so later pins skip it even if the first one
                    // was never confirmed.
                    SharedPreferences systemSharedPref = SharedPrefManager.getSystemSharedPref(mContext);
                    boolean first = SharedPrefManager.getBoolean(systemSharedPref, "first_time_click_top", true);
                    if (first) {
                        SharedPrefManager.saveBooleanInSharePref(SharedPrefManager.getSystemSharedPref(mContext), "first_time_click_top", false);
                        showTopClickPopwindow(v, item, holder, titlebar);
                    } else {
                        // Marks the entry as pinned and redraws its title bar before moving it, so
                        // the card shows the pinned state in its new place.
                        item.is_top = 1;
                        item.is_can_top = 1;
                        titlebar.setData(item);
                        // getAdapterPosition gives the row's current position, which after earlier
                        // moves can differ from the position it was bound at.
                        FirstPageRecyclerAdapter.this.putTop(item, holder.getAdapterPosition());
                        // Reports the pin; cancelTop sends the matching "0" itself.
                        NetInterface.setFeedTop(item.feed_stat_id, "1", new NoNeedCallback());
                    }
                }

                @Override
                public void onCancelTopClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7394, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7394, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    // The local flag and the title bar change even when cancelTop finds no
                    // matching row.
                    item.is_top = 0;
                    titlebar.setData(item);
                    FirstPageRecyclerAdapter.this.cancelTop(item);
                }

                @Override
                public void onDislikeClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7395, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7395, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Dismissing always asks first; the removal runs only from the pop-up's
                    // confirm entry.
                    showDislikeClickPopwindow(v, item);
                }
            });
        }

    }

    /**
     * Shows a one-entry pop-up over the clicked view's root. Its title says the content will not
     * be pushed again for 7 days and asks the user to confirm deletion. Choosing "确认" (Confirm)
     * removes the entry locally, closes the window and reports the dislike with flag "1".
     */
    final void showDislikeClickPopwindow(View v, final FirstPageDataItem item) {
        if (PatchProxy.isSupport(new Object[]{v, item}, this, changeQuickRedirect, false, 7405, new Class[]{View.class,
                        FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, item}, this, changeQuickRedirect, false, 7405, new Class[]{View.class,
                    FirstPageDataItem.class}, Void.TYPE);
            return;
        }

        final SingleSelectPopWindow window = new SingleSelectPopWindow(mContext, v.getRootView());
        window.setTitle("7日内不再推送此条内容，确定删除？");
        String[] str = new String[]{"确认"};
        window.setStrArray(str);
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7397, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7397, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }

                // With a single string in the array, position is 0 for the only entry; the window
                // is dismissed only inside this case.
                switch (position) {
                    case 0:
                        // The local removal runs before the server call, so the row disappears
                        // without waiting for a reply.
                        FirstPageRecyclerAdapter.this.dislike(item);
                        window.dismiss();
                        NetInterface.setFeedDislike(item.feed_stat_id, "1", new NoNeedCallback());
                        break;
                }
            }
        });
        window.show();
    }

    /**
     * Confirmation for the first pin; its title says the item will always show in first position
     * and asks the user to confirm pinning. Confirming runs the same steps as a later direct pin
     * in onTopClick: set is_top and is_can_top to 1, refresh the title bar, call putTop and report
     * flag "1".
     */
    final void showTopClickPopwindow(View v, final FirstPageDataItem item, final RecyclerView.ViewHolder holder, final AbsFirstPagePushDataLayout titlebar) {
        if (PatchProxy.isSupport(new Object[]{v, item, holder, titlebar}, this, changeQuickRedirect, false, 7404, new Class[]{View.class,
                        FirstPageDataItem.class,
                        RecyclerView.ViewHolder.class, AbsFirstPagePushDataLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, item, holder, titlebar}, this, changeQuickRedirect, false, 7404, new Class[]{View.class, FirstPageDataItem.class,
                    RecyclerView.ViewHolder.class, AbsFirstPagePushDataLayout.class}, Void.TYPE);
            return;
        }

        final SingleSelectPopWindow window = new SingleSelectPopWindow(mContext, v.getRootView());
        window.setTitle("本条内容将始终在列表的第一个位置展示，确定置顶?");
        String[] str = new String[]{"确认"};
        window.setStrArray(str);
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7396, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7396, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }

                switch (position) {
                    case 0:
                        item.is_top = 1;
                        item.is_can_top = 1;
                        titlebar.setData(item);
                        // The holder's position is read when the user confirms, not when the
                        // pop-up opened, so rows that moved in between are accounted for.
                        FirstPageRecyclerAdapter.this.putTop(item, holder.getAdapterPosition());
                        NetInterface.setFeedTop(item.feed_stat_id, "1", new NoNeedCallback());
                        break;
                }
                // Placed after the switch, so any entry click closes the window.
                window.dismiss();
            }
        });
        window.show();
    }

    /**
     * Reports 0 until setGroup supplies a list, so the adapter can be attached before any data
     * arrives.
     */
    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7401, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7401, new Class[0], Integer.TYPE)).intValue();
        }

        if(mGroup != null){
            return mGroup.size();
        } else {
            return 0;
        }
    }

    /**
     * An OrderInfo always maps to 0, while wrappers and feed items carry their own feed_type.
     * Those values must match a case in onCreateViewHolder and the class that onBindViewHolder
     * casts to for that case; -404 matches no case in either.
     */
    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7402, new Class[]{Integer.TYPE},
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7402, new Class[]{Integer.TYPE},
                    Integer.TYPE)).intValue();
        }

        Object item = mGroup.get(position);
        // unknown item kinds get -404
        int type = -404;
        // The tests run in this order, so an object that is an instance of several of these
        // classes takes the first match.
        if(item instanceof OrderInfo){
            return 0;
        } else if(item instanceof FirstPageDataManager.OrderInfoEmptyOnlyWrapper){
            type = ((FirstPageDataManager.OrderInfoEmptyOnlyWrapper)item).feed_type;
        } else if(item instanceof FirstPageDataManager.UnReadMessageWrapper){
            type = ((FirstPageDataManager.UnReadMessageWrapper)item).feed_type;
        } else if(item instanceof FirstPageDataManager.OnlineZhuanqianWrapper){
            type = ((FirstPageDataManager.OnlineZhuanqianWrapper)item).feed_type;
        } else if(item instanceof FirstPageDataItem){
            type = ((FirstPageDataItem)item).feed_type;
        }

        return type;
    }

    /**
     * Switches on holder.getItemViewType(), the type the holder was created with, and casts
     * mGroup.get(position) to the class that type implies. Every bind sends a "collect" statistic,
     * so a row scrolled back into view is counted again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7400,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7400, new Class[]{RecyclerView.ViewHolder.class,
                    Integer.TYPE}, Void.TYPE);
            return;
        }

        switch (holder.getItemViewType()) {
            // order card
            case 0:
                final OrderInfo orderInfo = (OrderInfo)mGroup.get(position);
                OrderViewHolder orderHolder = (OrderViewHolder) holder;
                // Order cards receive the adapter-wide listeners on each bind; if
                // setSimpleCardBtnListener or setOnCardClickListener has not run yet, they receive
                // null.
                orderHolder.orderView.setOrderInfo(orderInfo);
                orderHolder.orderView.setSimpleCardBtnListener(this.mSimpleCardBtnListener);
                orderHolder.orderView.setOnClickListener(this.mOnCardClickListener);
                break;

            // unread messages marquee
            case -3:
                final FirstPageDataManager.UnReadMessageWrapper wrapper = (FirstPageDataManager.UnReadMessageWrapper)mGroup.get(position);
                // A null or empty message list yields an empty contents list rather than null, so
                // startWithText always gets a list.
                List<String> contents = new ArrayList<>();
                if(wrapper.list != null && wrapper.list.size() != 0){
                    for(int i=0; i<wrapper.list.size(); i++){
                        contents.add(wrapper.list.get(i).title);
                    }
                }
                MarqueeViewHolder marqueeViewHolder = (MarqueeViewHolder) holder;
                marqueeViewHolder.marqueeView.startWithText(contents);
                marqueeViewHolder.marqueeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                                false, 7388, new Class[]{View.class},void.class)){
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect,
                                    false, 7388, new Class[]{View.class},void.class);
                            return;
                        }

                        Intent intent = new Intent();
                        // An explicit intent built from mContext, the context given to the
                        // constructor.
                        intent.setClass(mContext, MessageCategoryActivity.class);
                        mContext.startActivity(intent);
                        StatUtils.sendOfflineStatistic("click", "homepage.message");
                    }
                });
                StatUtils.sendOfflineStatistic("collect", "homepage.message");
                break;
            // new function entry
            case -4:
                final FirstPageDataManager.OnlineZhuanqianWrapper wp = (FirstPageDataManager.OnlineZhuanqianWrapper)mGroup.get(position);
                // Only the first MenuListInfo is shown and used for the click, so the wrapper's
                // list must hold at least one entry or get(0) throws.
                final MenuListInfo info = wp.list.get(0);
                NewlyFunctionHolder menuHolder = (NewlyFunctionHolder) holder;
                menuHolder.newFunctionView.setData(info);
                menuHolder.newFunctionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                                false, 7389, new Class[]{View.class},void.class)){
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect,
                                    false, 7389, new Class[]{View.class},void.class);
                            return;
                        }

                        JumpByUrlManager.jumpByUrl(info.skip_url);
                        // The disclaimer is shown only when is_tp_url is exactly "1"; putting the
                        // constant first keeps a null is_tp_url from throwing.
                        if ("1".equals(info.is_tp_url)) {
                            DisclaimerManager.disclaimer(info.menu_id, info.tp_declare);
                        }
                        StatUtils.sendOfflineStatistic("click", "homepage.newfunction");
                    }
                });
                StatUtils.sendOfflineStatistic("collect", "homepage.newfunction");
                break;
            // Type -2 binds no data, because its layout is static.
            case -2:
                break;
            // brief cards
            case 1:
            // Types 1 and 5 share the brief layout and get no click or menu listener here.
            case 5:
                final FirstPageDataItem briefItem = (FirstPageDataItem) mGroup.get(position);
                BriefHolder briefHolder = (BriefHolder) holder;
                briefHolder.briefLayout.setData(briefItem);
                StatUtils.sendOfflineStatistic("collect", "homepage.feed", Util.keyValueToJson("feed_stat_id", briefItem.feed_stat_id));
                break;
            // announcement
            case 2:
                final FirstPageDataItem announcement = (FirstPageDataItem) mGroup.get(position);
                AnnouncementHolder announcementHolder = (AnnouncementHolder) holder;
                announcementHolder.announcementLayout.setData(announcement);
                // A click sends a "click" statistic and then opens the entry's url.
                announcementHolder.announcementLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7390,
                                new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7390, new Class[]{View.class},
                                    Void.TYPE);
                            return;
                        }

                        StatUtils.sendOfflineStatistic("click", "homepage.feed", Util.keyValueToJson
                                ("feed_stat_id", announcement.feed_stat_id));
                        JumpByUrlManager.jumpByUrl(announcement.url);
                    }
                });
                // The holder is passed so the menu actions can read its live adapter position.
                setMenuClickListener(announcement, announcementHolder.announcementLayout, holder);
                StatUtils.sendOfflineStatistic("collect", "homepage.feed", Util.keyValueToJson
                        ("feed_stat_id", announcement.feed_stat_id));
                break;
            // text with picture
            case 3:
                final FirstPageDataItem textPic = (FirstPageDataItem) mGroup.get(position);
                TextPicHolder textPicHolder = (TextPicHolder) holder;
                textPicHolder.textPicLayout.setData(textPic);
                textPicHolder.textPicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7392,
                                new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7392, new Class[]{View.class},
                                    Void.TYPE);
                            return;
                        }

                        StatUtils.sendOfflineStatistic("click", "homepage.feed", Util.keyValueToJson
                                ("feed_stat_id", textPic.feed_stat_id));
                        JumpByUrlManager.jumpByUrl(textPic.url);
                    }
                });
                // Same menu wiring as for announcements, since TextPicLayout is also handed to
                // setMenuClickListener.
                setMenuClickListener(textPic, textPicHolder.textPicLayout, holder);
                StatUtils.sendOfflineStatistic("collect", "homepage.feed", Util.keyValueToJson
                        ("feed_stat_id", textPic.feed_stat_id));
                break;
            // picture only
            case 6:
                final FirstPageDataItem picOnly = (FirstPageDataItem) mGroup.get(position);
                PicOnlyHolder picOnlyHolder = (PicOnlyHolder) holder;
                // With no image, the view is cleared, so a recycled holder does not keep showing
                // the previous row's picture.
                if (picOnly.hasImg()) {
                    GlideUtils.glideLoader(mContext, picOnly.img_url, R.drawable.first_page_pic_default, R.drawable.first_page_pic_default, picOnlyHolder.picView);
                } else {
                    picOnlyHolder.picView.setImageDrawable(null);
                }
                // The badge is shown or hidden on every bind for the same recycling reason.
                if(picOnly.isPromotion()){
                    Util.showView(picOnlyHolder.isPromotionView);
                } else {
                    Util.hideView(picOnlyHolder.isPromotionView);
                }
                if (picOnly.isCanJump()) {
                    picOnlyHolder.picView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7391,
                                    new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7391, new Class[]{View.class},
                                        Void.TYPE);
                                return;
                            }

                            StatUtils.sendOfflineStatistic("click", "homepage.feed", Util.keyValueToJson
                                    ("feed_stat_id", picOnly.feed_stat_id));
                            JumpByUrlManager.jumpByUrl(picOnly.url);
                        }
                    });
                }else {
                    // Clearing the listener stops a recycled view from opening an earlier row's
                    // url.
                    picOnlyHolder.picView.setOnClickListener(null);
                }
                StatUtils.sendOfflineStatistic("collect", "homepage.feed", Util.keyValueToJson
                        ("feed_stat_id", picOnly.feed_stat_id));
                break;

            default:
                break;
        }
    }

    /**
     * Builds one view per type. Views inflated from XML take layout params from parent but are not
     * attached to it (the false argument), because RecyclerView attaches them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7399, new Class[]{ViewGroup.class, Integer.TYPE},
                RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7399, new Class[]{ViewGroup.class, Integer.TYPE},
                    RecyclerView.ViewHolder.class);
        }

        // Stays null for any view type without a case below.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case -4:
                FirstPageNewFunctionView newfunction = new FirstPageNewFunctionView(parent.getContext());
                holder = new NewlyFunctionHolder(this, newfunction);
                break;
            case -3:
                FirstPageMarqueeView messages = new FirstPageMarqueeView(parent.getContext());
                // The marquee is built in code, so it is given MATCH_PARENT width and WRAP_CONTENT
                // height explicitly.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                messages.setLayoutParams(lp);
                holder = new MarqueeViewHolder(this, messages);
                break;
            case -1:
                View pushTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_page_push_title_item, parent, false);
                holder = new PushTitleHolder(this, pushTitle);
                break;
            case 0:
                View orderInfo = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_page_order_item, parent, false);
                holder = new OrderViewHolder(this, orderInfo);
                break;
            case -2:
                View orderEmptyOnly = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_page_order_empty_item, parent, false);
                holder = new OrderEmptyHolder(this, orderEmptyOnly);
                break;
            case 1:
            case 5:
                BriefLayoutNew briefLayout = new BriefLayoutNew(parent.getContext());
                holder = new BriefHolder(this, briefLayout);
                break;
            case 2:
                AnnouncementLayout announcementLayout = new AnnouncementLayout(parent.getContext());
                holder = new AnnouncementHolder(this, announcementLayout);
                break;
            case 3:
                TextPicLayout textPicLayout = new TextPicLayout(parent.getContext());
                holder = new TextPicHolder(this, textPicLayout);
                break;
            case 6:
                View picOnly = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_page_pic_only_item, parent, false);
                holder = new PicOnlyHolder(this, picOnly);
                break;


        }
        return holder;

    }

    /**
     * Stores the list by reference and redraws all rows; unlike the targeted notify calls in the
     * menu actions, notifyDataSetChanged does not animate individual moves.
     */
    public void setGroup(List<Object> group) {
        if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, 7398, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, 7398, new Class[]{List.class}, Void.TYPE);
            return;
        }

        mGroup = group;
        notifyDataSetChanged();
    }

    /**
     * Read by order cards at bind time, so it should be set before setGroup for the first bind to
     * use it.
     */
    public void setOnCardClickListener(View.OnClickListener clickListener){
        this.mOnCardClickListener = clickListener;
    }

    public void setSimpleCardBtnListener(FirstPageOrderViewSimpleCard.SimpleCardBtnListener listener){
        this.mSimpleCardBtnListener = listener;
    }
}
