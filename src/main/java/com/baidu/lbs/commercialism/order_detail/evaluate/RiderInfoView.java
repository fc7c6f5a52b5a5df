/*
 * Shows a rider's name and phone with an on/off delivery switch, and keeps that switch in step
 * with a delivery-status flag held in a RiderInfo. The caller supplies the data through
 * setRiderInfo, which stores it and redraws. Clicking the switch sends an enable or disable
 * request through NetInterface and flips the switch at once, before any reply. The matching
 * callback then writes the confirmed or restored status into the shared RiderInfo and redraws.
 * Each method first asks PatchProxy whether a replacement body is registered and runs that instead
 * when one is.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderInfo;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class RiderInfoView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mNameView;
    private TextView mPhoneView;
    private RadioGroup mStatusView;
    /**
     * Shared with the callbacks; its status field is the single source the switch is drawn from,
     * with "1" meaning on and "0" meaning off.
     */
    RiderInfo mRiderInfo;
    Context mContext;

    /**
     * Toggles delivery for the current rider; does nothing until setRiderInfo has supplied a
     * non-null RiderInfo.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            // When PatchProxy reports a registered replacement, accessDispatch runs it and the
            // normal body below is skipped; the other PatchProxy checks here work the same way.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1814, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1814, new Class[]{View.class}, Void.TYPE);
            } else if (mRiderInfo != null) {
                // Putting the literal first keeps a null status from throwing; a status other than
                // "1" or "0" makes the click do nothing.
                if ("1".equals(mRiderInfo.status)) {
                    NetInterface.disableDelivery(mRiderInfo.delivery_id, mDisableDeliveryCallback);
                    // The switch is redrawn as off before the server answers, but
                    // mRiderInfo.status stays "1" until the callback runs, so a second click in
                    // the meantime sends another disable request.
                    refreshStatusView("0");
                } else if ("0".equals(mRiderInfo.status)) {
                    NetInterface.enableDelivery(mRiderInfo.delivery_id, mEnableDeliveryCallback);
                    refreshStatusView("1");
                }
            }
        }
    };

    /**
     * Settles a disable request: success stores "0", while either failure path stores "1" again so
     * the switch returns to on.
     */
    NetCallback<Void> mDisableDeliveryCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String message, Void body) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1815, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1815, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                setRiderInfoStatus("0");
                // Records the successful switch-off as a statistics event in the "rider_info"
                // category.
                StatService.onEvent(mContext, "rider_info", "delivery_status_off");
            }
        }

        @Override
        public void onRequestFailure(int statusCode, String message, Void body) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1816, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1816, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                // The base class handles the failure first, then the previous on state is
                // restored.
                super.onRequestFailure(statusCode, message, body);
                setRiderInfoStatus("1");
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1817, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1817, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            // A transport failure, where no response arrives, is treated like a rejected request
            // and restores on.
            super.onCallFailure(call, e);
            setRiderInfoStatus("1");
        }
    };

    /**
     * Mirror of the disable callback: success stores "1", and both failure paths put "0" back.
     */
    NetCallback<Void> mEnableDeliveryCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String message, Void body) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1818, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1818, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                setRiderInfoStatus("1");
                StatService.onEvent(mContext, "rider_info", "delivery_status_on");
            }
        }

        @Override
        public void onRequestFailure(int statusCode, String message, Void body) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1819, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, body}, this, changeQuickRedirect, false, 1819, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                super.onRequestFailure(statusCode, message, body);
                setRiderInfoStatus("0");
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1820, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1820, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            // Restores off when the enable request never reaches the server.
            setRiderInfoStatus("0");
        }
    };

    public RiderInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RiderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1822, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1822, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout to the view and returns it, so the
        // lookups below search this view's own children.
        View view = View.inflate(mContext, R.layout.face_rider_info, this);
        mPhoneView = (TextView) view.findViewById(R.id.phone);
        mNameView = (TextView) view.findViewById(R.id.name);
        mStatusView = (RadioGroup) view.findViewById(R.id.switch_status);

        // The listener is attached to the RadioGroup itself, so the toggle is decided from
        // mRiderInfo.status rather than from which button is checked.
        mStatusView.setOnClickListener(mOnClickListener);
    }

    /**
     * With no RiderInfo set, the views keep whatever they last showed.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1823, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1823, new Class[0], Void.TYPE);
        } else if (mRiderInfo != null) {
            mPhoneView.setText(mRiderInfo.delivery_phone);
            mNameView.setText(mRiderInfo.delivery_name);
            refreshStatusView(mRiderInfo.status);
        }
    }

    /**
     * Any status other than "1", including null, draws the off state.
     */
    final void refreshStatusView(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1824, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1824, new Class[]{String.class}, Void.TYPE);
        } else if ("1".equals(status)) {
            mStatusView.check(R.id.status_on);
            // Name and phone are enabled only while delivery is on, so they appear disabled when
            // it is off.
            mPhoneView.setEnabled(true);
            mNameView.setEnabled(true);
        } else {
            mStatusView.check(R.id.status_off);
            mPhoneView.setEnabled(false);
            mNameView.setEnabled(false);
        }
    }

    /**
     * Called from the network callbacks to make a status final; it is skipped when no RiderInfo is
     * set, so an answer arriving then changes nothing.
     */
    final void setRiderInfoStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 1825, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 1825, new Class[]{String.class}, Void.TYPE);
        } else if (mRiderInfo != null) {
            // Writes into the caller's RiderInfo object, so the caller sees the new status too;
            // refresh then redraws name, phone and switch from it.
            mRiderInfo.status = status;
            refresh();
        }
    }

    /**
     * Entry point for the data. Passing null keeps the previous text and switch state on screen,
     * and it also makes later clicks and callbacks do nothing.
     */
    public void setRiderInfo(RiderInfo riderInfo) {
        if (PatchProxy.isSupport(new Object[]{riderInfo}, this, changeQuickRedirect, false, 1821, new Class[]{RiderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{riderInfo}, this, changeQuickRedirect, false, 1821, new Class[]{RiderInfo.class}, Void.TYPE);
            return;
        }
        mRiderInfo = riderInfo;
        refresh();
    }
}
