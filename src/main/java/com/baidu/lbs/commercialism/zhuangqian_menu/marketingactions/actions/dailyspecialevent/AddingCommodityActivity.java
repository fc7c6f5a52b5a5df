/*
 * An Android screen for adding or editing one commodity in a daily special event. onCreate reads
 * the shop ids, an optional commodity card, its list index and the commodities already chosen from
 * the launching Intent, then initUI fills the views that createContentView bound, so those views
 * must exist before that call. Tapping the commodity label opens ChoosingCommodityActivity, and
 * its result replaces the commodity through onActivityResult. On confirm, checkEnter validates the
 * price and inventory. The typed values are then written into the commodity, which is returned
 * with its index as RESULT_OK.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.Serializable;
import java.util.List;

public class AddingCommodityActivity extends BaseTitleActivity {
    /**
     * The commodity being added or edited: null until it comes from the Intent or the chooser, and
     * mutated in place by onRightClick.
     */
    private CommodityInfo mClickedCommodity;
    TextView mTvSelectCommodity;
    private TextView mTvAdditionalInfoOriginPrice;
    private TextView mTvAdditionalInfoOriginInventory;
    private EditText mEtActivityPrice;
    private EditText mEtActivityInventory;
    private TextView mTvUnit;
    /**
     * Unit suffix for the inventory texts; initUI may switch it to a per-day unit, and refreshUI
     * then reuses whatever initUI chose.
     */
    String unit = "件";
    private final int DECIMAL_DIGITS = 2;
    private final int REQUEST_CODE_CHOOSING_COMMODITY = 1;
    private String shopids;
    /**
     * Position of this card in the caller's list, default 0, sent back unchanged so the caller
     * knows which entry to replace.
     */
    private int index;
    /**
     * Commodities already in the event, passed through to the chooser untouched.
     */
    private List<CommodityInfo> chosenCommdities;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the select-commodity label is wired to this listener, so other views do nothing
            // here.
            if(v == mTvSelectCommodity){
                startChoosingCommodityForResult();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        if(data!=null){
            shopids = (String) data.getSerializableExtra("shopids");
            mClickedCommodity = (CommodityInfo) data.getSerializableExtra("commodity_info_card");
            index = data.getIntExtra("index", 0);
            chosenCommdities = (List<CommodityInfo>) data.getSerializableExtra("chosen_commodities");
        }
        initUI();
    }

    @Override
    public void completeTitleView() {
        setLeftText("取消");
        setRightText("确定");
    }

    @Override
    public String getMidText() {
        return "添加商品";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSING_COMMODITY:
                    if (data != null) {
                        // Only the commodity is replaced; the price and inventory the user already
                        // typed stay, because refreshUI, unlike initUI, does not reset the edit
                        // fields.
                        mClickedCommodity = (CommodityInfo) data.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
                        refreshUI();
                    }
                    break;
                default: break;
            }
        }
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_adding_commodity, null);
        mTvSelectCommodity = (TextView) contentView.findViewById(R.id.tv_select_commodity);
        mTvAdditionalInfoOriginPrice = (TextView) contentView.findViewById(R.id.tv_additionalinfo_orginprice);
        mTvAdditionalInfoOriginInventory = (TextView) contentView.findViewById(R.id.tv_additionalinfo_originInventory);
        mEtActivityPrice = (EditText) contentView.findViewById(R.id.et_activity_price);
        mEtActivityInventory = (EditText) contentView.findViewById(R.id.et_activity_inventory);
        mTvUnit = (TextView) contentView.findViewById(R.id.tv_unit);
        mTvSelectCommodity.setOnClickListener(mOnClickListener);
        // Only the price field is filtered; the inventory field has no length or decimal limit
        // here.
        mEtActivityPrice.setFilters(new InputFilter[]{lengthfilter});
        // Original price and stock stay hidden until a commodity is known; initUI and refreshUI
        // show them.
        Util.hideView(mTvAdditionalInfoOriginPrice);
        Util.hideView(mTvAdditionalInfoOriginInventory);
        return contentView;
    }

    private void initUI(){
        if (LoginManager.getInstance().isDishManage()) {
            unit = "件/天";
        }
        if(mClickedCommodity!=null){
            mTvSelectCommodity.setText(mClickedCommodity.dish_name);
            // When editing an existing card, its saved price and stock prefill the edit fields.
            mEtActivityPrice.setText(mClickedCommodity.rule_price);
            mEtActivityInventory.setText(mClickedCommodity.day_stock);
            mTvAdditionalInfoOriginPrice.setText(" 原价：" +mClickedCommodity.orig_price+"元");
            mTvAdditionalInfoOriginInventory.setText("当前库存：" +mClickedCommodity.left_num+unit);
            Util.showView(mTvAdditionalInfoOriginPrice);
            Util.showView(mTvAdditionalInfoOriginInventory);
        }
        mTvUnit.setText(unit);
    }

    private void refreshUI(){
        if(mClickedCommodity!=null){
            mTvAdditionalInfoOriginPrice.setText(" 原价：" +mClickedCommodity.orig_price+"元");
            mTvAdditionalInfoOriginInventory.setText("当前库存：" +mClickedCommodity.left_num+unit);
            mTvSelectCommodity.setText(mClickedCommodity.dish_name);
            Util.showView(mTvAdditionalInfoOriginPrice);
            Util.showView(mTvAdditionalInfoOriginInventory);
        }
    }

    final void startChoosingCommodityForResult() {
        Intent intent = new Intent(this, ChoosingCommodityActivity.class);
        intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, mClickedCommodity);
        intent.putExtra("shopids", shopids);
        // The cast assumes the list instance read from the Intent is serializable.
        intent.putExtra("chosen_commodities", (Serializable)chosenCommdities);
        startActivityForResult(intent, REQUEST_CODE_CHOOSING_COMMODITY);
    }

    // Trims the input so the price keeps at most DECIMAL_DIGITS digits after the decimal point
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, and returning null accepts the change as is.
            if ("".equals(source.toString())) {
                return null;
            }
            String dstr = dest.toString();
            String[] str = dstr.split("\\.");
            if (str.length > 1) {
                // Example: dest "12.34" splits into "12" and "34", so num = 2 + 1 - 2 = 1. Typing
                // "5" after the point then returns source.subSequence(0, 0), an empty string,
                // which rejects it. With dest "12.3", num is 0 and the digit is accepted. With
                // dest "12." the split drops the empty tail and gives length 1, so no trimming
                // happens. Inserts before the point pass because dstart must be past it.
                int num = str[1].length() + 1 - DECIMAL_DIGITS;
                if (num>0&&dstart > dstr.indexOf(".")&&start >= 0 && start < source.length() && end - num >= start && end - num <= source.length()) {
                    return source.subSequence(start, end - num);
                }
            }
            return null;
        }
    };

    @Override
    public void onRightClick() {
        StatService.onEvent(AddingCommodityActivity.this,"create_special_event","times");
        if(checkEnter()){
            Intent intent = new Intent();
            // Runs only after checkEnter, which guarantees mClickedCommodity is non-null and both
            // fields parse.
            mClickedCommodity.day_stock = mEtActivityInventory.getText().toString();
            mClickedCommodity.rule_price = mEtActivityPrice.getText().toString();
            intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD,mClickedCommodity);
            intent.putExtra("index",index);
            setResult(Activity.RESULT_OK, intent);
            // Closes the soft keyboard before the screen goes away.
            Util.dismissInputMethod(mTitle);
            finish();
        }
    }

    private boolean checkEnter() {
        if (mClickedCommodity == null) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtActivityInventory.getText().toString())) {
            Toast.makeText(this, "请填写活动库存", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A lone "." is rejected here because the Float.parseFloat calls below would throw on it.
        if (TextUtils.isEmpty(mEtActivityPrice.getText().toString()) || ".".equals(mEtActivityPrice.getText().toString())) {
            Toast.makeText(this, "请填写活动价", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The emptiness checks must come first so this parse sees text; orig_price must also
        // parse, or this throws.
        if (Float.parseFloat(mEtActivityPrice.getText().toString()) >= Float.parseFloat(mClickedCommodity.orig_price)) {
            Toast.makeText(this, "活动价需低于原价",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The inventory is parsed as a float and compared against the integer stock, so "5"
        // against left_num "3" is rejected.
        if (Float.parseFloat(mEtActivityInventory.getText().toString()) > Integer.parseInt(mClickedCommodity.left_num)) {
            Toast.makeText(this, "活动库存不可大于当前库存",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The zero checks come after the comparisons, so "0.00" passes the original-price test but
        // is stopped here.
        if(Float.parseFloat(mEtActivityPrice.getText().toString())==0){
            Toast.makeText(this, "活动价不能为0",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(Float.parseFloat(mEtActivityInventory.getText().toString())==0){
            Toast.makeText(this, "活动库存不能为0",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onLeftClick() {
        // No setResult is called, so the caller receives the default cancelled result and nothing
        // is changed.
        Util.dismissInputMethod(mTitle);
        finish();
    }

}
