/*
 * Wraps five print-option check boxes from view_ticket_config in a vertical layout and reports
 * each change to registered listeners. Both constructors inflate the layout and give every box one
 * shared check-change listener, so a toggle by the user or by a setter ends in
 * notifySelectChanged. Listeners receive no details and read the state back through the
 * is...Selected getters. The bar-code and commodity groups can be shown or hidden through their
 * wrapper views.
 */
package com.baidu.lbs.widget.printer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票配置页面中的checkbox选项的封装类，负责管理各checkbox的选中状态，并通知用户选中状态的改变
 *
 */
public class TicketConfigView extends LinearLayout {
    private Context mContext;
    private CheckBox mUpcCb;
    private CheckBox mShelfNumCb;
    private CheckBox mCommodityCategoryCb;
    private CheckBox mBarCodeCb;
    private CheckBox mQrCodeCb;
    private View mCommodityCbWrapper;
    private View mBarCodeCbWrapper;
    private View mPlaceHolder;
    /**
     * Kept in registration order, without duplicates or null entries.
     */
    private List<OnSelectChangedListener> mListeners = new ArrayList<>();

    public TicketConfigView(Context context){
        super(context);
        mContext = context;
        init();
    }

    public TicketConfigView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init(){
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search them.
        View rootView = View.inflate(mContext, R.layout.view_ticket_config, this);
        mUpcCb = (CheckBox) rootView.findViewById(R.id.cb_upc);
        mShelfNumCb = (CheckBox) rootView.findViewById(R.id.cb_shelf_num);
        mCommodityCategoryCb = (CheckBox) rootView.findViewById(R.id.cb_commodity_category);
        mBarCodeCb = (CheckBox) rootView.findViewById(R.id.cb_bar_code);
        mQrCodeCb = (CheckBox) rootView.findViewById(R.id.cb_qr_code);
        mCommodityCbWrapper = rootView.findViewById(R.id.cb_wrapper_commodity);
        mBarCodeCbWrapper = rootView.findViewById(R.id.cb_wrapper_bar_code);
        mPlaceHolder = rootView.findViewById(R.id.view_bar_code_place_holder);
        mUpcCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mShelfNumCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mCommodityCategoryCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBarCodeCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mQrCodeCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Ignores which box changed and its new value. CompoundButton calls it only when the checked
     * state really changes, so setting a box to its current value notifies nobody.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            notifySelectChanged();
        }
    };

    /**
     * Index-based loop: a listener added during a callback raises no
     * ConcurrentModificationException and is called in the same pass.
     */
    final void notifySelectChanged(){
        for (int i = 0; i < mListeners.size(); i++) {
            OnSelectChangedListener listener = mListeners.get(i);
            if(listener != null){
                listener.onSelectChanged();
            }
        }
    }
    public void addListener(OnSelectChangedListener listener){
        // Equality is judged by equals, so re-adding the same listener is ignored and it never
        // fires twice per change.
        if(listener != null && !mListeners.contains(listener)){
            mListeners.add(listener);
        }
    }

    public void removeListener(OnSelectChangedListener listener){
        if(listener != null){
            mListeners.remove(listener);
        }
    }

    public boolean isUpcSelected(){
        return mUpcCb.isChecked();
    }

    public boolean isShelfNumSelected(){
        return mShelfNumCb.isChecked();
    }

    public boolean isCommodityCategorySelected(){
        return mCommodityCategoryCb.isChecked();
    }

    public boolean isBarCodeSelected(){
        return mBarCodeCb.isChecked();
    }

    public boolean isQrCodeSelected(){
        return mQrCodeCb.isChecked();
    }

    /**
     * Like the other setters, this notifies listeners when the state changes, just as a user tap
     * would.
     */
    public void setUpcSelected(boolean selected){
        mUpcCb.setChecked(selected);
    }

    public void setShelfNumSelected(boolean selected){
        mShelfNumCb.setChecked(selected);
    }

    public void setCommodityCategorySelected(boolean selected){
        mCommodityCategoryCb.setChecked(selected);
    }

    public void setBarCodeSelected(boolean selected){
        mBarCodeCb.setChecked(selected);
    }

    public void setQrCodeSelected(boolean selected){
        mQrCodeCb.setChecked(selected);
    }

    /**
     * The bar-code wrapper and its placeholder are always shown or hidden together.
     */
    public void showBarCodeCbWrapper(){
        Util.showView(mBarCodeCbWrapper);
        Util.showView(mPlaceHolder);
    }

    public void hideBarCodeCbWrapper(){
        Util.hideView(mBarCodeCbWrapper);
        Util.hideView(mPlaceHolder);
    }

    public void showCommodityCbWrapper(){
        Util.showView(mCommodityCbWrapper);
    }

    public void hideCommodityCbWrapper(){
        Util.hideView(mCommodityCbWrapper);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mUpcCb.setEnabled(enabled);
        mShelfNumCb.setEnabled(enabled);
        mCommodityCategoryCb.setEnabled(enabled);
        mBarCodeCb.setEnabled(enabled);
        mQrCodeCb.setEnabled(enabled);
    }

    public interface OnSelectChangedListener{
        void onSelectChanged();
    }
}
