/*
 * Keeps the order-operation reason lists in one shared element. The constructor loads the last
 * cached copy, and initData asks the handshake endpoint for a new one. setElement stores it,
 * writes the cache, updates the holiday skin switch and tells the registered listeners. The
 * getters read whichever element is held at the time.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderOptionElement;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.net.type.OrderOptionReason;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单操作的原因与常用语（拒单、取消、拒绝取消申请、催单回复、短信），由握手接口下发，
 * 缓存在本地文件中，下次启动时先用缓存。
 */
public class OrderOptionReasonManager {
    private static final String CACHE_FILE = "/order_option_reason.cache";
    private static OrderOptionReasonManager sInstance;

    private OrderOptionElement mElement;
    /**
     * Listeners are notified on each handshake that brings an element; null and duplicates are
     * refused when added.
     */
    private final List<ShopInitListener> mListeners = new ArrayList<ShopInitListener>();

    /**
     * 握手完成后通知（节日皮肤开关可能变化）
     */
    public interface ShopInitListener {
        void onShopInitSkinChange();
    }

    private OrderOptionReasonManager() {
        // Anything read that is not an OrderOptionElement, including nothing, leaves mElement
        // null, so the getters return null until a reply arrives.
        Object cached = ObjectStore.readObject(AppEnv.getCacheFileDir(), CACHE_FILE);
        if (cached instanceof OrderOptionElement) {
            mElement = (OrderOptionElement) cached;
        }
    }

    public static synchronized OrderOptionReasonManager getInstance() {
        if (sInstance == null) {
            sInstance = new OrderOptionReasonManager();
        }
        return sInstance;
    }

    public void addShopInitListener(ShopInitListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeShopInitListener(ShopInitListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 请求握手接口，更新原因列表与皮肤开关
     */
    public void initData() {
        NetInterface.shopInit(new NetCallback<OrderOptionReason>() {
            @Override
            public void onRequestSuccess(int errno, String errmsg, OrderOptionReason data) {
                // A reply without an element keeps the current one, whether it was cached or
                // loaded earlier.
                if (data != null && data.element != null) {
                    setElement(data.element);
                }
            }
        });
    }

    void setElement(OrderOptionElement element) {
        mElement = element;
        // The cache is written before the listeners run, so the next launch starts from the same
        // lists.
        ObjectStore.writeObject(AppEnv.getCacheFileDir(), CACHE_FILE, element);
        if (element.templates_holiday != null) {
            SkinStyleManager.setSwitchKey(element.templates_holiday.is_show);
        }
        // The loop runs over a copy, so a listener may remove itself inside onShopInitSkinChange
        // without breaking the loop.
        for (ShopInitListener listener : new ArrayList<ShopInitListener>(mListeners)) {
            listener.onShopInitSkinChange();
        }
    }

    /**
     * The getters hand out the element's own lists, so a change made by one caller changes what
     * later callers get.
     */
    public List<OrderOptionElementItem> getRefuseReasonArray() {
        return mElement == null ? null : mElement.order_refuse_reason;
    }

    public List<OrderOptionElementItem> getRefuseReasonStarbucksArray() {
        return mElement == null ? null : mElement.order_refuse_reason_starbucks;
    }

    public List<OrderOptionElementItem> getCancelReasonArray() {
        return mElement == null ? null : mElement.order_cancel_reason;
    }

    public List<OrderOptionElementItem> getCancelReasonStarbucksArray() {
        return mElement == null ? null : mElement.order_cancel_reason_starbucks;
    }

    public List<OrderOptionElementItem> getApplyCancelRefuseReasonArray() {
        List<OrderOptionElementItem> list = mElement == null ? null : mElement.apply_cancel_refuse_reason;
        // Unlike the other getters, this one never returns null; a missing list becomes a new
        // empty one.
        return list == null ? new ArrayList<OrderOptionElementItem>() : list;
    }

    public List<OrderOptionElementItem> getRemindReplyMsgArray() {
        return mElement == null ? null : mElement.remind_reply;
    }

    public List<OrderOptionElementItem> getSendMsgArray() {
        return mElement == null ? null : mElement.sms_notice;
    }
}
