/*
 * Lets the user edit one commodity attribute: a name chosen from a popup of candidate attributes,
 * plus a list of values. The launching intent supplies the candidate list, an optional existing
 * attribute and a position. The finish button returns the edited attribute and that position with
 * RESULT_OK, but only when the name and at least one value are filled in. refresh copies mAttr
 * into the two views, and choosing a popup entry swaps mAttr and refreshes.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.commodity.CommodityAttrValueView;

import java.io.Serializable;
import java.util.List;

public class EditCommodityAttrActivity extends BaseActivity {
	TextView mAttrNameView;
	private CommodityAttrValueView mAttrValueView;

	private List<CommodityAttr> mAttrList;
	CommodityAttrPopWindow mAttrPopWindow;
	CommodityAttr mAttr;
	/**
	 * Stays -1 when the caller passes no position; it is sent back unchanged so the caller can
	 * tell which list entry to replace.
	 */
	private int mPosition = -1;

	TitleTopView mTitleTopView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_commodity_attr_activity);
		init();
	}

	private void init() {
		Intent intent = getIntent();

		mAttrList = (List<CommodityAttr>) intent.getSerializableExtra(
				Constant.KEY_COMMODITY_ATTR_LIST);
		this.mPosition = intent.getIntExtra("key_position", -1);

		Serializable obj = intent.getSerializableExtra(
				Constant.KEY_COMMODITY_ATTR);
		if (obj instanceof CommodityAttr) {
			mAttr = (CommodityAttr) obj;
		}

		// Falls back to an empty attribute so refresh and onRightClick can use mAttr without null
		// checks.
		if (mAttr == null) {
			mAttr = new CommodityAttr();
		}

		mTitleTopView = (TitleTopView) findViewById(R.id.top_view);
		mTitleTopView.setTitle(R.string.commodity_attr_name);
		mTitleTopView.setLeftText(R.string.label_cancel);
		mTitleTopView.setRightText(R.string.label_finish);
		mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
		mTitleTopView.setOnRightClickListener(mOnRightClickListener);

		mAttrNameView = (TextView) findViewById(R.id.tv_attr_name);
		mAttrNameView.setOnClickListener(mOnClickListener);

		mAttrValueView = (CommodityAttrValueView) findViewById(R.id.attr_value);

		// Must run after the view lookups above, since refresh writes into those views.
		refresh();
	}

	private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Util.dismissInputMethod(mTitleTopView);
			finish();
		}
	};

	private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Util.dismissInputMethod(mTitleTopView);
			onRightClick();
		}
	};
	/**
	 * The name is trimmed before the check, so a name of only spaces, such as "  ", shows the
	 * empty-name tip. Valid input is written into mAttr in place before mAttr is returned.
	 */
	final void onRightClick() {
		String attrName = mAttrNameView.getText().toString().trim();
		List<String> values = mAttrValueView.getValues();
		if (TextUtils.isEmpty(attrName)) {
			AlertMessage.show(R.string.commodity_attr_name_empty_tips);
		} else if (values == null || values.size() == 0) {
			AlertMessage.show(R.string.commodity_attr_value_empty_tips);
		} else {
			mAttr.property_name = attrName;
			mAttr.reference = values;
			Intent intent = new Intent();
			intent.putExtra(Constant.KEY_COMMODITY_ATTR, mAttr);
			intent.putExtra("key_position", mPosition);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == mAttrNameView) {
				Util.dismissInputMethod(mTitleTopView);
				showAttrPopWindow();
			}
		}
	};
	final void showAttrPopWindow() {
		// Closes any earlier popup first so repeated taps do not stack windows. With a null or
		// empty list, no popup appears.
		dismissAttrPopWindow();
		if (mAttrList != null && mAttrList.size() > 0) {
			// Copies the list into an array for setAttrs, keeping the list's order.
			CommodityAttr[] attrs = new CommodityAttr[mAttrList.size()];
			for (int i = 0; i < mAttrList.size(); i++) {
				CommodityAttr attr = mAttrList.get(i);
				attrs[i] = attr;
			}
			mAttrPopWindow = new CommodityAttrPopWindow(this,
					mTitleTopView.getRootView());
			mAttrPopWindow.setAttrs(attrs);
			mAttrPopWindow.setOnOkClickListener(mAttrOkClickListener);
			mAttrPopWindow.show();
		}
	}

	private View.OnClickListener mAttrOkClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissAttrPopWindow();
			// The window is still referenced after dismiss, so its selection can be read here.
			if (mAttrPopWindow != null) {
				CommodityAttr attr = mAttrPopWindow.getSelectedAttr();
				if (attr != null) {
					// A null selection leaves the current attribute and views untouched.
					mAttr = attr;
					refresh();
				}
			}
		}
	};
	final void dismissAttrPopWindow() {
		if (mAttrPopWindow != null) {
			mAttrPopWindow.dismiss();
		}
	}

	/**
	 * Overwrites whatever values the user had entered in mAttrValueView with mAttr.reference.
	 */
	final void refresh() {
		mAttrNameView.setText(mAttr.property_name);
		mAttrValueView.setValues(mAttr.reference);
	}

}
