/*
 * A vertical ladder of up to three rows, each with an icon and a text, is inflated into this
 * layout. Every constructor calls init, which binds each row's image and text views and gives the
 * rows fixed icons: lc_icon3 on top, lc_icon2 in the middle, lc_icon1 at the bottom. refresh then
 * fills the texts from a list of two or three strings and hides or shows the bottom row to match.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarketingAnalysisLadderLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View ladderTop;
    private View ladderMiddle;
    private View ladderBottom;
    private ImageView ivTop;
    private ImageView ivMiddle;
    private ImageView ivBottom;
    private TextView tvTop;
    private TextView tvMiddle;
    private TextView tvBottom;
    private List<String> data;
    private Context context;

    public MarketingAnalysisLadderLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingAnalysisLadderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingAnalysisLadderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Called from every constructor, so the row fields are bound however the view is created,
     * including inflation from XML with attributes.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4599, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4599, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Passing this as the parent attaches the inflated layout to this view, so the row lookups
        // below search its children.
        View root = inflate(context, R.layout.layout_marketing_ladder, this);
        ladderTop = root.findViewById(R.id.layout_top);
        ladderMiddle = root.findViewById(R.id.layout_middle);
        ladderBottom = root.findViewById(R.id.layout_bottom);

        // Each row uses the same child ids, so every lookup is scoped to its own row container; a
        // lookup from the root would find the same view for all three rows.
        ivTop = (ImageView) ladderTop.findViewById(R.id.img_item_marketing_ladder);
        ivMiddle = (ImageView) ladderMiddle.findViewById(R.id.img_item_marketing_ladder);
        ivBottom = (ImageView) ladderBottom.findViewById(R.id.img_item_marketing_ladder);
        tvTop = (TextView) ladderTop.findViewById(R.id.txt_item_marketing_ladder);
        tvMiddle = (TextView) ladderMiddle.findViewById(R.id.txt_item_marketing_ladder);
        tvBottom = (TextView) ladderBottom.findViewById(R.id.txt_item_marketing_ladder);

        ivTop.setImageDrawable(getResources().getDrawable(R.drawable.lc_icon3));
        ivMiddle.setImageDrawable(getResources().getDrawable(R.drawable.lc_icon2));
        ivBottom.setImageDrawable(getResources().getDrawable(R.drawable.lc_icon1));
    }

    /**
     * Only sizes 2 and 3 change the display: a list of two hides the bottom row and fills the top
     * and middle texts, and a list of three shows the bottom row again and fills all three. A null
     * list, or any other size such as 1 or 4, leaves the earlier texts and the bottom row's
     * visibility unchanged.
     */
    public void refresh(List<String> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4600, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 4600, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.data = data;
        if (data != null) {
            if (data.size() == 2) {
                ladderBottom.setVisibility(GONE);
                tvTop.setText(data.get(0));
                tvMiddle.setText(data.get(1));
            }
            if (data.size() == 3) {
                ladderBottom.setVisibility(VISIBLE);
                tvTop.setText(data.get(0));
                tvMiddle.setText(data.get(1));
                tvBottom.setText(data.get(2));
            }
        }
    }
}
