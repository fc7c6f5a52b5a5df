/*
 * Renders each coupon activity as a list row and lets the user end activities that have not
 * finished. getView inflates or reuses a row, caches its child views in a ViewHolder and fills
 * them from the CouponInfo at that position. It attaches the shared click and long-click
 * listeners, storing the CouponInfo as the tag of each view that gets one. Those listeners read
 * the tag back to open a QR code pop-up, a confirmation dialog or an action sheet; the last two
 * call NetInterface.offlineCoupon and then update the owning CouponListView. Each pop-up lives in
 * a field and is dismissed before a replacement is built, so the adapter keeps a reference to
 * every one it shows.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectActionSheet;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CouponInfo;
import com.baidu.lbs.pop.DimensionCodePopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class CouponListAdapter extends BaseGroupAdapter<CouponInfo>
{
    /**
     * Holds the child views found once per inflated row, so a recycled row skips the findViewById
     * lookups and only has its contents rebound.
     */
    static class ViewHolder
    {
        final CouponListAdapter adapter;
        LinearLayout couponContainer;
        TextView couponName;
        ImageView couponDimensionCode;
        ImageView couponActDelete;
        TextView couponContent;
        TextView couponState;
        
        TextView couponConflict;    //同享、不可同享
        
        TextView couponPlanNum;
        TextView couponReceivedNum;
        TextView couponUsedNum;
        TextView couponTurnOver;
        
        TextView couponDateInfo;
        TextView couponEffectiveTipInfo;
        TextView couponShopInfo;
        TextView couponCreateInfo;
        TextView couponOfflineInfo;
        
        LinearLayout secondLineLy;
        
        TextView couponSecondT1;
        TextView couponSecondT2;
        
        TextView couponSecondTitle1;    //到店客户数的 “？”
        
        
	    /**
	     * View Holder Constructor
	     * @param adapter owning adapter
	     */
	    ViewHolder(CouponListAdapter adapter)
	    {
	        this.adapter = adapter;
	    }
    }
    
    private LayoutInflater mInflater;
    /**
     * Owning list view, used to show and hide the loading state and to reload the list after an
     * activity is ended.
     */
    CouponListView mListView;
    Context mContext;
    /**
     * Bound to the main looper so the list change made when the offline animation ends is posted
     * to the UI thread as a separate message, outside the animation callback.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    
    public CouponListAdapter(Context context, CouponListView listView)
	{
		super(context);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mListView = listView;
	}
    
    /**
     * Attached only to rows whose activity has not started or is running; the row's CouponInfo
     * comes from the container tag set in getView. Returning false reports the long click as not
     * consumed.
     */
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener()
    {
        public boolean onLongClick(View v)
        {
        	if (v.getId() == R.id.coupon_container)
        	{
        		StatService.onEvent(mContext, "create_coupon", "终止活动");
				CouponInfo info = (CouponInfo)v.getTag();
        		showOfflinePopWindow(info, v);
        	}
        	return false;
        }
    };
    
    /**
     * One listener is shared by every row and dispatches on the view id. The QR and delete icons
     * carry their row's CouponInfo as a tag; the question mark on the second line shows a fixed
     * explanation of the visitor count instead.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
        	if(v.getId() == R.id.coupon_dimension_code)
        	{
        		StatService.onEvent(mContext, "create_coupon", "item上的二维码");
        		  CouponInfo info = (CouponInfo) v.getTag();
        		  showDimensionCodePopWindow(info, v);
        	
        	}else if(v.getId() == R.id.coupon_act_delete)
        	{
        		CouponInfo info = (CouponInfo)v.getTag();
        		showDeleteActDialog(info);
        	}else if (v.getId() == R.id.coupon_second_title1)
        	{
        	    AlertMessage.show("通过平台发券渠道给店铺首页带来的访问顾客数");
        	}
        }
    };
    
    /**
     * Null until the first confirmation is shown; the dismiss helpers below check for that before
     * use.
     */
    private ComDialog mDeleteActDialog;
    final void dismissDeleteActDialog()
	{
		if (mDeleteActDialog != null)
		{
		    mDeleteActDialog.dismiss();
		}
	}
    
    private void dismissDimensionCodePopWindow()
	{
		if (mDimensionCodePopWindow != null)
		{
			mDimensionCodePopWindow.dismiss();
		}
	}
    
    private void dismissOfflinePopWindow()
	{
		if (mOfflinePopWindow != null)
		{
			mOfflinePopWindow.dismiss();
		}
	}
    
    //弹出删除活动对话框
    final void showDeleteActDialog(final CouponInfo info)
    {
    	// Closes any earlier dialog before the field is overwritten, so no older dialog is left on
    	// screen without a reference.
    	dismissDeleteActDialog();
        mDeleteActDialog = new ComDialog(mContext);
        mDeleteActDialog.getContentView().setText("是否终止该活动？");
        mDeleteActDialog.setOkClickListener(new DialogInterface.OnClickListener()
        {
        	public void onClick(DialogInterface dialog, int which)
        	{
				// The activity id is read when the user confirms, from the CouponInfo captured
				// when the dialog was built.
				String activity_id = info.activity_id;
        		dismissDeleteActDialog();
        		// Every outcome (success, request failure and call failure) calls hideLoading, so
        		// the loading state is cleared however the request ends. On success the whole list
        		// is reloaded rather than the row being removed locally.
        		mListView.showLoading();
        		NetInterface.offlineCoupon(activity_id, new NetCallback<Void>()
        		{
        			@Override
        			public void onRequestSuccess(int tag, String msg, Void data)
        			{
        				mListView.hideLoading();
        				mListView.refreshData();
        			}
        			@Override
        			public void onRequestFailure(int tag, String msg, Void data)
        			{
        				// Runs NetCallback's own failure handling before hiding the loading state;
        				// the call-failure branch below does the same.
        				super.onRequestFailure(tag, msg, data);
        				mListView.hideLoading();
        			}
        			@Override
        			public void onCallFailure(Call call, IOException e)
        			{
        				super.onCallFailure(call, e);
        				mListView.hideLoading();
        			}
        		});
        	}
        });
        mDeleteActDialog.show();
    }
    
    /**
     * Only one QR pop-up is tracked; showing another dismisses the previous one first.
     */
    private DimensionCodePopWindow mDimensionCodePopWindow;
    final void showDimensionCodePopWindow(CouponInfo info, View v)
	{
		dismissDimensionCodePopWindow();
		// The QR pop-up is anchored to the root view of the tapped icon and shows the activity's
		// qr_url.
		mDimensionCodePopWindow = new DimensionCodePopWindow(mContext, v.getRootView(), info.qr_url, false);
		mDimensionCodePopWindow.show();
	}
    
    SelectActionSheet mOfflinePopWindow;
    final void showOfflinePopWindow(final CouponInfo info, final View view)
	{
		dismissOfflinePopWindow();
		// The sheet's option texts come from a string array resource. The item listener does not
		// read itemIndex, so choosing any option sends the same offline request.
		String strs[] = mContext.getResources().getStringArray(R.array.coupon_offline_texts);
		mOfflinePopWindow = new SelectActionSheet(mContext, view.getRootView(), strs);
		mOfflinePopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int itemIndex, long id)
			{
				// Unlike the dialog path, no loading state is shown and only success is
				// overridden, so failures fall to NetCallback's default handling.
				NetInterface.offlineCoupon(info.activity_id, new NetCallback<Void>()
		        {
					@Override
					public void onRequestSuccess(int tag, String msg, Void data)
					{
						// On success the row view plays offline_anim first; the item is removed
						// only once the animation ends.
						Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.offline_anim);
						animation.setAnimationListener(new Animation.AnimationListener()
						{							
							@Override
							public void onAnimationStart(Animation animation)
							{}
							
							@Override
							public void onAnimationRepeat(Animation animation)
							{}
							
							@Override
							public void onAnimationEnd(Animation animation)
							{
								mHandler.post(new Runnable()
								{
									@Override
									public void run()
									{
										// The contains check covers the case where the group no
										// longer holds this CouponInfo by the time the animation
										// ends, for example after the list was replaced in
										// between. The row is removed locally for immediate
										// feedback, then the list view is asked to reload.
										if (mGroup != null && mGroup.contains(info))
										{
											AlertMessage.show(mContext.getString(R.string.offline_success));
											mGroup.remove(info);
											notifyDataSetChanged();
											mListView.refreshData();
										}
									}
								});
							}
						});
						view.startAnimation(animation);
					}
		        });
				// The sheet is closed as soon as the request is sent, without waiting for its
				// response.
				if (mOfflinePopWindow != null)
				{
					mOfflinePopWindow.dismiss();
				}
			}
		});
		mOfflinePopWindow.show();
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	ViewHolder holder = null;
        // A null convertView means there is no row to recycle: the layout is inflated with
        // attachToRoot false, so the list attaches it itself, and the holder is stored as the
        // row's tag for later reuse.
        if (convertView == null)
        {
            holder = new ViewHolder(this);
            convertView = mInflater.inflate(R.layout.coupon_item, parent, false);
            
            holder.couponContainer = (LinearLayout) convertView.findViewById(R.id.coupon_container); // 优惠券整栏条目 
            holder.couponName = (TextView) convertView.findViewById(R.id.coupon_name);  //  优惠券名称
            holder.couponDimensionCode = (ImageView) convertView.findViewById(R.id.coupon_dimension_code);
            holder.couponActDelete = (ImageView) convertView.findViewById(R.id.coupon_act_delete); // 删除活动图标
            
            holder.couponContent = (TextView) convertView.findViewById(R.id.coupon_content); // 优惠券内容 
            holder.couponState = (TextView) convertView.findViewById(R.id.coupon_state);

            holder.couponConflict = (TextView) convertView.findViewById(R.id.coupon_conflict); // 优惠券冲突

            holder.couponPlanNum = (TextView) convertView.findViewById(R.id.coupon_plan_num);
            holder.couponReceivedNum = (TextView) convertView.findViewById(R.id.coupon_received_num);
            holder.couponUsedNum = (TextView) convertView.findViewById(R.id.coupon_used_num);
            holder.couponTurnOver = (TextView) convertView.findViewById(R.id.coupon_turn_over_num); // 优惠券流水

            holder.couponDateInfo = (TextView) convertView.findViewById(R.id.coupon_date_info);  // 发券日期
            holder.couponEffectiveTipInfo = (TextView) convertView.findViewById(R.id.coupon_effective_tip_info); // 优惠券有效描述
            holder.couponShopInfo = (TextView) convertView.findViewById(R.id.coupon_shop_info);
            holder.couponCreateInfo = (TextView) convertView.findViewById(R.id.coupon_create_info);
            holder.couponOfflineInfo = (TextView) convertView.findViewById(R.id.coupon_offline_info);
            
            holder.secondLineLy = (LinearLayout) convertView.findViewById(R.id.coupon_second_line_ly);
            holder.couponSecondT1 = (TextView) convertView.findViewById(R.id.coupon_second_text1);
            holder.couponSecondT2 = (TextView) convertView.findViewById(R.id.coupon_second_text2);
            holder.couponSecondTitle1 = (TextView) convertView.findViewById(R.id.coupon_second_title1);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Rows are reused across positions, so each field below is set on every call, with
        // visibility set in both branches, so nothing from the previous item shows through.
        final CouponInfo item = getItem(position);
        
        // For example, activity_name "Lunch" with coupon_amount "5" gives "Lunch ￥5".
        holder.couponName.setText(String.format("%s ￥%s", item.activity_name, item.coupon_amount));
       
        // The QR icon appears only for activity type 1 when the activity has neither ended early
        // (3) nor ended (4).
        if(item.activity_type == 1 && item.activity_state != 3 && item.activity_state != 4){
        	holder.couponDimensionCode.setVisibility(View.VISIBLE);
        }else{
        	holder.couponDimensionCode.setVisibility(View.GONE);
        }
        
        holder.couponContent.setText(item.coupon_tip);
        
        if (item.activity_state == 1) { //  活动状态（1-未开始，2-进行中，3-提前终止，4-已结束）
            holder.couponState.setText("未开始");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.order_group_greencolor));
            holder.couponState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_pressed_state));
            
            holder.couponOfflineInfo.setVisibility(View.GONE);
        } else if (item.activity_state == 2) { // 2-进行中
            holder.couponState.setText("进行中");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.order_group_greencolor));
            holder.couponState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_pressed_state));
            
            holder.couponOfflineInfo.setVisibility(View.GONE);
        } else if (item.activity_state == 3) { // 3-提前终止
            holder.couponState.setText("提前终止");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.end_color)); 
            holder.couponState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_already_offline));
            
            holder.couponOfflineInfo.setVisibility(View.VISIBLE);
            holder.couponOfflineInfo.setText("结束:  " + item.update_time + "  " + item.oper_name);
        } else if (item.activity_state == 4) { // 4-已结束
            holder.couponState.setText("已结束");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.end_color)); 
            holder.couponState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_already_offline));
            
            holder.couponOfflineInfo.setVisibility(View.GONE);
        }
        
        // 是否同享的中文说明
        holder.couponConflict.setText(item.is_conflict_tip); 
        // Only the exact text "同享券" (shareable coupon) gets the shared colour and background; any
        // other text gets the not-shared style. Because equals is called on the field, a null
        // is_conflict_tip throws NullPointerException here.
        if (item.is_conflict_tip.equals("同享券")) {
            holder.couponConflict.setTextColor(mContext.getResources().getColor(R.color.share_color)); 
            holder.couponConflict.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.coupon_share_bg));
        } else {
            holder.couponConflict.setTextColor(mContext.getResources().getColor(R.color.not_share_color)); 
            holder.couponConflict.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.coupon_notshare_bg));
        }
        
        // Concatenating with "" turns each count into a string. An int passed straight to setText
        // would be read as a string resource id.
        holder.couponPlanNum.setText(item.coupon_stock + ""); // 计划发放
        holder.couponReceivedNum.setText(item.coupon_stock_recieve + ""); // 已领取
        holder.couponUsedNum.setText(item.coupon_stock_use + ""); // 已使用
        holder.couponTurnOver.setText(item.coupon_order_flow); // 优惠券流水
        
        holder.couponDateInfo.setText(String.format("发券:  %s～%s", item.start_time, item.end_time));    // 发券日期
        holder.couponEffectiveTipInfo.setText(String.format("券有效期:  %s", item.coupon_effective_tip)); // 券有效期
        
        // The shop line is shown only when the logged-in account is a supplier.
        if (LoginManager.getInstance().isSupplier())
        {
            holder.couponShopInfo.setVisibility(View.VISIBLE);
            holder.couponShopInfo.setText("门店:  " + item.city_shop_string);
        } else {
            holder.couponShopInfo.setVisibility(View.GONE);
        }
        holder.couponCreateInfo.setText("创建:  " + item.create_time + "  " + item.create_user_name);
        
        // Tags and listeners are set or cleared in both branches because of row reuse. Without
        // clearing them, an ended row recycled from an active one would still accept delete taps
        // and long clicks carrying an older CouponInfo.
        if (item.activity_state == 2 || item.activity_state == 1) {
            holder.couponActDelete.setTag(item);
            holder.couponContainer.setTag(item);
            holder.couponContainer.setOnLongClickListener(mOnLongClickListener);
            holder.couponActDelete.setOnClickListener(mOnClickListener);
            Util.showView(holder.couponActDelete);
        } else {
            holder.couponActDelete.setOnClickListener(null);
            holder.couponContainer.setOnLongClickListener(null);
            Util.hideView(holder.couponActDelete);
        }
        
        // The QR listener is attached on every row, including rows where the icon was set to GONE
        // above.
        holder.couponDimensionCode.setTag(item);
        holder.couponDimensionCode.setOnClickListener(mOnClickListener);
        
        // 活动类型为 4 时显示第二行数据
        if (item.activity_type == 4) {
            // coupon_shop_uv and coupon_order_num are passed to setText as they are, with no
            // conversion. The question-mark listener is set only here, and the whole line is
            // hidden for the other types.
            Util.showView(holder.secondLineLy);
            holder.couponSecondT1.setText(item.coupon_shop_uv);
            holder.couponSecondT2.setText(item.coupon_order_num);
            holder.couponSecondTitle1.setOnClickListener(mOnClickListener);
        } else {
            Util.hideView(holder.secondLineLy);
        }
        
        return convertView;
    }
}
