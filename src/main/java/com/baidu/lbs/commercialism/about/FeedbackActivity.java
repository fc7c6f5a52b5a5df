/*
 * Feedback menu with two rows: one opens SuggestionActivity and the other opens
 * UploadWoodyActivity. Both row views share one click listener, which holds this activity. A hint
 * view is shown or hidden depending on SmallFlowManager.
 */
package com.baidu.lbs.commercialism.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.util.ViewUtils;
import com.baidu.lbs.widget.manage.CommonSettingsItemLayout;

public class FeedbackActivity extends BaseTitleActivity {


    private CommonSettingsItemLayout suggestionItem;
    private CommonSettingsItemLayout uploadWoodyItem;
    View suggestionView;
    View uploadWoodyView;
    private View hintSmallFlow;

    /**
     * One listener object is shared by both rows; it is given this activity so it can call
     * openSuggestion or openUploadWoody.
     */
    private View.OnClickListener clickListener = new FeedbackClickListener(this);

    /**
     * Explicit intent that starts SuggestionActivity on top of this screen without extras.
     */
    void openSuggestion() {
        Intent intent = new Intent();
        intent.setClass(this, SuggestionActivity.class);
        startActivity(intent);
    }

    void openUploadWoody() {
        Intent intent = new Intent();
        intent.setClass(this, UploadWoodyActivity.class);
        startActivity(intent);
    }

    /**
     * Clicks go on the outer suggestion and upload_woody views, while the nested
     * CommonSettingsItemLayout items only receive their titles.
     */
    @Override
    public final View createContentView() {
        View view = View.inflate(this, R.layout.activity_feedback, null);
        hintSmallFlow = view.findViewById(R.id.hint_small_flow);

        suggestionView = view.findViewById(R.id.suggestion);
        suggestionView.setOnClickListener(clickListener);
        uploadWoodyView = view.findViewById(R.id.upload_woody);
        uploadWoodyView.setOnClickListener(clickListener);
        suggestionItem = (CommonSettingsItemLayout) view.findViewById(R.id.suggestion_item);
        suggestionItem.getTitle().setText(R.string.about_suggestion);
        uploadWoodyItem = (CommonSettingsItemLayout) view.findViewById(R.id.upload_woody_item);
        uploadWoodyItem.getTitle().setText(R.string.upload_option_woody);
        return view;
    }

    @Override
    protected final String getTitleText() {
        return getResources().getString(R.string.feedback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hintSmallFlow is used right after super.onCreate, so it must already have been found in
        // createContentView by then.
        super.onCreate(savedInstanceState);
        // 小流量
        if (SmallFlowManager.getInstance().isSmallFlow()) {
            ViewUtils.showView(hintSmallFlow);
        } else {
            ViewUtils.hideView(hintSmallFlow);
        }
    }

}
