/*
 * Shows the shop's three service states, marks the current one and lets the user choose another.
 * createContentView inflates the layout and binds each item's title, subtitle, status badge and
 * check mark. onCreate then registers a listener with ShopInfoDetailManager, styles the badges and
 * highlights the state read from the cached detail, where "1", "2" and "3" select the normal,
 * pause and stop items. A tap only passes the chosen code to
 * ShopInfoDetailManager.setShopInfoStatus; the screen closes once the manager reports a detail
 * whose status differs from the one shown, and the listener is removed in onDestroy.
 */
package com.baidu.lbs.commercialism.manager;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.ShopInfoDetailManager.ShopInfoDetailUpdateListener;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.mobstat.StatService;

public class ShopBusinessStatusActivity extends BaseTitleActivity {

    /**
     * All three items share one item layout, so the fields below are found by the same ids inside
     * different parent views.
     */
    private View mStatusNomalItem;
    private View mStatusPauseltem;
    private View mStatusStopItem;

    private TextView mNormalText;
    private TextView mPauseText;
    private TextView mStoplText;

    private TextView mNormalTextSub;
    private TextView mPauseTextSub;
    private TextView mStoplTextSub;

    private ImageView mCheckboxNormal;
    private ImageView mCheckboxPause;
    private ImageView mCheckboxStop;

    private TextView mShopStatusNormal;
    private TextView mShopStatusPause;
    private TextView mShopStatusStop;

    ShopInfoDetailManager mShopInfoDetailManager;

    /**
     * Status code shown on screen; set once in updateStatusSelected, empty when no detail is
     * cached, and compared with each update to decide whether to close.
     */
    String mShopStatus;

    /**
     * Cached in createContentView and used by every selection method, so those can only run after
     * it is set.
     */
    private Resources mRes;

    /**
     * Registered in initManager and removed in onDestroy; failures are ignored and the screen
     * stays open.
     */
    private ShopInfoDetailUpdateListener mShopInfoDetailUpdateListener = new ShopInfoDetailUpdateListener() {

        @Override
        public void onShopInfoFail() {

        }

        @Override
        public void onShopInfoDetailUpdate() {
            ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail == null || shopInfoDetail.shopBasic == null) {
                return;
            }
            String shopStatus = shopInfoDetail.shopBasic.serv_status;
            // A null status or one equal to the shown code leaves the screen open: shown "1" with
            // an update of "2" closes it, and a detail without shopBasic is ignored.
            if (shopStatus != null && !shopStatus.equals(mShopStatus)) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is added before the status is read, and the view fields used next come from
        // createContentView, which must have run by this point.
        initManager();
        initShopStatusIcon();
        updateStatusSelected();
    }

    private void initManager() {
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        mShopInfoDetailManager.addListener(mShopInfoDetailUpdateListener);
    }

    private void destoryListener() {
        mShopInfoDetailManager.removeListener(mShopInfoDetailUpdateListener);
    }

    /**
     * Styles the fixed badge on each item; the result does not depend on the current status.
     */
    private void initShopStatusIcon() {
        mShopStatusNormal.setText(R.string.normal_business_icon);
        mShopStatusNormal.setTextColor(getResources().getColor(R.color.normal_status));
        mShopStatusNormal.setBackgroundResource(R.drawable.normal_status);

        mShopStatusPause.setText(R.string.pause_shop_icon);
        mShopStatusPause.setTextColor(getResources().getColor(R.color.pause_status));
        mShopStatusPause.setBackgroundResource(R.drawable.pause_status);

        mShopStatusStop.setText(R.string.stop_business_icon);
        mShopStatusStop.setTextColor(getResources().getColor(R.color.stop_status));
        mShopStatusStop.setBackgroundResource(R.drawable.stop_status);
    }

