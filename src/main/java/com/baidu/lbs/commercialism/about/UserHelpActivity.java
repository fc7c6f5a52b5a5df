/*
 * Shows a help menu with two rows, each opening a web page in BaseBridgeWebActivity.
 * createContentView binds the clickable row layouts to one shared click listener and sets each
 * row's title. On a click, the listener starts the matching page and logs an analytics event under
 * "mine". Both pages are launched the same way: a title from resources and a URL from NetInterface
 * go into the "key_title" and "key_url" extras.
 */
package com.baidu.lbs.commercialism.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.widget.manage.CommonSettingsItemLayout;
import com.baidu.mobstat.StatService;

public class UserHelpActivity extends BaseTitleActivity {

    private CommonSettingsItemLayout mSoundSolutionItem;

    private CommonSettingsItemLayout mTeachVideoItem;

    View mSoundSolutionView;

    View mTeachVideoView;

    /**
     * Tells the rows apart by object identity against the stored views, not by view id, so both
     * fields must be set before a click arrives.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mTeachVideoView) {
                startTeachVideoActivity();
                StatService.onEvent(UserHelpActivity.this, "mine", "教学视频");
            } else if (v == mSoundSolutionView) {
                startSoundSolutionActivity();
                StatService.onEvent(UserHelpActivity.this, "mine", "来单不响入口");
            }
        }

    };

    /**
     * The page title reuses the same string as the row's label, so the list and the opened page
     * show matching text.
     */
    final void startTeachVideoActivity() {
        String title = getResources().getString(R.string.use_help_video);
        Intent intent = new Intent();
        intent.putExtra("key_title", title);
        intent.putExtra("key_url",
                NetInterface.getWEB_URL_USE_HELP_VIDEO());
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    final void startSoundSolutionActivity() {
        String title = getResources().getString(R.string.use_help_sound_solution);
        Intent intent = new Intent();
        intent.putExtra("key_title", title);
        intent.putExtra("key_url",
                NetInterface.getWEB_URL_USE_HELP_SOUND_SOLUTION());
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_user_help, null);
        // The layouts that take clicks are separate views from the CommonSettingsItemLayout items
        // whose titles are set below.
        mTeachVideoView = contentView.findViewById(R.id.request_help_layout);
        mTeachVideoView.setOnClickListener(mOnClickListener);
        mSoundSolutionView = contentView.findViewById(R.id.sound_solution_layout);
        mSoundSolutionView.setOnClickListener(mOnClickListener);

        mTeachVideoItem = ((CommonSettingsItemLayout) contentView
                .findViewById(R.id.request_help_item));
        mTeachVideoItem.getTitle().setText(R.string.use_help_video);
        mSoundSolutionItem = ((CommonSettingsItemLayout) contentView
                .findViewById(R.id.sound_solution_item));
        mSoundSolutionItem.getTitle().setText(R.string.use_help_sound_solution);
        return contentView;
    }

    @Override
    public String getMidText() {
        return super.getResources().getString(R.string.setting_use_help);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
