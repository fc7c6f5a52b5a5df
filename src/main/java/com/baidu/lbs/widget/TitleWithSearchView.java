/*
 * Builds a title bar from the title_with_search layout, inflated into this FrameLayout. The bar
 * has left and right buttons that take text or an image, a title, a search button, a count badge
 * on the right, and a TitleTopItemWrapView for tabs. Each setter delegates straight to a child
 * view found once in init. Both constructors therefore run init before any setter can be used.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.StringUtil;
import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;

public class TitleWithSearchView extends FrameLayout {
	private Context mContext;

	private View mLeftView;
	private TextView mLeftViewTv;
	private View mRightView;
	private TextView mRightViewTv;
	private View mSearchView;
	
	private TextView mTextView;
	
	private TextView mRightCountView;
	
	private TitleTopItemWrapView mItemWrapView;

	public TitleWithSearchView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TitleWithSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		// Passing this as root attaches the inflated views to this layout and returns it, so the
		// lookups below search the new children.
		View layout = View.inflate(mContext, R.layout.title_with_search, this);
		mLeftView = layout.findViewById(R.id.title_with_search_left);
		mLeftViewTv = (TextView) layout.findViewById(R.id.title_with_search_left_tv);
		mRightView = layout.findViewById(R.id.title_with_search_right);
		mRightViewTv = (TextView) layout.findViewById(R.id.title_with_search_right_tv);
		mTextView = (TextView) layout.findViewById(R.id.title_with_search_tv);
		mSearchView = layout.findViewById(R.id.title_order_seek_bt);
		mRightCountView = (TextView) layout.findViewById(R.id.title_with_search_right_count);
		
		mItemWrapView = (TitleTopItemWrapView) layout.findViewById(R.id.title_with_search_item_wrap);
	}
	
	private void refreshRightCount(int count){
		// Zero hides the badge, but the branches below still update its text and background.
		if (count == 0){
			mRightCountView.setVisibility(View.GONE);
		} else {
			mRightCountView.setVisibility(View.VISIBLE);
		}
		// Example: 7 gets com_bg_hint_c and font_size_28 with text "7"; 42 gets com_bg_hint_s and
		// font_size_24 with "42"; 100 or more shows the message_max_count string instead. Negative
		// counts fall into this under-10 branch and stay visible.
		if (count < 10){
			mRightCountView.setBackgroundResource(R.drawable.com_bg_hint_c);
			// The unit is raw pixels because getDimensionPixelSize already returns pixels.
			mRightCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_28));
			mRightCountView.setText(count + "");
		} else {
			mRightCountView.setBackgroundResource(R.drawable.com_bg_hint_s);
			mRightCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_24));
			if(count < 100){
				mRightCountView.setText(count + "");
			} else {
				mRightCountView.setText(mContext.getResources().getString(R.string.message_max_count));
			}
		}
	}
	
	/**
	 * 获取搜索按钮的View
	 */
	public View getSearchView(){
		return mSearchView;
	}
	
	/**
	 * 隐藏右上角的文字
	 */
	public void hideRightText(){
		StringUtil.hideView(mRightViewTv);
	}

	/**
	 * 设置左侧按钮的图片资源
	 * 
	 * @param res 资源id
	 */
	public void setLeftImageRes(int res) {
		// The image is set as the text view's background, so it sits behind any left text.
		mLeftViewTv.setBackgroundResource(res);
	}

	/**
	 * 设置左侧按钮的文字资源
	 * 
	 * @param res 文字资源id
	 */
	public void setLeftText(int res) {
		mLeftViewTv.setText(res);
	}

	/**
	 * 设置左侧按钮的文字
	 * 
	 * @param text 文字描述
	 */
	public void setLeftText(String text) {
		mLeftViewTv.setText(text);
	}

	/**
	 * 设置左侧按钮的点击事件
	 * 
	 * @param listener 点击事件
	 */
	public void setOnLeftClickListener(View.OnClickListener listener) {
		mLeftView.setOnClickListener(listener);
	}

	/**
	 * 设置右侧按钮的点击事件
	 * 
	 * @param listener 点击事件
	 */
	public void setOnRightClickListener(View.OnClickListener listener) {
		mRightView.setOnClickListener(listener);
	}

	/**
	 * 设置搜索按钮的点击事件
	 * 
	 * @param listener 点击事件
	 */
	public void setOnSearchClickListener(View.OnClickListener listener) {
		mSearchView.setOnClickListener(listener);
	}
	
	/**
	 * Accepts any int; the branches in refreshRightCount decide visibility, style and text.
	 */
	public void setRightCount(int count){
		refreshRightCount(count);
	}

	/**
	 * 设置右侧按钮的图片资源
	 * 
	 * @param res 资源id
	 */
	public void setRightImageRes(int res) {
		mRightViewTv.setBackgroundResource(res);
	}

	/**
	 * 设置右侧按钮的文字资源
	 * 
	 * @param res 文字资源id
	 */
	public void setRightText(int res) {
		mRightViewTv.setText(res);
	}

	/**
	 * 设置右侧按钮的文字
	 * 
	 * @param text 文字描述
	 */
	public void setRightText(String text) {
		mRightViewTv.setText(text);
	}
	
	/**
	 * 设置右侧是否可点击
	 * 
	 * @param evabled
	 */
	public void setRightViewEnabled(boolean evabled){
		// Both the container and its text view are toggled, so the disabled state reaches the text
		// as well as the click target.
		mRightView.setEnabled(evabled);
		mRightViewTv.setEnabled(evabled);
	}
	
	/**
	 * 设置选项标签文字
	 */
	public void setSelectItemName(String[] text){
		// Tab titles and the selection listener go straight to the embedded TitleTopItemWrapView.
		mItemWrapView.setTitle(text);
	}
	
	public void setSelectedListener(OnTitleSelectedListener listener){
		mItemWrapView.setOnTitleSelectedListener(listener);
	}
	
	/**
	 * 设置标题
	 * 
	 * @param res 标题id
	 */
	public void setTitle(int res) {
		mTextView.setText(res);
	}

	/**
	 * 设置标题
	 * 
	 * @param text 标题描述
	 */
	public void setTitle(String text) {
		mTextView.setText(text);
	}
	
	/**
	 * 显示右上角的文字
	 */
	public void showRightText(){
		StringUtil.showView(mRightViewTv);
	}
}
