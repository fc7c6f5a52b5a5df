/*
 * Printer settings screen that shows the printer connection status, toggles auto-print and prints
 * a sample order. onCreate binds the views and routes clicks to a listener that dispatches on view
 * id. It also seeds the checkbox from the PrinterManager preference store and registers a listener
 * with the manager, which onDestroy removes. refreshStatus re-reads the connection from
 * PrinterManager on every resume and after a device is chosen under request code 1. The back key
 * first closes a showing popup before normal handling.
 */
package com.baidu.lbs.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.OrderListener;
import com.baidu.lbs.manager.PrinterManager;
import com.baidu.lbs.net.type.OrderContent;
import com.baidu.lbs.net.type.OrderDiscountInfo;
import com.baidu.lbs.net.type.OrderDiscountInfoList;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.preference.PreferenceStore;
import com.baidu.lbs.ui.ActionPopup;
import com.baidu.lbs.widget.CommonSettingsItemLayout;
import com.baidu.lbs.widget.TitleTopView;

public class PrinterSettingActivity extends BaseActivity {
	static final String TAG = PrinterSettingActivity.class.getName();

	private Button testPrintButton;
	private CommonSettingsItemLayout bluetoothItem;
	private CommonSettingsItemLayout helpItem;
	private CommonSettingsItemLayout ticketItem;

	private TitleTopView titleView;

	private CheckBox autoPrintCheckBox;
	private RelativeLayout autoPrintItem;

	/**
	 * Taken from the PrinterManager singleton; its autoprint key decides the checkbox's initial
	 * state.
	 */
	PreferenceStore settingsStore;
	private PrinterManager printerManager;
	/**
	 * Assigned from isAutoPrint, then overwritten in onCreate by the stored autoprint preference.
	 */
	boolean autoPrint;

	/**
	 * Empty whenever the printer is not connected, because refreshStatus clears it.
	 */
	String deviceAddress = "";
	private String deviceName = "";
	private boolean connected = false;

	private ImageView backButton;

