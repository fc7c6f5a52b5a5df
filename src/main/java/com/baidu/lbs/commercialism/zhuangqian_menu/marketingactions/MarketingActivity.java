/*
 * Hosts two fragments declared in the layout, one for creating marketing activities and one
 * listing created ones, and switches between them with a pair of title tabs. onCreate inflates the
 * layout, finds the views and fragments and shows the create tab, then lets the launching intent
 * pick a tab; onNewIntent repeats that choice when the activity is reused. A tab switch can also
 * come from a tab tap, from the create fragment through onShowCreatedEndList, or from a
 * GlobalEvent posted on EventBus, which stays registered for the activity's lifetime.
 * showTitleCreate and showTitleCreated are mirror images that keep title styling, fragment
 * visibility and foreground flags in step.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist.MarketingCreatedListFragment;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist.MarketingCreateListFragment;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist.MarketingCreateListFragment.OnShowCreatedList;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 营销活动界面
 */
public class MarketingActivity extends BaseActivity implements OnShowCreatedList {
    /**
     * Intent extra that names the tab to open. Its value is compared against CUR_PAGE_CREATE and
     * CUR_PAGE_CREATED.
     */
    public static String KEY_CUR_PAGE = "key_cur_page";
    /**
     * Intent extra read only when the created tab is requested. Its value is passed unchanged to
     * the created-list fragment.
     */
    public static String KEY_MARKETING_STATUS = "key_marketing_status";

    public static String CUR_PAGE_CREATE = "cur_page_create";
    public static String CUR_PAGE_CREATED = "cur_page_created";

    /**
     * Both fragments come from the layout via findFragmentById in initUI, so they stay null until
     * then. Every tab switch dereferences them.
     */
    private MarketingCreateListFragment mCreateFragment;
    private MarketingCreatedListFragment mCreatedFragment;

    /**
     * Compared by identity in mOnClickListener to tell which title element was tapped.
     */
    View mTitleLeft;

