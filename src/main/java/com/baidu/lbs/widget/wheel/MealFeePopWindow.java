/*
 * Shows a popup with a fee wheel, a title, an OK button, and cancel and backdrop views that close
 * it. The constructor builds the whole popup once through init and initUI, and every later method
 * relies on the views found there. The wheel uses a MealFeeAdapter with 0.5 steps, so getCurPrice
 * and setCurPrice convert between fee and row by dividing or multiplying by 2. The caller sets the
 * OK behavior and reads the choice, while the internal listener only dismisses. Every method
 * except the constructor first offers the call to PatchProxy, which can take it over through
 * changeQuickRedirect.
 */
package com.baidu.lbs.widget.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

public class MealFeePopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private TextView mTitleView;
    private TextView mOkView;
    /**
     * Compared by identity in mOnClickListener, where a click on it closes the popup.
     */
    View mCancelView;
    View mClickBg;

    /**
     * Used only as the parent view passed to showAtLocation.
     */
    protected View mAnchor;
    protected Context mContext;
    private PopupWindow mPopupWindow;
    private WheelView mMealFeeView;

    public MealFeePopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;

        // Field initializers, including mOnClickListener, run before this constructor body, so the
        // listener already exists when initUI attaches it.
        init();
    }
    
    /**
     * Shared by the cancel and backdrop views. The OK view gets the caller's listener instead, so
     * clicks on any other view do nothing here.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,8088,new Class[]{View.class},Void.TYPE)){
                
                PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect,false,8088,new Class[]{View.class},Void.TYPE);
                
                return;
            }
            
            if(v==mCancelView){
                dismiss();
            }else if(v==mClickBg){
                dismiss();
            }
        }
    };
    
    private void init() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8098,new Class[]{},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8098,new Class[]{},Void.TYPE);
           
            
           return;
        }
        initUI();
    }
    
      //////////////////////////////////////////////////////
    // PopupWindow
    // ////////////////////////////////////////////////////
    private void initUI() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8099,new Class[]{},Void.TYPE)){
                    
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8099,new Class[]{},Void.TYPE);
           return;
        }
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        // Focusable lets the popup receive key input such as back, and outside-touchable together
        // with the background set above lets a touch outside close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View contentView = View.inflate(mContext,
                R.layout.pop_meal_fee, null);
        mPopupWindow.setContentView(contentView);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_pull_up);
        contentView.setAnimation(animation);
        
        // findViewById returns null if pop_meal_fee lacks this id, and the next line would then
        // throw.
        mClickBg=contentView.findViewById(R.id.meal_fee_click_bg);
        mClickBg.setOnClickListener(mOnClickListener);
        
        mTitleView=(TextView)contentView.findViewById(R.id.title);
        
        mCancelView=contentView.findViewById(R.id.meal_fee_cancel);
        mCancelView.setOnClickListener(mOnClickListener);
        
        mOkView=(TextView)contentView.findViewById(R.id.meal_fee_ok);
        
        mMealFeeView = (WheelView) contentView.findViewById(R.id.meal_fee_wheel);

        // Fees run from 0 to 20 in steps of 0.5: the adapter receives a top row index of 40, and
        // row n shows n * 0.5.
        MealFeeAdapter MealFeeAdapter=new MealFeeAdapter(mContext,0,20,0,0.5f);
        mMealFeeView.setViewAdapter(MealFeeAdapter);
    }
    
    public void dismiss(){
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8090,new Class[]{},Void.TYPE)){
                         
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8090,new Class[]{},Void.TYPE);
           return;
        }
        // Any exception from dismissing is printed and swallowed, so callers never see it.
        try{       
            mPopupWindow.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public float getCurPrice(){
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8093,new Class[]{},Float.TYPE)){
            return (Float)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8093,new Class[]{},Float.TYPE);
        }
        
        // Converts a row to a fee. The divisor 2 matches the 0.5 interval set in initUI, so row 7
        // gives 3.5, and changing that interval means changing this as well.
        return (mMealFeeView.getCurrentItem())/2f;
        
    }


    public boolean isShowing() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8091,new Class[]{},Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8091,new Class[]{},Boolean.TYPE);
        }
        
        // Reads the PopupWindow's own state, so it also turns false after a back key or outside
        // touch closes the popup.
        return mPopupWindow.isShowing();
    }
    
    public void setCurPrice(float price){
        if(PatchProxy.isSupport(new Object[]{new Float(price)},this,changeQuickRedirect,false,8092,new Class[]{Float.TYPE},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{new Float(price)},this,changeQuickRedirect,false,8092,new Class[]{Float.TYPE},Void.TYPE);
           return;
        }
        
        // Converts a fee to a row, truncating: 3.5 gives row 7, while 3.7 gives (int) 7.4 = 7 and
        // reads back as 3.5.
        mMealFeeView.setCurrentItem((int)(price*2));
    }
    
    public void setOkTextColor(int color){
        if(PatchProxy.isSupport(new Object[]{new Integer(color)},this,changeQuickRedirect,false,8096,new Class[]{Integer.TYPE},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{new Integer(color)},this,changeQuickRedirect,false,8096,new Class[]{Integer.TYPE},Void.TYPE);
           return;
        }
        
        mOkView.setTextColor(color);
    }
    
    /**
     * Replaces any earlier OK listener. Nothing here dismisses on OK, so the listener must call
     * dismiss() if the popup should close.
     */
    public void setOnOkClickListener(View.OnClickListener l){
        if(PatchProxy.isSupport(new Object[]{l},this,changeQuickRedirect,false,8097,new Class[]{android.view.View.OnClickListener.class},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{l},this,changeQuickRedirect,false,8097,new Class[]{android.view.View.OnClickListener.class},Void.TYPE);
           return;
        }
        
        mOkView.setOnClickListener(l);
    }
    
    public void setTitle(int resid){
        if(PatchProxy.isSupport(new Object[]{new Integer(resid)},this,changeQuickRedirect,false,8094,new Class[]{Integer.TYPE},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{new Integer(resid)},this,changeQuickRedirect,false,8094,new Class[]{Integer.TYPE},Void.TYPE);
           return;
        }
        
        mTitleView.setText(resid);
    }
    
    public void setTitle(String title){
        if(PatchProxy.isSupport(new Object[]{title},this,changeQuickRedirect,false,8095,new Class[]{String.class},Void.TYPE)){
                     
            PatchProxy.accessDispatch(new Object[]{title},this,changeQuickRedirect,false,8095,new Class[]{String.class},Void.TYPE);
           return;
        }
        
        mTitleView.setText(title);
    }

    public void show() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,8089,new Class[]{},Void.TYPE)){
            
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,8089,new Class[]{},Void.TYPE);
            
           return;
        }
        try{       
            // The anchor only supplies the window to attach to, and the position comes from
            // Gravity.LEFT with zero offsets. Exceptions are printed and swallowed, so isShowing()
            // is the way to learn whether the popup appeared.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
    

}
