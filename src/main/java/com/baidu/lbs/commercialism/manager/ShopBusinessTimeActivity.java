/*
 * Edits a shop's opening-time slots, at most five. onCreate splits the shop_times extra, a
 * comma-separated list of start-end pairs, into TimeSlot objects held in timeSlots. The list
 * adapter displays that list, and the adapter callback and button listeners change it. Saving
 * turns the list into a JSON array and sends it through DuApi with ShopTimeCallback. Leaving
 * rebuilds the text form and asks for confirmation when it differs from what was passed in. After
 * a change to timeSlots, the list is handed to the adapter again and refreshAddButton updates the
 * add row.
 */
package com.baidu.lbs.commercialism.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.data.ShopInfoManager;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.popup.AddButtonHelper;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 营业时间准备
 * Add new business time slot
 */
public class ShopBusinessTimeActivity extends BaseActivity {

	static final String className = ShopBusinessTimeActivity.class.getName();
	// Shop Business Slot Time
	String shopTimes = "";
	
	private Context context;
	// back button event
	private ImageView backButton;
	// for initialize title of top title
	private TitleTopView titleBar;
	// List View
	private ListView listView;
	// List adapter
	TimeSlotAdapter timeAdapter;
	// header add new slot button of event
	private View addButton;
	private ImageView imageView;
	private TextView titleText;
	// Save Button
	private Button saveButton;
	
	// Shop Info
	ShopInfoManager shopInfoManager;
	// Add Button helper
	AddButtonHelper tipHelper;
	// Data list
	List<TimeSlot> timeSlots = new ArrayList<TimeSlot>();
	// Request entity
	LoginFailRequest request;
	
