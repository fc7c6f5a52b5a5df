/*
 * Lets the user pick one commodity and set its special-event price, per-order limit and stock,
 * then hands the result to the SpecialEventPresenter taken from the host SpecialEventActivity.
 * Views are bound in onCreateView. Each time the fragment becomes visible, onHiddenChanged loads
 * the presenter's commodity under edit, or a blank one, into the shared mCurrentCommodityInfo,
 * wires the title bar and chooser, and fills the form through setData. Picking a commodity
 * launches ChoosingCommodityActivity, and onActivityResult copies the returned commodity into the
 * same object and redraws. onAttach must run before onHiddenChanged or setData, since both read
 * mSpecialEventPresenter.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.ChoosingCommodityActivity;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.CloneUtils;
import com.baidu.lbs.widget.TitleTabView;
import com.baidu.lbs.widget.autoedit.NumberEditView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method body first asks PatchProxy whether changeQuickRedirect holds a replacement for that
 * method. If it does, the call is dispatched there and the body below is skipped, so the listed
 * steps run only when no replacement is registered.
 */
public class SpecialEventSelectFragment extends Fragment{

    TitleView mTitleView;
    View mChoseCommodity;
    TextView mName;
    TextView mPrice;
    EditText mSpecialPrice;
    TextView mOrderRule;
    NumberEditView mNumberEditView;
    TitleTabView mTitleTabView;
    View mSpecialInventoryEdit;
    TextView mUnit;
    EditText mSpecialInventory;

    /**
     * Maximum digits allowed after the decimal point in the special price; read by the input
     * filter built in onCreateView.
     */
    private final int DECIMAL_DIGITS = 2;

    /**
     * Request code for ChoosingCommodityActivity; onActivityResult ignores results that carry any
     * other code.
     */
    private final int REQUEST_CODE_CHOOSING_COMMODITY = 1;

    /**
     * Shared by every handler and listener. Because the reference is final, new state is copied
     * into it by property instead of assigning a new object, so the chooser intent, the confirm
     * handler and setData all work on this one instance.
     */
    final CommodityInfo mCurrentCommodityInfo = new CommodityInfo();

