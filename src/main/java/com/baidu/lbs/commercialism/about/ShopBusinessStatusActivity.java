/*
 * Shows a screen where a shop owner picks one of three business statuses (normal, pause, stop) and
 * sees the current one marked. Views for the three rows are bound in createContentView, then
 * onCreate registers a listener on the shared ShopInfoDetailManager, styles the status tags and
 * marks the row that matches the status code the manager holds. A row click asks the manager to
 * set status code "1", "2" or "3" and logs an analytics event. When the manager later reports a
 * status code that differs from the one shown, the screen finishes; a -409 failure starts a
 * re-login instead.
 */
package com.baidu.lbs.commercialism.about;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.mobstat.StatService;

public class ShopBusinessStatusActivity extends BaseTitleActivity {
    private Resources mRes;
    private View mStatusNomalItem;
    private TextView mNormalText;
    private TextView mNormalTextSub;
    private ImageView mCheckboxNormal;

    private View mStatusPauseltem;
    private TextView mPauseText;
    private TextView mPauseTextSub;
    private ImageView mCheckboxPause;

    private View mStatusStopItem;
    private TextView mStoplText;
    private TextView mStoplTextSub;
    private ImageView mCheckboxStop;
    private TextView mShopStatusNormal;
    private TextView mShopStatusPause;
    private TextView mShopStatusStop;
    /**
     * Shared singleton obtained in initManager; it supplies the shop details and receives status
     * changes.
     */
    ShopInfoDetailManager mShopInfoDetailManager;
    /**
     * Holds the code read by updateStatusSelected; it is "" when no details are loaded, or null if
     * the details carry no code, and the update listener compares new codes against it.
     */
    String mShopStatus; //门店当前状态

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.business_status_activity, null);
        mRes = getResources();
        mStatusNomalItem = contentView.findViewById(R.id.status_normal);
        mStatusPauseltem = contentView.findViewById(R.id.status_pause);
        mStatusStopItem = contentView.findViewById(R.id.status_stop);

        //店铺状态
        mNormalText = (TextView) mStatusNomalItem.findViewById(R.id.text);
        mPauseText = (TextView) mStatusPauseltem.findViewById(R.id.text);
        mStoplText = (TextView) mStatusStopItem.findViewById(R.id.text);
        mNormalTextSub = (TextView) mStatusNomalItem.findViewById(R.id.sub_text);
        mPauseTextSub = (TextView) mStatusPauseltem.findViewById(R.id.sub_text);
        mStoplTextSub = (TextView) mStatusStopItem.findViewById(R.id.sub_text);
        mCheckboxNormal = (ImageView) mStatusNomalItem.findViewById(R.id.checkbox);
        mCheckboxPause = (ImageView) mStatusPauseltem.findViewById(R.id.checkbox);
        mCheckboxStop = (ImageView) mStatusStopItem.findViewById(R.id.checkbox);

        mShopStatusNormal = (TextView) mStatusNomalItem.findViewById(R.id.shop_status);
        mShopStatusPause = (TextView) mStatusPauseltem.findViewById(R.id.shop_status);
        mShopStatusStop = (TextView) mStatusStopItem.findViewById(R.id.shop_status);

        // Each row gets its own listener instance, which tells the rows apart by view id.
        mStatusNomalItem.setOnClickListener(new ViewClickListener());
        mStatusPauseltem.setOnClickListener(new ViewClickListener());
        mStatusStopItem.setOnClickListener(new ViewClickListener());

        mNormalText.setText(R.string.shop_business_status_normal);
        mPauseText.setText(R.string.shop_business_status_pause);
        mStoplText.setText(R.string.shop_business_status_stop);

        mNormalTextSub.setText(R.string.shop_business_status_normal_sub);
        mPauseTextSub.setText(R.string.shop_business_status_pause_sub);
        mStoplTextSub.setText(R.string.shop_business_status_stop_sub);

        return contentView;
    }

    @Override
    public String getMidText() {
        return super.getResources().getString(R.string.shop_business_status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener must be registered before anything else uses the manager, and
        // initShopStatusIcon and updateStatusSelected need the views bound in createContentView;
        // if that has not run first, their fields are still null.
        initManager();
        initShopStatusIcon();
        updateStatusSelected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initManager, so the shared manager does not keep calling
        // back into this finished activity.
        destoryListener();
    }

    private void destoryListener() {
        mShopInfoDetailManager.removeListener(mShopInfoDetailUpdateListener);
    }

    private void initManager() {
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailUpdateListener);
    }

    /**
     * Gives each row's tag a fixed label, text colour and background; it does not depend on the
     * current status.
     */
    private void initShopStatusIcon() {
        mShopStatusNormal.setText(R.string.shop_business_normal);
        mShopStatusNormal.setTextColor(getResources().getColor(R.color.shop_status_normal));
        mShopStatusNormal.setBackgroundResource(R.drawable.tag_normal);
        mShopStatusPause.setText(R.string.shop_business_pause);
        mShopStatusPause.setTextColor(getResources().getColor(R.color.shop_status_pause));
        mShopStatusPause.setBackgroundResource(R.drawable.tag_pause);

        mShopStatusStop.setText(R.string.shop_business_stop);
        mShopStatusStop.setTextColor(getResources().getColor(R.color.shop_status_stop));
        mShopStatusStop.setBackgroundResource(R.drawable.tag_stop);

    }

    /**
     * Maps the status code to a row: "1" normal, "2" pause, "3" stop; anything else, including no
     * details, leaves every row unmarked. For example, serv_status "2" calls
     * setStatusPauseSelected.
     */
    private void updateStatusSelected() {
        // The reset to "" means a missing detail or shopBasic falls through to
        // setStatusNullSelected. A null serv_status does the same, because equalsIgnoreCase(null)
        // returns false.
        mShopStatus = "";
        ShopInfoDetail detail = mShopInfoDetailManager.getShopInfoDetail();
        if (detail != null && detail.shopBasic != null) {
            mShopStatus = detail.shopBasic.serv_status;
        }
        if ("1".equalsIgnoreCase(mShopStatus)) {
            setStatusNomalSelected();
        } else if ("2".equalsIgnoreCase(mShopStatus)) {
            setStatusPauseSelected();
        } else if ("3".equalsIgnoreCase(mShopStatus)) {
            setStatusStopSelected();
        } else {
            setStatusNullSelected();
        }
    }

    /**
     * Each set*Selected method writes all three rows, so at most one row has the highlight colour
     * and a visible check mark, and no marks are left from an earlier status.
     */
    private void setStatusNomalSelected() {
        this.mNormalText.setTextColor(mRes.getColor(R.color.button_g_color));
        this.mCheckboxNormal.setVisibility(View.VISIBLE);

        this.mPauseText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxPause.setVisibility(View.GONE);

        this.mStoplText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxStop.setVisibility(View.GONE);

    }

    private void setStatusPauseSelected() {
        this.mNormalText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxNormal.setVisibility(View.GONE);

        this.mPauseText.setTextColor(mRes.getColor(R.color.button_g_color));
        this.mCheckboxPause.setVisibility(View.VISIBLE);

        this.mStoplText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxStop.setVisibility(View.GONE);
    }

    private void setStatusStopSelected() {
        this.mNormalText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxNormal.setVisibility(View.GONE);

        this.mPauseText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxPause.setVisibility(View.GONE);

        this.mStoplText.setTextColor(mRes.getColor(R.color.button_g_color));
        this.mCheckboxStop.setVisibility(View.VISIBLE);
    }

    /**
     * Used for unknown or missing status codes: every row gets the plain colour and its check mark
     * is hidden.
     */
    private void setStatusNullSelected() {
        this.mNormalText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxNormal.setVisibility(View.GONE);

        this.mPauseText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxPause.setVisibility(View.GONE);

        this.mStoplText.setTextColor(mRes.getColor(R.color.dialog_text));
        this.mCheckboxStop.setVisibility(View.GONE);
    }

    /**
     * The codes sent here match the ones updateStatusSelected reads back. The click does not
     * redraw the rows; the screen only reacts when the manager calls onShopInfoDetailUpdate.
     */
    private class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.status_normal:
                    mShopInfoDetailManager.setShopInfoStatus("1");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "正常营业");
                    break;
                case R.id.status_pause:
                    mShopInfoDetailManager.setShopInfoStatus("2");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "临时休息");
                    break;
                case R.id.status_stop:
                    mShopInfoDetailManager.setShopInfoStatus("3");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "暂停营业");
                    break;
                case R.id.shop_status_bar_back:
                    finish();
                    break;
            }
        }
    }

    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailUpdateListener = new ShopInfoDetailManager.ShopInfoDetailUpdateListener() {

        @Override
        public void onShopInfoDetailUpdate() {
            ShopInfoDetail detail = mShopInfoDetailManager.getShopInfoDetail();
            if (detail != null && detail.shopBasic != null) {
                String newShopStatus = detail.shopBasic.serv_status;
                if (newShopStatus != null && !newShopStatus.equals(mShopStatus)) {
                    finish();
                }
            }
        }

        @Override
        public void onShopInfoFail(int error) {
            // -409: login cookie expired
            if (error == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(ShopBusinessStatusActivity.this);
                Log.e("cookieExpiredRelogin", "mShopInfoDetailUpdateListener");
            }
        }
    };

}
