/*
 * A RelativeLayout that inflates an icon, title and tip layout into itself and fills it from one
 * CouponEffectItem.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.CouponEffect.CouponEffectItem;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.util.GlideUtils;

/**
 * Desc:优惠数据展示类
 */
public class CouponLoadContentView extends RelativeLayout {

    private Context context;
    private ImageView imageView;
    private TextView titleTv;
    private TextView contentTv;

    public CouponLoadContentView(Context context) {
        super(context);
        this.context= context;
        init();
    }

    public CouponLoadContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        init();
    }

    /**
     * Inflates with this view as the parent, so the layout's children are attached here and the
     * lookups run on this view.
     */
    private void init() {
        View view = inflate(context ,R.layout.activity_publish_coupon_load_data,this);
        imageView = (ImageView) view.findViewById(R.id.coupon_data_icon);
        titleTv = (TextView) view.findViewById(R.id.coupon_data_title);
        contentTv = (TextView) view.findViewById(R.id.coupon_date_content);
    }

    /**
     * A null item is ignored, and the views keep their previous content. The icon is loaded from
     * data.icon through GlideUtils. The title gets content with content_hl passed as the
     * highlighted part, using the blue highlight color against the base content color.
     */
    public void setData(CouponEffectItem data) {
        if(data == null) {
            return;
        }
        GlideUtils.glideLoader(context,data.icon,imageView);
        Utils.setHightLightText(context,titleTv,data.content,data.content_hl,R.color.color_high_light_blue,R.color.color_test_content);
        contentTv.setText(data.tips);
    }
}
