/*
 * Rebuilds a vertical list of rows from the given categories, each row showing the name and, when
 * above zero, the unread count. mCategories holds the non-null categories in the same order as the
 * rows. Each row's click listener keeps its own category and passes it to MessageInfoActivity.
 */
package com.baidu.lbs.widget.messsage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.message.MessageInfoActivity;
import com.baidu.lbs.net.type.MessageCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类入口：每个分类一行（名称与未读数），点击进入该分类的消息列表。
 */
public class MessageCategoryView extends LinearLayout {
    private final List<MessageCategory> mCategories = new ArrayList<MessageCategory>();

    public MessageCategoryView(Context context) {
        this(context, null);
    }

    public MessageCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 用新的分类列表重建各行；null 或空列表时不显示任何行。
     */
    public void setMessageCategoryList(List<MessageCategory> categories) {
        removeAllViews();
        // Cleared together with the rows, so the list and the children always match.
        mCategories.clear();
        if (categories == null) {
            return;
        }
        for (MessageCategory category : categories) {
            // Null entries are skipped without leaving a row.
            if (category != null) {
                mCategories.add(category);
                addView(createRow(category));
            }
        }
    }

    public List<MessageCategory> getMessageCategoryList() {
        // Returns the internal list; changing it does not change the rows.
        return mCategories;
    }

    private View createRow(final MessageCategory category) {
        Context context = getContext();
        // 12dp converted to pixels for the current density, for example 36px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(Color.WHITE);

        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#333333"));
        name.setText(category.name);
        // Width 0 with weight 1 gives the name all the space the count does not need, pushing the
        // count to the right edge.
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView unread = new TextView(context);
        unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        unread.setTextColor(Color.parseColor("#f24f39"));
        // A count of zero or less leaves this TextView empty but still in the row.
        if (category.unread_count > 0) {
            unread.setText(String.valueOf(category.unread_count));
        }
        row.addView(unread, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessageInfoActivity.class);
                // The whole category travels with the Intent under Constant.KEY_MSG_CATEGORY, for
                // the opened screen to read.
                intent.putExtra(Constant.KEY_MSG_CATEGORY, category);
                getContext().startActivity(intent);
            }
        });
        return row;
    }
}
