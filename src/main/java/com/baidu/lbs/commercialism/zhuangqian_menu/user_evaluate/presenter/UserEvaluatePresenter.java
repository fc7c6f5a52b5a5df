/*
 * Keeps one paged list of review comments, fetches pages through
 * NetInterface.getUserReviewListRefactor and hands the list to the view contract after each
 * successful load. The request filters live in fields shared by every request: the shop or
 * supplier id chosen from the login role at construction, the current page, a 0/1 nonEmpty flag
 * and an integer type. reloadList, showNonEmpty and uselessClick each restart at page 1 and
 * replace the list, while loadList fetches the next page and appends it. Reply, coupon and pin
 * actions are forwarded to NetInterface with the caller's callback and leave the local list
 * untouched. Most methods first ask Robust's PatchProxy whether a patch is installed and, if so,
 * run it instead of their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.presenter;

import android.text.TextUtils;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.IUserEvaluateContract;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * All list state is held here, and the view receives this same commentDatas object in onListLoad,
 * so reordering it here, as moveToLast does, reorders the list the view was given.
 */
public class UserEvaluatePresenter implements IUserEvaluateContract.PresenterContract {

    /**
     * Static hook read by every PatchProxy check in this class; when a patch sets it, those checks
     * can redirect calls to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * init fills only one of supplierId and shopId, depending on whether the logged-in account is
     * a supplier. The other stays null until a setter fills it, and both are sent with every list
     * request.
     */
    private String supplierId;
    private String shopId;
    /**
     * Page counter that is pre-incremented before each list request, so the first request asks for
     * page 1. The reset paths set it to 0 first, and a transport failure in loadList steps it
     * back.
     */
    private int currentPage = 0;
    IUserEvaluateContract.ViewContract viewContract;

    /**
     * Every item loaded so far, in server order unless moveToLast has reordered it.
     */
    List<UserEvaluateDataList.CommentData> commentDatas = new ArrayList<>();

    /**
     * Sent as 1 or 0 with each list request. showNonEmpty sets it from its flag, and reloadList
     * sets it to 0 when shopId is empty and 1 otherwise.
     */
    private int nonEmpty = 1;
    /**
     * Review category sent with each request, starting at 6. reloadList stores the value passed to
     * it, uselessClick forces 5, and loadList reuses whatever was stored last.
     */
    int type = 6;

    /**
     * init runs here so the ids are in place before any request; every success callback calls
     * viewContract, so the contract passed in is used on each load.
     */
    public UserEvaluatePresenter(IUserEvaluateContract.ViewContract contract) {
        this.viewContract = contract;
        init();
    }

