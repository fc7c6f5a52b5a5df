/*
 * Builds a developer tools screen whose content view and title both depend on the manufacturer
 * string read from Build. createContentView inflates the layout, stores that string in brand,
 * relabels and shows or hides three manufacturer rows, and attaches click handlers to the other
 * rows. getMidText sets brand again when it produces the title. The shared onClickListener reads
 * brand and the clicked view id to choose an explicit system settings screen, and falls back to
 * generic settings when that screen cannot be started. Each method and handler first offers its
 * call to PatchProxy and runs its own body only when no redirect claims it.
 */
package com.baidu.lbs.widget.manage;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter.DishEnterActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf.ConfirmOrderProto;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.android.common.util.CommonParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class ToolsActivity extends BaseTitleActivity {
    /**
     * Class-level redirect slot passed to each PatchProxy.isSupport call in this class; when
     * isSupport reports a redirect for a method, accessDispatch runs instead and the body below it
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw manufacturer string, assigned in createContentView and again in getMidText. The shared
     * click listener switches on it, so it must be set before a brand row can be clicked; that
     * holds because the listener is attached only after the assignment.
     */
    String brand;

    // Opens the vendor-specific protection / autostart / permission screens for this app.
    View.OnClickListener onClickListener = new OnClickListener() {
        // Separate redirect slot for this anonymous listener; each anonymous class below declares
        // its own, so the activity's slot does not cover them.
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            // The check passes the clicked view and this method's own index; on a hit the
            // redirected code handles the click and the return skips the manufacturer logic.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7557, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7557, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Everything inside runs under a Throwable catch, so any start failure that no inner
            // catch handles ends at the generic settings fallback below, whether the screen is
            // missing or the start is refused.
            try {
                // Lower-casing makes the match case-insensitive: a manufacturer string such as
                // "Foo" becomes "foo", and only an equal case label matches. Unmatched values
                // reach default and the click does nothing; a null brand would throw here and be
                // caught by the Throwable handler.
                switch (brand.toLowerCase()) {
                    case "huawei":
                        // One listener serves all three brand rows, so inside each manufacturer
                        // case the clicked view id selects which screen to open.
                        if (view.getId() == R.id.tools_brand_setting_1) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("packageName", ToolsActivity.this.getPackageName());
                            // Explicit component with no inner catch, so a missing screen goes
                            // straight to the outer generic settings fallback.
                            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                            ToolsActivity.this.startActivity(intent);
                        } else if (view.getId() == R.id.tools_brand_setting_2) {
                            try {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("packageName", ToolsActivity.this.getPackageName());
                                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                                ToolsActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("packageName", ToolsActivity.this.getPackageName());
                                intent.setComponent(new ComponentName("com.Android.settings", "com.android.settings.permission.TabItem"));
                                ToolsActivity.this.startActivity(intent);
                            }
                        }
                        break;
                    case "xiaomi":
                        if (view.getId() == R.id.tools_brand_setting_1) {
                            try {
                                // Both an action and an explicit class are set, and the explicit
                                // class decides the target. Only ActivityNotFoundException is
                                // caught here, so other failures skip the details fallback and go
                                // to the outer catch.
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                intent.putExtra("extra_pkgname", ToolsActivity.this.getPackageName());
                                ToolsActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // Uri.fromParts builds a package URI naming this app, which makes
                                // the application details action open this app's own page rather
                                // than the app list.
                                intent.setData(Uri.fromParts("package", ToolsActivity.this.getPackageName(), null));
                                ToolsActivity.this.startActivity(intent);
                            }
                        } else if (view.getId() == R.id.tools_brand_setting_2) {
                            try {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                intent.putExtra("extra_pkgname", ToolsActivity.this.getPackageName());
                                ToolsActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", ToolsActivity.this.getPackageName(), null));
                                ToolsActivity.this.startActivity(intent);
                            }
                        } else if (view.getId() == R.id.tools_brand_setting_3) {
                            try {
                                Intent intent = new Intent();
                                // Uses no action, only an explicit component plus a package extra
                                // whose key differs from those in the other branches.
                                intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"));
                                intent.putExtra("package_name", ToolsActivity.this.getPackageName());
                                ToolsActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // Unlike the sibling rows, this row has no settings fallback; a
                                // missing screen only shows this message through AlertMessage.
                                AlertMessage.show("本款小米手机不支持神隐模式");
                            }
                        }
                        break;
                    case "meizu":
                        if (view.getId() == R.id.tools_brand_setting_1) {
                            // Implicit action with the DEFAULT category, so the target is resolved
                            // through intent filters instead of a named class.
                            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.putExtra("packageName", ToolsActivity.this.getPackageName());
                            ToolsActivity.this.startActivity(intent);
                        } else if (view.getId() == R.id.tools_brand_setting_2) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // unflattenFromString splits at the slash and prefixes a class part
                            // that starts with a dot with the package name, so this yields the
                            // full class name inside that package.
                            intent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity"));
                            ToolsActivity.this.startActivity(intent);
                        }
                        break;
                    case "vivo":
                        if (view.getId() == R.id.tools_brand_setting_1) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity"));
                            ToolsActivity.this.startActivity(intent);
                        } else if (view.getId() == R.id.tools_brand_setting_2) {
                            // The message is shown before the start attempt. If the start then
                            // fails, the outer catch still opens generic settings, so the user can
                            // see both.
                            AlertMessage.show("BgStartUpManager需要权限");
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
                            ToolsActivity.this.startActivity(intent);
                        } else if (view.getId() == R.id.tools_brand_setting_3) {
                            AlertMessage.show("FloatWindowManager需要权限");
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.FloatWindowManager"));
                            ToolsActivity.this.startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                // Generic application settings list, used for any Throwable that escapes the
                // switch. If this start also fails, the exception leaves onClick, and the stack
                // trace is printed only after a successful start.
                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                ToolsActivity.this.startActivity(intent);
                e.printStackTrace();
            }
        }
    };

    /**
     * Inflates the tools layout without a parent, fills in the manufacturer rows and attaches a
     * listener to each item, then returns the view for BaseTitleActivity to host. brand is
     * assigned first because both the label switch and the shared listener read it.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7572, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7572, new Class[0], View.class);
        }
        // Must come before the switch below and before the shared listener can fire; a null value
        // would make the string switch throw.
        this.brand = Build.MANUFACTURER;
        View view = View.inflate(this, R.layout.activity_tools, null);
        final View findViewById = view.findViewById(R.id.tools_open_web);
        final View findViewById2 = view.findViewById(R.id.tools_item_2);
        final View findViewById3 = view.findViewById(R.id.tools_item_3);
        final View findViewById4 = view.findViewById(R.id.tools_item_4);
        final View findViewById5 = view.findViewById(R.id.tools_item_5);
        final View findViewById6 = view.findViewById(R.id.tools_item_6);
        final View findViewById7 = view.findViewById(R.id.tools_item_7);
        final View findViewById8 = view.findViewById(R.id.tools_item_8);
        final View findViewById9 = view.findViewById(R.id.tools_clear_cookie);
        final View findViewById10 = view.findViewById(R.id.tools_confirm_order_stat);
        final View findViewById11 = view.findViewById(R.id.tools_net_traffic_stat);
        final View findViewById12 = view.findViewById(R.id.tools_dish_enter);
        final View findViewById13 = view.findViewById(R.id.tools_mock_setting);
        // Each brand row first shows the raw manufacturer string and gets the shared listener. The
        // switch then replaces the text for recognized manufacturers, so in the default case the
        // raw string stays as the label and visibility stays as inflated.
        TextView textView = (TextView) view.findViewById(R.id.tools_brand_setting_1);
        textView.setText(this.brand);
        textView.setOnClickListener(this.onClickListener);
        TextView textView2 = (TextView) view.findViewById(R.id.tools_brand_setting_2);
        textView2.setText(this.brand);
        textView2.setOnClickListener(this.onClickListener);
        TextView textView3 = (TextView) view.findViewById(R.id.tools_brand_setting_3);
        textView3.setText(this.brand);
        textView3.setOnClickListener(this.onClickListener);
        // Labels and visibility are set per manufacturer here, while the listener has its own
        // separate switch on the same lowered string, so a new manufacturer needs a matching case
        // in both places.
        switch (this.brand.toLowerCase()) {
            case "huawei":
                textView.setText("后台应用保护");
                textView2.setText("自启动管理及通知弹窗设置");
                Util.showView(textView);
                Util.showView(textView2);
                Util.hideView(textView3);
                break;
            case "xiaomi":
                textView.setText("通知提醒设置");
                textView2.setText("自启动管理");
                textView3.setText("神隐模式");
                Util.showView(textView);
                Util.showView(textView2);
                Util.showView(textView3);
                break;
            case "meizu":
                textView.setText("通知提醒设置及后台管理");
                Util.showView(textView);
                Util.hideView(textView2);
                Util.hideView(textView3);
                break;
            case "vivo":
                textView.setText("加速白名单");
                Util.showView(textView);
                Util.hideView(textView2);
                Util.hideView(textView3);
                break;
            case "oppo":
                textView.setText("oppo");
                textView2.setText("oppo");
                textView3.setText("oppo");
                Util.showView(textView);
                Util.showView(textView2);
                Util.showView(textView3);
                break;
            default:
                break;
        }
        findViewById.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7564, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7564, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Starts from the application context, which is not an activity, so the
                // FLAG_ACTIVITY_NEW_TASK added below is needed for the start; the page address is
                // passed under the key_url extra.
                Intent intent = new Intent(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                intent.putExtra("key_url", "http://dev.example:8339/static/shopkeeper/index.html");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            }
        });
        findViewById2.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7565, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7565, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById3.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7566, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7566, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById4.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7567, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7567, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById5.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7568, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7568, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById6.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7569, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7569, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById7.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7570, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7570, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById8.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7571, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7571, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        findViewById9.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7558, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7558, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Delegates entirely to NetInterface; nothing on this screen is updated
                    // afterward.
                    NetInterface.clearCookie();
                }
            }
        });
        findViewById10.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7559, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7559, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Network type and foreground state are read once and shared by both records built
                // below.
                String netWorkType = NetStatusUtil.getNetWorkType(DuApp.getAppContext());
                // Encodes the foreground state as a string: "1" when running in front, "0"
                // otherwise.
                String frontBack = DeviceInfo.getInstance(DuApp.getAppContext()).isRunningForeground() ? "1" : "0";
                String shopId = LoginManager.getInstance().getShopId();
                String cuid = CommonParam.getCUID(DuApp.getAppContext());
                // Protobuf string setters reject null with a NullPointerException, so a missing
                // shop id or device id becomes an empty string before it reaches setShopid or
                // setCuid.
                String safeShopId = shopId == null ? "" : shopId;
                String safeCuid = cuid == null ? "" : cuid;
                long currentTimeMillis = System.currentTimeMillis();
                // The log id and the timestamp field come from the same millisecond reading, so
                // the two strings are always equal.
                String logId = String.valueOf(currentTimeMillis);
                ConfirmOrderProto.ConfirmOrder.Builder newBuilder = ConfirmOrderProto.ConfirmOrder.newBuilder();
                // Type is fixed to "3" and every callback, ring and other trailing field is set to
                // an empty string, so only identity, time, network and foreground state carry
                // data.
                newBuilder.setLogid(logId).setShopid(safeShopId).setCuid(safeCuid).setType("3").setTimestamp(String.valueOf(currentTimeMillis)).setNetwork(netWorkType).setFrontback(frontBack).setUrl("").setIp("").setCallbackcode("").setCallbacktime("").setCallbackordernum("").setCallbackring("").setLastordernum("").setLastring("").setCurvolumn("").setExcring("").setConfirmtype("").setNeworder("").setBluetooth("");
                // Adds 30 list entries by string concatenation rather than zero padding: i = 5
                // gives "00000005" (eight characters), i = 12 gives "000000012" (nine), and the
                // last is "000000029".
                for (int i = 0; i < 30; i++) {
                    newBuilder.addNeworderlist("0000000" + i);
                }
                ConfirmOrderProto.ConfirmOrder order = newBuilder.build();
                // A second builder repeats the same fields and list, so the two built records hold
                // identical values.
                ConfirmOrderProto.ConfirmOrder.Builder newBuilder2 = ConfirmOrderProto.ConfirmOrder.newBuilder();
                newBuilder2.setLogid(logId).setShopid(safeShopId).setCuid(safeCuid).setType("3").setTimestamp(String.valueOf(currentTimeMillis)).setNetwork(netWorkType).setFrontback(frontBack).setUrl("").setIp("").setCallbackcode("").setCallbacktime("").setCallbackordernum("").setCallbackring("").setLastordernum("").setLastring("").setCurvolumn("").setExcring("").setConfirmtype("").setNeworder("").setBluetooth("");
                for (int i2 = 0; i2 < 30; i2++) {
                    newBuilder2.addNeworderlist("0000000" + i2);
                }
                ConfirmOrderProto.ConfirmOrder order2 = newBuilder2.build();
                List<ConfirmOrderProto.ConfirmOrder> arrayList = new ArrayList<>();
                arrayList.add(order);
                arrayList.add(order2);
                // Both records go to ProtobufStatUtils.testEncode as a two-element list, in build
                // order.
                ProtobufStatUtils.testEncode(arrayList);
            }
        });
        findViewById11.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7561, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7561, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Raw-typed queue seeded with five strings in insertion order; offer on this
                // unbounded deque always succeeds, so exactly five entries are handed off.
                final BlockingQueue linkedBlockingDeque = new LinkedBlockingDeque();
                linkedBlockingDeque.offer("00000");
                linkedBlockingDeque.offer("00001");
                linkedBlockingDeque.offer("00002");
                linkedBlockingDeque.offer("00003");
                linkedBlockingDeque.offer("00004");
                // The queue reaches the task through execute, and doInBackground reads only the
                // first array element. The click handler returns at once while the draining
                // continues off the main thread.
                new AsyncTask<BlockingQueue<String>, Void, Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public Void doInBackground(BlockingQueue<String>... blockingQueueArr) {
                        if (PatchProxy.isSupport(new Object[]{blockingQueueArr}, this, changeQuickRedirect, false, 7560, new Class[]{BlockingQueue[].class}, Void.class)) {
                            return (Void) PatchProxy.accessDispatch(new Object[]{blockingQueueArr}, this, changeQuickRedirect, false, 7560, new Class[]{BlockingQueue[].class}, Void.class);
                        }
                        BlockingQueue blockingQueue = blockingQueueArr[0];
                        // Logs the starting size, 5 for the queue built above, before draining.
                        Log.e("blockingQueuesize:", "" + blockingQueue.size());
                        // Polls until the queue is empty and sleeps one second after each entry,
                        // so the five entries take about five seconds in all. Nothing else adds to
                        // or takes from this local queue, so poll never returns null inside the
                        // loop.
                        while (!blockingQueue.isEmpty()) {
                            Log.e("blockingQueue", (String) blockingQueue.poll());
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                }.execute(new BlockingQueue[]{linkedBlockingDeque});
            }
        });
        findViewById12.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7562, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7562, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Starts the dish entry screen from this activity's own context, so no new-task
                // flag is needed here.
                Intent intent = new Intent(ToolsActivity.this, DishEnterActivity.class);
                ToolsActivity.this.startActivity(intent);
            }
        });
        findViewById13.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7563, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7563, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(ToolsActivity.this, MockSettingActivity.class);
                ToolsActivity.this.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Asks ActivityManager for at most one running task and logs the short class name of its top
     * activity under the "test" tag; an empty task list logs nothing. The "activity" string is the
     * value of Context.ACTIVITY_SERVICE.
     */
    public void getTastInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7574, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7574, new Class[0], Void.TYPE);
            return;
        }
        Iterator it = ((ActivityManager) getSystemService("activity")).getRunningTasks(1).iterator();
        while (it.hasNext()) {
            Log.e("test", "YYSDK className:" + ((ActivityManager.RunningTaskInfo) it.next()).topActivity.getShortClassName());
        }
    }

    /**
     * Scans every class name in this app's own dex file and returns, in enumeration order, those
     * that contain keyword as a substring; an empty keyword matches every entry. An IOException
     * while opening or reading is printed, and the names collected so far are returned, which may
     * be an empty list.
     */
    public List<String> getClassName(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 7573, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, 7573, new Class[]{String.class}, List.class);
        }
        List<String> arrayList = new ArrayList<>();
        DexFile dexFile = null;
        try {
            // getPackageCodePath gives the installed APK path, from which DexFile lists the class
            // entries.
            dexFile = new DexFile(DuApp.getAppContext().getPackageCodePath());
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement();
                // String.contains throws NullPointerException for a null keyword as soon as there
                // is an entry to test; the finally block still closes the file.
                if (entry.contains(keyword)) {
                    arrayList.add(entry);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file whether the scan completes or fails; when the
            // constructor throws, dexFile stays null and the close is skipped.
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds the title as a fixed label followed by the manufacturer in parentheses, so a device
     * reporting "Foo" gets the label then "(Foo)". It also reassigns brand, so the field is set
     * even if the title is requested before createContentView.
     */
    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7575, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7575, new Class[0], String.class);
        }
        this.brand = Build.MANUFACTURER;
        return "工具箱(" + this.brand + ")";
    }
}
