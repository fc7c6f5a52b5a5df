/*
 * Binds delivery-scope cards, followed by one trailing footer hint row, into list views. getView
 * picks the row kind from getItemViewType: every row except the last is cast to
 * DeliveryRegion.Distribution and drawn as a card with a color bar chosen by position, while the
 * last row shows a static limit hint. The canSelfUpdate flag is read at bind time to decide
 * whether cards get a delete button, so a change shows only when rows are rebound. The
 * CardClickListener is read at click time and receives card taps and confirmed deletions.
 */
package com.baidu.lbs.commercialism.editscope;

import com.baidu.lbs.commercialism.R;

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
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;

public class ScopeListlistadapter extends BaseGroupAdapter<Object> {

    /**
     * Starts false, so cards hide their delete button until canSelfUpdate(true) is called and the
     * rows are rebound.
     */
    private boolean mCanUpdate = false;
    
    /**
     * Checked for null on each click, so taps before a listener is set do nothing.
     */
    CardClickListener mCardClickListener;

    /**
     * Cached child views of a recycled card row, plus the model it currently shows so the row's
     * click handler can read it back from the view tag.
     */
    private class ViewHolder {
        DeliveryRegion.Distribution distributionModel;
        View rlColorBar;
        TextView scopeTitle;
        TextView deliveryPayment;
        TextView deliveryTime;
        TextView startingPrice;
        TextView startingPriceRule;
        ImageView delete;
    }

    public ScopeListlistadapter(Context context) {
        super(context);

        this.mContext = context;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds let the list recycle footer views only into footer rows and card views only
        // into card rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer hint, all others are scope cards
        if (position == getCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object model = getItem(position);
        switch (getItemViewType(position)) {
        case 0: {
            // The cast holds only if every item except the last is a Distribution; any other type
            // there throws ClassCastException.
            DeliveryRegion.Distribution distributionModel = (DeliveryRegion.Distribution) model;
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.scope_item, null);
                holder.rlColorBar = convertView.findViewById(R.id.rl_color_bar);
                holder.scopeTitle = (TextView) convertView.findViewById(R.id.tv_scope_title);
                holder.deliveryPayment = (TextView) convertView.findViewById(R.id.tv_delivery_payment);
                holder.deliveryTime = (TextView) convertView.findViewById(R.id.tv_delivery_time);
                holder.startingPrice = (TextView) convertView.findViewById(R.id.tv_starting_price);
                holder.startingPriceRule = (TextView) convertView.findViewById(R.id.tv_starting_price_rule);
                holder.delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both the holder and the delete button are re-tagged on every bind, because a
            // recycled view may still carry the model of the row it showed before.
            holder.distributionModel = distributionModel;
            holder.delete.setTag(distributionModel);

            holder.rlColorBar.setBackgroundColor(getColor(position));
            holder.scopeTitle.setText(distributionModel.name);
            holder.deliveryPayment.setText("配送费: " + distributionModel.takeout_cost + " 元");
            holder.deliveryTime.setText("配送时长: " + distributionModel.takeout_average_time + " 分钟");

            holder.startingPrice.setText("起送价: " + distributionModel.takeout_start_price + " 元");
            // Hidden on every bind, so this text never appears on a card, recycled or new.
            Util.hideView(holder.startingPriceRule);
            if (mCanUpdate) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_delete));
                // The footer counts toward getCount(), so a count above 2 means at least two
                // cards. For example, one card plus the footer gives 2, and tapping delete then
                // only shows the toast.
                if (getCount() > 2) {
                    holder.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the model from the button's tag rather than capturing it, so
                            // the dialog acts on whatever card the button is bound to when it is
                            // tapped.
                            final DeliveryRegion.Distribution deleteModel = (DeliveryRegion.Distribution) v.getTag();
                            final ComDialog dialog = new ComDialog(mContext);
                            dialog.getContentView().setText("确认删除？");
                            dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    if (mCardClickListener != null) {
                                        // The dialog only reports the choice; removing the item
                                        // and refreshing the list is left to the listener.
                                        mCardClickListener.onDeleteClick(deleteModel);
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
                            Toast.makeText(mContext, "至少需要1个配送范围", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                // In the read-only mode the button is hidden and keeps any click listener from an
                // earlier bind.
                Util.hideView(holder.delete);
            }

            // Reassigned on each bind; it reads the model through the row's ViewHolder tag, not
            // the position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    DeliveryRegion.Distribution model = holder.distributionModel;
                    if (mCardClickListener != null) {
                        mCardClickListener.onCardClick(model);
                    }
                }
            });
            break;
        }
        case 1: {
            // The footer is built only once per new view, because its text is fixed and a recycled
            // footer can be reused as it is.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.scope_add_item, null);
                SpannableString spannableString = new SpannableString("最多可设置 5 个配送范围");
                // Offsets 5 to 8 cover the space, the digit 5 and the following space, so only the
                // number is colored orange and made bold.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.ebar_common_orange)), 5, 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) convertView.findViewById(R.id.tv_text)).setText(spannableString);
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.ebar_common_white));
            }
            break;
        }
        default:
            break;
        }
        return convertView;
    }

    /**
     * Positions 0 to 4 each map to their own color resource, and every position from 5 on shares
     * the sixth color.
     */
    private int getColor(int position) {
        int color = 0;
        switch (position) {
        case 0: {
            color = mContext.getResources().getColor(R.color.ebar_card_one);
            break;
        }
        case 1: {
            color = mContext.getResources().getColor(R.color.ebar_card_two);
            break;
        }
        case 2: {
            color = mContext.getResources().getColor(R.color.ebar_card_three);
            break;
        }
        case 3: {
            color = mContext.getResources().getColor(R.color.ebar_card_four);
            break;
        }
        case 4: {
            color = mContext.getResources().getColor(R.color.ebar_card_five);
            break;
        }
        default:
            color = mContext.getResources().getColor(R.color.ebar_card_six);
            break;
        }
        return color;
    }

    /**
     * Takes effect only for rows bound after the call, so callers need to refresh the list to
     * update the visible cards.
     */
    public void canSelfUpdate(boolean update) {
        mCanUpdate = update;
    }

    public void setCardClickListener(CardClickListener listener) {
        mCardClickListener = listener;
    }

    interface CardClickListener {
        void onCardClick(DeliveryRegion.Distribution model);
        void onDeleteClick(DeliveryRegion.Distribution model);
    }
}
