/*
 * Provides a compound layout for editing a list of threshold and shop-rate price pairs. It
 * inflates a fixed layout and builds an AddRemoveView over its price container, using the add text
 * as the add control. Each row has two text fields whose PriceTextWatchers write edits straight
 * back into that row's price object. getData therefore returns the edited list directly.
 * initPriceView must be called to show the first row and to attach the add control's click
 * handler.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.ManJianCreateInfo;

import java.util.List;

public class ManJianAddPriceLayout extends LinearLayout {

    private Context context;
    private AddRemoveView<ManJianCreateInfo.ManJianPrice> addRemoveView;

    public ManJianAddPriceLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ManJianAddPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ManJianAddPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    TextView addText;
    LinearLayout priceContainer;

    private void init() {
        // Inflates with this view as the root, so the layout's views become children of this
        // LinearLayout and the id lookups below search inside it.
        View view = inflate(context, R.layout.zhuangqian_marketingactions_manjian_item_modify, this);

        addText = (TextView) view.findViewById(R.id.manjian_actions_add_text);
        priceContainer = (LinearLayout) view.findViewById(R.id.manjian_actions_second_price_container);
        // Rows are placed in priceContainer, and addText is shown or hidden against the default
        // cap of three.
        addRemoveView = new AddRemoveView<ManJianCreateInfo.ManJianPrice>(context, priceContainer) {

            @Override
            public View getAddView() {
                return addText;
            }

            @Override
            public View getView(final ManJianCreateInfo.ManJianPrice price, final int position) {
                View view = LayoutInflater.from(context).inflate(
                        R.layout.zhuangqian_marketingactions_manjian_item_single_price_item, priceContainer, false);
                View removeView = view.findViewById(R.id.manjian_actions_single_price_remove_text);
                EditText priceEdit = (EditText) view.findViewById(R.id.manjian_actions_manjian_price_edit);
                EditText rateEdit = (EditText) view.findViewById(R.id.manjian_actions_manjian_rate_edit);
                // Fills the fields before the watchers are attached, so the initial text does not
                // pass through them.
                priceEdit.setText(price.man);
                rateEdit.setText(price.shop_rate);
                // The watchers hold the same price object that sits in the list, so typed values
                // survive the full rebuild on every add or remove, and no separate save step is
                // needed.
                priceEdit.addTextChangedListener(new PriceTextWatcher(ManJianAddPriceLayout.this, price, 0));
                rateEdit.addTextChangedListener(new PriceTextWatcher(ManJianAddPriceLayout.this, price, 1));
                refreshRemoveState(removeView, position, price);
                // With only one row, its remove control is hidden so the list cannot be emptied
                // from the UI; rows after the first keep the visibility the layout gives them.
                if (position == 0) {
                    if (getCount() == 1) {
                        removeView.setVisibility(GONE);

                    } else {
                        removeView.setVisibility(VISIBLE);
                    }
                }
                return view;
            }

            @Override
            public ManJianCreateInfo.ManJianPrice createData() {
                // ManJianPrice is an inner class, so a new outer instance is created only to
                // construct it.
                return new ManJianCreateInfo().new ManJianPrice();
            }
        };
    }

    public List<ManJianCreateInfo.ManJianPrice> getData() {
        // Returns the live list held by addRemoveView, not a copy.
        return addRemoveView.getData();
    }

    public void initPriceView() {
        // Adds one blank row; this first add triggers the refresh that also attaches the add
        // control's click listener.
        addRemoveView.add();
    }

    public static class PriceTextWatcher implements TextWatcher {

        final ManJianAddPriceLayout layout;
        public ManJianCreateInfo.ManJianPrice data;
        /**
         * Selects the field to write: 0 writes man, and any other value writes shop_rate.
         */
        public int type;// 0 manjian price , 1 rate

        public PriceTextWatcher(ManJianAddPriceLayout layout, ManJianCreateInfo.ManJianPrice data, int type) {
            this.layout = layout;
            this.data = data;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so typing "50" into the price field leaves man equal to
            // "50" once the last character is entered.
            if (type == 0) {
                data.man = s.toString();
            } else {
                data.shop_rate = s.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