	// Request callback
	LoginFailListener requestCallback = new ShopTimeCallback(this);
	// adpater interface
	private AdapterCallback adapterListener = new AdapterListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_shopbusiness_times);
		
		// The adapter and the add-button helper get the application context rather than the
		// activity.
		context = DuApp.getAppContext();
		
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.btn_back);
		// 顶部Title
		titleBar = (TitleTopView) findViewById(R.id.common_titlebar_topview);
		// 列表
		listView = (ListView) findViewById(R.id.common_listview);
		// Add Button
		addButton = findViewById(R.id.common_btn_add);
		// Save Button
		saveButton = (Button) findViewById(R.id.common_btn_save);
		// add image icon
		imageView = (ImageView) findViewById(R.id.common_imageview);
		// add title text
		titleText = (TextView) findViewById(R.id.common_item_text_title);
		
		saveButton.setOnClickListener(new ButtonClickListener(this));
		backButton.setOnClickListener(new ButtonClickListener(this));
		addButton.setOnClickListener(new ButtonClickListener(this));
		
		titleBar.setTitle(R.string.manage_shop_business_time);
		// set adapter
		timeAdapter = new TimeSlotAdapter(context);
		listView.setAdapter(timeAdapter);
		// Row events from the adapter go to AdapterListener.
		timeAdapter.setCallback(adapterListener);
		tipHelper = new AddButtonHelper(context, addButton);
		
		// 获取页面传入数据
		Intent intent = getIntent();
		if (intent != null) {
			// The extra may be absent, which leaves shopTimes null; then no slots are parsed.
			shopTimes = intent.getStringExtra("shop_times");
		}
		
		shopInfoManager = ShopInfoManager.getInstance();
		
		if (!TextUtils.isEmpty(shopTimes)) {
			// Example: '08:00-12:00,14:00-20:00' gives two slots, 08:00 to 12:00 and 14:00 to
			// 20:00, both deletable; a single entry such as '09:00-21:00' gives one slot marked
			// not deletable.
			String[] shopTimeArray = shopTimes.split(",");
			for (int i=0; i<shopTimeArray.length; i++) {
				String itemTime = shopTimeArray[i];
				String[] times = itemTime.split("-");
				if (times.length > 0) {
					TimeSlot timeSlot = new TimeSlot();
					if (shopTimeArray.length == 1) timeSlot.deletable = false;
					else timeSlot.deletable = true;
					timeSlot.start = times[0];
					timeSlot.end = times[1];
					timeSlots.add(timeSlot);
				}
			}
		}
		// The adapter gets the list even when it is empty.
		timeAdapter.setGroup(timeSlots);
		refreshAddButton();
	}
	
	/**
     * Refresh Add Button status
     */
	final void refreshAddButton() {
		// At five slots the add row is disabled and its title greyed out; below five it is enabled
		// again.
		if (timeSlots != null && timeSlots.size() >= 5) {
			addButton.setClickable(false);
			addButton.setEnabled(false);
			imageView.setEnabled(false);
			titleText.setTextColor(getResources().getColor(R.color.common_item_bg_enalbed_light_color));
		}
		else {
			addButton.setClickable(true);
			addButton.setEnabled(true);
			imageView.setEnabled(true);
			titleText.setTextColor(getResources().getColor(R.color.manager_text_shop_addtimes));
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so that leaving goes through the change check in confirmExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
     * Back to the previous activity, asking first when the times were changed
     */
	final void confirmExit() {
		// The page counts as changed when the text rebuilt from the slots differs from the
		// original extra. For example, '08:00-20:00' becomes '08:00-20:00,08:00-20:00' after the
		// default slot is added, so the dialog appears. With a null original there is no check and
		// the page closes.
		if (shopTimes != null && !shopTimes.equals(buildTimesText())) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle(R.string.settings_dialog_notice);
			dialogBuilder.setMessage(getString(R.string.manage_shop_business_times_alert_msg));
			dialogBuilder.setPositiveButton(R.string.settings_dialog_sure, new DialogConfirmListener(this));
			dialogBuilder.setNegativeButton(R.string.settings_dialog_cancel, new DialogCancelListener(this));
			AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.show();
		}
		else {
			onBackPressed();
		}
	}
	
	/**
	 * Builds the JSON payload of the time slots for saving
	 */
	final String buildTimesJson() {
		String json = "";
		// Above five slots the result is empty and saveBusinessTime sends nothing; an empty list
		// still gives '[]', which is sent.
		if (null != timeSlots && timeSlots.size() <= 5) {
			JSONArray jsonArray = new JSONArray();
			for (TimeSlot slot : timeSlots) {
				// Each slot becomes an object such as {"start":"08:00","end":"20:00"}; if a put
				// throws, that slot is left out of the array.
				JSONObject object = new JSONObject();
				try {
					object.put("start", slot.start);
					object.put("end", slot.end);
					jsonArray.put(object);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			json = jsonArray.toString();
		}
		return json;
	}
	
	static void saveBusinessTime(ShopBusinessTimeActivity activity) {
		String json = activity.buildTimesJson();
		if (!TextUtils.isEmpty(json)) {
			// A request still held from an earlier save is cancelled before the new one is stored,
			// so activity.request refers only to the latest save.
			if (activity.request != null) {
				activity.request.cancelRequest();
			}
			activity.request = DuApi.updateShopBusinessTime(json, activity.requestCallback);
		}
	}
	
	/**
	 * Produces the same comma-separated start-end format that onCreate parses, with no trailing
	 * comma. Two slots give '08:00-12:00,14:00-20:00', while no slots or more than five both give
	 * an empty string.
	 */
	final String buildTimesText() {
		String timeText = "";
		StringBuffer times = new StringBuffer("");
		if (null != timeSlots && timeSlots.size() <= 5) {
			for (int i=0; i<timeSlots.size(); i++) {
				try {
					TimeSlot slot = timeSlots.get(i);
					times.append(slot.start + "-" + slot.end);
					if (i != timeSlots.size() - 1) times.append(",");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			timeText = times.toString();
		}
		return timeText;
	}
	
	/**
	 * Adds a default 08:00-20:00 slot
	 */
	static void addDefaultTimeSlot(ShopBusinessTimeActivity activity) {
		// Splitting yields the start '08:00' and the end '20:00'.
		String[] times = "08:00-20:00".split("-");
		if (times.length > 0) {
			TimeSlot timeSlot = new TimeSlot();
			timeSlot.deletable = true;
			timeSlot.start = times[0];
			timeSlot.end = times[1];
			// Appends when fewer than 5 slots exist; a slot added to an empty list stays undeletable.
			// An existing first slot becomes deletable because there are now at least two.
			if (activity.timeSlots != null && activity.timeSlots.size() < 5) {
				if (activity.timeSlots.size() > 0) activity.timeSlots.get(0).deletable = true;
				else timeSlot.deletable = false;
				activity.timeSlots.add(timeSlot);
				if (activity.timeAdapter != null) {
					// Hands the updated list to the adapter again so the list view shows the new
					// row.
					activity.timeAdapter.setGroup(activity.timeSlots);
				}
			}
		}
		// Runs even when nothing was added, so the add row matches the current count.
		activity.refreshAddButton();
	}
	
	/**
	 * Asks the shared shop info manager to reload its data; does nothing if the manager was never
	 * set.
	 */
	static void refreshShopInfo(ShopBusinessTimeActivity activity) {
		if (activity.shopInfoManager != null) {
			activity.shopInfoManager.refresh();
		}
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the statistics SDK.
        StatService.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
