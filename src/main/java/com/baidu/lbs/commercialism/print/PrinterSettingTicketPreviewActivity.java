/*
 * Shows a preview image of one printer ticket type under a matching title, chosen by the
 * "tick_type" int extra, and closes when the back button is tapped.
 */
package com.baidu.lbs.commercialism.print;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.TitleTopView;

public class PrinterSettingTicketPreviewActivity extends BaseActivity {

	private TitleTopView titleBar;
	private ImageView backButton;
	private ImageView previewImageView;
	private String ticketTitle = "";
	private int ticketImageRes = 0;
	private Resources resources;

	/**
	 * Finishes the activity without setting a result for the caller.
	 */
	private class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_tickets_preview);
		resources = getResources();
		backButton = (ImageView) findViewById(R.id.btn_back);
		titleBar = (TitleTopView) findViewById(R.id.common_titlebar_topview);
		previewImageView = (ImageView) findViewById(R.id.common_imageview);

		// The extra is matched against four preview button ids; when it is missing it reads as 0.
		int typeID = getIntent().getIntExtra("tick_type", 0);

		switch (typeID) {
		case R.id.bluetooth_devices_btnpre_shop:
			ticketTitle = resources.getString(R.string.settings_printer_ticket_shop_self);
			ticketImageRes = R.drawable.ticket_preview_shop;
			break;
		case R.id.bluetooth_devices_btnpre_diliveryman:
			ticketTitle = resources.getString(R.string.settings_printer_ticket_diliveryman);
			ticketImageRes = R.drawable.ticket_preview_delivery;
			break;
		case R.id.bluetooth_devices_btnpre_customer:
			ticketTitle = resources.getString(R.string.settings_printer_ticket_customer);
			ticketImageRes = R.drawable.ticket_preview_customer;
			break;
		case R.id.bluetooth_devices_btnpre_cook:
			ticketTitle = resources.getString(R.string.settings_printer_ticket_cook);
			ticketImageRes = R.drawable.ticket_preview_cook;
			break;

		// Any other id leaves ticketImageRes at 0 and gives an empty prefix, so the title is just
		// the preview suffix.
		default:
			ticketTitle = "";
			break;
		}
		// The suffix is appended in every case; for example, the cook case yields the cook ticket
		// string followed by the preview string.
		ticketTitle += resources.getString(R.string.settings_preview_ticket);
		ticketTitle = ticketTitle;

		backButton.setOnClickListener(new BackClickListener());
		titleBar.setTitle(ticketTitle);
		previewImageView.setImageResource(ticketImageRes);

	}
}