    /**
     * Assigned in onAttach from the host activity and null before that; onHiddenChanged, setData
     * and every click handler read it.
     */
    SpecialEventPresenter mSpecialEventPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4415,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4415,
                    new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                    View.class);
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_special_event_dm, container, false);
            mTitleView = (TitleView) view.findViewById(R.id.title_view);
            mChoseCommodity = view.findViewById(R.id.item_seckill);
            mName = (TextView) view.findViewById(R.id.tv_item_name);
            mPrice = (TextView) view.findViewById(R.id.tv_item_price);
            mSpecialPrice = (EditText) view.findViewById(R.id.tv_sec_kill_price);
            mOrderRule = (TextView) view.findViewById(R.id.tv_order_rule);
            mNumberEditView = (NumberEditView) view.findViewById(R.id.num_edit);
            mTitleTabView = (TitleTabView) view.findViewById(R.id.stock_view);
            mSpecialInventoryEdit = view.findViewById(R.id.layout_sec_kill_inventory);
            // The unit label is found inside the inventory layout, so it shows and hides together
            // with the custom inventory field.
            mUnit = (TextView) mSpecialInventoryEdit.findViewById(R.id.tv_unit);
            mSpecialInventory = (EditText) view.findViewById(R.id.et_sec_kill_inventory);
            // Limits the special price to DECIMAL_DIGITS decimal places
            mSpecialPrice.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // An empty source is a deletion; returning null keeps the edit as the
                    // framework proposed it.
                    if ("".equals(source.toString())){
                        return null;
                    }
                    String dvalue = dest.toString();
                    // The dot is escaped because split takes a regular expression, where a bare
                    // dot would match every character.
                    String[] splitArray = dvalue.split("\\.");
                    // Limits only apply when the field already has a dot with digits after it and
                    // the edit lands after that dot. With "3." in the field the split yields a
                    // single part, so the first decimal digit is not limited.
                    if (splitArray.length>1 && dstart>dvalue.indexOf(".")){
                        String dotValue = splitArray[1];
                        // Digits already after the dot, plus one for the new input, minus the
                        // allowed places. For example, with "3.5" in the field, diff = 1+1-2 = 0
                        // and the input is kept. With "3.55", diff = 1 and one character is cut
                        // from the input, so typing "7" leaves nothing. Input placed before the
                        // dot is not limited.
                        int diff = dotValue.length()+1-DECIMAL_DIGITS;
                        // These bounds keep subSequence within the source; when they fail, control
                        // falls through to the final return and the input is kept as typed.
                        if (diff >0 && start>=0 && start<source.length() && end-diff>=start && end-diff<=source.length()){
                            return source.subSequence(start,end-diff);
                        }
                    }
                    // Null tells the framework to accept the source unchanged.
                    return null;
                }
            }});
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4416,
                new Class[]{Activity.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 4416,
                    new Class[]{Activity.class},
                    void.class);
        } else {
            super.onAttach(activity);
            // The cast ties this fragment to SpecialEventActivity; attaching it to any other
            // activity throws ClassCastException.
            mSpecialEventPresenter = ((SpecialEventActivity) activity).getPresenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4418,
                new Class[]{int.class, int.class, Intent.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4418,
                    new Class[]{int.class, int.class, Intent.class},
                    void.class);
        } else {
            // Cancelled results, other request codes and a missing intent all leave the current
            // commodity and form untouched.
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSING_COMMODITY && data != null) {
                CommodityInfo commoditys = (CommodityInfo) data.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
                // Copies the chosen commodity into the shared instance, so the references held by
                // listeners stay valid, then redraws the form from it.
                CloneUtils.copyProperties(mCurrentCommodityInfo, commoditys);

                setData(mCurrentCommodityInfo);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4417,
                new Class[]{boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4417,
                    new Class[]{boolean.class},
                    void.class);
        } else {
            // Setup runs only when the fragment becomes visible. The title and chooser listeners
            // are rebuilt on each show, so the confirm handler captures the modifyCommodity
            // current at that moment.
            if (!hidden) {
                // Non-null means an existing commodity is being edited; null means a new one is
                // being added. This decides which presenter call the confirm button makes.
                final CommodityInfo modifyCommodity = mSpecialEventPresenter.getModifyCommodity();
                // Copying a blank CommodityInfo when nothing is under edit overwrites values left
                // from the previous time the fragment was shown.
                CloneUtils.copyProperties(mCurrentCommodityInfo, modifyCommodity != null ? modifyCommodity : new CommodityInfo());
                mTitleView.setRightText("确定");
                mTitleView.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4411,
                                new Class[]{View.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4411,
                                    new Class[]{View.class},
                                    void.class);
                        } else {
                            // Both branches validate and fill the same fields; they differ only in
                            // calling addCommodity or modifyCommodity.
                            if (modifyCommodity == null) {
                                if (checkEnter()) {
                                    // Tab 0 stores left_num as day_stock and stock_type 1; tab 1
                                    // stores the typed inventory and stock_type 2. setData later
                                    // reads day_stock equal to left_num as tab 0, so both sides
                                    // must keep this pairing.
                                    mCurrentCommodityInfo.day_stock = mTitleTabView.getSelectPosition() == 0 ? mCurrentCommodityInfo.left_num : mSpecialInventory.getText().toString();
                                    mCurrentCommodityInfo.rule_price = mSpecialPrice.getText().toString();
                                    mCurrentCommodityInfo.limit = mNumberEditView.getValue();
                                    mCurrentCommodityInfo.stock_type = mTitleTabView.getSelectPosition() == 0 ? 1 : 2;
                                    mSpecialEventPresenter.addCommodity(mCurrentCommodityInfo);
                                }
                            } else {
                                if (checkEnter()) {
                                    mCurrentCommodityInfo.day_stock = mTitleTabView.getSelectPosition() == 0 ? mCurrentCommodityInfo.left_num : mSpecialInventory.getText().toString();
                                    mCurrentCommodityInfo.rule_price = mSpecialPrice.getText().toString();
                                    mCurrentCommodityInfo.limit = mNumberEditView.getValue();
                                    mCurrentCommodityInfo.stock_type = mTitleTabView.getSelectPosition() == 0 ? 1 : 2;
                                    mSpecialEventPresenter.modifyCommodity(mCurrentCommodityInfo);
                                }
                            }
                        }
                    }
                });
                mTitleView.setLeftTextBg(R.drawable.ic_back_bg);
                mTitleView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4412,
                                new Class[]{View.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4412,
                                    new Class[]{View.class},
                                    void.class);
                        } else {
                            // Closing is left to the presenter; the fragment does not remove
                            // itself.
                            mSpecialEventPresenter.finishSelectFragment();
                        }
                    }
                });
                mTitleView.setMidText("添加商品");
                mChoseCommodity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4413,
                                new Class[]{View.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4413,
                                    new Class[]{View.class},
                                    void.class);
                        } else {
                            Intent intent = new Intent(getActivity(), ChoosingCommodityActivity.class);
                            // The chooser receives the current commodity, the shop ids and the
                            // presenter's commodity list. The cast requires that list object to be
                            // Serializable, or the cast throws.
                            intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, mCurrentCommodityInfo);
                            intent.putExtra("shopids", mSpecialEventPresenter.getShopIds());
                            intent.putExtra("chosen_commodities", (Serializable) mSpecialEventPresenter.getCommodityList());
                            // Started from the fragment rather than the activity, so the result
                            // arrives in this fragment's onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE_CHOOSING_COMMODITY);
                        }
                    }
                });
                // The unit label shown beside the inventory field depends on isDishManage in the
                // login state.
                if (!LoginManager.getInstance().isDishManage()) {
                    mUnit.setText(R.string.has_ci);
                } else {
                    mUnit.setText(R.string.has_fen);
                }
                setData(mCurrentCommodityInfo);
            }
        }
    }

    /**
     * Runs the checks in order, shows the message of the first failure and returns false; true
     * means every check passed. The order matters: the empty and lone-dot checks must come before
     * parseFloat. For example, price "5" against orig_price "5" fails the lower-than-original
     * check, and "0.00" passes that check but fails the zero check.
     */
    final boolean checkEnter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4420,
                new Class[]{},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 4420,
                    new Class[]{},
                    boolean.class);
        } else {
            // An empty name label means no commodity has been chosen yet, since setData fills it
            // from dish_name.
            if (TextUtils.isEmpty(mName.getText().toString())) {
                AlertMessage.show("请选择商品");
                return false;
            } else if (TextUtils.isEmpty(mSpecialPrice.getText().toString()) || ".".equals(mSpecialPrice.getText().toString())) {
                AlertMessage.show("请填写活动价");
                return false;
            } else if (Float.parseFloat(mSpecialPrice.getText().toString()) >= Float.parseFloat(mCurrentCommodityInfo.orig_price)) {
                AlertMessage.show("活动价需低于原价");
                return false;
            } else if (Float.parseFloat(mSpecialPrice.getText().toString()) == 0) {
                AlertMessage.show("活动价不能为0");
                return false;
            } else if (mTitleTabView.getSelectPosition() == -1) {
                AlertMessage.show("请设置活动库存");
                return false;
            } else if (mTitleTabView.getSelectPosition() == 1 && TextUtils.isEmpty(mSpecialInventory.getText().toString())) {
                AlertMessage.show("请填写活动库存");
                return false;
            } else if (mTitleTabView.getSelectPosition() == 1 && "0".equals(mSpecialInventory.getText().toString())) {
                AlertMessage.show("活动库存不能为0");
                return false;
            } else if (mTitleTabView.getSelectPosition() == 1 && !TextUtils.isEmpty(mCurrentCommodityInfo.left_num) && Integer.parseInt(mSpecialInventory.getText().toString()) > Integer.parseInt(mCurrentCommodityInfo.left_num)) {
                AlertMessage.show("活动库存不可大于当前库存");
                return false;
            }
            return true;
        }
    }

    /**
     * Rebuilds both stock tabs on every call and fills the form from data. The per-order limit
     * range and default come from the presenter's commodity limit, falling back to a range of 1 to
     * 999 and a default of 1 when there is none. The tab listener set here captures data, so each
     * call replaces the previous listener.
     */
    private void setData(final CommodityInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4419,
                new Class[]{CommodityInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 4419,
                    new Class[]{CommodityInfo.class},
                    void.class);
        } else {
            List<PagerItemModel> pagerItemModels = new ArrayList<>();
            PagerItemModel left = new PagerItemModel(null);
            left.setTitle("同商品库存");
            left.setCount(0);
            PagerItemModel right = new PagerItemModel(null);
            right.setTitle("自定义");
            right.setCount(0);
            pagerItemModels.add(left);
            pagerItemModels.add(right);
            mTitleTabView.setTabItems(pagerItemModels);
            mName.setText(data.dish_name);
            mPrice.setText(data.orig_price);
            mSpecialPrice.setText(data.rule_price);
            // A missing commodity limit leaves the order-rule label empty instead of showing a
            // name.
            mOrderRule.setText(mSpecialEventPresenter.getCommodityLimit() == null ? "" : mSpecialEventPresenter.getCommodityLimit().name);
            mNumberEditView.setMax(mSpecialEventPresenter.getCommodityLimit() == null ? 999 : mSpecialEventPresenter.getCommodityLimit().max);
            mNumberEditView.setMin(mSpecialEventPresenter.getCommodityLimit() == null ? 1 : mSpecialEventPresenter.getCommodityLimit().min);
            // A limit of 0 counts as unset, so the default becomes the minimum; any other saved
            // limit is restored as is.
            mNumberEditView.setDefaultNum(data.limit == 0 ? (mSpecialEventPresenter.getCommodityLimit() == null ? 1 : mSpecialEventPresenter.getCommodityLimit().min) : data.limit);
            // The hint always shows the leading text; the stock number is appended only when
            // left_num is present.
            mSpecialInventory.setHint("请填写，不得超过" + (TextUtils.isEmpty(mCurrentCommodityInfo.left_num) ? "" : mCurrentCommodityInfo.left_num));
            // Chooses the starting tab. With no day_stock it picks tab 0. A day_stock equal to
            // left_num, the value the confirm handler writes for tab 0, also gives tab 0. With
            // left_num "20", day_stock "20" gives tab 0 and "5" gives tab 1.
            int i = data.day_stock == null ? 0 : data.left_num.equals(data.day_stock) ? 0 : 1;
            mTitleTabView.setCurrentItem(i);
            if (i == 0) {
                // INVISIBLE rather than GONE keeps the inventory row's space, so the layout does
                // not shift when tabs change.
                mSpecialInventoryEdit.setVisibility(View.INVISIBLE);
            } else {
                mSpecialInventoryEdit.setVisibility(View.VISIBLE);
                mSpecialInventory.setText(data.day_stock);
            }
            mTitleTabView.setOnTabCheckListener(new TitleTabView.OnTabCheckListener() {
                @Override
                public void onCheck(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 4414,
                            new Class[]{int.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 4414,
                                new Class[]{int.class},
                                void.class);
                    } else {
                        if (position == 0) {
                            mSpecialInventoryEdit.setVisibility(View.INVISIBLE);
                        } else {
                            mSpecialInventoryEdit.setVisibility(View.VISIBLE);
                            // Switching to the custom tab refills the field with the saved
                            // data.day_stock, replacing whatever was typed there before.
                            mSpecialInventory.setText(data.day_stock);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static, so one entry is shared by every instance. Each method passes it to PatchProxy to
     * decide whether a replacement body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
