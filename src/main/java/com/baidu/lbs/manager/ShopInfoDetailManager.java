/*
 * Caches one shop-detail object fetched from the server and tells registered listeners when it
 * changes or a fetch fails. getShopInfoDetailNet sends the last accepted md5 with each request.
 * mShopDetailCallback keeps a response only when its shopMd5 differs from that stored value, runs
 * the auto-confirm check, then notifies success. The setters edit fields of the cached object in
 * place and notify, except setShopInfoStatus, which uploads the status and refetches the whole
 * detail once the upload succeeds. clearAll drops the cache and md5 but keeps listeners.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Each public entry point first asks PatchProxy whether a replacement is installed for its numeric
 * id; if so the call is forwarded there and the body below is skipped.
 */
public class ShopInfoDetailManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static ShopInfoDetailManager mInstance;
    /**
     * Registration order is notification order; addListener rejects null and duplicate entries.
     */
    private List<ShopInfoDetailUpdateListener> mListeners = new ArrayList();
    /**
     * Starts as "" so the first response with a non-empty shopMd5 is always accepted; also sent to
     * the server with each fetch.
     */
    String md5 = "";
    /**
     * Null until a response is accepted or after clearAll; every getter and setter below checks
     * for that.
     */
    ShopInfoDetail mShopInfoDetail;
    /**
     * Shared callback for every detail fetch, so all results flow through the md5 check and
     * listener notification here.
     */
    private NetCallback<ShopInfoDetail> mShopDetailCallback = new NetCallback<ShopInfoDetail>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onCallCancel(Call call) {
            if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 5455, new Class[]{Call.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 5455, new Class[]{Call.class}, Void.TYPE);
                return;
            }
            super.onCallCancel(call);
            // Cancellation is reported to listeners as a failure with flag -1, the same code used
            // for a transport failure.
            ShopInfoDetailManager.this.notifyShopInfoDetailFailUpdate(-1);
        }

        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5452, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5452, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            // IO errors carry no server flag, so listeners get -1.
            ShopInfoDetailManager.this.notifyShopInfoDetailFailUpdate(-1);
        }

        // A null body or an unchanged md5 is silently dropped, so listeners hear nothing for a
        // repeat response. Example: stored "" and response "a1" is accepted; a second response
        // with "a1" then does nothing.
        public void onRequestSuccess(int flag, String errorMessage, ShopInfoDetail data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(flag), errorMessage, data}, this, changeQuickRedirect, false, 5453, new Class[]{Integer.TYPE, String.class, ShopInfoDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(flag), errorMessage, data}, this, changeQuickRedirect, false, 5453, new Class[]{Integer.TYPE, String.class, ShopInfoDetail.class}, Void.TYPE);
            } else if (data != null && !ShopInfoDetailManager.this.md5.equals(data.shopMd5)) {
                // A null shopMd5 is stored as "" so the equals call above never meets a null
                // receiver on the next response.
                ShopInfoDetailManager.this.md5 = data.shopMd5 == null ? "" : data.shopMd5;
                ShopInfoDetailManager.this.mShopInfoDetail = data;
                // Runs before listeners are told, so any auto-receive change is already applied
                // when they read the new detail.
                ShopInfoDetailManager.this.processComShopInfoDetailUpdate();
                ShopInfoDetailManager.this.notifyShopInfoDetailSuccessUpdate();
            }
        }

        public void onRequestFailure(int flag, String json, ShopInfoDetail data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(flag), json, data}, this, changeQuickRedirect, false, 5454, new Class[]{Integer.TYPE, String.class, ShopInfoDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(flag), json, data}, this, changeQuickRedirect, false, 5454, new Class[]{Integer.TYPE, String.class, ShopInfoDetail.class}, Void.TYPE);
                return;
            }
            // Unlike the transport failures, the server's own flag is passed through to listeners.
            ShopInfoDetailManager.this.notifyShopInfoDetailFailUpdate(flag);
        }
    };
    /**
     * Used only by uploadShopInfoStatus; only success is handled, so a failed upload leaves the
     * cache as it was.
     */
    private NetCallback<Void> mUpdateShopInfoStatusCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int flag, String message, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(flag), message, data}, this, changeQuickRedirect, false, 5456, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(flag), message, data}, this, changeQuickRedirect, false, 5456, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                // The new status is not written locally; the refetched detail brings it in, and
                // listeners are told only if its md5 differs.
                ShopInfoDetailManager.this.getShopInfoDetailNet();
            }
        }
    };

    private ShopInfoDetailManager() {
    }

    /**
     * Not synchronized, so concurrent first calls could each see null; all current callers must
     * share one thread for a single instance.
     */
    public static ShopInfoDetailManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5457, new Class[0], ShopInfoDetailManager.class)) {
            return (ShopInfoDetailManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5457, new Class[0], ShopInfoDetailManager.class);
        }
        if (mInstance == null) {
            mInstance = new ShopInfoDetailManager();
        }
        return mInstance;
    }

    /**
     * Contains uses equals, so an object already registered is not added twice and is notified
     * once per event.
     */
    public void addListener(ShopInfoDetailUpdateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5458, new Class[]{ShopInfoDetailUpdateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5458, new Class[]{ShopInfoDetailUpdateListener.class}, Void.TYPE);
        } else if (listener != null && !this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }

    /**
     * Resetting md5 makes the next fetched response count as new even if the server content did
     * not change.
     */
    public void clearAll() {
        this.md5 = "";
        this.mShopInfoDetail = null;
    }

    /**
     * Returns false only when the whole chain down to dishPrivileges is present and
     * is_forbidden_set_dish_price is exactly 1; a missing detail or any missing link counts as
     * allowed.
     */
    public boolean canEditDish() {
        if (this.mShopInfoDetail == null || this.mShopInfoDetail.shopTrade == null || this.mShopInfoDetail.shopTrade.dishPrivileges == null || this.mShopInfoDetail.shopTrade.dishPrivileges.is_forbidden_set_dish_price != 1) {
            return true;
        }
        return false;
    }

    public ShopInfoDetail getShopInfoDetail() {
        return this.mShopInfoDetail;
    }

    public void getShopInfoDetailNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5460, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5460, new Class[0], Void.TYPE);
        } else {
            // Completion arrives through mShopDetailCallback, never as a return value.
            NetInterface.getShopInfoDetail(this.md5, this.mShopDetailCallback);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(ShopInfoDetailUpdateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5459, new Class[]{ShopInfoDetailUpdateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5459, new Class[]{ShopInfoDetailUpdateListener.class}, Void.TYPE);
        } else if (listener != null) {
            this.mListeners.remove(listener);
        }
    }

    /**
     * Like the setters below, ignores empty input, a missing cached detail or a missing field
     * holder, and skips notification when the value is unchanged.
     */
    public void setHeka(String heka) {
        if (PatchProxy.isSupport(new Object[]{heka}, this, changeQuickRedirect, false, 5466, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{heka}, this, changeQuickRedirect, false, 5466, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(heka) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && this.mShopInfoDetail.shopTrade.isSupportCard != null && !heka.equals(this.mShopInfoDetail.shopTrade.isSupportCard.value)) {
            this.mShopInfoDetail.shopTrade.isSupportCard.value = heka;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Updates the cached takeout box price in place; listeners read the new value from
     * getShopInfoDetail.
     */
    public void setMealFee(String fee) {
        if (PatchProxy.isSupport(new Object[]{fee}, this, changeQuickRedirect, false, 5465, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fee}, this, changeQuickRedirect, false, 5465, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(fee) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && this.mShopInfoDetail.shopTrade.takeoutBoxPrice != null && !fee.equals(this.mShopInfoDetail.shopTrade.takeoutBoxPrice.value)) {
            this.mShopInfoDetail.shopTrade.takeoutBoxPrice.value = fee;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Unlike setMealFee, only shopTrade is checked here, so advanceOrderTime must already exist on
     * the cached detail.
     */
    public void setShopInfoAdvanceTime(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 5467, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 5467, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(time) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && !time.equals(this.mShopInfoDetail.shopTrade.advanceOrderTime.value)) {
            this.mShopInfoDetail.shopTrade.advanceOrderTime.value = time;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Needs shopTrade.takeoutPhone to be present, since only shopTrade is null-checked.
     */
    public void setShopInfoConnectPhone(String newPhone) {
        if (PatchProxy.isSupport(new Object[]{newPhone}, this, changeQuickRedirect, false, 5468, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newPhone}, this, changeQuickRedirect, false, 5468, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(newPhone) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && !newPhone.equals(this.mShopInfoDetail.shopTrade.takeoutPhone.value)) {
            this.mShopInfoDetail.shopTrade.takeoutPhone.value = newPhone;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Needs shopTrade.takeoutDispatchTime to be present, since only shopTrade is null-checked.
     */
    public void setShopInfoDispatchTimes(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 5463, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 5463, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(time) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && !time.equals(this.mShopInfoDetail.shopTrade.takeoutDispatchTime.value)) {
            this.mShopInfoDetail.shopTrade.takeoutDispatchTime.value = time;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * ivr_phone is a plain string on shopTrade rather than a holder with a value field, so it is
     * compared and replaced directly.
     */
    public void setShopInfoIvrPhone(String ivrPhone) {
        if (PatchProxy.isSupport(new Object[]{ivrPhone}, this, changeQuickRedirect, false, 5469, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ivrPhone}, this, changeQuickRedirect, false, 5469, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(ivrPhone) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && !ivrPhone.equals(this.mShopInfoDetail.shopTrade.ivr_phone)) {
            this.mShopInfoDetail.shopTrade.ivr_phone = ivrPhone;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Holder is null-checked, so a detail without nonBusinesshoursBooking is left untouched and no
     * one is notified.
     */
    public void setShopInfoNightBooking(String booking) {
        if (PatchProxy.isSupport(new Object[]{booking}, this, changeQuickRedirect, false, 5464, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{booking}, this, changeQuickRedirect, false, 5464, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(booking) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && this.mShopInfoDetail.shopTrade.nonBusinesshoursBooking != null && !booking.equals(this.mShopInfoDetail.shopTrade.nonBusinesshoursBooking.value)) {
            this.mShopInfoDetail.shopTrade.nonBusinesshoursBooking.value = booking;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Needs shopTrade.takeoutOpenTime to be present, since only shopTrade is null-checked.
     */
    public void setShopInfoOpenTimes(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 5462, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 5462, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(time) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && !time.equals(this.mShopInfoDetail.shopTrade.takeoutOpenTime.value)) {
            this.mShopInfoDetail.shopTrade.takeoutOpenTime.value = time;
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Compares against shopBasic.serv_status, so a request for the status already cached sends
     * nothing.
     */
    public void setShopInfoStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 5461, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 5461, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(status) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopBasic != null && !status.equals(this.mShopInfoDetail.shopBasic.serv_status)) {
            // No local write or notification here; see mUpdateShopInfoStatusCallback for how the
            // change reaches listeners.
            uploadShopInfoStatus(status);
        }
    }

    /**
     * No equality check, so a non-empty list always notifies even when the numbers are the same.
     */
    public void setShopPhone(List<String> shopPhone) {
        if (PatchProxy.isSupport(new Object[]{shopPhone}, this, changeQuickRedirect, false, 5470, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopPhone}, this, changeQuickRedirect, false, 5470, new Class[]{List.class}, Void.TYPE);
        } else if (!Utils.isListEmpty(shopPhone) && this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null) {
            // Copies the list so later changes to the caller's list do not alter the cached
            // detail.
            this.mShopInfoDetail.shopTrade.takeoutAlternatePhone.value = new ArrayList(shopPhone);
            notifyShopInfoDetailSuccessUpdate();
        }
    }

    /**
     * Package-private so the inner callbacks can report through it; flag is -1 for cancel or IO
     * error, otherwise the server's value.
     */
    final void notifyShopInfoDetailFailUpdate(int flag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(flag)}, this, changeQuickRedirect, false, 5473, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(flag)}, this, changeQuickRedirect, false, 5473, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Null entries are skipped, though addListener never stores one.
        for (int i = 0; i < this.mListeners.size(); i++) {
            ShopInfoDetailUpdateListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onShopInfoFail(flag);
            }
        }
    }

    /**
     * Carries no data; listeners are expected to pull the current detail through
     * getShopInfoDetail.
     */
    final void notifyShopInfoDetailSuccessUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5472, new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.mListeners.size(); i++) {
            ShopInfoDetailUpdateListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onShopInfoDetailUpdate();
            }
        }
    }

    // Turns auto order confirmation off when the server reports it as disabled.
    final void processComShopInfoDetailUpdate() {
        // The flag is compared as the string "1", so any other value, including null, leaves
        // auto-receive unchanged.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5474, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5474, new Class[0], Void.TYPE);
        } else if (this.mShopInfoDetail != null && this.mShopInfoDetail.shopTrade != null && this.mShopInfoDetail.shopTrade.auto_confirm_order_info != null && "1".equals(this.mShopInfoDetail.shopTrade.auto_confirm_order_info.is_disabled)) {
            // Only ever switches auto-receive off; turning it back on is not done here.
            AutoReceiveStatusManager.getInstance().setAutoReceive(false, true);
        }
    }

    /**
     * Private and reached only through setShopInfoStatus, which has already filtered out unchanged
     * and empty values.
     */
    private void uploadShopInfoStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 5471, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 5471, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(status)) {
            // The result comes back through mUpdateShopInfoStatusCallback, which triggers a full
            // detail refetch on success.
            NetInterface.uploadShopInfoStatus(status, this.mUpdateShopInfoStatusCallback);
        }
    }

    /**
     * Implemented by callers registered through addListener; both methods are called from this
     * manager's notify loops.
     */
    public interface ShopInfoDetailUpdateListener {
        void onShopInfoDetailUpdate();

        /**
         * Receives -1 for cancellation or an IO error, otherwise the flag from the server's
         * failure response.
         */
        void onShopInfoFail(int flag);
    }
}
