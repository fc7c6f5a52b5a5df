/*
 * A settings row that inflates a shared item layout into itself and exposes its child views
 * through getters. The two-argument constructor reads one styled attribute into a title string,
 * then inflates and makes the row enabled, clickable and focusable. onFinishInflate later finds
 * the child views and copies that string into the title. The constructor must run before
 * onFinishInflate, because the title text is carried between them in a field.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

public class CommonSettingsItemLayout extends RelativeLayout {
    /**
     * 右边的箭头
     */
    private ImageView mArrowIcon = null;
    /**
     * 图片
     */
    private ImageView mNewIcon = null;
    private TextView mStatusIcon = null;

    /**
     * 标题头
     */
    private TextView mTitle = null;
    /**
     * 副标题
     */
    private TextView mSubTitle = null;
    private TextView mMessage = null;
    /**
     * 电话号码
     */
    private TextView mTelephone = null;
    private TextView mStatus = null;
    private ProgressBar mProgressBar = null;

    /**
     * Title text from the XML attribute, kept until onFinishInflate can apply it; null or empty
     * leaves the layout's own title.
     */
    private String mItemText = null;

    /**
     * Nothing inflates this row from XML on this path, so onFinishInflate is called here to fill
     * the child-view fields.
     */
    public CommonSettingsItemLayout(Context context) {
        this(context, null);
        onFinishInflate();
    }

    public CommonSettingsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingsItemLayout);
        // Walks only the attributes actually set in XML; getIndex maps each position back to its
        // index in the styleable array.
        for (int i = 0, count = typedArray.getIndexCount(); i < count; ++i) {
            int attr = typedArray.getIndex(i);

            switch (attr) {
                // Only the styleable entry at index 1 is read; every other attribute falls to
                // default and is ignored.
                case 1:
                    // A positive id means the attribute points at a resource, which getText
                    // resolves; -1 is the default when it is a literal or absent.
                    int resourceID = typedArray.getResourceId(attr, -1);
                    CharSequence text = null;

                    if (resourceID > 0) {
                        text = typedArray.getResources().getText(resourceID);
                    } else {
                        // Index 1 is the same attribute as attr in this branch, so this reads its
                        // literal value.
                        text = typedArray.getString(1);
                    }

                    mItemText = text != null ? text.toString() : null;
                    break;
                default:
                    break;
            }
        }

        // Recycled before inflate; the array must not be touched after this.
        typedArray.recycle();

        // Inflating with this row as root attaches the children directly to it, which lets
        // onFinishInflate find them with findViewById.
        inflate(context, R.layout.common_item, this);

        this.setEnabled(true);
        this.setClickable(true);
        this.setFocusable(true);

    }

    /**
     * The getters return null until onFinishInflate has run. That call happens when this row is
     * itself inflated from XML, or from the context-only constructor.
     */
    public ImageView getmArrowIcon() {
        return mArrowIcon;
    }

    public TextView getmMessage() {
        return mMessage;
    }

    public ImageView getmNewIcon() {
        return mNewIcon;
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public TextView getmStatus() {
        return mStatus;
    }

    public TextView getmStatusIcon() {
        return mStatusIcon;
    }

    public TextView getmSubTitle() {
        return mSubTitle;
    }

    public TextView getmTelephone() {
        return mTelephone;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.mStatusIcon = (TextView) findViewById(R.id.common_item_icon_status_tip);
        this.mArrowIcon = (ImageView) findViewById(R.id.common_item_img_right_arrow);
        this.mNewIcon = (ImageView) findViewById(R.id.common_item_icon_new);

        this.mTitle = (TextView) findViewById(R.id.common_item_text_title);
        this.mSubTitle = (TextView) findViewById(R.id.common_item_text_subtitle);
        this.mMessage = (TextView) findViewById(R.id.common_item_icon_msg);

        this.mTelephone = (TextView) findViewById(R.id.common_item_text_tel);
        this.mStatus = (TextView) findViewById(R.id.common_item_text_status);

        this.mProgressBar = (ProgressBar) findViewById(R.id.common_item_progressbar);

        // Runs after the lookups above, so mTitle already points at the inflated title view.
        if (!TextUtils.isEmpty(mItemText)) {
            mTitle.setText(mItemText);
        }

    }
}
