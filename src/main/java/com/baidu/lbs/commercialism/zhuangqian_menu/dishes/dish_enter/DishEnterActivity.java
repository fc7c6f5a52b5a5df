/*
 * Provides the create-or-edit form for one dish, keeping the dish state in a DishEnterPresenter
 * and showing whatever the presenter reports through the DishEnterContract.ViewContract callbacks.
 * Loading runs as a chain: completeContentView creates the presenter and calls loadCategories,
 * then onDishCategoryLoaded either loads the dish named by key_dish_id or calls initDish for
 * key_category_id, and onDishLoaded or onDishInit fills every widget. User edits flow one way:
 * text watchers, list views and popup windows call the presenter's change methods, and the
 * presenter answers through the notify methods, which only redraw. Every listener dereferences
 * mPresenter, so the presenter must exist before any of them fires. Supplier-created dishes and
 * the shop's is_forbidden_set_dish_price flag lock parts of the form after a dish is loaded.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditAttrActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EditSpecificationActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.ProductCategoryPopWindow;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectImgPopWindow;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.WeekPopWindow;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.wheel.TimeBucketWheelPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.RadioTabLineView;
import com.baidu.lbs.widget.autoedit.AutoEditText;
import com.baidu.lbs.widget.enter.EnterTimeView;
import com.baidu.lbs.widget.netstateview.NetStateViewAttacher;
import com.baidu.lbs.widget.photo.BrowsePhotoDialog;
import com.baidu.lbs.widget.photo.PhotoFragment;
import com.baidu.lbs.widget.photo.PhotoLineView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each non-trivial method here and in its anonymous listeners starts with the same guard: when
 * PatchProxy.isSupport reports a redirect for that method's key, the call goes through
 * PatchProxy.accessDispatch and the body below is skipped; otherwise the body runs as written.
 */
public class DishEnterActivity extends BaseTitleActivity implements DishEnterContract.ViewContract {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class and its inner
     * listeners; being public and static, it can be assigned from outside the class and is shared
     * by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owns the dish being edited; created in completeContentView and read by every listener, so
     * all form state goes through it rather than through the widgets.
     */
    DishEnterPresenter mPresenter;
    ImagePickHelper mImagePickHelper = new ImagePickHelper();
    /**
     * The category, week, time and image-source windows are rebuilt on every show after the
     * previous one is dismissed; only the description window is created once and reused.
     */
    ProductCategoryPopWindow mDishCategoryPopWindow;
    WeekPopWindow mWeekPopWindow;
    TimeBucketWheelPopWindow mTimePopWindow;
    DishDescPopWindow mDishDescPopwindow;
    NetStateViewAttacher mNetStateViewAttacher;
    SelectImgPopWindow mSelectImgPopWindow;
    DishSpecificationPopWindow mDishSpecificationPopWindow;
    DishAttributePopWindow mDishAttributePopWindow;
    /**
     * One listener shared by many views, dispatching on the view id; the three picture ids all
     * lead to onImgClick.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_dish_pic:
                case R.id.btn_add_pic:
                case R.id.iv_dish_pic:
                    DishEnterActivity.this.onImgClick();
                    break;
                case R.id.tv_dish_category: //分组显示
                    DishEnterActivity.this.showProductCategoryPopWindow();
                    break;
                case R.id.tv_week: //自定义开售有设置了一个week
                    DishEnterActivity.this.showWeekPopWindow();
                    break;
                case R.id.tv_dish_desc: //商品描述信息
                    DishEnterActivity.this.showDescPopWindow();
                    break;
                // The delete buttons only clear the text; for name, price, minimum count and box
                // count the TextWatchers registered in createContentView then pass the empty
                // string on to the presenter.
                case R.id.btn_dish_name_del: //商品名字
                    mEtDishName.setText("");
                    break;
                case R.id.btn_dish_price_del: //商品价格
                    mEtDishPrice.setText("");
                    break;
                case R.id.btn_dish_inventory_del: //商品库存
                    mEtDishInventory.setText("");
                    break;
                case R.id.btn_dish_min_del: //最小起售
                    mEtDishMincount.setText("");
                    break;
                case R.id.btn_dish_box_del: //餐盒数
                    mEtDishboxNum.setText("");
                    break;
                // save(false) finishes the activity after success and save(true) resets the form
                // for another dish, as onDishSaveSuccess shows.
                case R.id.btn_save_back: //保存并返回
                    mPresenter.save(false);
                    break;
                case R.id.btn_save_continue: //保存并继续
                    mPresenter.save(true);
                    break;
                // The single save button of the edit layout (mLlBtnWrapper1, shown by
                // onDishLoaded) saves and returns, like btn_save_back.
                case R.id.btn_save_back1:
                    mPresenter.save(false);
                    break;
            }
        }
    };
    /**
     * The photo browser last opened by showDialog; replaced on every call.
     */
    BrowsePhotoDialog dialog;
    /**
     * Assigned only in showFragment; onBackPressed touches it only while fragmentShow is true,
     * which showFragment sets after the assignment, so it is never read there before being set.
     */
    FragmentManager fragmentManager;
    /**
     * Bridges image picking and uploading to the presenter: raw paths go to changeImage, a
     * finished upload goes to modifyPic.
     */
    ImagePickHelper.ImagePickCallback mImagePickCallback
            = new ImagePickHelper.ImagePickCallback() {

        @Override
        public void onImagesPicked(List<String> imagePaths) {
            mPresenter.changeImage(imagePaths);
        }

        @Override
        public void onImageCaptured(String imagePath) {
            mPresenter.changeImage(imagePath);
        }

        // camera and gallery picks (DishEnterActivityImageSourceListener) come back uploaded
        @Override
        public void onUploadStart() {
            // A loading indicator covers the form while the chosen picture uploads; each outcome
            // below hides it again.
            showLoading();
        }

        @Override
        public void onUploadSuccess(String url, String thumbUrl, String errMsg) {
            // Hides the indicator before modifyPic so the form is usable again; errMsg is not read
            // on success.
            hideLoading();
            mPresenter.modifyPic(url, thumbUrl);
        }

        @Override
        public void onUploadFail() {
            // On failure only the indicator goes away; modifyPic is not called, so the presenter
            // keeps the picture it had.
            hideLoading();
        }

        @Override
        public void onImagePickError(int source) {
            // Shows a "picture selection failed" toast; the source code passed in does not change
            // the message.
            AlertMessage.show("图片选择失败");
        }

        @Override
        public int getMaxPickImages() {
            // Limits a gallery pick to one picture, matching the single dish picture this form
            // holds.
            return 1;
        }
    };
    /**
     * True from showFragment until onBackPressed or onHasDeletedIndex pops the photo browser;
     * while true, the back key closes the browser instead of asking to leave.
     */
    boolean fragmentShow = false;
    /**
     * 控件
     */
    TextView mTvLowQualityPicWarning; // 图片质量不佳提示
    RelativeLayout mRlDishPic; // 整个图片所在的布局
    PhotoLineView mIvDishPic; // 图片
    Button mBtnAddPic; // 添加图片
    TextView mTvDishCategory; // 分组显示
    EditText mEtDishName; // 商品名字
    Button mBtnDishNameDel; // 商品名字删除按钮
    RelativeLayout mRlDishInventory; // 商品库存
    AutoEditText mEtDishInventory;
    Button mBtnDishInventoryDel; // 商品库存删除按钮
    RelativeLayout mRlDishPrice; // 商品价格
    EditText mEtDishPrice; // 商品价格编辑框
    Button mBtnDishPriceDel; // 商品价格删除按钮
    DishSpecView mDishSpecView;
    DishAttrView mDishAttrView;
    EditText mEtDishMincount; // 商品最少起售
    Button mBtnDishMinDel; // 商品最少起售删除按钮
    RadioTabLineView mDishSaleTime; // 上下架时间
    TextView mTvWeek; // week 支持多选的话这里是 "周一 周二"这样的字样 选周末周几的地方
    EnterTimeView mEnterTimeView; // 选择小时段的地方
    EditText mEtDishboxNum; // 餐盒个数
    Button mBtnDishBoxDel; // 餐盒个数删除按钮
    TextView mTvDishDesc; // 商品描述
    RelativeLayout mRlBtnWrapper;
    LinearLayout mLlBtnWrapper;
    LinearLayout mLlBtnWrapper1;
    Button mBtnSaveBack; // 保存按钮
    Button mBtnSaveContinue; // 保存并继续按钮
    Button mBtnSaveBack1;
    /**
     * Called when the photo fragment closes with deletions. It shows the form again, pops the
     * "photo" back-stack entry, clears fragmentShow, and drops the deleted indexes from the photo
     * line; a supplier-created dish keeps its pictures and the line is refilled from the presenter.
     */
    private PhotoFragment.PhotoFragmentCallback photoFragmentCallback = new PhotoFragment.PhotoFragmentCallback() {

        @Override
        public void onHasDeletedIndex(List<Integer> deletedIndexList) {
            getContentView().setVisibility(View.VISIBLE);
            fragmentManager.popBackStack();
            fragmentShow = false;
            if (mPresenter.isSupplierCreated()) {
                mIvDishPic.setData(mPresenter.getImage());
                return;
            }
            // The view drops all deleted positions in one call, while the presenter below is told
            // one index at a time in the list's order.
            mIvDishPic.removeDeleteItem(deletedIndexList);
            // the dish loses the pictures deleted in the browser, as with the line's delete
            for (Integer index : deletedIndexList) {
                mPresenter.removeImage(index);
            }
        }

        @Override
        public void onDestroyView() {
            // the browser's view is gone (back, or a tap on the photo): the form shows again
            getContentView().setVisibility(View.VISIBLE);
        }

    };