    // Blanks a shop name when it repeats the last non-empty shop name seen before it.
    private void dealWithList(List<UserEvaluateDataList.CommentData> list) {
        // PatchProxy.isSupport checks for an installed Robust patch; when one exists,
        // accessDispatch runs it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 5077, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 5077, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (list != null) {
            // pre_pos tracks the last item that kept a non-empty name. It starts at 0, so the
            // first item is the reference even when its name is empty, and item 0 is never
            // blanked.
            int pre_pos = 0;
            for (int i = 1; i < list.size(); i++) {
                // Names A, A, empty, B, B become A, empty, empty, B, empty: index 1 matches A;
                // index 2 is empty, so pre_pos stays 0; index 3 moves pre_pos to 3; index 4
                // matches B.
                if (list.get(i).shop_name.equals(list.get(pre_pos).shop_name)) {
                    list.get(i).shop_name = "";
                } else if (!TextUtils.isEmpty(list.get(i).shop_name)) {
                    pre_pos = i;
                }
            }
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5068, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5068, new Class[0], Void.TYPE);
            return;
        }
        // A supplier account's id goes to supplierId and any other account's id goes to shopId, so
        // requests carry one of the two unless a setter fills the other.
        if (LoginManager.getInstance().isSupplier()) {
            supplierId = LoginManager.getInstance().getShopId();
        } else {
            shopId = LoginManager.getInstance().getShopId();
        }
    }

    @Override
    public void doCoupon(UserEvaluateDataList.CommentData commentData, String fund, NetCallback sendListener) {
        if (PatchProxy.isSupport(new Object[]{commentData, fund, sendListener}, this, changeQuickRedirect, false, 5074, new Class[]{UserEvaluateDataList.CommentData.class, String.class, NetCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentData, fund, sendListener}, this, changeQuickRedirect, false, 5074, new Class[]{UserEvaluateDataList.CommentData.class, String.class, NetCallback.class}, Void.TYPE);
        } else {
            // Sends both ids plus the item's release, comment and order ids, passing fund through
            // as given. The result goes only to sendListener, and nothing local changes.
            NetInterface.sendComfortCoupon(shopId, supplierId, commentData.waimai_release_id, commentData.comment_id, fund, commentData.order_id, sendListener);
        }
    }

    @Override
    public void doReply(UserEvaluateDataList.CommentData commentData, String reply, NetCallback callback) {
        if (PatchProxy.isSupport(new Object[]{commentData, reply, callback}, this, changeQuickRedirect, false, 5073, new Class[]{UserEvaluateDataList.CommentData.class, String.class, NetCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentData, reply, callback}, this, changeQuickRedirect, false, 5073, new Class[]{UserEvaluateDataList.CommentData.class, String.class, NetCallback.class}, Void.TYPE);
        } else {
            // The reply is keyed by the comment and release ids alone; the local item is not
            // updated here, so any change to the shown item is left to the callback.
            NetInterface.addShopReply(commentData.comment_id, commentData.waimai_release_id, reply, callback);
        }
    }

    @Override
    public int getCurrentType() {
        return type;
    }

    public int getTopCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5078, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5078, new Class[0], Integer.TYPE)).intValue();
        }
        int size = 0;
        // Counts items whose is_top is exactly the string 1. Calling equals on the literal means a
        // null is_top counts as not pinned. Only loaded pages are counted, so two pinned items on
        // page 1 give 2 however many later pages hold.
        for (UserEvaluateDataList.CommentData previousData : commentDatas) {
            if ("1".equals(previousData.is_top)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public void loadList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5069, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5069, new Class[0], Void.TYPE);
        } else {
            // ++currentPage raises the page before the call, so after a reset and a reload at page
            // 1, the next loadList asks for page 2.
            NetInterface.getUserReviewListRefactor(shopId, supplierId, ++currentPage, nonEmpty, type, new NetCallback<UserEvaluateDataList>() {
                // Each callback class has its own static hook, so a patch can replace the
                // callback's methods separately from the presenter's.
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequestSuccess(int code, String body, UserEvaluateDataList data) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5058, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5058, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                        return;
                    }
                    if (data != null) {
                        // Appending rather than replacing is what makes this the next-page path;
                        // refreshTab gets the type read at the moment the response arrives.
                        UserEvaluatePresenter.this.commentDatas.addAll(data.comment_list);
                        UserEvaluatePresenter.this.viewContract.refreshTab(UserEvaluatePresenter.this.type);
                        UserEvaluatePresenter.this.viewContract.onListLoad(data, UserEvaluatePresenter.this.commentDatas);
                    }
                }

                public void onRequestFailure(int code, String message, UserEvaluateDataList data) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5059, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5059, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                        return;
                    }
                    // A server-side failure passes the message to the view but keeps the
                    // incremented page, while a transport failure below steps the page back.
                    super.onRequestFailure(code, message, data);
                    UserEvaluatePresenter.this.viewContract.refreshFail(message);
                }

                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5060, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5060, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    // Undoing the pre-increment lets the next loadList retry the page that failed
                    // instead of skipping it.
                    UserEvaluatePresenter.this.currentPage--;
                    UserEvaluatePresenter.this.viewContract.refreshFail();
                }
            });
        }
    }

    public void moveToLast(UserEvaluateDataList.CommentData currentItem) {
        UserEvaluateDataList.CommentData currentCommend = null;
        if (PatchProxy.isSupport(new Object[]{currentItem}, this, changeQuickRedirect, false, 5076, new Class[]{UserEvaluateDataList.CommentData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentItem}, this, changeQuickRedirect, false, 5076, new Class[]{UserEvaluateDataList.CommentData.class}, Void.TYPE);
            return;
        }
        // Matching is by identity, so only the very object passed in is moved; when it is absent,
        // the list is left as it is. For example, a, b, c with b passed becomes a, c, b.
        for (UserEvaluateDataList.CommentData each : commentDatas) {
            if (each == currentItem) {
                currentCommend = each;
            }
        }
        if (currentCommend != null) {
            // Removing and then adding puts the item at the end without duplicating it, in the
            // same list object the view holds.
            commentDatas.remove(currentCommend);
            commentDatas.add(currentCommend);
        }
    }

    @Override
    public void reloadList(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5070, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5070, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resets to 0 so the request below asks for page 1 and later loadList calls continue from
        // there.
        currentPage = 0;
        // finalType is captured for the callback, so refreshTab gets the tab requested here even
        // if type changes before the response arrives.
        final int finalType = type;
        this.type = type;
        // nonEmpty is derived from whether a shop id is set, which overwrites any value
        // showNonEmpty stored earlier.
        if (TextUtils.isEmpty(shopId)) {
            nonEmpty = 0;
        } else {
            nonEmpty = 1;
        }
        NetInterface.getUserReviewListRefactor(shopId, supplierId, ++currentPage, nonEmpty, type, new NetCallback<UserEvaluateDataList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onRequestSuccess(int code, String body, UserEvaluateDataList data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5061, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5061, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                } else if (data != null) {
                    // Clearing before adding replaces the whole list with page 1 of the new type.
                    UserEvaluatePresenter.this.commentDatas.clear();
                    UserEvaluatePresenter.this.commentDatas.addAll(data.comment_list);
                    UserEvaluatePresenter.this.viewContract.refreshTab(finalType);
                    UserEvaluatePresenter.this.viewContract.onListLoad(data, UserEvaluatePresenter.this.commentDatas);
                }
            }

            public void onRequestFailure(int code, String message, UserEvaluateDataList data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5062, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5062, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                    return;
                }
                // Failures here run only the base NetCallback handling: unlike loadList, the view
                // gets no refreshFail, and the old list stays in place.
                super.onRequestFailure(code, message, data);
            }

            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5063, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5063, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, e);
            }
        });
    }

    @Override
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public void showNonEmpty(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5072, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5072, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Keeps the current type, changes only the flag and restarts from page 1; isShow false,
        // for example, sends nonEmpty 0 with page 1.
        this.nonEmpty = isShow ? 1 : 0;
        currentPage = 0;
        NetInterface.getUserReviewListRefactor(shopId, supplierId, ++currentPage, this.nonEmpty, type, new NetCallback<UserEvaluateDataList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onRequestSuccess(int code, String body, UserEvaluateDataList data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5065, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5065, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                    return;
                }
                // A null body leaves the previous list in place; otherwise page 1 replaces
                // everything.
                if (data == null) {
                    return;
                }
                UserEvaluatePresenter.this.commentDatas.clear();
                UserEvaluatePresenter.this.commentDatas.addAll(data.comment_list);
                UserEvaluatePresenter.this.viewContract.refreshTab(UserEvaluatePresenter.this.type);
                UserEvaluatePresenter.this.viewContract.onListLoad(data, UserEvaluatePresenter.this.commentDatas);
            }

            public void onRequestFailure(int code, String message, UserEvaluateDataList data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5066, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5066, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                    return;
                }
                // As in reloadList, failures leave the page at 1 and the view is not told.
                super.onRequestFailure(code, message, data);
            }

            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5067, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5067, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, e);
            }
        });
    }

    public void statReplyClick(String commentLevel) {
        if (PatchProxy.isSupport(new Object[]{commentLevel}, this, changeQuickRedirect, false, 5079, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentLevel}, this, changeQuickRedirect, false, 5079, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Builds a one-field JSON object keyed comment_level and sends its text as an offline
        // click statistic under the reply-button key.
        JsonObject obj = new JsonObject();
        obj.addProperty("comment_level", commentLevel);
        StatUtils.sendOfflineStatistic("click", "clientevaluate.cell.replybutton", obj.toString());
    }

    public void statReplySuccessClick(String commentLevel) {
        if (PatchProxy.isSupport(new Object[]{commentLevel}, this, changeQuickRedirect, false, 5080, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentLevel}, this, changeQuickRedirect, false, 5080, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same payload as statReplyClick, logged under the reply-success key.
        JsonObject obj = new JsonObject();
        obj.addProperty("comment_level", commentLevel);
        StatUtils.sendOfflineStatistic("click", "clientevaluate.good.cell.replysuccess", obj.toString());
    }

    @Override
    public void updateCommentTopStatus(UserEvaluateDataList.CommentData commentData, NetCallback callback, boolean value) {
        if (PatchProxy.isSupport(new Object[]{commentData, callback, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5075, new Class[]{UserEvaluateDataList.CommentData.class, NetCallback.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentData, callback, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5075, new Class[]{UserEvaluateDataList.CommentData.class, NetCallback.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The boolean is sent as 1 or 0, the same encoding getTopCount reads from is_top. The
            // local item's is_top is not changed here, so getTopCount does not see this call until
            // the list holds new data.
            NetInterface.updateCommentTopStatus(commentData.waimai_release_id, commentData.comment_id, value ? "1" : "0", callback);
        }
    }

    @Override
    public void uselessClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5071, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5071, new Class[0], Void.TYPE);
            return;
        }
        // Stores type 5, so later loadList calls page through this category too, and restarts from
        // page 1 with the current nonEmpty.
        this.type = 5;
        currentPage = 0;
        NetInterface.getUserReviewListRefactor(shopId, supplierId, ++currentPage, nonEmpty, type, new NetCallback<UserEvaluateDataList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only success is overridden here, so both kinds of failure fall back to the
            // NetCallback defaults and leave the page at 1.
            public void onRequestSuccess(int code, String body, UserEvaluateDataList data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5064, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), body, data}, this, changeQuickRedirect, false, 5064, new Class[]{Integer.TYPE, String.class, UserEvaluateDataList.class}, Void.TYPE);
                    return;
                }
                if (data == null) {
                    return;
                }
                UserEvaluatePresenter.this.commentDatas.clear();
                UserEvaluatePresenter.this.commentDatas.addAll(data.comment_list);
                UserEvaluatePresenter.this.viewContract.refreshTab(UserEvaluatePresenter.this.type);
                UserEvaluatePresenter.this.viewContract.onListLoad(data, UserEvaluatePresenter.this.commentDatas);
                // pushUp is called only on this path, after the replaced list has already reached
                // the view.
                UserEvaluatePresenter.this.viewContract.pushUp();
            }
        });
    }
}