	/**
	 * Popup anchored to the printer row; it shows the test-print hint, and onKeyDown closes it on
	 * back.
	 */
	ActionPopup printerDialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled. A RESULT_OK intent must carry extras holding the device
		// address and name.
		switch (requestCode) {
		case 1:
			if (Activity.RESULT_OK == resultCode) {
				deviceAddress = data.getExtras().getString("device_address");
				deviceName = data.getExtras().getString("device_name");
				// If connected, refreshStatus overwrites the chosen address and name with
				// PrinterManager's values; otherwise it clears both.
				refreshStatus();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_printer);
		bluetoothItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item1);
		ticketItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item2);
		autoPrintItem = (RelativeLayout) findViewById(R.id.settings_item3);
		helpItem = (CommonSettingsItemLayout) findViewById(R.id.settings_item4);

		autoPrintCheckBox = (CheckBox) findViewById(R.id.common_item_checkbox);
		testPrintButton = (Button) findViewById(R.id.settings_btn_print);
		backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TitleTopView) findViewById(R.id.common_titlebar_topview);

		// Every clickable item gets a listener of the same class, which picks its action from the
		// clicked view's id.
		bluetoothItem.setOnClickListener(new SettingItemClickListener());
		ticketItem.setOnClickListener(new SettingItemClickListener());
		autoPrintItem.setOnClickListener(new SettingItemClickListener());
		helpItem.setOnClickListener(new SettingItemClickListener());
		testPrintButton.setOnClickListener(new SettingItemClickListener());
		backButton.setOnClickListener(new SettingItemClickListener());
		// Every checkbox change, whether by touch, row click or setChecked, is written through
		// setAutoPrint.
		autoPrintCheckBox.setOnCheckedChangeListener(new AutoPrintCheckListener());

		printerManager = PrinterManager.getInstance();
		settingsStore = printerManager.getPreferenceStore();
		autoPrint = printerManager.isAutoPrint();

		titleView.setTitle(R.string.settings_common_printer);
		bluetoothItem.getmTitle().setText(getResources().getString(R.string.settings_printer_bluetooth));
		bluetoothItem.getmStatus().setVisibility(View.VISIBLE);
		bluetoothItem.getmStatus().setText(getResources().getString(R.string.settings_printer_not_connected));
		ticketItem.getmTitle().setText(getResources().getString(R.string.settings_printer_ticket));
		helpItem.getmTitle().setText(getResources().getString(R.string.settings_printer_help));

		// If the stored value differs from the unchecked default, setChecked fires the listener
		// above and writes the value back through setAutoPrint.
		autoPrint = settingsStore.getBoolean("autoprint");
		autoPrintCheckBox.setChecked(autoPrint);
		// Built with the application context rather than this activity.
		printerDialog = new ActionPopup(DuApp.getAppContext(), bluetoothItem);

		// Paired with removeListener in onDestroy, so the manager stops holding a listener tied to
		// a finished screen.
		printerManager.addListener(printerListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		printerManager.removeListener(printerListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Back is consumed only when it closes a showing popup; every other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (printerDialog.isShowing()) {
				printerDialog.dismiss();
				consumed = true;
			}
		}
		if (!consumed) {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		// Status is re-read on each resume, so a connection made or lost elsewhere shows up when
		// the user returns.
		super.onResume();
		com.baidu.mobstat.StatService.onResume(this);

		/*
		 * bluetoothStatus check
		 */
		refreshStatus();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * When connected, the row text is the connected string with the device name appended directly,
	 * so a name P1 shows right after that string. When not connected, the row shows the
	 * not-connected string in the subtitle color and both fields are cleared.
	 */
	final void refreshStatus() {
		connected = printerManager.isConnected();
		if (connected) {
			deviceAddress = printerManager.getDeviceAddress();
			deviceName = printerManager.getDeviceName();
			bluetoothItem.getmStatus().setText(
					getResources().getString(R.string.settings_printer_had_connected2) + deviceName);
			bluetoothItem.getmStatus().setTextColor(getResources().getColor(R.color.common_item_text_status_light));
		} else {
			bluetoothItem.getmStatus().setText(getResources().getString(R.string.settings_printer_not_connected));
			bluetoothItem.getmStatus().setTextColor(getResources().getColor(R.color.common_item_text_subtitle));
			deviceAddress = "";
			deviceName = "";
		}
	}

	// Prints a sample order, or shows a hint when printing is not possible.
	private void testPrint() {
		// PrinterUtils.canPrint gates the whole path; only then is the sample order built field by
		// field and passed to printOrder.
		if (PrinterUtils.canPrint()) {
			OrderInfo orderInfo = new OrderInfo();
			new ShopInfo();
			OrderContent orderContent = new OrderContent();
			orderInfo.order_id = "14187186911689";
			orderInfo.order_index = "15";
			orderInfo.invoice_title = "示例外卖发票";
			orderInfo.user_phone = "18700000000";
			orderInfo.user_real_name = "示例测试";
			orderInfo.user_address = "示例科技大厦";
			orderInfo.user_note = "请送到示例大厦西门,不要辣";
			orderInfo.create_time = "1418718691";
			orderInfo.send_time = 1L;
			orderContent.box_price = "16.00";
			orderContent.send_price = "5.00";
			orderContent.total_price = "81.00";
			Product firstProduct = new Product();
			Product secondProduct = new Product();
			firstProduct.name = "香辣面套餐";
			firstProduct.current_price = "40.00";
			firstProduct.number = 1;
			firstProduct.total_price = "40.00";
			secondProduct.name = "素食天下汉堡";
			secondProduct.current_price = "38.00";
			secondProduct.number = 1;
			secondProduct.total_price = "38.00";
			// Two sample products, each with a count of one.
			orderContent.products = new Product[] { firstProduct, secondProduct };
			OrderDiscountInfoList discountList = new OrderDiscountInfoList();
			OrderDiscountInfo reduceDiscount = new OrderDiscountInfo();
			OrderDiscountInfo freeDeliveryDiscount = new OrderDiscountInfo();
			OrderDiscountInfo giftDiscount = new OrderDiscountInfo();
			reduceDiscount.type = "jian";
			reduceDiscount.desc = "立减优惠";
			reduceDiscount.discount = "10";
			freeDeliveryDiscount.type = "mian";
			freeDeliveryDiscount.desc = "免配送费";
			freeDeliveryDiscount.discount = "5";
			giftDiscount.type = "zeng";
			giftDiscount.desc = "下单满赠(爽歪歪1份)";
			giftDiscount.discount = "0";
			// Three discount entries, each with its own type code, description and amount.
			discountList.discount_list = new OrderDiscountInfo[] { reduceDiscount, freeDeliveryDiscount, giftDiscount };
			orderContent.discount_info = discountList;
			// Content must be attached to the order before printOrder receives it.
			orderInfo.content = orderContent;
			orderInfo.shop_name = "示例测试商户";
			orderInfo.shop_phone = "1870000000";
			PrinterUtils.printOrder(orderInfo);
		} else {
			// The same popup instance serves every failed attempt and is reset before the hint
			// message is shown.
			printerDialog.reset();
			printerDialog.showMessage(R.string.settings_printer_test_alter);
		}
	}

	/**
	 * Built with this activity; registered with PrinterManager in onCreate and removed in
	 * onDestroy.
	 */
	private OrderListener printerListener = new PrinterConnectListener(this);

	/**
	 * Passes each checked-state change straight to PrinterManager.setAutoPrint.
	 */
	private class AutoPrintCheckListener implements OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			printerManager.setAutoPrint(isChecked);
		}
	}

	private class SettingItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// A click on the row flips the checkbox, which in turn fires AutoPrintCheckListener.
			case R.id.settings_item3:
				boolean isChecked = autoPrintCheckBox.isChecked();
				autoPrintCheckBox.setChecked(!isChecked);
				break;
			case R.id.settings_btn_print:
				testPrint();
				break;
			// The back image closes the screen directly.
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}

	}
}
