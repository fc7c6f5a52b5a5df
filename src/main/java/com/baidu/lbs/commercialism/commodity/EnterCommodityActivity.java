/*
 * Screen for entering a new commodity or editing an existing one, then saving it to the server. On
 * create, initReceiveData reads the intent and picks one of three load paths: a sku id loads an
 * existing commodity for editing, a upc id loads a standard commodity, and otherwise a
 * non-standard commodity is built from the passed upc. A network callback then fills or merges
 * into mCommodity, and refresh pushes the model into every view. Sub-screens for brand,
 * description, attribute, photo preview and volume are started for a result, and onActivityResult
 * writes their answers back into mCommodity. The title's save button runs checkEnter, which copies
 * the edit texts into the model, validates them, and posts an add or an update. The server's
 * ctrl_edit flags decide which controls stay enabled.
 */
package com.baidu.lbs.commercialism.commodity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.enter.SelectImgPopWindow;
import com.baidu.lbs.helper.ImagePickHelper;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.CommodityCatManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Brand;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.net.type.CommodityAttrList;
import com.baidu.lbs.net.type.CommodityCats;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.commodity.CommodityAttrView;
import com.baidu.lbs.widget.commodity.GridImgAdapter;
import com.baidu.lbs.widget.enter.EnterMultyView.OnItemDelListener;
import com.baidu.lbs.widget.enter.EnterMultyView.OnItemTxtClickListener;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EnterCommodityActivity extends BaseTitleActivity {

    /**
     * Request codes tell onActivityResult which sub-screen returned. The five codes use the values
     * 0 to 4, and each value is distinct.
     */
    private static final int REQUEST_CODE_IMG_PREVIEW = 0x3;

    public static final int REQUEST_CODE_BRAND = 0x0;

    public static final int REQUEST_CODE_DESC = 0x1;

    public static final int REQUEST_CODE_ATTR = 0x2;

    private static final int REQUEST_CODE_VOLUME = 0x4;

    /**
     * Content container for the screen. Pulling is disabled in createContentView, so it is used
     * only for its loading indicator, which is shown while saving and hidden when data loads or a
     * save answers.
     */
    LoadingScrollViewPull mScrollView;

    private GridView mGridImg;

    /**
     * The adapter shows mCommodity.photos plus a trailing add cell, which the image click listener
     * detects by position.
     */
    private GridImgAdapter mImgAdapter;

    private TextView mHintUpc1;

    private TextView mHintUpc2;

    private EditText mNameEt;

    private EditText mUpcEt;

    private TextView mDiscountValue;

    private EditText mInventoryEt;

    private EditText mSellPriceEt;

    private EditText mMarketPriceEt;

    private EditText mCommodityLimit;

    private View mNameIc;

    private View mBrandIc;

    private TextView mAddBrand;

    // 分类
    private View mCatIc;

    private TextView mAddCategory;

    // 商品描述
    private TextView mDescTv;

    private View mNameWrapper;

    private View mUpcWrapper;

    View mCategoryWrapper;

    CommodityCatPopWindow mCategoryPopWindow;

    private EditText mCommodityWeight;

    private View mCommodityWeightWrapper;

    private View mCommodityVolumnWrapper;

    private EditText mShelfNumEt;

    TextView mCommodityVolumn;

    private CheckBox mShelfView;

    /**
     * Category popup indices from the last OK press. showCategoryPopWindow passes them back so the
     * popup reopens at the previous choice.
     */
    int mFirstIndex = 0;

    int mSecondIndex = 0;

    int mThirdIndex = 0;

    private SelectImgPopWindow mSelectImgPopWindow;

    /**
     * The model being edited. It is created in initReceiveData, replaced whole by
     * mCommodityCallback, read by every refresh method, and written by checkEnter and the result
     * handlers.
     */
    Commodity mCommodity;

    ImagePickHelper mImagePickHelper;

    private View mDiscountWrapper;

    View mBrandWrapper;

    CommodityAttrView mAttr;

    private View mAttrDivider;

    View mDescWrapper;

    /**
     * Attribute candidates for the current first-level category, fetched by getCommodityAttrList
     * and handed to the attribute editor. It is cleared whenever the category or the loaded
     * commodity changes.
     */
    ArrayList<CommodityAttr> mCommodityAttr = new ArrayList<>();

    /**
     * True only when a sku id arrived in the intent. It makes checkEnter call update instead of
     * add.
     */
    private boolean mIsEditCommodity = false;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // Dispatches by view identity. Any view not matched here does nothing.
        public void onClick(View v) {
            if (v == mBrandWrapper) {
                startEditBrandActivity();
                StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "所属品牌");
            } else if (v == mCategoryWrapper) {
                // Hides the soft keyboard before the category popup opens over the screen.
                Util.dismissInputMethod(mTitle);
                showCategoryPopWindow();
                StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "商品分类");
            } else if (v == mDescWrapper) {
                startCommodityDescActivity();
                StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "商品描述");
            } else if (v == mCommodityVolumn) {
                startVolumeEditActivity();
            }
        }
    };

    private AdapterView.OnItemClickListener mImgItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // The add cell sits right after the last photo. With two photos at positions 0 and 1,
            // position 2 adds. A null photo list counts as zero, so position 0 adds.
            if (position == (mCommodity.photos != null ? mCommodity.photos
                    .size() : 0)) { // 最后一张，表示添加
                showSelectImgPopWindow();
                StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "添加商品图片");
            } else {
                // Any other position is a photo. It opens in preview, and the preview's answer
                // comes back under REQUEST_CODE_IMG_PREVIEW.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof Photo) {
                    Photo photo = (Photo) obj;
                    startImgPreviewActivity(photo);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mSelectImgItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // The picker popup is dismissed first. Position 0 picks from the camera and position 1
            // from the gallery; other positions only dismiss.
            dismissSelectImgPopWindow();
            if (position == 0) { // 拍照
                mImagePickHelper.takeImageFromCamera(500,
                        500, true, "upload_way_commodity",
                        mImagePickCallback);
            } else if (1 == position) { // 相册
                mImagePickHelper.takeImageFromCallery(500,
                        500, true, "upload_way_commodity",
                        mImagePickCallback);
            }
        }
    };

    private View.OnClickListener mCategoryOkClickListener = new View.OnClickListener() {
        // Copies the three chosen category levels and their indices into the model. It then
        // redraws the category and refetches attribute candidates for the new first-level
        // category. Attributes already chosen in mCommodity.propertys are left as they are.
        public void onClick(View v) {
            dismissCategoryPopWindow();
            // A category object is created on demand, so the first pick works on a commodity that
            // has no cat yet.
            if (null != mCategoryPopWindow) {
                if (mCommodity.cat == null) {
                    mCommodity.cat = new CommodityCats();
                }
                mCommodity.cat.cat1 = mCategoryPopWindow.getFirstCat();
                mCommodity.cat.cat2 = mCategoryPopWindow.getSecondCat();
                mCommodity.cat.cat3 = mCategoryPopWindow.getThirdCat();
                mFirstIndex = mCategoryPopWindow.getFirstIndex();
                mSecondIndex = mCategoryPopWindow.getSecondIndex();
                mThirdIndex = mCategoryPopWindow.getThirdIndex();
            }
            // Runs even when no popup exists, so the label always reflects the model.
            refreshCat();
            mCommodityAttr.clear();
            getCommodityAttrList();
        }
    };

    /**
     * Ends the activity when the dialog's positive button is pressed.
     */
    private DialogInterface.OnClickListener mDialogOkClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };

    private View.OnClickListener mAttrAddClickListener = new View.OnClickListener() {
        // At most three attributes are allowed, and adding one requires a first-level category.
        // Position -1 tells the editor the attribute is new.
        public void onClick(View v) {
            if (mAttr.getItemCount() >= 3) {
                AlertMessage.show(R.string.attr_limit_3);
            } else if (mCommodity.cat != null && mCommodity.cat.cat1 != null) {
                startEditAttrActivity(-1);
            } else {
                AlertMessage.show(R.string.attr_select_cat1);
            }
        }
    };

    private OnItemDelListener mAttrItemDelListener = new OnItemDelListener() {
        // After the view drops the item, the model's property list is re-read from the view so
        // both stay the same.
        public void onItemDel(int position) {
            mAttr.remove(position);
            mCommodity.propertys = mAttr.getAttrs();
        }
    };

    private OnItemTxtClickListener mAttrItemTxtClickListener = new OnItemTxtClickListener() {
        public void onItemTxtClick(int position) {
            startEditAttrActivity(position);
        }
    };

    /**
     * Shared by add and update. On a transport or request failure it only resets the loading
     * state, so the screen stays open with the user's input for a retry. On success it shows a
     * message and closes.
     */
    private NetCallback<Void> mEditCommodityCallback = new NetCallback<Void>() {
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            mScrollView.hideLoading();
            mScrollView.refresh(false);
        }

        public void onRequestFailure(int status, String message, Void res) {
            super.onRequestFailure(status, message, res);
            mScrollView.hideLoading();
            mScrollView.refresh(false);
        }

        public void onRequestSuccess(int status, String message, Void res) {
            mScrollView.hideLoading();
            mScrollView.refresh(false);
            AlertMessage.show(R.string.add_edit_success);
            finish();
        }
    };

    private NetCallback<CommodityAttrList> mCommodityAttrCallback = new NetCallback<CommodityAttrList>() {
        // The candidates are replaced only when the response carries a list. refreshAttr runs
        // either way, so the attribute section's visibility is re-evaluated.
        public void onRequestSuccess(int status, String message,
                CommodityAttrList res) {
            if (res != null && res.property_list != null) {
                mCommodityAttr.clear();
                mCommodityAttr.addAll(res.property_list);
            }
            refreshAttr();
        };
    };

    private NetCallback<Commodity> mCommodityUnstandardCallback = new NetCallback<Commodity>() {
        // For a non-standard commodity, only ctrl_edit is taken from the response. The locally
        // built upc, enabled and upc_type survive, and the attributes are then refetched and the
        // screen repainted.
        public void onRequestSuccess(int status, String message, Commodity res) {
            if (null != res) {
                mCommodity.ctrl_edit = res.ctrl_edit;
                mCommodityAttr.clear();
                getCommodityAttrList();
                refresh();
            }
        };
    };

    private NetCallback<Commodity> mCommodityCallback = new NetCallback<Commodity>() {
        // Replaces the whole model with the server's copy before refetching attributes.
        // getCommodityAttrList therefore reads the loaded category.
        public void onRequestSuccess(int status, String message, Commodity res) {
            if (null != res) {
                mCommodity = res;
                mCommodityAttr.clear();
                getCommodityAttrList();
                refresh();
            }
        };
    };

    /**
     * Upload callbacks for a picked image drive the activity's loading indicator around the
     * upload.
     */
    ImagePickHelper.ImagePickCallback mImagePickCallback = new ImagePickHelper.ImagePickCallback() {
        public void onUploadFail() {
            hideLoading();
        }

        public void onUploadStart() {
            showLoading();
        }

        public void onUploadSuccess(String url, String newUrl, String domain) {
            // A url already in the list is rejected with a message. A new photo is appended, and
            // this code sets no is_master on it, so a master must still be chosen through preview
            // before checkEnter passes.
            if (isUrlExist(url)) {
                AlertMessage.show(R.string.error_same_url);
            } else {
                if (mCommodity.photos == null) {
                    mCommodity.photos = new ArrayList<Photo>();
                }
                Photo photo = new Photo();
                photo.url = url;
                photo.newurl = newUrl;
                mCommodity.photos.add(photo);
            }
            refreshImg();
            hideLoading();
        }
    };

    /**
     * Wraps the inflated layout in the loading container, binds every view, and attaches the
     * click, add, delete and text listeners. It returns the container as the screen content.
     */
    public View createContentView() {
        mScrollView = new ComLoadingScrollViewPull(this);
        mScrollView.getScrollView().setMode(
                PullToRefreshBase.Mode.DISABLED);

        View v = View.inflate(this, R.layout.activity_enter_commodity, null);
        mScrollView.setContentView(v);

        mGridImg = (GridView) v.findViewById(R.id.enter_commodity_grid_img);
        mGridImg.setSelector(R.drawable.list_item_bg_selector);
        mGridImg.setOnItemClickListener(mImgItemClickListener);

        mImgAdapter = new GridImgAdapter(this);
        mGridImg.setAdapter(mImgAdapter);

        mHintUpc1 = (TextView) v
                .findViewById(R.id.activity_enter_commodity_hint_upc_1);
        mHintUpc2 = (TextView) v
                .findViewById(R.id.activity_enter_commodity_hint_upc_2);

        mUpcWrapper = v.findViewById(R.id.activity_enter_commodity_upc_wrapper);
        mUpcEt = (EditText) v.findViewById(R.id.activity_enter_commodity_upc);

        mNameWrapper = v
                .findViewById(R.id.activity_enter_commodity_product_name_wrapper);
        mNameIc = v
                .findViewById(R.id.activity_enter_commodity_product_name_ic);
        mNameEt = (EditText) v
                .findViewById(R.id.activity_enter_commodity_product_name);

        mBrandWrapper = v.findViewById(R.id.activity_enter_commodity_brand);
        mBrandWrapper.setOnClickListener(mOnClickListener);
        mBrandIc = v
                .findViewById(R.id.activity_enter_commodity_brand_name_ic);
        mAddBrand = (TextView) v
                .findViewById(R.id.activity_enter_commodity_brand_name);

        // 商品分类
        mCategoryWrapper = v
                .findViewById(R.id.activity_enter_commodity_category);
        mCategoryWrapper.setOnClickListener(mOnClickListener);
        mCatIc = v
                .findViewById(R.id.activity_enter_commodity_category_ic);
        mAddCategory = (TextView) v
                .findViewById(R.id.activity_enter_commodity_category_add);

        // 商品属性
        mAttr = (CommodityAttrView) v
                .findViewById(R.id.activity_enter_commodity_attr);
        mAttr.setOnAddClickListener(mAttrAddClickListener);
        mAttr.setOnItemDelListener(mAttrItemDelListener);
        mAttr.setOnItemTxtClickListener(mAttrItemTxtClickListener);

        mAttrDivider = v.findViewById(R.id.activity_enter_commodity_attr_div);

        // 会员折价
        mDiscountWrapper = v
                .findViewById(R.id.activity_enter_commodity_discount);
        mDiscountValue = (TextView) v
                .findViewById(R.id.activity_enter_commodity_discount_value);

        mInventoryEt = (EditText) v
                .findViewById(R.id.activity_enter_commodity_inventory);
        mSellPriceEt = (EditText) v
                .findViewById(R.id.activity_enter_commodity_sell_price);
        mMarketPriceEt = (EditText) v
                .findViewById(R.id.activity_enter_commodity_market_price);

        mDescWrapper = v
                .findViewById(R.id.activity_enter_commodity_desc_wrapper);
        mDescWrapper.setOnClickListener(mOnClickListener);
        mDescTv = (TextView) v
                .findViewById(R.id.activity_enter_commodity_desc);
        mCommodityLimit = (EditText) v
                .findViewById(R.id.activity_enter_commodity_limit);
        mCommodityWeight = (EditText) v
                .findViewById(R.id.activity_enter_commodity_weight);
        mCommodityVolumn = (TextView) v
                .findViewById(R.id.activity_enter_commodity_volumn);
        mCommodityWeightWrapper = v
                .findViewById(R.id.activity_enter_commodity_weight_wrapper);
        mCommodityVolumnWrapper = v
                .findViewById(R.id.activity_enter_commodity_volumn_wrapper);
        mShelfNumEt = (EditText) v
                .findViewById(R.id.activity_enter_commodity_shelf_num);

        mCommodityVolumn.setOnClickListener(mOnClickListener);

        mShelfView = (CheckBox) v
                .findViewById(R.id.activity_enter_commodity_shelf);
        return mScrollView;
    }

    /**
     * The right title button reads as save, and onRightClick turns a press into checkEnter.
     */
    public void completeTitleView() {
        super.completeTitleView();
        mTitle.setRightText(R.string.save);
    }

    public String getMidText() {
        return getResources().getString(R.string.enter_commodity);
    };

    /**
     * Only RESULT_OK is handled, so a cancelled sub-screen leaves the model untouched. Each branch
     * copies its extras into mCommodity and repaints just that section.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_BRAND) {
                if (data != null) {
                    Object obj = data
                            .getSerializableExtra(Constant.KEY_BRAND);
                    if (obj instanceof Brand) {
                        Brand brand = (Brand) obj;
                        mCommodity.brand_id = brand.brand_id;
                        mCommodity.brand = brand;
                    }
                }
                refreshBrand();
            } else if (requestCode == REQUEST_CODE_DESC) {
                if (data != null) {
                    Object obj = data
                            .getSerializableExtra(Constant.KEY_COMMODITY_DESC);
                    if (obj instanceof String) {
                        String desc = (String) obj;
                        mCommodity.na_description = desc;
                    }
                }
                refreshDesc();
            } else if (requestCode == REQUEST_CODE_ATTR) {
                if (data != null) {
                    Object obj = data
                            .getSerializableExtra(Constant.KEY_COMMODITY_ATTR);
                    // The position comes back from the editor: -1 appends a new attribute, and any
                    // other value replaces the one at that index. The model's list is then re-read
                    // from the view, and no separate refresh is needed.
                    if (obj instanceof CommodityAttr) {
                        int position = data.getIntExtra("key_position", -1);
                        CommodityAttr attr = (CommodityAttr) obj;
                        if (position == -1) {
                            mAttr.add(attr);
                        } else {
                            mAttr.replace(position, attr);
                        }
                        mCommodity.propertys = mAttr.getAttrs();
                    }
                }
            } else if (requestCode == REQUEST_CODE_IMG_PREVIEW) {
                if (data != null) {
                    String action = data.getStringExtra("key_action");
                    Object obj = data
                            .getSerializableExtra(Constant.KEY_PHOTO);
                    if (obj instanceof Photo) {
                        Photo photo = (Photo) obj;
                        String url = photo.url;
                        // action_master makes this url the only master. action_del removes the
                        // photo, and if it was the master, the first remaining photo becomes
                        // master. For example, with A as master and B and C, deleting A makes B
                        // master.
                        if ("action_master".equals(action)) {
                            setUrlMaster(url);
                        } else if ("action_del".equals(action)) {
                            delPhotoByUrl(url);
                            if ("1".equals(photo.is_master)) {
                                setFirstPhotoMaster();
                            }
                        }
                    }
                }
                // Repaints even when the extras are missing, so the grid matches the model after
                // any edit in preview.
                refreshImg();
            } else if (requestCode == REQUEST_CODE_VOLUME) {
                // All three dimensions are replaced together. A missing extra becomes null, and
                // refreshVolumn skips it.
                if (data != null) {
                    mCommodity.height = data.getStringExtra("key_volume_height");
                    mCommodity.width = data.getStringExtra("key_volume_width");
                    mCommodity.length = data.getStringExtra("key_volume_length");
                }
                refreshVolumn();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init starts the commodity fetch before the category manager singleton is asked to fill
        // its first-level categories.
        init();
        CommodityCatManager.getInstance().fillFirstCat();
    }

    public void onRightClick() {
        super.onRightClick();
        StatService.onEvent(this, "commodity_manage", "保存按钮");
        checkEnter();

    }

    /**
     * Copies every edit text into the model, then validates in order. The first failure shows its
     * message and returns without sending anything.
     */
    private void checkEnter() {
        mCommodity.upc = mUpcEt.getEditableText().toString();
        mCommodity.upc_name = mNameEt.getEditableText().toString();
        mCommodity.left_num = mInventoryEt.getEditableText().toString();
        mCommodity.sale_price = mSellPriceEt.getEditableText().toString();
        mCommodity.market_price = mMarketPriceEt.getEditableText().toString();
        mCommodity.weight = mCommodityWeight.getEditableText().toString();
        mCommodity.purchase_limit = mCommodityLimit.getEditableText()
                .toString();
        mCommodity.shelf_number = mShelfNumEt.getEditableText().toString();

        // The shelf checkbox maps to enabled "1" when checked and "0" when unchecked.
        if (mShelfView.isChecked()) {
            mCommodity.enabled = "1";
        } else {
            mCommodity.enabled = "0";
        }

        // 1.upc:name/brand_name/cat/pricing
        boolean isUnknown = false;
        // upc_type "1" marks an unknown upc. For it, photos, master photo, name, brand and
        // category are not required, but upc, inventory and sale price always are.
        if ("1".equals(mCommodity.upc_type)) {
            isUnknown = true;
        }
        if (TextUtils.isEmpty(mCommodity.upc)) {
            AlertMessage.show(R.string.enter_commodity_hint_upc_no_empty);
            return;
        } else {
            if (!isUnknown) {
                // Photos are checked before the master flag, so an empty list reports the
                // add-image message rather than the master one.
                if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
                    AlertMessage
                            .show(R.string.enter_commodity_hint_add_image_no_empty);
                    return;
                }

                if (!hasMasterPhoto()) {
                    AlertMessage
                            .show(R.string.enter_commodity_hint_master_image_no_empty);
                    return;
                }

            }
        }
        if (!isUnknown) {
            if (TextUtils.isEmpty(mCommodity.upc_name)) {
                AlertMessage
                        .show(R.string.enter_commodity_hint_product_name_no_empty);
                return;
            } else if (mCommodity.brand == null
                    || TextUtils.isEmpty(mCommodity.brand.brand_name)) {
                AlertMessage
                        .show(R.string.enter_commodity_hint_brand_name_no_empty);
                return;

            } else if (mCommodity.cat == null
                    || mCommodity.cat.cat1 == null) {
                AlertMessage.show(R.string.check_categroy);
                return;
            }

        }

        String count = mCommodity.left_num;
        // 库存
        if (TextUtils.isEmpty(count)) {
            AlertMessage
                    .show(R.string.enter_commodity_hint_inventory_no_empty);
            return;
        } else {
            // Inventory must parse as a long. "12" passes, while "1.5", "abc" or a value past the
            // long range fails with the same message as an empty field.
            boolean isNumber = true;
            try {
                Long.parseLong(count);
            } catch (Exception e) {
                isNumber = false;
            }

            if (!isNumber) {
                AlertMessage
                        .show(R.string.enter_commodity_hint_inventory_no_empty);
                return;
            }
        }

        // Sale price is only checked for being non-empty, not for being numeric.
        if (TextUtils.isEmpty(mCommodity.sale_price)) {
            AlertMessage.show(R.string.error_commodity_price);
            return;
        }

        // The loading indicator stays until mEditCommodityCallback answers.
        mScrollView.showLoading();
        if (mIsEditCommodity) {
            NetInterface
                    .updateCommodity(mCommodity, mEditCommodityCallback);
        } else {
            NetInterface.addCommodity(mCommodity, mEditCommodityCallback);
        }
    }

    /**
     * Returns true if any non-null photo has is_master "1". A null or empty list gives false.
     */
    private boolean hasMasterPhoto() {
        if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < mCommodity.photos.size(); i++) {
                Photo photo = mCommodity.photos.get(i);
                if (photo != null && "1".equals(photo.is_master)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void init() {
        // The pick helper must exist before any image is picked. initReceiveData starts an
        // asynchronous load, and refresh then paints the empty or partly filled model at once; the
        // load callback repaints later.
        mImagePickHelper = new ImagePickHelper();
        initReceiveData();
        refresh();
    }

    private void initReceiveData() {
        Intent intent = getIntent();
        String skuId = intent.getStringExtra(Constant.KEY_SKU_ID);
        String upcId = intent.getStringExtra(Constant.KEY_UPC_ID);
        String upc = intent.getStringExtra(Constant.KEY_UPC);
        mCommodity = new Commodity();
        // Precedence is sku id, then upc id, then the plain upc. The non-standard path presets
        // enabled "1" and upc_type "0", and these remain because its callback copies only
        // ctrl_edit.
        if (!TextUtils.isEmpty(skuId)) { // 填入商品
            mIsEditCommodity = true;
            getCommodity(skuId);
        } else if (!TextUtils.isEmpty(upcId)) { // 填入标准商品
            mIsEditCommodity = false;
            getCommodityByUpcStandard(upcId);
        } else { // 填入非标准商品
            mIsEditCommodity = false;
            mCommodity.upc = upc;
            mCommodity.enabled = "1";
            mCommodity.upc_type = "0";
            getCommodityByUpcUnstandard();
        }
    }

    private void getCommodityByUpcStandard(String id) {
        NetInterface.getCommodityByUpc(id, mCommodityCallback);
    }

    /**
     * False for a null list or an empty url. Otherwise it compares urls as exact strings against
     * each non-null photo.
     */
    final boolean isUrlExist(String url) {
        if (mCommodity.photos == null || TextUtils.isEmpty(url)) {
            return false;
        } else {
            for (int i = 0; i < mCommodity.photos.size(); i++) {
                Photo photo = mCommodity.photos.get(i);
                if (photo != null && url.equals(photo.url)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void getCommodityByUpcUnstandard() {
        NetInterface.getCommodityByUpc("0", mCommodityUnstandardCallback);
    }

    private void getCommodity(String id) {
        NetInterface.getCommodity(LoginManager.getInstance().getShopId(), id,
                mCommodityCallback);
    }

    final void getCommodityAttrList() {
        // The request is sent only when cat1 has a non-empty id. Otherwise the candidate list
        // keeps its current content, which is empty after the callers' clear.
        if (mCommodity.cat != null && mCommodity.cat.cat1 != null) {
            String catId = mCommodity.cat.cat1.cat_id;
            if (!TextUtils.isEmpty(catId)) {
                NetInterface.getCommodityAttrList(catId,
                        mCommodityAttrCallback);
            }
        }
    }

    /**
     * Full repaint from mCommodity. It first clears the loading state, then fills the hints and
     * edit texts, then runs each section refresh. refreshEditable runs last, so enablement applies
     * after the values are set.
     */
    final void refresh() {
        mScrollView.hideLoading();
        mScrollView.refresh(false);

        if ("1".equals(mCommodity.upc_type)) {
            mHintUpc1.setText(getResources().getString(
                    R.string.enter_commodity_hint_unknown_upc_1));

            mHintUpc2.setText(getResources().getString(
                    R.string.enter_commodity_hint_unknown_upc_2));
        } else {
            mHintUpc1.setText(getResources().getString(
                    R.string.enter_commodity_hint_normal_upc_1));

            mHintUpc2.setText(getResources().getString(
                    R.string.enter_commodity_hint_normal_upc_2));
        }
        mUpcEt.setText(mCommodity.upc);
        mNameEt.setText(mCommodity.upc_name);
        // Discount text is written only when non-empty, so an empty discount leaves whatever the
        // view already shows.
        if (!TextUtils.isEmpty(mCommodity.discount)) {
            String discount = getResources().getString(R.string.discounts);
            mDiscountValue.setText(mCommodity.discount + discount);
        }

        mInventoryEt.setText(mCommodity.left_num);
        mSellPriceEt.setText(mCommodity.sale_price);
        mMarketPriceEt.setText(mCommodity.market_price);
        mCommodityLimit.setText(mCommodity.purchase_limit);
        mCommodityWeight.setText(mCommodity.weight);
        mShelfNumEt.setText(mCommodity.shelf_number);

        refreshImg();
        refreshBrand();
        refreshCat();
        refreshAttr();
        refreshDesc();
        refreshShelf();
        refreshVolumn();
        refreshMandatory();
        refreshEditable();
    }

    final void refreshAttr() {
        // The attribute view is hidden only when both the chosen attributes and the candidate list
        // are empty. Otherwise it stays visible so one can be added.
        List<CommodityAttr> attrs = mCommodity.propertys;
        mAttr.setAttrs(attrs);
        if ((attrs == null || attrs.size() == 0)
                && mCommodityAttr.size() == 0) {
            Util.hideView(mAttr);
            Util.hideView(mAttrDivider);
        } else {
            Util.showView(mAttr);
            Util.showView(mAttrDivider);
        }
    }

    private void refreshBrand() {
        // With a null brand the label is not touched, so it keeps its previous or layout text.
        if (null != mCommodity.brand) {
            mAddBrand.setText(mCommodity.brand.brand_name);
        }
    }

    final void refreshCat() {
        if (null != mCommodity.cat) {
            // Likewise, a null category leaves the label unchanged. The display text comes from
            // the category object.
            mAddCategory.setText(mCommodity.cat.getDisplay());
        }
    }

    private void refreshDesc() {
        // An unknown upc shows a different description hint. The text itself is the model's
        // description, which may be null.
        boolean isUnknown = false;
        if ("1".equals(mCommodity.upc_type)) {
            isUnknown = true;
        }
        if (isUnknown) {
            mDescTv.setHint(R.string.commodity_data_hint2);
        } else {
            mDescTv.setHint(R.string.enter_commodity_desc_hint1);
        }
        mDescTv.setText(mCommodity.na_description);
    }

    private void refreshEditable() {
        // Without ctrl_edit, nothing is changed and every control keeps its current state. With
        // it, a flag of "1" enables its control and any other value, including null, disables it.
        if (null != mCommodity && null != mCommodity.ctrl_edit) {
            mGridImg.setEnabled("1".equals(mCommodity.ctrl_edit.photos));
            mUpcWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.upc));
            mUpcEt.setEnabled("1".equals(mCommodity.ctrl_edit.upc));
            mNameWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.upc_name));
            mNameEt.setEnabled("1".equals(mCommodity.ctrl_edit.upc_name));

            // The category flag governs both the category row and the three enable arguments of
            // the attribute view.
            boolean catEditable = "1".equals(mCommodity.ctrl_edit.cat);
            mCategoryWrapper.setEnabled(catEditable);
            mAttr.setEnabled(catEditable, catEditable, catEditable);
            mBrandWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.brand_id));
            mDiscountWrapper.setEnabled("1"
                    .equals(mCommodity.ctrl_edit.discount));
            mDescWrapper
                    .setEnabled("1".equals(mCommodity.ctrl_edit.description));
            mDescTv.setEnabled("1".equals(mCommodity.ctrl_edit.description));
            mCommodityWeightWrapper
                    .setEnabled("1".equals(mCommodity.ctrl_edit.weight));
            mCommodityWeight.setEnabled("1"
                    .equals(mCommodity.ctrl_edit.weight));
            mCommodityVolumnWrapper
                    .setEnabled("1".equals(mCommodity.ctrl_edit.volumn));
            mCommodityVolumn
                    .setEnabled("1".equals(mCommodity.ctrl_edit.volumn));
        }
    }

    final void refreshImg() {
        // The add cell is enabled unless ctrl_edit exists and its photos flag is not "1".
        boolean canEdit = true;
        if (mCommodity.ctrl_edit != null) {
            canEdit = "1".equals(mCommodity.ctrl_edit.photos);
        }
        mImgAdapter.enableAdd(canEdit);
        mImgAdapter.setGroup(mCommodity.photos);
    }

    private void refreshMandatory() {
        boolean isUnknown = false;
        if ("1".equals(mCommodity.upc_type)) {
            isUnknown = true;
        }
        // INVISIBLE hides the required markers for an unknown upc while keeping their layout
        // space, so rows do not shift.
        if (isUnknown) {
            mNameIc.setVisibility(View.INVISIBLE);
            mBrandIc.setVisibility(View.INVISIBLE);
            mCatIc.setVisibility(View.INVISIBLE);
        } else {
            mNameIc.setVisibility(View.VISIBLE);
            mBrandIc.setVisibility(View.VISIBLE);
            mCatIc.setVisibility(View.VISIBLE);
        }
    }

    private void refreshShelf() {
        // The checkbox is checked only for enabled "1". The statistics event fires on every
        // refresh call, not when the box is toggled.
        if ("1".equals(mCommodity.enabled)) {
            mShelfView.setChecked(true);
        } else {
            mShelfView.setChecked(false);
        }
        StatService.onEvent(this, "commodity_manage", "商品上架开关按钮");
    }

    private void refreshVolumn() {
        // Joins the non-empty dimensions in length, width, height order with a full-width comma.
        // For example, length "10", empty width and height "5" give "长10，高5". All empty gives an
        // empty string.
        if (TextUtils.isEmpty(mCommodity.length)
                && TextUtils.isEmpty(mCommodity.width)
                && TextUtils.isEmpty(mCommodity.height)) {
            mCommodityVolumn.setText("");
        } else {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(mCommodity.length)) {
                sb.append("长" + mCommodity.length);
            }
            if (!TextUtils.isEmpty(mCommodity.width)) {
                if (!TextUtils.isEmpty(mCommodity.length)) {
                    sb.append("，");
                }
                sb.append("宽" + mCommodity.width);
            }
            if (!TextUtils.isEmpty(mCommodity.height)) {
                if (!TextUtils.isEmpty(mCommodity.length)
                        || !TextUtils.isEmpty(mCommodity.width)) {
                    sb.append("，");
                }
                sb.append("高" + mCommodity.height);
            }
            mCommodityVolumn.setText(sb.toString());
        }
    }

    private void delPhotoByUrl(String url) {
        // Removes only the first photo whose url matches exactly. A null list or an empty url does
        // nothing.
        if (mCommodity.photos == null || TextUtils.isEmpty(url)) {
            return;
        } else {
            for (int i = 0; i < mCommodity.photos.size(); i++) {
                Photo photo = mCommodity.photos.get(i);
                if (photo != null && url.equals(photo.url)) {
                    mCommodity.photos.remove(photo);
                    return;
                }
            }
        }
    }

    private void setFirstPhotoMaster() {
        // Index 0 becomes master and every other non-null photo is cleared. If index 0 is null, no
        // photo is master.
        if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
            return;
        } else {
            for (int i = 0; i < mCommodity.photos.size(); i++) {
                Photo photo = mCommodity.photos.get(i);
                if (photo == null) {
                    continue;
                }
                if (i == 0) {
                    photo.is_master = "1";
                } else {
                    photo.is_master = "0";
                }
            }
        }
    }

    private void setUrlMaster(String url) {
        // Every non-null photo whose url matches is marked master, and all others are cleared. An
        // empty url leaves the flags unchanged.
        if (mCommodity.photos == null || TextUtils.isEmpty(url)) {
            return;
        } else {
            for (int i = 0; i < mCommodity.photos.size(); i++) {
                Photo photo = mCommodity.photos.get(i);
                if (photo == null) {
                    continue;
                }
                if (url.equals(photo.url)) {
                    photo.is_master = "1";
                } else {
                    photo.is_master = "0";
                }
            }
        }
    }

    final void startCommodityDescActivity() {
        // Sends the current description so the editor starts from it. The reply is read under
        // REQUEST_CODE_DESC.
        Intent intent = new Intent();
        intent.setClass(this, EnterCommodityDescActivity.class);
        intent.putExtra("key_content", mCommodity.na_description);
        startActivityForResult(intent, REQUEST_CODE_DESC);
    }

    final void startEditBrandActivity() {
        Intent intent = new Intent();
        intent.setClass(this, EditBrandActivity.class);
        // No extras are sent. The chosen Brand comes back under REQUEST_CODE_BRAND.
        startActivityForResult(intent, REQUEST_CODE_BRAND);
    }

    final void startEditAttrActivity(int position) {
        // Sends the position (-1 for a new attribute), the attribute the view holds for that
        // position, and the candidate list. The position is echoed back under key_position so
        // onActivityResult knows whether to add or replace.
        Intent intent = new Intent();
        intent.setClass(this, EditCommodityAttrActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra(Constant.KEY_COMMODITY_ATTR, mAttr.get(position));
        intent.putExtra(Constant.KEY_COMMODITY_ATTR_LIST, mCommodityAttr);
        startActivityForResult(intent, REQUEST_CODE_ATTR);
    }

    final void startImgPreviewActivity(Photo photo) {
        // The photo goes to the preview screen, whose reply carries an action of master or delete
        // plus the photo.
        Intent intent = new Intent();
        intent.setClass(this, ImgPreviewActivity.class);
        intent.putExtra(Constant.KEY_PHOTO, photo);
        startActivityForResult(intent, REQUEST_CODE_IMG_PREVIEW);
    }

    final void dismissSelectImgPopWindow() {
        if (mSelectImgPopWindow != null) {
            mSelectImgPopWindow.dismiss();
        }
    }

    final void dismissCategoryPopWindow() {
        if (mCategoryPopWindow != null) {
            mCategoryPopWindow.dismiss();
        }
    }

    final void showSelectImgPopWindow() {
        // Any open picker is dismissed before a new one is anchored to the root view, so at most
        // one is showing.
        dismissSelectImgPopWindow();
        mSelectImgPopWindow = new SelectImgPopWindow(this, mTitle.getRootView());
        mSelectImgPopWindow
                .setOnItemClickListener(mSelectImgItemClickListener);
        mSelectImgPopWindow.show();
    }

    final void showCategoryPopWindow() {
        // A fresh popup is built each time and seeded with the remembered indices, which set both
        // its current selection and its category ids.
        dismissCategoryPopWindow();
        mCategoryPopWindow = new CommodityCatPopWindow(this, mTitle.getRootView());
        mCategoryPopWindow.setCurIndex(mFirstIndex, mSecondIndex, mThirdIndex);
        mCategoryPopWindow
                .setAllCatId(mFirstIndex, mSecondIndex, mThirdIndex);
        mCategoryPopWindow.setOnOkClickListener(mCategoryOkClickListener);
        mCategoryPopWindow.show();
    }

    final void startVolumeEditActivity() {
        // Sends the current length, width and height so the editor starts from them. The reply
        // uses the same keys under REQUEST_CODE_VOLUME.
        Intent intent = new Intent();
        intent.setClass(this, EnterVolumeEditActivity.class);
        intent.putExtra("key_volume_height", mCommodity.height);
        intent.putExtra("key_volume_length", mCommodity.length);
        intent.putExtra("key_volume_width", mCommodity.width);
        startActivityForResult(intent, REQUEST_CODE_VOLUME);
    }
}