    View mTitleCreateWrapper;
    private TextView mTitleCreateTv;
    private View mTitleCreateDivider;
    View mTitleCreatedWrapper;
    private TextView mTitleCreatedTv;
    private View mTitleCreatedDivider;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4575, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4575, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initUI looks up views and fragments in it.
        setContentView(R.layout.marketing_actions_layout);
        init();
        // Runs after init, so the intent's tab choice overrides the default create tab that initUI
        // shows.
        initIntent(getIntent());
        // Registered last, so no event can reach onEventMainThread before the fragments have been
        // found.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4577, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4577, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and from calling
        // onEventMainThread after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 4576, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 4576, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // The running activity receives a new intent, so the tab choice is applied again.
        initIntent(intent);
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4579, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 4578, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 4578, new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            String curPage = intent.getStringExtra(KEY_CUR_PAGE);
            if (CUR_PAGE_CREATE.equals(curPage)) {
                showTitleCreate();
            } else if (CUR_PAGE_CREATED.equals(curPage)) {
                showTitleCreated();
                String marketingStatus = intent.getStringExtra(KEY_MARKETING_STATUS);
                // The status is set after showTitleCreated, so the fragment's onSelect has already
                // run before it receives the new status.
                mCreatedFragment.setSelectedStatus(marketingStatus);
            }
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0], Void.TYPE);
            return;
        }
        mTitleLeft = findViewById(R.id.title_left);
        mTitleLeft.setOnClickListener(mOnClickListener);
        mTitleCreateWrapper = findViewById(R.id.title_create_wrapper);
        mTitleCreateWrapper.setOnClickListener(mOnClickListener);
        mTitleCreateTv = (TextView) findViewById(R.id.title_create_tv);
        mTitleCreateDivider = findViewById(R.id.title_create_divider);
        mTitleCreatedWrapper = findViewById(R.id.title_created_wrapper);
        mTitleCreatedWrapper.setOnClickListener(mOnClickListener);
        mTitleCreatedTv = (TextView) findViewById(R.id.title_created_tv);
        mTitleCreatedDivider = findViewById(R.id.title_created_divider);

        // The fragments are declared in the layout, so they are looked up here rather than created
        // and added.
        FragmentManager fm = getSupportFragmentManager();
        mCreateFragment = (MarketingCreateListFragment) fm.findFragmentById(R.id.marketing_create_list_fragment);
        mCreatedFragment = (MarketingCreatedListFragment) fm.findFragmentById(R.id.marketing_created_list_fragment);
        // The create tab is the default; initIntent may switch away from it right after.
        showTitleCreate();
    }

    /**
     * 显示新建标题
     */
    final void showTitleCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4581, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4581, new Class[0], Void.TYPE);
            return;
        }
        // The selected tab gets bold text and a visible divider. The other gets normal text and an
        // INVISIBLE divider, which still takes up space so the titles do not shift.
        mTitleCreateTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleCreateDivider.setVisibility(View.VISIBLE);
        mTitleCreatedTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTitleCreatedDivider.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mCreateFragment);
        transaction.hide(mCreatedFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Called right after commit. The transaction is only queued, so onSelect may run before
        // the show and hide take effect.
        mCreateFragment.onSelect();

        // Exactly one fragment is marked as foreground after each switch, and the other is
        // cleared.
        mCreateFragment.setIsForeground(true);
        mCreatedFragment.setIsForeground(false);
    }

    /**
     * 显示已创建活动标题
     */
    final void showTitleCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4582, new Class[0], Void.TYPE);
            return;
        }
        // Mirror of showTitleCreate, with the roles of the two tabs and the two fragments swapped.
        mTitleCreateTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTitleCreateDivider.setVisibility(View.INVISIBLE);
        mTitleCreatedTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleCreatedDivider.setVisibility(View.VISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mCreatedFragment);
        transaction.hide(mCreateFragment);
        transaction.commitAllowingStateLoss();
        mCreatedFragment.onSelect();

        mCreatedFragment.setIsForeground(true);
        mCreateFragment.setIsForeground(false);
    }

    /**
     * Built as a field initializer, so it already exists when initUI attaches it to the three
     * title views.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4574, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4574, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // title_left closes the activity. A tap on either tab switches to it and logs one
            // statistics event, whose label depends on whether LoginManager reports a supplier
            // account.
            if (v == mTitleLeft) {
                finish();
            } else if (v == mTitleCreateWrapper) {
                showTitleCreate();
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(MarketingActivity.this, "marketing_create_enter", "新建活动tab入口供应商");
                } else {
                    StatService.onEvent(MarketingActivity.this, "marketing_create_enter", "新建活动tab入口");
                }
            } else if (v == mTitleCreatedWrapper) {
                showTitleCreated();
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(MarketingActivity.this, "marketing_create_enter", "已创建活动tab入口供应商");
                } else {
                    StatService.onEvent(MarketingActivity.this, "marketing_create_enter", "已创建活动tab入口");
                }
            }
        }
    };

    @Override
    public void onShowCreatedEndList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4583, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4583, new Class[0], Void.TYPE);
            return;
        }
        // Status "1" is set before the switch, so it is in place when showTitleCreated calls
        // onSelect on the created fragment.
        mCreatedFragment.setSelectedStatus("1");
        showTitleCreated();
    }

    /**
     * The onEventMainThread name makes EventBus deliver GlobalEvent on the main thread, so the
     * fragment and view calls below run on the UI thread.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 4584, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 4584, new Class[]{GlobalEvent.class}, Void.TYPE);
            return;
        }
        // A null event, or any message other than MSG_MARKETING_ON_STATUS_SELECTED, is ignored.
        // For that message, the event's what becomes the status, type and shop are reset to "0"
        // and "-1", "-1", and then the created tab is shown.
        if (event != null) {
            switch (event.msg) {
                case GlobalEvent.MSG_MARKETING_ON_STATUS_SELECTED:
                    mCreatedFragment.setSelectedStatus(event.what);
                    mCreatedFragment.setSelectedType("0");
                    mCreatedFragment.setSelectedShop("-1", "-1");
                    showTitleCreated();
                    break;
            }
        }
    }
}
