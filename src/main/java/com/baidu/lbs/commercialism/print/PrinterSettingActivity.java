/*
 * Printer settings screen: three setting rows and a test-print button, each wired to one click
 * handler class that opens the Bluetooth, receipt-setting or help pages or prints a sample order.
 * Connection state is read through static PrinterConnectionManager calls; refreshConnectionState
 * copies it into connected and deviceAddress and updates the Bluetooth row, and runs on every
 * onResume. A listener object is added to the manager singleton in onCreate and removed in
 * onDestroy. The test print runs only when PrinterUtilsPhone reports a connection; otherwise a tip
 * popup anchored on the Bluetooth row appears, and the back key closes that popup before leaving.
 */
package com.baidu.lbs.commercialism.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.bridge.ComBridgeWebActivity;
import com.baidu.lbs.helper.PrinterHelper;
import com.baidu.lbs.helper.PrinterConnectionManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.pop.TipPopup;
import com.baidu.lbs.commercialism.print.printer.PrinterUtilsPhone;
import com.baidu.lbs.widget.manage.CommonSettingsItemLayout;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class PrinterSettingActivity extends BaseTitleActivity
{
    static final String CLASS_NAME = PrinterSettingActivity.class.getName();

    private CommonSettingsItemLayout    bluetoothItem;
    private View        bluetoothDivider;
    private CommonSettingsItemLayout    ticketItem;
    private CommonSettingsItemLayout    helpItem;

    private Button      printButton;

    private PrinterConnectionManager        connectionManager;

    /**
     * Empty means no connected device; this value is handed to the Bluetooth page as the
     * device_address extra.
     */
    private String      deviceAddress = "";

    private TipPopup         popupHelper;

    private PrinterHelper         printerHelper;

    /**
     * Set only in refreshConnectionState from PrinterConnectionManager.isConnected.
     */
    private boolean     connected;

    /**
     * Built with this activity at construction; onCreate adds it to the manager and onDestroy
     * removes it, keeping the two calls paired for the screen's lifetime.
     */
    private PrinterConnectionManager.ConnectionListener      connectionListener  = new PrinterSettingConnectionListener(this);

    /**
     * Mirrors the static connection state into the Bluetooth row: when connected the right text is
     * a prefix string followed by the device name in the light status color, otherwise the
     * not-connected string in the subtitle color.
     */
    final void refreshConnectionState()
    {
        connected = PrinterConnectionManager.isConnected();

        if ( connected )
        {
            // Stored so the Bluetooth row's click can pass the current device's address to the
            // next page.
            deviceAddress = PrinterConnectionManager.getDeviceAddress();
            String deviceName = PrinterConnectionManager.getDeviceName();
            bluetoothItem.getRightText().setText(
                    getResources().getString(R.string.settings_printer_had_connected2) + deviceName);

            bluetoothItem
                    .getRightText()
                    .setTextColor(
                            getResources()
                                    .getColor(R.color.common_item_text_status_light));
        }
        else
        {
            bluetoothItem.getRightText().setText(
                    getResources().getString(R.string.settings_printer_not_connected));
            bluetoothItem.getRightText().setTextColor(
                    getResources().getColor(R.color.common_item_text_subtitle));
            // Cleared on disconnect so a previous device's address is not passed to the Bluetooth
            // page.
            deviceAddress = "";
        }
    }

    @Override
    final protected View createContentView()
    {
        printerHelper = new PrinterHelper(DuApp.getAppContext());

        View view = View.inflate(this, R.layout.activity_settings_printer, null);

        // onCreate uses these fields right after super.onCreate, so they have to be assigned here
        // first.
        bluetoothItem = (CommonSettingsItemLayout) view.findViewById(R.id.settings_bluetooth);
        bluetoothDivider = view.findViewById(R.id.settings_bluetooth_divider);
        ticketItem = (CommonSettingsItemLayout) view.findViewById(R.id.settings_ticket);
        helpItem = (CommonSettingsItemLayout) view.findViewById(R.id.settings_help);
        printButton = (Button) view.findViewById(R.id.settings_btn_print);

        // Each view gets its own listener instance, but all share one class that chooses its
        // action by switching on the clicked view's id.
        bluetoothItem.setOnClickListener(new PrinterSettingClickListener());
        ticketItem.setOnClickListener(new PrinterSettingClickListener());
        helpItem.setOnClickListener(new PrinterSettingClickListener());
        printButton.setOnClickListener(new PrinterSettingClickListener());

        return view;
    }

    @Override
    final protected String getTitleText()
    {
        return getResources().getString(R.string.printer_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Kept only for adding and removing the listener; connection state itself is read through
        // static methods.
        connectionManager = PrinterConnectionManager.getInstance();
        bluetoothItem.getTitle().setText(
                getResources().getString(R.string.settings_printer_bluetooth));
        // Shows the not-connected text as a default until onResume calls refreshConnectionState
        // and writes the real state.
        bluetoothItem.getRightText().setVisibility(View.VISIBLE);
        bluetoothItem.getRightText().setText(
                        getResources().getString(R.string.settings_printer_not_connected));

        ticketItem.getTitle().setText(getResources().getString(R.string.settings_printer_ticket));
        helpItem.getTitle().setText(getResources().getString(R.string.settings_printer_help));

        // Built with the application context and anchored on the Bluetooth row; the test-print
        // case shows it when no printer is connected.
        popupHelper = new TipPopup(DuApp.getAppContext(), bluetoothItem);

        connectionManager.addListener(connectionListener);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the listener added in onCreate.
        connectionManager.removeListener(connectionListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // When the tip popup is visible, back only closes it and consumes the key; any other key,
        // or back with no popup, gets the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK && popupHelper.isShowing() )
        {
            popupHelper.dismiss();

            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshing on every resume picks up a connection change made on the Bluetooth page once
        // the user returns here.
        refreshConnectionState();
    }

    private final class PrinterSettingClickListener implements View.OnClickListener
    {
        @Override
        final public void onClick(View view)
        {
            // Only the four views given this listener in createContentView reach this switch.
            switch ( view.getId() )
            {
                case R.id.btn_back:
                    onBackPressed();

                    break;

                case R.id.settings_bluetooth:
                {
                    Intent intent = new Intent();
                    // May be empty when refreshConnectionState last found no connection.
                    intent.putExtra("device_address",
                            deviceAddress);
                    intent.setClass(PrinterSettingActivity.this, PrinterSettingBluetoothActivity.class);
                    startActivity(intent);

                    // Each navigation records a StatService event under the "mine" category with
                    // its own label.
                    StatService.onEvent(PrinterSettingActivity.this, "mine", "蓝牙打印机设置");
                    break;
                }

                case R.id.settings_ticket:
                {
                    Intent intent = new Intent();
                    intent.setClass(PrinterSettingActivity.this, PrinterSettingTicketActivity.class);
                    startActivity(intent);

                    StatService.onEvent(PrinterSettingActivity.this, "mine", "打印小票设置");
                    break;
                }
                case R.id.settings_help:
                {
                    String title = getString(R.string.settings_printer_help);
                    Intent intent = new Intent();
                    intent.putExtra("key_title", title);
                    // Opens the print help page in ComBridgeWebActivity, using the same key_title
                    // and key_url extras as the message detail page.
                    intent.putExtra("key_url", Constant.WEB_URL_PRINT_HELP);
                    intent.setClass(PrinterSettingActivity.this, ComBridgeWebActivity.class);
                    startActivity(intent);

                    StatService.onEvent(PrinterSettingActivity.this, "mine", "打印帮助");
                    break;
                }
                case R.id.settings_btn_print:
                {
                    // 打印一张示例订单以测试打印机
                    if ( PrinterUtilsPhone.isConnected() )
                    {
                        // ShopInfo is left at its defaults; only the order is filled with sample
                        // data.
                        ShopInfo shopInfo=new ShopInfo();

                        OrderInfo orderInfo=new OrderInfo();
                        // The order's parts are inner classes, so each must be created through its
                        // owning instance with orderInfo.new.
                        orderInfo.order_basic=orderInfo.new OrderBasic();
                        orderInfo.order_basic.order_id="2222222222";
                        orderInfo.order_basic.order_index="2";
                        orderInfo.order_basic.invoice_title="示例外卖发票";
                        orderInfo.order_basic.user_phone="13800000000";
                        orderInfo.order_basic.user_real_name="打印测试";
                        orderInfo.order_basic.user_address="打印测试";
                        orderInfo.order_basic.user_note="";
                        orderInfo.order_basic.create_time="1418718691";
                        orderInfo.order_basic.send_time="立即配送";
                        orderInfo.order_basic.send_time_print="立即配送";
                        orderInfo.order_basic.shop_name="示例测试商户";
                        orderInfo.order_basic.takeout_phone="12345678909";
                        orderInfo.order_basic.pay_display=1;

                        orderInfo.order_total=orderInfo.new OrderTotal();
                        orderInfo.order_total.shop_price="28.00";
                        orderInfo.order_total.customer_price="32.00";
                        orderInfo.order_total.title="合计";
                        orderInfo.order_total.title_after="(骑士不付)";
                        orderInfo.order_total.number="2";
                        orderInfo.order_total.total_desc="本单顾客实际支付32.00元";

                        // The first sample product carries discount text and attributes in its ext
                        // part.
                        Product goos=new Product();
                        goos.name="宫保鸡丁";
                        goos.number="1";
                        goos.shop_price="10.00";
                        goos.customer_price="12.00";
                        goos.ext=goos.new Ext();
                        goos.ext.discount_desc="[折]";
                        goos.ext.shop_total_discount="";
                        goos.ext.customer_total_discount="已优惠2.00";
                        goos.ext.attr="中份、微辣";
                        goos.ext.cart_id=1;

                        // The second sample product carries store attributes (bar code, shelf
                        // position, category) instead of discount fields.
                        Product goos2=new Product();
                        goos2.name="百事可乐";
                        goos2.number="1";
                        goos2.shop_price="15.00";
                        goos2.customer_price="15.00";
                        goos2.ext=goos2.new Ext();
                        // StoreAttr is an inner class of Ext, so it is created through goos2.ext
                        // after that ext exists.
                        goos2.ext.store_attr=goos2.ext.new StoreAttr();
                        goos2.ext.store_attr.bar_code="6890000898978900";
                        goos2.ext.store_attr.shelf_position="A4-22-222-33";
                        goos2.ext.store_attr.category_name="饮料";
                        goos2.ext.cart_id=2;


                        // cart_num is 2, matching the two products added below and their cart_id
                        // values 1 and 2.
                        orderInfo.order_goods=orderInfo.new OrderGoods();
                        orderInfo.order_goods.cart_num=2;
                        orderInfo.order_goods.goods_list=new ArrayList<Product>();
                        orderInfo.order_goods.goods_list.add(goos);
                        orderInfo.order_goods.goods_list.add(goos2);

                        // Meal fee and delivery cost are each set as a title plus a price string.
                        orderInfo.order_meal_fee=orderInfo.new OrderMealFee();
                        orderInfo.order_meal_fee.title="餐盒费";
                        orderInfo.order_meal_fee.price="2.00";

                        orderInfo.takeout_cost=orderInfo.new TakeoutCost();
                        orderInfo.takeout_cost.title="配送费";
                        orderInfo.takeout_cost.price="5.00";

                        // The commission total is given as a negative amount string.
                        orderInfo.extract_commission=orderInfo.new ExtractCommission();
                        orderInfo.extract_commission.title="抽取佣金";
                        orderInfo.extract_commission.commission_total="-1.00";
                        orderInfo.extract_commission.type=1;

                        // Sends the assembled sample order to the connected printer.
                        PrinterUtilsPhone.printOrder(orderInfo, shopInfo);

                    }
                    else
                    {
                        // Without a connection nothing is printed; the popup under the Bluetooth
                        // row shows the test alert text instead.
                        popupHelper.show();
                        popupHelper.setText(R.string.settings_printer_test_alter);
                    }

                    // The event is recorded whether or not the sample order was printed.
                    StatService.onEvent(PrinterSettingActivity.this, "mine", "打印测试");
                    break;
                }
                default:
                    break;
            }
        }
    }
}
