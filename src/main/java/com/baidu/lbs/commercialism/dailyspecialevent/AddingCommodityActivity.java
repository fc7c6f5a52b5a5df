/*
 * Lets the user set a discounted price and stock for one commodity in a daily special event, then
 * hands the edited commodity back to the caller. onCreate reads the shop ids, the commodity being
 * edited, its list index and the already chosen commodities from the intent, and initUI then fills
 * the form. Tapping the commodity name launches ChoosingCommodityActivity, and onActivityResult
 * swaps in the picked commodity. The confirm button runs checkEnter, writes the typed values into
 * the commodity and returns it with the same index.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.Serializable;
import java.util.List;

public class AddingCommodityActivity extends BaseTitleActivity {
    /**
     * Stock unit label; initUI switches it to a per-day unit for dish-managing accounts, and
     * refreshUI reuses whatever value initUI left.
     */
    String unit = "件";

    private final int DECIMAL_DIGITS = 2;
    //商品list
    private List<CommodityInfo> chosenCommdities;
    // 选择商品按钮,点击跳转到选择商品保存
    TextView mTvSelectCommodity;
    // 原价包括当前库存的展示UI
    private TextView mTvAdditionalInfoOriginPrice;
    private TextView mTvAdditionalInfoOriginInventory;

    // 活动价，小数点后两位
    private EditText mEtActivityPrice;
    // 当前活动库存
    private EditText mEtActivityInventory;
    // 单位
    private TextView mTvUnit;
    // shopids
    private String shopids;
    //选中商品
    private CommodityInfo mClickedCommodity;
    /**
     * Position of the edited commodity in the caller's list; it is read from the intent (0 when
     * absent) and sent back unchanged on confirm.
     */
    private int index;
    private static final int REQUEST_CODE_CHOOSING_COMMODITY = 1;


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mTvSelectCommodity) {
                // 选择商品交互处理，启动一个页面，选择一个商品以后回到当前页面

                startChoosingCommodityForResult();
            }
        }
    };

    /**
     * Caps the activity price at DECIMAL_DIGITS digits after the point by trimming the inserted
     * text. It counts only the digits already after the point in the current text, not where the
     * cursor is. For "12.34", diff is (2 + 1) - 2 = 1, so a typed "5" is cut to source[0, 0] and
     * nothing is inserted anywhere in the field; for "12.3", diff is 0 and the input passes.
     */
    InputFilter lengthfilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String temp = dest.toString();
            // Text ending in a point, such as "12.", splits into one part because split drops
            // trailing empty strings, so the input is accepted unchanged.
            String[] tempStr = temp.split("\\.");
            if (tempStr.length > 1) {
                int diff = (tempStr[1].length() + 1) - DECIMAL_DIGITS;
                // These bounds checks keep subSequence inside source; if any of them fails, the
                // input is accepted unchanged.
                if (diff > 0 && start >= 0 && start < source.length() && end
                        - diff >= start && end - diff <= source.length()) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    /**
     * Checks the form in a fixed order and shows a toast for the first failure only, returning
     * true when every check passes. The check against the original price comes before the zero
     * checks, so a price of "0" against an original of "10" passes it and is then caught by the
     * zero-price rule.
     */
    private boolean checkEnter() {
        if (mClickedCommodity == null) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtActivityInventory.getText().toString())) {
            Toast.makeText(this, "请填写活动库存", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(mEtActivityPrice.getText().toString())) {
            Toast.makeText(this, "请填写活动价", Toast.LENGTH_SHORT).show();
        } else if (!isFloat(mEtActivityPrice.getText().toString())) {
            Toast.makeText(this, "活动价格式不正确", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(mEtActivityPrice.getText().toString()) >= Float
                .parseFloat(mClickedCommodity.orig_price)) {
            Toast.makeText(this, "活动价需低于原价", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(mEtActivityInventory.getText().toString()) > Integer.parseInt(mClickedCommodity.left_num)) {
            Toast.makeText(this, "活动库存不可大于当前库存", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(mEtActivityPrice.getText().toString()) == 0) {
            Toast.makeText(this, "活动价不能为0", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(mEtActivityInventory.getText().toString()) == 0) {
            Toast.makeText(this, "活动库存不能为0", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Any string that Float.parseFloat accepts counts as valid; a NumberFormatException means it
     * is not.
     */
    private boolean isFloat(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Runs from onCreate. When a commodity arrived with the intent, it prefills the name, the
     * existing activity price and stock, the original price and the current stock, and it reveals
     * the two info labels that createContentView hid.
     */
    private void initUI() {
        if (LoginManager.getInstance().isDishManage()) {
            unit = "件/天";
        }
        if (mClickedCommodity != null) {
            mTvSelectCommodity.setText(mClickedCommodity.dish_name);
            mEtActivityPrice.setText(mClickedCommodity.rule_price);
            mEtActivityInventory.setText(mClickedCommodity.day_stock);
            mTvAdditionalInfoOriginPrice.setText(" 原价：" + mClickedCommodity.orig_price + "元");
            mTvAdditionalInfoOriginInventory.setText("当前库存：" + mClickedCommodity.left_num + unit);
            Util.showView(mTvAdditionalInfoOriginPrice);
            Util.showView(mTvAdditionalInfoOriginInventory);
        }
        mTvUnit.setText(unit);
    }

    /**
     * @see #onActivityResult(int, int, android.content.Intent)
     */
    private void refreshUI() {
        if (mClickedCommodity != null) {
            mTvAdditionalInfoOriginPrice
                    .setText(" 原价：" + mClickedCommodity.orig_price + "元");
            mTvAdditionalInfoOriginInventory.setText("当前库存："
                    + mClickedCommodity.left_num + unit);
            mTvSelectCommodity.setText(mClickedCommodity.dish_name);
            Util.showView(mTvAdditionalInfoOriginPrice);
            Util.showView(mTvAdditionalInfoOriginInventory);
        }
    }

    /**
     * 启动选择商品的activity
     */
    final void startChoosingCommodityForResult() {
        Intent intent = new Intent(this, ChoosingCommodityActivity.class);
        // Sends the current selection, the shop ids and the chosen-commodity list to the picker;
        // its answer comes back in onActivityResult under REQUEST_CODE_CHOOSING_COMMODITY.
        intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, mClickedCommodity);
        intent.putExtra("shopids", shopids);
        intent.putExtra("chosen_commodities", (Serializable) chosenCommdities);
        startActivityForResult(intent, REQUEST_CODE_CHOOSING_COMMODITY);
    }

    @Override
    public void completeTitleView() {
        setLeftText("取消");
        setRightText("确定");
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_adding_commodity, null);
        mTvSelectCommodity = (TextView) view
                .findViewById(R.id.activity_ac_tv_select_commodity);
        mTvAdditionalInfoOriginPrice = (TextView) view
                .findViewById(R.id.activity_ac_tv_additional_info_origin_price);
        mTvAdditionalInfoOriginInventory = (TextView) view
                .findViewById(R.id.activity_ac_tv_additional_info_origin_inventory);
        mEtActivityPrice = (EditText) view
                .findViewById(R.id.activity_ac_et_setting_inventory);
        mEtActivityInventory = (EditText) view
                .findViewById(R.id.activity_ac_et_activity_inventory);
        mTvUnit = (TextView) view
                .findViewById(R.id.activity_ac_tv_unit);
        mTvSelectCommodity.setOnClickListener(mOnClickListener);
        // Setting the filters replaces any that the layout declared, leaving only the
        // decimal-length filter on the price field.
        mEtActivityPrice.setFilters(new InputFilter[]{lengthfilter});
        // The original price and stock labels stay hidden until a commodity is known.
        Util.hideView(mTvAdditionalInfoOriginPrice);
        Util.hideView(mTvAdditionalInfoOriginInventory);
        return view;
    }

    @Override
    public String getMidText() {
        return "添加商品";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the earlier selection in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSING_COMMODITY: {
                    if (data != null) {
                        mClickedCommodity = (CommodityInfo) data
                                .getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
                        refreshUI();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            // Every extra is optional: a missing one leaves its field null, or leaves index at 0.
            shopids = (String) intent.getSerializableExtra("shopids");
            mClickedCommodity = (CommodityInfo) intent
                    .getSerializableExtra("commodity_info_card");
            index = intent.getIntExtra("index",
                    0);
            chosenCommdities = (List<CommodityInfo>) intent
                    .getSerializableExtra("chosen_commodities");
        }

        // initUI writes to the views, so they must already exist; createContentView is expected to
        // have built them during super.onCreate.
        initUI();
    }

    @Override
    public void onLeftClick() {
        // Hides the keyboard before closing; cancelling sets no result.
        Util.dismissInputMethod(mTitle);
        finish();
    }

    @Override
    public void onRightClick() {
        StatService.onEvent(this,
                "create_special_event",
                "times");
        // 点击确认
        if (checkEnter()) {
            final Intent intent = new Intent();
            // Only after validation are the typed stock and price written into the commodity
            // object itself. That object is then returned under KEY_CHOOSEN_COMMODITY_CARD with
            // the original index.
            mClickedCommodity.day_stock = mEtActivityInventory.getText()
                    .toString();
            mClickedCommodity.rule_price = mEtActivityPrice.getText()
                    .toString();
            intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY_CARD,
                    mClickedCommodity);
            intent.putExtra("index", index);

            setResult(RESULT_OK, intent);
            Util.dismissInputMethod(mTitle);
            finish();
        }
    }
}
