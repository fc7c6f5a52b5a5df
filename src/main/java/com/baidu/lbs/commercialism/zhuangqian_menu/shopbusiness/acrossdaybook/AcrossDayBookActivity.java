/*
 * Edits two shop booking settings, the advanceNeedOrderDay and advanceOrderDay values, and saves
 * them to the server. onCreate sets the layout and runs init, which wires the title bar and the
 * AcrossDayBookView and seeds the view from the shop detail cached in ShopInfoDetailManager. Item
 * taps call refreshTitle to enable or disable Save. Save calls save, which posts both indices
 * through NetInterface, and the success callback refetches the shop detail and closes the screen.
 * The value -1 marks an index that is unset or could not be parsed.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.acrossdaybook;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTradeGlobal;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.manage.AcrossDayBookView;
import com.baidu.lbs.widget.manage.AcrossDayBookView.OnItemViewClickListener;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AcrossDayBookActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AcrossDayBookView mAcrossDayBookView;
    private TitleTopView mTitleTopView;
    /**
     * The back arrow closes the screen without saving.
     */
    private View.OnClickListener mTitleLeftClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4645, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4645, new Class[]{View.class}, Void.TYPE);
            } else {
                AcrossDayBookActivity.this.finish();
            }
        }
    };
    /**
     * Sends the update, then logs a statistics event for the tap; the event is logged even when
     * save sends nothing because an index is -1.
     */
    private View.OnClickListener mTitleRightClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4646, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4646, new Class[]{View.class}, Void.TYPE);
            } else {
                AcrossDayBookActivity.this.save();
                StatService.onEvent(AcrossDayBookActivity.this, "shop_business", "更改预定天数保存");
            }
        }
    };
    /**
     * Called by the book view when an item is tapped, so the Save button follows the current
     * selection.
     */
    private AcrossDayBookView.OnItemViewClickListener mOnItemViewClickListener = new AcrossDayBookView.OnItemViewClickListener() {
        public void onItemViewClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4647, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4647, new Class[0], Void.TYPE);
            } else {
                AcrossDayBookActivity.this.refreshTitle();
            }
        }
    };
    /**
     * Only the success path is handled here. It logs an event, shows a confirmation, requests a
     * fresh shop detail from the network so that the cached values read by refreshBookView match
     * what was saved, and closes the screen.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {
        public void onRequestSuccess(int type, String url, Void content) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), url, content}, this, changeQuickRedirect, false, 4648, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), url, content}, this, changeQuickRedirect, false, 4648, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                StatService.onEvent(AcrossDayBookActivity.this, "shop_business", "保存成功");
                AlertMessage.show(R.string.across_day_book_save_success);
                ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
                AcrossDayBookActivity.this.finish();
            }
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4649, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4649, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_across_day_book);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4650, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4650, new Class[0], Void.TYPE);
            return;
        }
        this.mTitleTopView = (TitleTopView) findViewById(R.id.titlebar);
        this.mTitleTopView.setTitle(R.string.across_day_book_title);
        this.mTitleTopView.setLeftImageRes(R.drawable.store_title_back);
        this.mTitleTopView.setOnLeftClickListener(this.mTitleLeftClickListener);
        this.mTitleTopView.setRightText(R.string.store_title_save);
        // Save starts disabled, and init does not call refreshTitle, so Save is enabled only after
        // an item tap reports two set indices.
        this.mTitleTopView.setRightViewEnabled(false);
        this.mTitleTopView.setOnRightClickListener(this.mTitleRightClickListener);
        this.mAcrossDayBookView = (AcrossDayBookView) findViewById(R.id.across_day_book_view);
        this.mAcrossDayBookView.setListener(this.mOnItemViewClickListener);
        refreshBookView();
    }

    private void refreshBookView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4652, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4652, new Class[0], Void.TYPE);
            return;
        }
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        // Without a cached detail or its shopTrade section, this method gives the view no indices.
        if (shopInfoDetail != null && shopInfoDetail.shopTrade != null) {
            int startIndex = -1;
            int endIndex;
            ShopInfoTradeGlobal advanceNeedOrderDay = shopInfoDetail.shopTrade.advanceNeedOrderDay;
            ShopInfoTradeGlobal advanceOrderDay = shopInfoDetail.shopTrade.advanceOrderDay;
            // Both settings arrive as strings: for the values "1" and "7" the view gets
            // setIndex(1, 7). Any exception, including one from a non-numeric string or a null
            // setting object, sets endIndex to -1. startIndex stays -1 only when the first parse
            // fails, so a valid first value with an invalid second one yields (value, -1).
            try {
                startIndex = Integer.parseInt(advanceNeedOrderDay.value);
                endIndex = Integer.parseInt(advanceOrderDay.value);
            } catch (Exception e) {
                e.printStackTrace();
                endIndex = -1;
            }
            this.mAcrossDayBookView.setIndex(startIndex, endIndex);
        }
    }

    final void refreshTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4651, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4651, new Class[0], Void.TYPE);
            return;
        }
        int startIndex = this.mAcrossDayBookView.getStartIndex();
        int endIndex = this.mAcrossDayBookView.getEndIndex();
        // Save is enabled only when both indices are set.
        if (startIndex == -1 || endIndex == -1) {
            this.mTitleTopView.setRightViewEnabled(false);
        } else {
            this.mTitleTopView.setRightViewEnabled(true);
        }
    }

    final void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4653, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4653, new Class[0], Void.TYPE);
            return;
        }
        // The indices are read again here instead of relying on the button state, and nothing is
        // sent when either one is -1; both go to the server as decimal strings, so 2 becomes "2".
        int startIndex = this.mAcrossDayBookView.getStartIndex();
        int endIndex = this.mAcrossDayBookView.getEndIndex();
        if (-1 != startIndex && -1 != endIndex) {
            // mNetCallback finishes the activity on success, so a successful save also closes the
            // screen.
            NetInterface.updateBookDay(String.valueOf(startIndex), String.valueOf(endIndex), this.mNetCallback);
        }
    }
}