    /**
     * Opens the form in edit mode: completeContentView picks the edit title and
     * onDishCategoryLoaded loads the dish when key_dish_id is non-empty. FLAG_ACTIVITY_NEW_TASK
     * allows a non-activity Context to start it. It is started without a request code, so no
     * result comes back to the caller.
     */
    public static void startDishEnterActivityWithDishId(Context context, String categoryId, String dishId) {
        if (PatchProxy.isSupport(new Object[]{context, categoryId, dishId}, null, changeQuickRedirect, true, 2949, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, categoryId, dishId}, null, changeQuickRedirect, true, 2949, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, DishEnterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_category_id", categoryId);
        intent.putExtra("key_dish_id", dishId);
        context.startActivity(intent);
    }

    /**
     * Opens the form for a new dish: without key_dish_id, getStringExtra returns null,
     * TextUtils.isEmpty(null) is true, so the new-dish title is used and onDishCategoryLoaded
     * calls initDish with categoryId.
     */
    public static void startDishEnterActivityWithOutDishId(Context context, String categoryId) {
        if (PatchProxy.isSupport(new Object[]{context, categoryId}, null, changeQuickRedirect, true, 2950, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, categoryId}, null, changeQuickRedirect, true, 2950, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, DishEnterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_category_id", categoryId);
        context.startActivity(intent);
    }

    /**
     * Sets the title from the dish id, attaches the network-state view, routes the title's left
     * button to the exit dialog, then creates the presenter and starts the load chain with
     * loadCategories.
     */
    @Override
    public void completeContentView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, 2915, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, 2915, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        String dishId = intent.getStringExtra("key_dish_id");
        if (!TextUtils.isEmpty(dishId)) {
            mTitle.setMidText("编辑菜品");
        } else {
            mTitle.setMidText("新建菜品");
        }
        // The attacher wraps contentView so load errors can replace the form with an error view;
        // its reload restarts the chain at loadCategories, the step that leads to both loadDish
        // and initDish.
        mNetStateViewAttacher = new NetStateViewAttacher(contentView);
        mNetStateViewAttacher.setListener(new NetStateViewAttacher.NetStateViewAttacherListener() {

            @Override
            public void onReload() {
                mPresenter.loadCategories();
            }
        });
        mNetStateViewAttacher.getAttachView().setTransparentMode(false);
        mNetStateViewAttacher.attachView();
        // Starts with the form visible; onDishCategoryLoadError and onDishLoadError switch to the
        // error view, and onDishLoaded switches back.
        mNetStateViewAttacher.showContent();
        mTitle.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DishEnterActivity.this.showExitDialog();
            }
        });
        // Must come after the title and attacher are set up, because loadCategories reports back
        // through callbacks that use mNetStateViewAttacher.
        mPresenter = new DishEnterPresenter(this);
        mPresenter.loadCategories();
        // The loading indicator stays until onDishCategoryLoadError or onDishLoadError, until
        // onDishCategoryLoaded for a new dish, or until onDishLoaded for an existing one.
        showLoading();
    }

    /**
     * Inflates the form, binds every widget field and wires all listeners; the listeners only
     * reach mPresenter when an event fires, so none of them runs presenter code during inflation.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2905, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2905, new Class[0], View.class);
        }
        View contentView = View.inflate(this, R.layout.layout_activity_enter, null);
        mTvLowQualityPicWarning = (TextView) contentView.findViewById(R.id.tv_low_quality_pic_warning);
        mRlDishPic = (RelativeLayout) contentView.findViewById(R.id.rl_dish_pic); // 菜品图片
        mBtnAddPic = (Button) contentView.findViewById(R.id.btn_add_pic); // 添加图片
        mIvDishPic = (PhotoLineView) contentView.findViewById(R.id.iv_dish_pic);
        mTvDishCategory = (TextView) contentView.findViewById(R.id.tv_dish_category); // 菜品所属的分组
        mEtDishName = (EditText) contentView.findViewById(R.id.et_dish_name); // 商品名字
        mBtnDishNameDel = (Button) contentView.findViewById(R.id.btn_dish_name_del); // 商品名字删除按钮
        mRlDishInventory = (RelativeLayout) contentView.findViewById(R.id.rl_dish_inventory);
        mEtDishInventory = (AutoEditText) contentView.findViewById(R.id.et_dish_inventory); // 商品库存
        mBtnDishInventoryDel = (Button) contentView.findViewById(
                R.id.btn_dish_inventory_del);// 商品库存删除按钮
        mRlDishPrice = (RelativeLayout) contentView.findViewById(R.id.rl_dish_price);
        mEtDishPrice = (EditText) contentView.findViewById(R.id.et_dish_price); // 商品价格编辑框
        mBtnDishPriceDel = (Button) contentView.findViewById(R.id.btn_dish_price_del); // 商品价格删除按钮
        mDishAttrView = (DishAttrView) contentView.findViewById(R.id.dish_attr_view);
        mDishSpecView = (DishSpecView) contentView.findViewById(R.id.dish_spec_view);
        mEtDishMincount = (EditText) contentView.findViewById(R.id.et_dish_min_order_count); // 商品最少起售数量
        mBtnDishMinDel = (Button) contentView.findViewById(R.id.btn_dish_min_del); // 商品最少起售数量删除按钮
        mDishSaleTime = (RadioTabLineView) contentView.findViewById(R.id.dish_sale_time); // 上下架时间
        mTvWeek = (TextView) contentView.findViewById(R.id.tv_week); // 商品上下架的天数
        mEnterTimeView = (EnterTimeView) contentView.findViewById(R.id.enter_time_view); // 具体小时段显示
        mEtDishboxNum = (EditText) contentView.findViewById(R.id.et_dish_box_num); // 餐盒个数
        // The hint embeds the shop's box unit price; the chain is dereferenced without null
        // checks, so the shop detail and its trade settings must be present when the form is
        // inflated.
        TextView tvDishBoxNumHint = (TextView) contentView.findViewById(R.id.tv_dish_box_num_hint);
        tvDishBoxNumHint.setHint("餐盒单价"
                + ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.takeoutBoxPrice.value
                + "元，可在营业设置中修改");
        mBtnDishBoxDel = (Button) contentView.findViewById(R.id.btn_dish_box_del); // 餐盒个数删除按钮
        mTvDishDesc = (TextView) contentView.findViewById(R.id.tv_dish_desc);
        mRlBtnWrapper = (RelativeLayout) contentView.findViewById(R.id.rl_btn_wrapper);
        mLlBtnWrapper = (LinearLayout) contentView.findViewById(R.id.ll_btn_wrapper);
        mLlBtnWrapper1 = (LinearLayout) contentView.findViewById(R.id.ll_btn_wrapper1);
        mBtnSaveBack = (Button) contentView.findViewById(R.id.btn_save_back); // 保存并返回
        mBtnSaveContinue = (Button) contentView.findViewById(R.id.btn_save_continue); // 保存并继续
        mBtnSaveBack1 = (Button) contentView.findViewById(R.id.btn_save_back1);

        // 事件部分
        mRlDishPic.setOnClickListener(mOnClickListener);
        mBtnAddPic.setOnClickListener(mOnClickListener);
        // Taps on a picture open a photo browser; deletes go to the presenter, except for
        // supplier-created dishes.
        mIvDishPic.setCallback(new PhotoLineView.Callback() {

            @Override
            public void onImageViewClicked(int index, List<String> data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 2903, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 2903, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
                    return;
                }
                // Below API 16 the browser is a BrowsePhotoDialog; otherwise it is a PhotoFragment
                // that hides the form, and its callback reports deletions.
                if (android.os.Build.VERSION.SDK_INT < 16) {
                    DishEnterActivity.this.showDialog(index, data);
                } else {
                    DishEnterActivity.this.showFragment(index, data);
                }
            }

            @Override
            public void onDeleteButtonClicked(int index, List<String> data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 2902, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 2902, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
                    return;
                }
                // A supplier-created dish keeps its pictures: the presenter is not changed, and
                // 500 ms later on the base handler the line is reset from mPresenter.getImage(),
                // so the picture shows again.
                if (mPresenter.isSupplierCreated()) {
                    getBaseHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2900, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2900, new Class[0], Void.TYPE);
                            } else {
                                mIvDishPic.setData(mPresenter.getImage());
                            }
                        }
                    }, 500);
                } else {
                    // Removing the same index from view and presenter keeps both picture lists
                    // aligned position by position.
                    mIvDishPic.removeItem(index);
                    mPresenter.removeImage(index);
                }
            }
        });
        mTvDishCategory.setOnClickListener(mOnClickListener); // 菜品所属的分组
        mTvWeek.setOnClickListener(mOnClickListener);
        mTvDishDesc.setOnClickListener(mOnClickListener);
        mBtnDishNameDel.setOnClickListener(mOnClickListener); // 商品名字删除按钮
        mBtnDishPriceDel.setOnClickListener(mOnClickListener); // 商品价格删除按钮
        mBtnDishInventoryDel.setOnClickListener(mOnClickListener); // 商品库存删除按钮
        mBtnDishMinDel.setOnClickListener(mOnClickListener); // 商品最少起售删除按钮
        mBtnDishBoxDel.setOnClickListener(mOnClickListener); // 餐盒个数删除按钮
        mBtnSaveContinue.setOnClickListener(mOnClickListener); // 保存并继续按钮
        mBtnSaveBack.setOnClickListener(mOnClickListener); // 单独保存按钮
        mBtnSaveBack1.setOnClickListener(mOnClickListener);
        // Names are capped at 15 characters by the filter before the watcher sees them, so the
        // presenter never gets a longer name from typing.
        mEtDishName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mEtDishName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2904, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2904, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Also runs when setName fills the field during a load, because setText fires
                // TextWatchers; the presenter then gets the loaded name back.
                mPresenter.changeDishName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Inventory input is bounded to 1..99999 by AutoEditText; its changes reach the presenter
        // through that widget's own change interface rather than a TextWatcher.
        mEtDishInventory.setMax(99999);
        mEtDishInventory.setMin(1);
        mEtDishInventory.setiAutoEditTextChange(new AutoEditText.IAutoEditTextChange() {
            @Override
            public void onEditTextChangeListener(CharSequence s) {
                mPresenter.changeInventory(s.toString());
            }
        });
        // The price goes to changePrice as the raw string on every keystroke; no parsing or range
        // check happens here.
        mEtDishPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2901, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2901, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    mPresenter.changePrice(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The spec list takes at most 5 items.
        mDishSpecView.setMaxItem(5);
        mDishSpecView.setOnAddClickListener(new DishSpecView.OnAddClickListener() {
            @Override
            public void onAddClick(View addBtn) {
                // When the presenter's template spec has status 10, it goes straight into the view
                // as a one-item list through notifySpecificationChanged, which also hides the
                // price and inventory rows; otherwise the spec editor opens in add mode with a
                // template from the presenter.
                Specification specification = mPresenter.getTemSpec();
                if (10 == specification.status) {
                    specification.status=10;
                    ArrayList<Specification> temspec = new ArrayList<>();
                    temspec.add(specification);
                    notifySpecificationChanged(temspec);
                } else {
                    EditSpecificationActivity.startDishSpecificationActivity(DishEnterActivity.this,
                            null, mPresenter.getTemSpec(), EditSpecificationActivity.EDIT_STATUS_ADD);
                }
            }
        });
        // Specs are identified by their display text, both for delete and for edit.
        mDishSpecView.setOnItemDelListener(new DishSpecView.OnItemDelListener() {
            @Override
            public void onItemDel(View view, String text) {
                mPresenter.deletedSpec(text);
            }
        });
        mDishSpecView.setOnItemTxtClickListener(new DishSpecView.OnItemTxtClickListener() {
            @Override
            public void onItemTxtClick(View view, String text) {
                // Edit mode passes the existing spec and no template; onActivityResult later saves
                // it under its original name.
                Specification specification = mPresenter.getSpec(text);
                EditSpecificationActivity.startDishSpecificationActivity(DishEnterActivity.this,
                        specification, null, EditSpecificationActivity.EDIT_STATUS_EDIT);
            }
        });
        // The attribute list takes at most 4 items, and unlike specs its entries are identified by
        // position.
        mDishAttrView.setMaxItem(4);
        mDishAttrView.setOnAddClickListener(new DishAttrView.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Same split as for specs: a template with status 10 is shown directly as a
                // one-item list, any other status opens the attribute editor in add mode.
                Attr attr = mPresenter.getTemAttr();
                if (10 == attr.status) {
                    attr.status = 10;
                    ArrayList<Attr> temattr = new ArrayList<>();
                    temattr.add(attr);
                    notifyAttrChanged(temattr);
                } else {
                    EditAttrActivity.startDishAttributesActivity(DishEnterActivity.this,
                            null, mPresenter.getTemAttr(), EditAttrActivity.EDIT_STATUS_ADD);
                }
            }
        });
        mDishAttrView.setOnItemDelListener(new DishAttrView.OnItemDelListener() {
            @Override
            public void onItemDel(int position) {
                mPresenter.deletedAttr(position);
            }
        });
        mDishAttrView.setOnItemTxtClickListener(new DishAttrView.OnItemTxtClickListener() {
            @Override
            public void onItemTxtClick(int position) {
                // Edit mode passes the attribute at this position and no template.
                Attr attr = mPresenter.getAttr(position);
                EditAttrActivity.startDishAttributesActivity(DishEnterActivity.this,
                        attr, null, EditAttrActivity.EDIT_STATUS_EDIT);
            }
        });
        mEtDishMincount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2898, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2898, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Minimum order count goes to the presenter as raw text, including the empty
                // string after its delete button.
                mPresenter.changeMinCount(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDishboxNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2899, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2899, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Box count goes to the presenter as raw text; the hint set above shows the
                // per-box price taken from the shop settings.
                mPresenter.changeBoxNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDishSaleTime.setOnTabChnageListener(new RadioTabLineView.OnTabChnageListener() {
            @Override
            public void onTabChanged(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2897, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2897, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Tab 1 calls the no-argument changeDishSaleTime and tab 0 calls
                // changeDishSaleTime(true); any other index is ignored. setSaleTime pairs tab 1
                // with same_open_time "1" and hidden week and time rows.
                if (index == 1) {
                    mPresenter.changeDishSaleTime();
                } else if (index == 0) {
                    mPresenter.changeDishSaleTime(true);
                }
            }
        });
        mEnterTimeView.setOnAddClickListener(new EnterTimeView.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // -1 asks for a new time slot; showTimePopWindow passes it through to
                // setSpecifiedWeekTime as the slot index.
                DishEnterActivity.this.showTimePopWindow(-1);
            }
        });
        mEnterTimeView.setOnItemDelListener(new EnterTimeView.OnItemDelListener() {

            @Override
            public void onItemDel(int position) {
                // Time slots are removed by their position in mEnterTimeView.
                mPresenter.deleteWeekTime(position);
            }
        });
        mEnterTimeView.setOnItemTxtClickListener(new EnterTimeView.OnItemTxtClickListener() {

            @Override
            public void onItemTxtClick(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2896, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2896, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Reopens the wheel on an existing slot, prefilled from that slot's start and end.
                DishEnterActivity.this.showTimePopWindow(position);
            }
        });
        return contentView;
    }

    private void dismissProductCategoryPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2909, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2909, new Class[0], Void.TYPE);
            return;
        }
        // The windows are created on first use, so the null check covers a dismiss before any
        // show.
        if (mDishCategoryPopWindow != null) {
            mDishCategoryPopWindow.dismiss();
        }
    }

    final void dismissSelectImgPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2907, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2907, new Class[0], Void.TYPE);
            return;
        }
        if (mSelectImgPopWindow != null) {
            mSelectImgPopWindow.dismiss();
        }
    }

    private void dismissTimePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2914, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2914, new Class[0], Void.TYPE);
            return;
        }
        if (mTimePopWindow != null) {
            mTimePopWindow.dismiss();
        }
    }

    private void dismissWeekPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2911, new Class[0], Void.TYPE);
            return;
        }
        if (mWeekPopWindow != null) {
            mWeekPopWindow.dismiss();
        }
    }

    /**
     * Swallows touches inside the sale-time tabs for supplier-created dishes: when the touch hits
     * mDishSaleTime and isSupplierCreated is true, the condition is false and the method returns
     * false without dispatching; every other touch goes to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 2956, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 2956, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : !Utils.isViewTouched(mDishSaleTime, ev) || !mPresenter.isSupplierCreated() ? super.dispatchTouchEvent(ev) : false;
    }

    /**
     * Picture taps are blocked, with a "dish picture cannot be edited" toast, for supplier-created
     * dishes or when the shop's is_forbidden_set_dish_price equals 1. If a picture is shown, it
     * opens the browse dialog at index 0 on any API level; with no picture it offers the image
     * sources.
     */
    final void onImgClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2951, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2951, new Class[0], Void.TYPE);
        } else if (mPresenter.isSupplierCreated()
                || ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.dishPrivileges.is_forbidden_set_dish_price
                == 1) {
            Toast.makeText(getApplicationContext(), "菜品图片不可编辑", Toast.LENGTH_SHORT).show();
        } else if (mIvDishPic.getVisibility() != View.GONE) {
            showDialog(0, mIvDishPic.data);
        } else {
            this.showSelectImgPopWindow();
        }
    }

    /**
     * Called only from onDishLoaded, so a new dish from onDishInit is never locked. A shop flag of
     * 1 locks the widest set through disableAll; otherwise only supplier-created dishes are
     * locked. Listeners are set to null rather than disabled, and nothing in this class wires them
     * again.
     */
    private void refreshEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE);
            return;
        }
        if (ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.dishPrivileges.is_forbidden_set_dish_price
                == 1) {
            disableAll();
        } else {
            // In this branch the inventory field and its delete button are not disabled, and
            // tapping a spec item still opens the spec editor.
            if (mPresenter.isSupplierCreated()) {
                mEtDishName.setEnabled(false);
                mEtDishPrice.setEnabled(false);
                mEtDishMincount.setEnabled(false);
                mEtDishboxNum.setEnabled(false);
                mBtnDishNameDel.setEnabled(false);
                mBtnDishPriceDel.setEnabled(false);
                mBtnDishMinDel.setEnabled(false);
                mBtnDishBoxDel.setEnabled(false);
                mTvDishCategory.setEnabled(false);
                mTvDishDesc.setEnabled(false);
                mEnterTimeView.setEnabled(false);
                mDishSaleTime.setOnTabChnageListener(null);
                mDishSaleTime.setOnClickListener(null);
                mDishSaleTime.setOnTouchListener(null);
                mDishSaleTime.setEnabled(false);
                mDishSpecView.setOnAddClickListener(null);
                mDishSpecView.setOnItemDelListener((DishSpecView.OnItemDelListener) null);
                mDishSpecView.setOnClickListener(null);
                mDishAttrView.setOnAddClickListener(null);
                mDishAttrView.setOnItemDelListener(null);
                mDishAttrView.setOnItemTxtClickListener(null);
                mDishAttrView.setOnClickListener(null);
                mEnterTimeView.setOnAddClickListener(null);
                mEnterTimeView.setOnItemDelListener(null);
                mEnterTimeView.setOnItemTxtClickListener(null);
                // Greying the text only changes colour; the setEnabled calls above are what stop
                // input.
                mTvDishCategory.setTextColor(getResources().getColor(R.color.deep_gray));
                mEtDishName.setTextColor(getResources().getColor(R.color.deep_gray));
                mEtDishPrice.setTextColor(getResources().getColor(R.color.deep_gray));
                mEtDishMincount.setTextColor(getResources().getColor(R.color.deep_gray));
                mEtDishboxNum.setTextColor(getResources().getColor(R.color.deep_gray));
                mTvDishDesc.setTextColor(getResources().getColor(R.color.deep_gray));
            }
        }
    }

    @Override
    public void notifyAttrChanged(List<Attr> attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, 2928, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, 2928, new Class[]{List.class}, Void.TYPE);
        } else {
            // The presenter's current attribute list replaces what the view shows.
            mDishAttrView.setAttrs(attr);
        }
    }

    @Override
    public void notifyCategoryChanged(List<DishCategoryInfo> categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, 2932, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, 2932, new Class[]{List.class}, Void.TYPE);
        } else {
            // Uses the same comma join as a loaded dish, so the category row shows the selection
            // from the category window.
            setCategory(categories);
        }
    }

    @Override
    public void notifyDescChanged(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 2931, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 2931, new Class[]{String.class}, Void.TYPE);
        } else {
            mTvDishDesc.setText(desc);
        }
    }

    /**
     * Driven only by the thumbnail path: when smallImagePath is empty, the add button returns even
     * if imagePath is set. The thumbnail is requested at the dish_enter_pic_thumb_size dimension,
     * while a loaded dish uses dish_enter_loaded_pic_thumb_size in setImageView.
     */
    @Override
    public void notifyPicChanged(String imagePath, String smallImagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath, smallImagePath}, this, changeQuickRedirect, false, 2924, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imagePath, smallImagePath}, this, changeQuickRedirect, false, 2924, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(smallImagePath)) {
            mBtnAddPic.setVisibility(View.GONE);
            mIvDishPic.setVisibility(View.VISIBLE);
            String imageUrl = Util.getThumbnailUrlNew(smallImagePath
                    , getResources().getDimensionPixelSize(R.dimen.dish_enter_pic_thumb_size),
                    getResources().getDimensionPixelSize(R.dimen.dish_enter_pic_thumb_size),
                    100, "center,center");
            List<String> urls = new ArrayList<>();
            urls.add(imageUrl);
            mIvDishPic.setData(urls);
        } else {
            mBtnAddPic.setVisibility(View.VISIBLE);
            mIvDishPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifySpecificationChanged(List<Specification> specs) {
        if (PatchProxy.isSupport(new Object[]{specs}, this, changeQuickRedirect, false, 2927, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specs}, this, changeQuickRedirect, false, 2927, new Class[]{List.class}, Void.TYPE);
        } else {
            // Price and inventory rows are hidden while at least one spec exists; a null or empty
            // list shows them again, the same rule as setSpecification.
            mDishSpecView.setSpecifications(specs);
            if (specs != null && !specs.isEmpty()) {
                mRlDishInventory.setVisibility(View.GONE);
                mRlDishPrice.setVisibility(View.GONE);
            } else {
                mRlDishInventory.setVisibility(View.VISIBLE);
                mRlDishPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void notifyTimeChanged(List<Time> times) {
        if (PatchProxy.isSupport(new Object[]{times}, this, changeQuickRedirect, false, 2930, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{times}, this, changeQuickRedirect, false, 2930, new Class[]{List.class}, Void.TYPE);
        } else {
            // The presenter's time slots replace the slots shown; positions here are the ones item
            // taps and deletes report.
            mEnterTimeView.setTimes(times);
        }
    }

    @Override
    public void notifyWeekChanged(List<Week> weeks) {
        if (PatchProxy.isSupport(new Object[]{weeks}, this, changeQuickRedirect, false, 2929, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weeks}, this, changeQuickRedirect, false, 2929, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Joins display names, each followed by a space, so 周一 and 周二 give "周一 周二 " with a
        // trailing space; weeks must not be null, since the loop dereferences it.
        StringBuilder sb = new StringBuilder("");
        for (Week w : weeks) {
            sb.append(w.displayName).append(" ");
        }
        mTvWeek.setText(sb.toString());
    }

    /**
     * Results of the spec and attribute editors opened from the add and item taps: the presenter
     * adds the entry or puts it in place of the one with the name it had before.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A missing status counts as add; each branch compares it with its own editor's
        // EDIT_STATUS_EDIT constant to choose between adding and replacing.
        int editStatus = data.getIntExtra(EditSpecificationActivity.KEY_EDIT_STATUS, EditSpecificationActivity.EDIT_STATUS_ADD);
        String originName = data.getStringExtra(EditSpecificationActivity.KEY_ORIGIN_NAME);
        if (requestCode == EditSpecificationActivity.REQUEST_CODE_DISH_SPEC) {
            Serializable spec = data.getSerializableExtra("key_spec");
            // instanceof is false for null, so a missing or wrongly typed extra is dropped without
            // a save.
            if (spec instanceof Specification) {
                mPresenter.saveSpec(editStatus == EditSpecificationActivity.EDIT_STATUS_EDIT, originName, (Specification) spec);
            }
        } else if (requestCode == EditAttrActivity.REQUEST_CODE_DISH_ATTR) {
            Serializable attr = data.getSerializableExtra("key_attr");
            if (attr instanceof Attr) {
                mPresenter.saveAttr(editStatus == EditAttrActivity.EDIT_STATUS_EDIT, originName, (Attr) attr);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2921, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2921, new Class[0], Void.TYPE);
        } else if (fragmentShow) {
            fragmentShow = false;
            fragmentManager.popBackStack();
        } else {
            // Otherwise back goes through the same unsaved-changes confirmation as the title's
            // left button.
            onLeftClick();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2948, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2948, new Class[0], Void.TYPE);
            return;
        }
        // Cancels the requests tagged getDish, getDishCategory and uploadDish before the activity
        // is torn down.
        NetInterface.mOkHttpClient.cancelCall("getDish");
        NetInterface.mOkHttpClient.cancelCall("getDishCategory");
        NetInterface.mOkHttpClient.cancelCall("uploadDish");
        super.onDestroy();
    }

    @Override
    public void onDishCategoryLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE);
            return;
        }
        // Switches to the error view, whose reload calls loadCategories again, so a retry runs the
        // whole load chain.
        mNetStateViewAttacher.showError();
        hideLoading();
    }

    @Override
    public void onDishCategoryLoaded(DishCategoryListInfo categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, 2918, new Class[]{DishCategoryListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, 2918, new Class[]{DishCategoryListInfo.class}, Void.TYPE);
            return;
        }
        // Chooses the mode from the intent: a non-empty dish id loads that dish, and the loading
        // indicator stays until onDishLoaded or onDishLoadError; otherwise a new dish is
        // initialised in the given category and loading ends at once.
        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("key_category_id");
        String dishId = intent.getStringExtra("key_dish_id");
        if (!TextUtils.isEmpty(dishId)) {
            mPresenter.loadDish(dishId);
        } else {
            mPresenter.initDish(categoryId);
            hideLoading();
        }
    }

    /**
     * Fills the form for a new dish, which onDishCategoryLoaded and onDishSaveSuccess set up
     * through initDish. A null dish leaves the form as it is. refreshEnable is not called, so
     * nothing is locked, and the two-button layout with save-and-continue is shown.
     */
    @Override
    public void onDishInit(Dish dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, 2916, new Class[]{Dish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, 2916, new Class[]{Dish.class}, Void.TYPE);
        } else if (dish != null) {
            // A new dish starts with no picture: the low-quality warning is hidden and the add
            // button replaces the photo line.
            showImageLowQuality(false);
            showAddImgBtn();
            setName(dish.name);
            setCategory(dish.dish_category_ids);
            setInventory(dish.left_num);
            setPrice(dish.price);
            setSpecification(dish.norms);
            setAttr(dish.attr);
            setMinOrderCount(dish.min_order_number);
            setSaleTime(dish.same_open_time, dish.week, dish.available_times);
            setDishBoxNum(dish.box_number);
            setDishDesc(dish.dish_desc);
            mRlBtnWrapper.setVisibility(View.VISIBLE);
            mLlBtnWrapper.setVisibility(View.VISIBLE);
            mLlBtnWrapper1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDishLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2923, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2923, new Class[0], Void.TYPE);
            return;
        }
        // Ends loading and shows the error view; its reload starts again from the categories.
        hideLoading();
        mNetStateViewAttacher.showError();
    }

    /**
     * Fills the form from a loaded dish; dish is dereferenced without a null check, unlike
     * onDishInit. The lock from refreshEnable is applied before the setters, which still fill
     * disabled fields because setText is not blocked by setEnabled(false).
     */
    @Override
    public void onDishLoaded(Dish dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, 2919, new Class[]{Dish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, 2919, new Class[]{Dish.class}, Void.TYPE);
        } else {
            hideLoading();
            refreshEnable();
            mNetStateViewAttacher.showContent();
            // The warning shows only when is_low_definition_img equals 1.
            showImageLowQuality(dish.is_low_definition_img == 1);
            setImageView(dish.newurl);
            setCategory(dish.dish_category_ids);
            setName(dish.name);
            setInventory(dish.left_num);
            setPrice(dish.price);
            setSpecification(dish.norms);
            setAttr(dish.attr);
            setMinOrderCount(dish.min_order_number);
            setSaleTime(dish.same_open_time, dish.week, dish.available_times);
            setDishBoxNum(dish.box_number);
            setDishDesc(dish.dish_desc);
            // Edit mode shows the single save button, so save-and-continue is offered only for new
            // dishes.
            mRlBtnWrapper.setVisibility(View.VISIBLE);
            mLlBtnWrapper1.setVisibility(View.VISIBLE);
            mLlBtnWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDishModifiedFailure() {

    }

    @Override
    public void onDishModifiedSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2934, new Class[0], Void.TYPE);
            return;
        }
        // Shows a "modified" toast, then closes the form.
        AlertMessage.show("修改成功");
        finish();
    }

    @Override
    public void onDishSaleTimeCustomerSelected(List<String> weeks, List<Time> times) {
        if (PatchProxy.isSupport(new Object[]{weeks, times}, this, changeQuickRedirect, false, 2926, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weeks, times}, this, changeQuickRedirect, false, 2926, new Class[]{List.class, List.class}, Void.TYPE);
        } else {
            // Only visibility changes here; the week text and slots arrive through
            // notifyWeekChanged and notifyTimeChanged.
            mTvWeek.setVisibility(View.VISIBLE);
            mEnterTimeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDishSaleTimeWithOpenTimeSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2925, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2925, new Class[0], Void.TYPE);
        } else {
            // Hides the week and time rows, matching tab 1 and same_open_time "1" in setSaleTime.
            mTvWeek.setVisibility(View.GONE);
            mEnterTimeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDishSaveFailure() {

    }

    @Override
    public void onDishSaveSuccess(boolean saveAndContinue) {
        if (PatchProxy.isSupport(new Object[]{new Byte(saveAndContinue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2933, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(saveAndContinue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2933, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Shows a "saved" toast. With saveAndContinue, the form is reset in place for another dish
        // in the category from the original intent; otherwise the activity closes.
        AlertMessage.show("保存成功");
        if (saveAndContinue) {
            Intent intent = getIntent();
            String categoryId = intent.getStringExtra("key_category_id");
            mPresenter.initDish(categoryId);
        } else {
            finish();
        }
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2922, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2922, new Class[0], Void.TYPE);
        } else {
            // Leaving always asks for confirmation; nothing is saved on this path.
            showExitDialog();
        }
    }

    private void showAddImgBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE);
        } else {
            mIvDishPic.setVisibility(View.GONE);
            mBtnAddPic.setVisibility(View.VISIBLE);
        }
    }

    final void showDescPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2912, new Class[0], Void.TYPE);
            return;
        }
        // Created once and reused; it gets the presenter so it can write the edited description
        // back, and each show starts from the presenter's current description.
        if (mDishDescPopwindow == null) {
            mDishDescPopwindow = new DishDescPopWindow(this
                    , mTitle.getRootView()
                    , mPresenter);
        }
        mDishDescPopwindow.show(mPresenter.getDesc());
    }

    /**
     * 显示商品组件选择图片的popWindow
     * 控制从拍照or相册来选择的两个button的text显示
     */
    final void showSelectImgPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2906, new Class[0], Void.TYPE);
            return;
        }
        // Dismissing the old window before replacing the field keeps at most one image-source
        // window open.
        dismissSelectImgPopWindow();
        mSelectImgPopWindow = new SelectImgPopWindow(this,
                mTitle.getRootView(),
                R.array.select_img_array);
        // camera, gallery, or the standard dish pictures (SearchDishPhotoActivity)
        mSelectImgPopWindow.setOnItemClickListener(new DishEnterActivityImageSourceListener(this));
        mSelectImgPopWindow.show();
    }

    final void showProductCategoryPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2908, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2908, new Class[0], Void.TYPE);
            return;
        }
        // A new category window each time, seeded with the presenter's categories and capped at 5
        // selections.
        dismissProductCategoryPopWindow();
        mDishCategoryPopWindow = new ProductCategoryPopWindow(this
                , mTitle.getRootView());
        mDishCategoryPopWindow.setMaxCount(5);
        mDishCategoryPopWindow.setOnOkClickListener(new ProductCategoryPopWindow.onPWOkClickedListener() {
            @Override
            public void onOkClicked() {
                // Reads the field at click time; since the field is replaced only after the old
                // window is dismissed, it is this window's selection that goes to
                // changeDishCategory.
                List<DishCategoryInfo> categories = mDishCategoryPopWindow.getSelectedCategoryInfos();
                mPresenter.changeDishCategory(categories);
            }
        });
        List<DishCategoryInfo> categories = mPresenter.getCategories();
        mDishCategoryPopWindow.setCategoryInfos(categories);
        mDishCategoryPopWindow.show();
    }

    final void showTimePopWindow(final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2913, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2913, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // index is -1 for a new slot or a position in mEnterTimeView for an edit; it is final so
        // the OK handler writes back to the slot it was opened for.
        dismissTimePopWindow();
        mTimePopWindow = new TimeBucketWheelPopWindow(this
                , mTitle.getRootView());
        Time time = mEnterTimeView.get(index);
        // With no slot at that index the wheel starts at 8:00 to 20:00.
        if (time == null) {
            mTimePopWindow.setFromHour(8);
            mTimePopWindow.setFromMinute(0);
            mTimePopWindow.setToHour(20);
            mTimePopWindow.setToMinute(0);
        } else {
            int[] from = Util.parseTime(time.start_time);
            // A start or end that Util.parseTime cannot split into exactly two numbers leaves that
            // end of the wheel at its own default.
            if (from != null && from.length == 2) {
                mTimePopWindow.setFromHour(from[0]);
                mTimePopWindow.setFromMinute(from[1]);
            }
            int[] to = Util.parseTime(time.end_time);
            if (to != null && to.length == 2) {
                mTimePopWindow.setToHour(to[0]);
                mTimePopWindow.setToMinute(to[1]);
            }
        }
        mTimePopWindow.setOnOkClickListener(new TimeBucketWheelPopWindow.onOkClickListener() {
            @Override
            public void onOkClicked() {
                int fromHour = mTimePopWindow.getFromHour();
                int fromMinute = mTimePopWindow.getFromMinute();
                String fromStr = Util.format(fromHour, fromMinute);
                int toHour = mTimePopWindow.getToHour();
                int toMinute = mTimePopWindow.getToMinute();
                String toStr = Util.format(toHour, toMinute);
                // Both ends are formatted with Util.format before the presenter checks them; when
                // setSpecifiedWeekTime returns false the same window shows again with the chosen
                // values, so the user can correct them.
                boolean succeed = mPresenter.setSpecifiedWeekTime(index, fromStr, toStr);
                if (!succeed) {
                    mTimePopWindow.show();
                }
            }
        });
        mTimePopWindow.show();
    }

    final void showWeekPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2910, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2910, new Class[0], Void.TYPE);
            return;
        }
        dismissWeekPopWindow();
        mWeekPopWindow = new WeekPopWindow(this
                , mTitle.getRootView());
        mWeekPopWindow.setOnOkClickListener(new WeekPopWindow.onPWOkClickListener() {
            @Override
            public void onOkClicked() {
                List<Week> weeks = mWeekPopWindow.getSelectedWeeks();
                mPresenter.setSaleWeeks(weeks);
            }
        });
        // The week window opens with the presenter's current days ticked, and OK replaces them
        // with the new selection through setSaleWeeks.
        List<Week> weeks = mPresenter.getSelectedWeeks();
        mWeekPopWindow.setSelectedWeeks(weeks);
        mWeekPopWindow.show();
    }

    private void setAttr(List<Attr> attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 2943, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 2943, new Class[]{List.class}, Void.TYPE);
        } else {
            mDishAttrView.setAttrs(attrs);
        }
    }

    private void setCategory(List<DishCategoryInfo> infos) {
        if (PatchProxy.isSupport(new Object[]{infos}, this, changeQuickRedirect, false, 2938, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infos}, this, changeQuickRedirect, false, 2938, new Class[]{List.class}, Void.TYPE);
        } else if (infos != null && !infos.isEmpty()) {
            StringBuilder sb = new StringBuilder(infos.get(0).name);
            for (int i = 1; i < infos.size(); ++i) {
                sb.append(",").append(infos.get(i).name);
            }
            mTvDishCategory.setText(sb.toString());
        } else {
            mTvDishCategory.setText("");
        }
    }

    private void setDishBoxNum(String box_num) {
        if (PatchProxy.isSupport(new Object[]{box_num}, this, changeQuickRedirect, false, 2946, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{box_num}, this, changeQuickRedirect, false, 2946, new Class[]{String.class}, Void.TYPE);
        } else {
            // setText fires the box-count watcher, so the presenter receives the loaded value
            // again.
            mEtDishboxNum.setText(box_num);
        }
    }

    private void setDishDesc(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 2947, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 2947, new Class[]{String.class}, Void.TYPE);
        } else {
            mTvDishDesc.setText(desc);
        }
    }

    private void setImageView(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 2937, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 2937, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(url)) {
            mIvDishPic.setVisibility(View.VISIBLE);
            mBtnAddPic.setVisibility(View.GONE);
            String imageUrl = Util.getThumbnailUrlNew(url,
                    getResources().getDimensionPixelSize(R.dimen.dish_enter_loaded_pic_thumb_size),
                    getResources().getDimensionPixelSize(R.dimen.dish_enter_loaded_pic_thumb_size),
                    100, "center,center");
            List<String> urls = new ArrayList<>();
            urls.add(imageUrl);
            mIvDishPic.setData(urls);
        } else {
            mIvDishPic.setVisibility(View.GONE);
            mBtnAddPic.setVisibility(View.VISIBLE);
        }
    }

    private void setInventory(String inventory) {
        if (PatchProxy.isSupport(new Object[]{inventory}, this, changeQuickRedirect, false, 2940, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inventory}, this, changeQuickRedirect, false, 2940, new Class[]{String.class}, Void.TYPE);
        } else {
            // The inventory widget applies its own 1..99999 bounds as set in createContentView.
            mEtDishInventory.setText(inventory);
        }
    }

    private void setMinOrderCount(String min_order_count) {
        if (PatchProxy.isSupport(new Object[]{min_order_count}, this, changeQuickRedirect, false, 2944, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{min_order_count}, this, changeQuickRedirect, false, 2944, new Class[]{String.class}, Void.TYPE);
        } else {
            mEtDishMincount.setText(min_order_count);
        }
    }

    private void setName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 2939, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 2939, new Class[]{String.class}, Void.TYPE);
        } else {
            mEtDishName.setText(name);
        }
    }

    private void setPrice(String price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, 2941, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, 2941, new Class[]{String.class}, Void.TYPE);
        } else {
            // setText fires the price watcher, so changePrice runs with the loaded price.
            mEtDishPrice.setText(price);
        }
    }

    private void setSaleTime(String sameOpenTime, List<String> week, List<Time> times) {
        if (PatchProxy.isSupport(new Object[]{sameOpenTime, week, times}, this, changeQuickRedirect, false, 2945, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sameOpenTime, week, times}, this, changeQuickRedirect, false, 2945, new Class[]{String.class, List.class, List.class}, Void.TYPE);
        } else {
            // The dish stores week ids; the presenter turns them into Week objects, and the text
            // is built as in notifyWeekChanged.
            List<Week> weeks = mPresenter.getWeekById(week);
            StringBuilder sb = new StringBuilder("");
            for (Week w : weeks) {
                sb.append(w.displayName).append(" ");
            }
            mTvWeek.setText(sb.toString());
            mEnterTimeView.setTimes(times);
            // Only the exact string "1" selects tab 1 and hides the week and time rows; any other
            // value, including null, selects tab 0 and shows them. The slots are set in both
            // cases.
            if ("1".equals(sameOpenTime)) {
                mDishSaleTime.setSelection(1);
                mTvWeek.setVisibility(View.GONE);
                mEnterTimeView.setVisibility(View.GONE);
            } else {
                mDishSaleTime.setSelection(0);
                mTvWeek.setVisibility(View.VISIBLE);
                mEnterTimeView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSpecification(List<Specification> specifications) {
        if (PatchProxy.isSupport(new Object[]{specifications}, this, changeQuickRedirect, false, 2942, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specifications}, this, changeQuickRedirect, false, 2942, new Class[]{List.class}, Void.TYPE);
        } else {
            // Same rule as notifySpecificationChanged: any spec hides the plain price and
            // inventory rows.
            mDishSpecView.setSpecifications(specifications);
            if (specifications != null && !specifications.isEmpty()) {
                mRlDishInventory.setVisibility(View.GONE);
                mRlDishPrice.setVisibility(View.GONE);
            } else {
                mRlDishInventory.setVisibility(View.VISIBLE);
                mRlDishPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDialog(int position, List<String> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 2953, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 2953, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // Opens the browser at the given position; unlike the fragment, no deletion callback
            // is wired here.
            dialog = new BrowsePhotoDialog(DishEnterActivity.this, data, position);
            dialog.show();
        }
    }

    final void showExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2920, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2920, new Class[0], Void.TYPE);
            return;
        }
        // Confirmation reads that the edits are not saved and asks whether to leave; OK dismisses
        // the dialog, then finishes.
        final ComDialog dialog = new ComDialog(this);
        dialog.getContentView().setText("您所编辑的内容还未保存，\n确定继续退出吗？");
        dialog.setOkClickListener(new ComDialog.OkClickListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
                DishEnterActivity.this.finish();
            }
        });
        dialog.show();
    }

    private void showFragment(int position, List<String> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 2952, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 2952, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The cast requires data to be a Serializable list, such as an ArrayList; any other List
        // type throws ClassCastException here.
        bundle.putSerializable("data", (Serializable) data);
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.setArguments(bundle);
        photoFragment.setCallback(photoFragmentCallback);
        fragmentManager = getSupportFragmentManager();
        // Replaces fl_photo and adds the "photo" back-stack entry, which onBackPressed and
        // onHasDeletedIndex pop.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fl_photo, photoFragment).addToBackStack("photo").commit();
        fragmentShow = true;
        // The form is hidden only after the commit is queued; onHasDeletedIndex and onDestroyView
        // make it visible again.
        getContentView().setVisibility(View.INVISIBLE);
    }

    public void showImageLowQuality(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2935, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2935, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE rather than INVISIBLE, so the warning takes no space when hidden.
            mTvLowQualityPicWarning.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getMidText() {
        // Always the new-dish text; completeContentView separately sets the shown title through
        // mTitle.setMidText based on the dish id.
        return "新建菜品";
    }

    /**
     * Locks the form when the shop forbids dish price changes. Compared with the supplier branch
     * of refreshEnable, it also disables the inventory field and its delete button and drops spec
     * item taps; listeners are nulled, so the lock lasts for the rest of the activity.
     */
    private void disableAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Void.TYPE);
            return;
        }
        mEtDishName.setEnabled(false);
        mEtDishPrice.setEnabled(false);
        mEtDishMincount.setEnabled(false);
        mEtDishboxNum.setEnabled(false);
        mEtDishInventory.setEnabled(false);
        mEnterTimeView.setEnabled(false);
        mBtnDishInventoryDel.setEnabled(false);
        mDishSaleTime.setOnTabChnageListener(null);
        mDishSaleTime.setOnClickListener(null);
        mDishSaleTime.setOnTouchListener(null);
        mDishSaleTime.setEnabled(false);
        mDishSpecView.setOnAddClickListener(null);
        mDishSpecView.setOnItemDelListener((DishSpecView.OnItemDelListener) null);
        mDishSpecView.setOnItemTxtClickListener((DishSpecView.OnItemTxtClickListener) null);
        mDishSpecView.setOnClickListener(null);
        mDishAttrView.setOnAddClickListener(null);
        mDishAttrView.setOnItemDelListener(null);
        mDishAttrView.setOnItemTxtClickListener(null);
        mDishAttrView.setOnClickListener(null);
        mEnterTimeView.setOnAddClickListener(null);
        mEnterTimeView.setOnItemDelListener(null);
        mEnterTimeView.setOnItemTxtClickListener(null);
        mEnterTimeView.setEnabled(false);
        mTvDishCategory.setTextColor(getResources().getColor(R.color.deep_gray));
        mEtDishName.setTextColor(getResources().getColor(R.color.deep_gray));
        mEtDishInventory.setTextColor(getResources().getColor(R.color.deep_gray));
        mEtDishPrice.setTextColor(getResources().getColor(R.color.deep_gray));
        mEtDishMincount.setTextColor(getResources().getColor(R.color.deep_gray));
        mEtDishboxNum.setTextColor(getResources().getColor(R.color.deep_gray));
        mTvDishDesc.setTextColor(getResources().getColor(R.color.deep_gray));
    }
}