    @Override
    public View createContentView() {
        View root = View.inflate(this, R.layout.shop_business_statutes_layout, null);
        mRes = getResources();
        mStatusNomalItem = root.findViewById(R.id.id_status_normal_item);
        mStatusPauseltem = root.findViewById(R.id.id_status_paulse_item);
        mStatusStopItem = root.findViewById(R.id.id_status_stop_item);

        mNormalText = (TextView) mStatusNomalItem.findViewById(R.id.id_item_title_tv);
        mPauseText = (TextView) mStatusPauseltem.findViewById(R.id.id_item_title_tv);
        mStoplText = (TextView) mStatusStopItem.findViewById(R.id.id_item_title_tv);

        mNormalTextSub = (TextView) mStatusNomalItem.findViewById(R.id.id_item_sub_title);
        mPauseTextSub = (TextView) mStatusPauseltem.findViewById(R.id.id_item_sub_title);
        mStoplTextSub = (TextView) mStatusStopItem.findViewById(R.id.id_item_sub_title);

        mCheckboxNormal = (ImageView) mStatusNomalItem.findViewById(R.id.id_turnner_image);
        mCheckboxPause = (ImageView) mStatusPauseltem.findViewById(R.id.id_turnner_image);
        mCheckboxStop = (ImageView) mStatusStopItem.findViewById(R.id.id_turnner_image);

        mShopStatusNormal = (TextView) mStatusNomalItem.findViewById(R.id.id_item_status_name);
        mShopStatusPause = (TextView) mStatusPauseltem.findViewById(R.id.id_item_status_name);
        mShopStatusStop = (TextView) mStatusStopItem.findViewById(R.id.id_item_status_name);

        mStatusNomalItem.setOnClickListener(new ViewClickListener());
        mStatusPauseltem.setOnClickListener(new ViewClickListener());
        mStatusStopItem.setOnClickListener(new ViewClickListener());

        mNormalText.setText(R.string.normal_business);
        mPauseText.setText(R.string.pause_shop);
        mStoplText.setText(R.string.stop_business);

        mNormalTextSub.setText(R.string.normal_business_sub);
        mPauseTextSub.setText(R.string.pause_shop_sub);
        mStoplTextSub.setText(R.string.stop_business_sub);

        return root;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.shop_business_status_title);
    }

    /**
     * Each selection method sets all three items, so calling one fully replaces the previous
     * highlight: the chosen title gets the standard text colour and shows its check mark, the
     * others turn gray and hide theirs.
     */
    private void setStatusStopSelected() {
        mNormalText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxNormal.setVisibility(View.GONE);

        mPauseText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxPause.setVisibility(View.GONE);

        mStoplText.setTextColor(mRes.getColor(R.color.text_standard));
        mCheckboxStop.setVisibility(View.VISIBLE);
    }

    private void setStatusPauseSelected() {
        mNormalText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxNormal.setVisibility(View.GONE);

        mPauseText.setTextColor(mRes.getColor(R.color.text_standard));
        mCheckboxPause.setVisibility(View.VISIBLE);

        mStoplText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxStop.setVisibility(View.GONE);
    }

    private void setStatusNomalSelected() {
        mNormalText.setTextColor(mRes.getColor(R.color.text_standard));
        mCheckboxNormal.setVisibility(View.VISIBLE);

        mPauseText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxPause.setVisibility(View.GONE);

        mStoplText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxStop.setVisibility(View.GONE);
    }

    /**
     * Used for an empty, null or unknown status, so that no item appears selected.
     */
    private void setStatusNullSelected() {

        mNormalText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxNormal.setVisibility(View.GONE);

        mPauseText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxPause.setVisibility(View.GONE);

        mStoplText.setTextColor(mRes.getColor(R.color.text_gray));
        mCheckboxStop.setVisibility(View.GONE);
    }

    private void updateStatusSelected() {
        mShopStatus = "";
        ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
        if (shopInfoDetail != null && shopInfoDetail.shopBasic!= null) {
            mShopStatus = shopInfoDetail.shopBasic.serv_status;
        }

        // Calling equalsIgnoreCase on the constant tolerates a null mShopStatus, which occurs when
        // serv_status itself is null.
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
     * One instance per item, and the clicked view's id picks the status code. The check marks are
     * not changed here, so the list keeps showing the old status until the screen closes.
     */
    class ViewClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.id_status_normal_item:
                    mShopInfoDetailManager.setShopInfoStatus("1");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "正常营业");
                    break;
                case R.id.id_status_paulse_item:
                    mShopInfoDetailManager.setShopInfoStatus("2");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "临时休息");
                    break;
                case R.id.id_status_stop_item:
                    mShopInfoDetailManager.setShopInfoStatus("3");
                    StatService.onEvent(ShopBusinessStatusActivity.this, "shop_business", "暂停营业");
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initManager.
        destoryListener();
    }
}
