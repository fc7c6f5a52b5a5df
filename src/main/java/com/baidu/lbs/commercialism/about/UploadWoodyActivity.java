/*
 * Lets the user pick one locally stored Woody log day and upload it. init sets up the title bar,
 * fills the UploadWoodyView with local log dates and calls refresh. refresh caches the selected
 * day in mSelectedDay, enables the upload button only when a day is selected, and switches between
 * the content and the empty view. The upload button opens a reused ComDialog that shows the file
 * size, and its OK listener uploads the cached day's file with mUploadCallback. A successful
 * upload reloads the date list and calls refresh again, and the helper listener classes reach back
 * into these package-private fields and methods.
 */
package com.baidu.lbs.commercialism.about;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.model.BookDay;
import com.baidu.lbs.services.woody.WoodyHelper;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.manage.UploadWoodyView;

import java.util.ArrayList;
import java.util.List;

public class UploadWoodyActivity extends BaseActivity {
    /**
     * 头部
     */
    private TitleTopView mTitleTopView;
    private View.OnClickListener mOnLeftClickListener = new UploadWoodyBackListener(this);
    private View.OnClickListener mOnRightClickListener = new UploadWoodyShowDialogListener(this);
    /**
     * 木木上传
     */
    UploadWoodyView mUploadWoodyView;
    /**
     * 选中的木木日志
     */
    BookDay mSelectedDay;
    private View mContentWrapper;
    private View mEmptyView;
    /**
     * 上传木木日志对话框
     */
    ComDialog mUploadWoodyDialog;
    private DialogInterface.OnClickListener mOkClickListener = new UploadWoodyOkListener(this);
    private UploadWoodyView.OnItemViewClickListener mItemViewClickListener = new UploadWoodyItemClickListener(this);
    /**
     * Passed to every upload started from the dialog; on success it reloads the list and calls
     * refresh.
     */
    UploadCallback mUploadCallback = new UploadWoodyCallback(this);

    private void init() {
        mTitleTopView = (TitleTopView) findViewById(R.id.view_titletop);
        // 标题
        mTitleTopView.setTitle(R.string.text_upload_woody_title);
        mTitleTopView.setLeftImageRes(R.drawable.ic_top_back);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        // 上传
        mTitleTopView.setRightText(R.string.btn_upload_woody);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        // 木木日志条目
        mUploadWoodyView = (UploadWoodyView) findViewById(R.id.upload_woody_view);
        // The list must be filled before refresh, which reads both the selection and the day list
        // from this view.
        mUploadWoodyView.setFileDateList(WoodyHelper.getLocalLogDate());
        mUploadWoodyView.setListener(mItemViewClickListener);

        mContentWrapper = findViewById(R.id.upload_woody_content_wrapper);
        mEmptyView = findViewById(R.id.upload_woody_empty_view);

        refresh();
    }

    /**
     * Called at start, after each item click and after a successful upload; mSelectedDay is only
     * assigned here, so the dialog and the OK listener see the selection as of the last call.
     */
    final void refresh() {
        // 上传按钮可用检查
        mSelectedDay = mUploadWoodyView.getSelectedBookDay();
        if (mSelectedDay == null) {
            mTitleTopView.setRightViewEnabled(false);
        } else {
            mTitleTopView.setRightViewEnabled(true);
        }

        // 空态
        List<BookDay> bookDayList = mUploadWoodyView.getBookDays();
        if (bookDayList == null || bookDayList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so each hidden view keeps its layout space.
            mContentWrapper.setVisibility(View.INVISIBLE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mContentWrapper.setVisibility(View.VISIBLE);
        }
    }

    final void showUploadWoodyDialog() {
        if (mSelectedDay == null) {
            return;
        }
        // 计算日志大小
        String logName = mSelectedDay.name;
        List<String> filePathList = new ArrayList<String>();
        filePathList.add(logName);
        String template = getResources().getString(R.string.dialog_upload_woody_template);
        // The size is treated as bytes: 512 gives 0.5 KB and shows "<1KB"; 3145728 gives 3072 KB,
        // which is at least 1024, so it shows 3 formatted with an "M" suffix.
        float size = WoodyHelper.getFileSize(filePathList);
        float KByteNumber = size / 1024.0f;
        String logSize;
        if (KByteNumber < 1.0f) {
            logSize = String.format(template, "<1KB");
        } else if (KByteNumber < 1024.0f) {
            logSize = String.format(template, Util.formatFloat(KByteNumber) + "KB");
        } else {
            logSize = String.format(template, Util.formatFloat(KByteNumber / 1024.0f) + "M");
        }
        // Created once and reused; the OK listener is attached only on creation, and the text is
        // reset before each show.
        if (mUploadWoodyDialog == null) {
            mUploadWoodyDialog = new ComDialog(this);
            // 确认
            mUploadWoodyDialog.setOkClickListener(mOkClickListener);
        }
        mUploadWoodyDialog.getContentView().setText(logSize);
        mUploadWoodyDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_woody);
        init();
    }
}
