/*
 * Compound row with a title, an icon and a two-tab TitleTabView that acts as a two-way choice.
 * init inflates the layout and reads the title, both tab labels, the icon and the initial
 * selection from XML attributes. It then builds two PagerItemModel tabs from the labels and
 * selects the initial one. The current selection is read back from the tab view, and tab changes
 * reach the listener handed to setOnTabChnageListener.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;

import java.util.ArrayList;
import java.util.List;

public class RadioTabLineView extends RelativeLayout {

	TitleTabView titleTabView;
	TextView titleTv;
	ImageView iconIv;
	String titleStr;
	String leftStr;
	String rightStr;
	Drawable drawable;
	/**
	 * Holds the initial or last programmatically set index; getSelection reads the tab view
	 * instead, so taps by the user show up only there.
	 */
	int selection;

	public RadioTabLineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	public RadioTabLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public RadioTabLineView(Context context) {
		super(context);
		init(context, null, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {

		View view = inflate(context, R.layout.view_radiotab_group_line, this);
		titleTv = (TextView) view.findViewById(R.id.rtgl_tv_title);
		titleTabView = (TitleTabView) view.findViewById(R.id.rtgl_tabview);
		iconIv = (ImageView) view.findViewById(R.id.rtgl_iv_icon);

		if (attrs != null) {
			// Values are read by index into R.styleable.RadioTabLineView, so indices 0 to 4 must
			// match that styleable's attribute order; a missing selection defaults to 0.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioTabLineView, defStyle, 0);
			titleStr = a.getString(0);
			leftStr = a.getString(1);
			rightStr = a.getString(2);
			drawable = a.getDrawable(3);
			selection = a.getInt(4, 0);
			a.recycle();
		}

		// Without attrs these fields stay null and 0, so the title is empty, no icon shows, the
		// tabs have no labels and the first tab is selected.
		titleTv.setText(titleStr);
		iconIv.setImageDrawable(drawable);
		setTitleTab();
	}

	private void setTitleTab() {
		List<PagerItemModel> pagers = new ArrayList<>();
		PagerItemModel leftModel = new PagerItemModel(null);
		leftModel.setTitle(leftStr);
		leftModel.setCount(0);
		PagerItemModel rightModel = new PagerItemModel(null);
		rightModel.setTitle(rightStr);
		rightModel.setCount(0);
		pagers.add(leftModel);
		pagers.add(rightModel);
		titleTabView.setTabItems(pagers);
		// Applied after setTabItems so that the index refers to the newly built tabs.
		titleTabView.setCurrentItem(selection);
	}

	public int getSelection() {
		return titleTabView.getSelectPosition();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only disabling does anything here; setEnabled(true) does not restore the cleared click
		// and touch listeners.
		if (enabled == false) {
			titleTabView.setOnClickListener(null);
			titleTabView.setOnTouchListener(null);
			titleTabView.setOnTouchListener(null);
			titleTabView.setEnabled(false);
		}
	}

	/**
	 * An OnTabChnageListener can be passed here because it extends OnTabCheckListener.
	 */
	public void setOnTabChnageListener(TitleTabView.OnTabCheckListener onTabCheckListener) {
		titleTabView.setOnTabCheckListener(onTabCheckListener);
	}

	/**
	 * 选中页签变化的回调；作为 TitleTabView.OnTabCheckListener 交给 setOnTabChnageListener。
	 */
	public interface OnTabChnageListener extends TitleTabView.OnTabCheckListener {
		void onTabChanged(int index);

		/**
		 * Forwards each check to onTabChanged, so implementers need only write onTabChanged.
		 */
		@Override
		default void onCheck(int index) {
			onTabChanged(index);
		}
	}

	/**
	 * Updates both the stored field and the tab view, keeping the two in step.
	 */
	public void setSelection(int selection) {
		this.selection = selection;
		titleTabView.setCurrentItem(selection);
	}

}
