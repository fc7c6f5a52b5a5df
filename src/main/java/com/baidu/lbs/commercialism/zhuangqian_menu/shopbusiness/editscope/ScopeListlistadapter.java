/*
 * Renders delivery regions as cards followed by one footer row, and the last position is always
 * treated as the footer. getView picks the row type from getItemViewType, fills a card from a
 * DeliveryRegion.Distribution through a cached ViewHolder, and colors the card's bar by position
 * through getColor. When editing is enabled through canSelfUpdate, each card shows a delete
 * button. It asks for confirmation and reports the region to the CardClickListener, or shows a
 * toast instead when only one region is left. Tapping a card reports its region through
 * onCardClick, and every numbered method first offers the call to Robust's PatchProxy and skips
 * its own body when a patch handles it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.DeliveryRegion;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.DeliveryRegion.Distribution;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配送范围列表
 */
public class ScopeListlistadapter extends BaseGroupAdapter<Object> {
    /**
     * Shared by every PatchProxy check in this class, including those inside the anonymous
     * listeners, each of which passes it along with its own numeric method id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否允许编辑（显示删除按钮）
     */
    private boolean mCanUpdate = false;

    /**
     * Maps a row position to its bar color: positions 0 to 4 each get their own color resource and
     * any other position gets grey, so position 2 yields green_light and position 7 yields grey.
     * The color follows the position, not the region, so removing a row above a card changes that
     * card's color.
     */
    private int getColor(int position) {
        int result = 0;
        // When a patch claims this method, its boxed Integer result replaces the switch below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4808, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            result = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4808, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else {
            switch (position) {
                case 0:
                    result = mContext.getResources().getColor(R.color.red_light);
                    break;
                case 1:
                    result = mContext.getResources().getColor(R.color.orange_light);
                    break;
                case 2:
                    result = mContext.getResources().getColor(R.color.green_light);
                    break;
                case 3:
                    result = mContext.getResources().getColor(R.color.blue_light);
                    break;
                case 4:
                    result = mContext.getResources().getColor(R.color.green_dark);
                    break;
                default:
                    result = mContext.getResources().getColor(R.color.grey);
                    break;
            }
        }
        return result;
    }


    /**
     * Only stores the flag; getView reads it on each bind, so rows drawn after this call reflect
     * the new mode.
     */
    public void canSelfUpdate(boolean canUpdate) {
        mCanUpdate = canUpdate;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, 0 for cards and 1 for the footer;
        // ListView needs every returned type to be below this count so that a recycled view is
        // only handed back for the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4807, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4807, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // 最后一项为底部提示
        return position == getCount() - 1 ? 1 : 0;
    }

    public ScopeListlistadapter(Context context) {
        super(context);
        // getView and getColor read mContext for inflation, resources, dialogs and toasts.
        mContext = context;
    }

    /**
     * May stay null; each callback site checks it first, so without a listener a tap does nothing
     * and a confirmed delete only closes the dialog.
     */
    CardClickListener mCardClickListener;


    public void setCardClickListener(CardClickListener listener) {
        mCardClickListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4806, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4806, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // For type 0 the item must be a DeliveryRegion.Distribution, or the cast below throws.
        final Object data = getItem(position);

        switch (getItemViewType(position)) {
            case 0:
                DeliveryRegion.Distribution distributionModel = (DeliveryRegion.Distribution) data;
                ViewHolder holder;
                // A new card is inflated and its child views are cached in a ViewHolder stored as
                // the view's tag; a recycled card reuses that holder, which works only because
                // type separation keeps footer views out of card positions.
                if (convertView == null) {
                    holder = new ViewHolder(this);
                    convertView = View.inflate(mContext, R.layout.item_scope_list, null);
                    holder.rlColorBar = convertView.findViewById(R.id.rlColorBar);
                    holder.scopeTitle = (TextView) convertView.findViewById(R.id.scope_title);
                    holder.deliveryPayment = (TextView) convertView.findViewById(R.id.delivery_payment);
                    holder.deliveryTime = (TextView) convertView.findViewById(R.id.delivery_time);
                    holder.startingPrice = (TextView) convertView.findViewById(R.id.starting_price);
                    holder.startingPriceRule = (TextView) convertView.findViewById(R.id.tvStartPriceRule);
                    holder.delete = (ImageView) convertView.findViewById(R.id.menu_item_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both the holder and the delete button carry the region for this bind, so the
                // click handlers read the region shown now rather than the one present when the
                // view was first built.
                holder.distributionModel = distributionModel;
                holder.delete.setTag(distributionModel);//标志；
                holder.rlColorBar.setBackgroundColor(getColor(position));
                holder.scopeTitle.setText(distributionModel.name);
                // Cost and start price are labelled in yuan and time in minutes, with the model
                // fields concatenated as they are.
                holder.deliveryPayment.setText("配送费: " + distributionModel.takeout_cost + " 元");
                holder.deliveryTime.setText("配送时长: " + distributionModel.takeout_average_time + " 分钟");
                holder.startingPrice.setText("起送价: " + distributionModel.takeout_start_price + " 元");
                // The start-price rule line is hidden on every card.
                Util.hideView(holder.startingPriceRule);

                if (mCanUpdate) {
                    holder.delete.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.scope_item_delete));
                    holder.delete.setVisibility(View.VISIBLE);
                    // getCount includes the footer row, so more than 2 means at least two regions;
                    // with one region plus the footer, getCount is 2 and the button shows a toast
                    // instead, so the last region cannot be deleted.
                    if (getCount() > 2) {
                        holder.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4803, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4803, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // The region comes from the button's tag at click time and is
                                // captured for the dialog callback below.
                                final DeliveryRegion.Distribution tag = (DeliveryRegion.Distribution) v.getTag();
                                final ComDialog dialog = new ComDialog(mContext);
                                dialog.getContentView().setText("确认删除？");
                                dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 4802, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 4802, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        // The dialog is dismissed whether or not a listener is
                                        // set; the actual removal is left to the listener.
                                        if(mCardClickListener!=null){
                                            mCardClickListener.onDeleteClick(tag);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }


                        });
                    } else {
                        holder.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4804, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4804, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                    Toast.makeText(mContext,"至少需要1个配送范围",Toast.LENGTH_LONG).show();
                            }
                        });

                    }
                } else {
                    // Only the hide is applied here; the editable branch above makes the
                    // button visible again.
                    Util.hideView(holder.delete);
                }
                // A new listener is attached on every bind; it reads the region through the holder
                // tag, so the card reports whichever region it currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4805, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4805, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        DeliveryRegion.Distribution distributionModel = ((ViewHolder) v.getTag()).distributionModel;
                        if (mCardClickListener != null) {
                            mCardClickListener.onCardClick(distributionModel);
                        }
                    }
                });
                break;
            case 1:
                // The footer is built only when a new view is inflated; a recycled footer already
                // holds the styled text, so nothing is rebound.
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_scope_list_footer, null);
                    String s = "最多可设置 5 个配送范围";
                    SpannableString span = new SpannableString(s);
                    // Characters 5 to 8 (end exclusive) cover the space, the digit 5 and the next
                    // space, so only the number is colored and bolded.
                    span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.font_color_main_n)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) convertView.findViewById(R.id.tvAddTail)).setText(span);
                    convertView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                }
                break;
        }
        return convertView;
    }

    /**
     * Implemented by the host of the list; onDeleteClick fires only after the user confirms the
     * dialog, and onCardClick fires on any card tap.
     */
    public interface CardClickListener {

            void onDeleteClick(DeliveryRegion.Distribution model);

            void onCardClick(DeliveryRegion.Distribution model);
        }

    /**
     * Caches one card's child views plus the region it currently displays; it is created only in
     * getView and stored as the card's tag.
     */
    public static class ViewHolder {
            final ScopeListlistadapter adapter;
            View rlColorBar;
            TextView startingPriceRule;
            TextView scopeTitle;
            TextView deliveryPayment;
            TextView deliveryTime;
            TextView startingPrice;
            ImageView delete;
            /**
             * Overwritten on each bind and read by the card's click listener.
             */
            DeliveryRegion.Distribution distributionModel;

            ViewHolder(ScopeListlistadapter adapter) {
                this.adapter = adapter;
            }
        }
}
