/*
 * Shows a pull-to-refresh list of created marketing activities and lets the user end one of them.
 * onSendRequest takes a paging offset and forwards the stored request fields to
 * NetInterface.getMarketingCreated. extractResponseData and extractResponseTotalCount read the
 * reply, and getAdapter builds the adapter that renders rows. The adapter's delete listener hands
 * the clicked row's item to delItem, which picks one of three lazily created confirmation dialogs
 * by menu_id and logs a StatService event. Confirming a dialog sends the matching offline request
 * behind a loading indicator and refreshes the list on success.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Typed on MarketingCreatedList, so every response hook below receives that parsed reply type.
 * Each method guarded by PatchProxy first asks whether a Robust patch is registered in
 * changeQuickRedirect; if so it dispatches there and skips its own body.
 */
public class MarketingCreatedListView extends
        ComLogicListView<MarketingCreatedList> {

    /**
     * Hot-patch hook shared by all instances; while it holds no patch for a method id,
     * PatchProxy.isSupport is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rebuilt on every getAdapter call, so it holds only the most recently created adapter.
     */
    private MarketingCreatedAdapter mAdapter;

    /**
     * Default type value sent with each list request until setRequestParams replaces it.
     */
    private String mType = "0";

    /**
     * Null until setRequestParams is called, and then passed to the list request as it stands.
     */
    private String mCityid;

    private String mShopid;

    /**
     * Default status value "1", used for the first two arguments of the list request until
     * setRequestParams replaces it.
     */
    private String mStatus = "1";

    /**
     * Both constructors run init() after super, so the inner list view already exists when its
     * padding is reset.
     */
    public MarketingCreatedListView(final Context context) {
        super(context);
        init();
    }

    public MarketingCreatedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Strips the padding from the refreshable ListView so rows reach the view's edges.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 4456, new Class[] {},
                void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 4456, new Class[] {},
                    void.class);
        } else {
            // The cast assumes the refreshable view held by the base list is a ListView; any other
            // type would throw ClassCastException here.
            ListView listView = (ListView) getListView().getRefreshableView();

            listView.setPadding(0, 0, 0, 0);

            // With zero padding this mainly keeps drawing unclipped if padding is added later.
            listView.setClipToPadding(false);
        }
    }

    /**
     * Returns true with no patch hook, so pulling from the start of the list is always allowed.
     */
    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Copies the reply's marketing_list into a new ArrayList, so the caller gets a list separate
     * from the parsed response object.
     */
    @Override
    public List extractResponseData(MarketingCreatedList data) {
        if (PatchProxy.isSupport(new Object[] {data}, this, changeQuickRedirect, false, 4455,
                new Class[] {MarketingCreatedList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[] {data}, this, changeQuickRedirect, false, 4455,
                    new Class[] {MarketingCreatedList.class}, List.class);
        }
        // Stays null when either the reply or its marketing_list is null, so a missing list comes
        // back as null rather than an empty list.
        List list = null;

        if ((data != null) && (data.marketing_list != null)) {
            list = new ArrayList();
            list.addAll(data.marketing_list);
        }
        return list;
    }

    /**
     * A null reply counts as zero items; otherwise the server's total field is returned as is,
     * with no patch hook.
     */
    @Override
    public int extractResponseTotalCount(MarketingCreatedList data) {
        return data != null ? data.total : 0;
    }

    /**
     * Creates a fresh MarketingCreatedAdapter and attaches the delete listener that routes clicks
     * into delItem.
     */
    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 4453, new Class[] {},
                BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false,
                    4453, new Class[] {}, BaseGroupAdapter.class);
        }
        mAdapter = new MarketingCreatedAdapter(mContext);
        // The listener reads the clicked view's tag to find which row's item to delete.
        mAdapter.setDelClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[] {v}, this, changeQuickRedirect, false, 4440,
                        new Class[] {View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[] {v}, this, changeQuickRedirect, false, 4440,
                            new Class[] {View.class}, void.class);
                } else {
                    Object tag = v.getTag();
                    // Clicks whose tag is not a MarketingCreated, including a null tag, are
                    // ignored.
                    if (tag instanceof MarketingCreatedList.MarketingCreated) {
                        MarketingCreatedListView.this
                                .delItem((MarketingCreatedList.MarketingCreated) tag);
                    }
                }
            }
        });
        return mAdapter;
    }



    /**
     * Ignores the view's own paging state and forwards requestOffset and callback directly with
     * the stored fields; the reply comes back through callback.
     */
    @Override
    public void onSendRequest(final int requestOffset, final JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] {requestOffset, callback}, this, changeQuickRedirect, false,
                4454, new Class[] {int.class, JsonCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {requestOffset, callback}, this, changeQuickRedirect, false,
                    4454, new Class[] {int.class, JsonCallback.class}, void.class);
        } else {
            // Arguments go in this order: mStatus, mType, mStatus, mCityid, mShopid, offset,
            // callback, so mStatus fills both the first and third slots.
            NetInterface.getMarketingCreated(mStatus, mType , mStatus, mCityid, mShopid, requestOffset,
                    callback);
        }
    }

    /**
     * @param type 类型
     * @param cityid 城市ID
     * @param shopid 店铺id
     * @param status 状态
     */
    public void setRequestParams(String type, String cityid, String shopid,String status) {
        // Plain assignments with no checks; null or empty values are stored and sent as they are.
        // The new values take effect from the next onSendRequest.
        mType = type;
        mCityid = cityid;
        mShopid = shopid;
        mStatus = status;
    }

    /**
     * Drawable shown by the base list when no rows are loaded.
     */
    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.no_activity_icon;
    }

    /**
     * Fixed empty-state text shown alongside the drawable above.
     */
    @Override
    public String getEmptyText() {
        return "暂无活动";
    }

    /**
     * Each of the three dialogs is created on first use and then reused, with its OK listener
     * replaced on every show.
     */
    private ComDialog mDelCouponDialog;

    private ComDialog mDelTejiaDialog;

    private ComDialog mDelManjianDialog;

    /**
     * Opens the confirmation dialog for the item's kind, then logs a StatService event chosen by
     * account role and activity state. The event fires when the dialog opens, not when the user
     * confirms.
     */
    final void delItem(MarketingCreatedList.MarketingCreated item) {
        if (PatchProxy.isSupport(new Object[] { item }, this, changeQuickRedirect, false, 4457,
                new Class[] { MarketingCreatedList.MarketingCreated.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { item }, this, changeQuickRedirect, false, 4457,
                    new Class[] { MarketingCreatedList.MarketingCreated.class }, void.class);
            // Unlike the dismiss methods, this one uses an early return after dispatching, so the
            // rest of the body is skipped for patched calls.
            return;
        }
        // A null item opens no dialog and logs nothing.
        if (item == null) {
            return;
        }
        // menu_id "6" opens the manjian dialog with activity_id, "5" opens the tejia dialog with
        // dish_act_id, and any other value, null included, falls through to the coupon dialog with
        // activity_id.
        if ("6".equals(item.menu_id)) {
            showDelManjianDialog(item.activity_id);
        } else if ("5".equals(item.menu_id)) {
            showDelTejiaDialog(item.dish_act_id);
        } else {

            // Both the coupon and manjian paths pass activity_id; only the tejia path uses
            // dish_act_id.
            showDelCouponDialog(item.activity_id);
        }
        // The event label splits on LoginManager.isSupplier(): a supplier account gets the
        // supplier label set, any other account gets the single-shop label set.
        if (LoginManager.getInstance().isSupplier()) {
            // activity_state "0" maps to one label, "1" or "2" to a second, and "3" or "4" to a
            // third. Any other state, null included, logs nothing. For example, a supplier
            // deleting a state "2" item logs the supplier in-progress label.
            if ("0".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-供应商-待生效");
            } else if ("1".equals(item.activity_state) || "2".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-供应商-进行中");
            } else if ("3".equals(item.activity_state) || "4".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-供应商-已结束");
            }
        } else {
            if ("0".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-单店-待生效");
            } else if ("1".equals(item.activity_state) || "2".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-单店-进行中");
            } else if ("3".equals(item.activity_state) || "4".equals(item.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-删除-单店-已结束");
            }

        }

    }

    /**
     * Safe to call before the tejia dialog exists, because the null check makes it a no-op.
     */
    final void dismissTejiaDialog() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 4461, new Class[] {},
                void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 4461, new Class[] {},
                    void.class);
        } else
            if (mDelTejiaDialog != null) {
                mDelTejiaDialog.dismiss();
            }
    }

    /**
     * Same null-guarded dismiss for the coupon dialog; it is called both before showing and when
     * OK is pressed.
     */
    final void dismissDelCouponDialog() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 4459, new Class[] {},
                void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 4459, new Class[] {},
                    void.class);
        } else
            if (mDelCouponDialog != null) {
                mDelCouponDialog.dismiss();
            }
    }

    /**
     * Null-guarded dismiss for the manjian dialog, called from its OK handler.
     */
    final void dismissManjianDialog() {
        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, 4463, new Class[] {},
                void.class)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, 4463, new Class[] {},
                    void.class);
        } else
            if (mDelManjianDialog != null) {
                mDelManjianDialog.dismiss();
            }
    }

    /**
     * Shows the tejia confirmation for one dish activity id and, on OK, sends
     * NetInterface.offlinedishAct for that id.
     */
    private void showDelTejiaDialog(final String actId) {
        if (PatchProxy.isSupport(new Object[] { actId }, this, changeQuickRedirect, false, 4460,
                new Class[] { String.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { actId }, this, changeQuickRedirect, false, 4460,
                    new Class[] { String.class }, void.class);
            return;
        }
        // The dialog and its prompt text are built only once and reused on later deletes.
        if (mDelTejiaDialog == null) {
            mDelTejiaDialog = new ComDialog(mContext);
            mDelTejiaDialog.getContentView().setText("是否终止该活动？");
        }
        // The OK listener is set again on every call so it captures the current actId. Without
        // this, a reused dialog would end the activity chosen earlier.
        mDelTejiaDialog.setOkClickListener(new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (PatchProxy.isSupport(new Object[] {dialog, Integer.valueOf(which)}, this,
                        changeQuickRedirect, false, 4448, new Class[] {DialogInterface.class, int.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[] {dialog, Integer.valueOf(which)}, this,
                            changeQuickRedirect, false, 4448, new Class[] {DialogInterface.class, int.class},
                            void.class);
                } else {
                    // Closes the dialog before starting the request, so it cannot be confirmed
                    // twice while the call is running.
                    dismissTejiaDialog();
                    // Every path out of the callback below calls hideLoading, so the indicator is
                    // cleared on success, on a server error and on a transport failure alike.
                    showLoading();
                    // The reply carries no body (Void); only the outcome matters.
                    NetInterface.offlinedishAct(actId, new NetCallback<Void>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRequestSuccess(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4445,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4445,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // On success a toast confirms the end of the activity, the loading
                                // indicator is hidden, and the list is reloaded.
                                AlertMessage.show("您已成功终止该活动");
                                hideLoading();
                                // Reloads the list through the base view, so the ended activity's
                                // new state can be shown.
                                refreshData();
                            }
                        }

                        // Server-reported error: the inherited NetCallback handling runs first,
                        // then the loading indicator is hidden.
                        @Override
                        public void onRequestFailure(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4446,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4446,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // Runs the inherited failure handling before hideLoading, keeping
                                // whatever behaviour NetCallback provides by default.
                                super.onRequestFailure(errno, errmsg, data);
                                hideLoading();
                            }
                        }

                        // Transport-level failure, such as an IOException from the okhttp Call. It
                        // follows the same pattern: inherited handling, then hideLoading.
                        @Override
                        public void onCallFailure(final Call call, final IOException e) {
                            if (PatchProxy.isSupport(new Object[] {call, e}, this, changeQuickRedirect, false,
                                    4447, new Class[] {Call.class, IOException.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {call, e}, this, changeQuickRedirect,
                                        false, 4447, new Class[] {Call.class, IOException.class}, void.class);
                            } else {
                                super.onCallFailure(call, e);
                                hideLoading();
                            }

                        }
                    });

                }
            }
        });
        // Shown after the listener swap so the OK button always acts on this call's actId.
        mDelTejiaDialog.show();
    }

    /**
     * Coupon counterpart of showDelTejiaDialog; it ends the activity with
     * NetInterface.offlineCoupon and uses the same loading and refresh flow.
     */
    private void showDelCouponDialog(final String actId) {
        if (PatchProxy.isSupport(new Object[] {actId}, this, changeQuickRedirect, false, 4458,
                new Class[] {String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {actId}, this, changeQuickRedirect, false, 4458,
                    new Class[] {String.class}, void.class);
            return;
        }
        dismissDelCouponDialog();// 先关闭可能仍在显示的对话框
        // Lazily created, like the other two dialogs, with the same prompt text.
        if (mDelCouponDialog == null) {
            mDelCouponDialog = new ComDialog(mContext);
            mDelCouponDialog.getContentView().setText("是否终止该活动？");
        }
        // Replaced on each call so the OK press uses this actId, not one from an earlier delete.
        mDelCouponDialog.setOkClickListener(new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (PatchProxy.isSupport(new Object[] {dialog, Integer.valueOf(which)}, this,
                        changeQuickRedirect, false, 4444, new Class[] {DialogInterface.class, int.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[] {dialog, Integer.valueOf(which)}, this,
                            changeQuickRedirect, false, 4444, new Class[] {DialogInterface.class, int.class},
                            void.class);
                } else {
                    // Dismissing first stops a second OK press while the offline request is in
                    // flight.
                    dismissDelCouponDialog();
                    showLoading();
                    // The three callbacks below mirror the tejia ones: a toast, hideLoading and
                    // refreshData on success, and the inherited handling plus hideLoading on
                    // either kind of failure.
                    NetInterface.offlineCoupon(actId, new NetCallback<Void>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRequestSuccess(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4441,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4441,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // The list is refreshed only on success, so a failed request
                                // leaves the current rows untouched.
                                AlertMessage.show("您已成功终止该活动");
                                hideLoading();
                                refreshData();
                            }
                        }

                        @Override
                        public void onRequestFailure(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4442,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4442,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // The server errno and errmsg are passed unchanged to the
                                // inherited handler.
                                super.onRequestFailure(errno, errmsg, data);
                                hideLoading();
                            }
                        }

                        @Override
                        public void onCallFailure(final Call call, final IOException e) {
                            if (PatchProxy.isSupport(new Object[] {call, e}, this, changeQuickRedirect, false,
                                    4443, new Class[] {Call.class, IOException.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {call, e}, this, changeQuickRedirect,
                                        false, 4443, new Class[] {Call.class, IOException.class}, void.class);
                            } else {
                                // Network failures hide the loading indicator but do not refresh
                                // the list.
                                super.onCallFailure(call, e);
                                hideLoading();
                            }

                        }
                    });

                }
            }
        });
        // Shows the reused coupon dialog with the freshly bound OK action.
        mDelCouponDialog.show();
    }

    /**
     * Manjian counterpart; it ends the activity with NetInterface.offlineManjian and uses the same
     * dialog-reuse and loading pattern.
     */
    private void showDelManjianDialog(final String actId) {
        if (PatchProxy.isSupport(new Object[] {actId}, this, changeQuickRedirect, false, 4462,
                new Class[] {String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {actId}, this, changeQuickRedirect, false, 4462,
                    new Class[] {String.class}, void.class);
            return;
        }
        // Built once per view; later deletes reuse this instance and only swap its OK listener.
        if (mDelManjianDialog == null) {
            mDelManjianDialog = new ComDialog(mContext);
            mDelManjianDialog.getContentView().setText("是否终止该活动？");
        }
        // Binding the listener on each show ties the OK button to the actId passed in now.
        mDelManjianDialog.setOkClickListener(new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (PatchProxy.isSupport(new Object[] {dialog, Integer.valueOf(which)}, this,
                        changeQuickRedirect, false, 4452, new Class[] {DialogInterface.class, int.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[] {dialog, Integer.valueOf(which)}, this,
                            changeQuickRedirect, false, 4452, new Class[] {DialogInterface.class, int.class},
                            void.class);
                } else {
                    // Dismisses before showing the loading indicator and sending the request, as
                    // the other two handlers do.
                    dismissManjianDialog();
                    showLoading();
                    // Callbacks match the other two offline requests, so the loading state is
                    // cleared on every outcome.
                    NetInterface.offlineManjian(actId, new NetCallback<Void>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRequestSuccess(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4449,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4449,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // Success path: toast, hideLoading, then refreshData to reload the
                                // list.
                                AlertMessage.show("您已成功终止该活动");
                                hideLoading();
                                refreshData();
                            }
                        }

                        @Override
                        public void onRequestFailure(final int errno, final String errmsg,
                                final Void data) {
                            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(errno), errmsg, data}, this,
                                    changeQuickRedirect, false, 4450,
                                    new Class[] {int.class, String.class, Void.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(errno), errmsg, data},
                                        this, changeQuickRedirect, false, 4450,
                                        new Class[] {int.class, String.class, Void.class}, void.class);
                            } else {
                                // Server-side failure: inherited handling, then hideLoading, with
                                // no refresh.
                                super.onRequestFailure(errno, errmsg, data);
                                hideLoading();
                            }
                        }

                        @Override
                        public void onCallFailure(final Call call, final IOException e) {
                            if (PatchProxy.isSupport(new Object[] {call, e}, this, changeQuickRedirect, false,
                                    4451, new Class[] {Call.class, IOException.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[] {call, e}, this, changeQuickRedirect,
                                        false, 4451, new Class[] {Call.class, IOException.class}, void.class);
                            } else {
                                // Transport failure: inherited handling, then hideLoading.
                                super.onCallFailure(call, e);
                                hideLoading();
                            }

                        }
                    });

                }
            }
        });
        // Shows the manjian dialog with the OK action bound to this call's actId.
        mDelManjianDialog.show();
    }

}
