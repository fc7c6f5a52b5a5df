/*
 * Runs a checkout screen: onCreate reads the cashier parameter string from the launching intent
 * and builds the list adapter, then onCreateView builds the list with a header, wires the clicks
 * and requests the cashier data. A successful reply fills the header and the list, and marks the
 * server's preselected pay plat as current. Tapping a row moves the selection and the pay button
 * label to that plat. The pay button asks the server for pay parameters and hands them to
 * RiderCashierManager, while the back button asks the user to confirm cancelling. mCashierModel
 * and mCurrentPlat are shared between the reply handlers and the click handlers.
 */
package com.baidu.waimai.cashier.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.R;
import com.baidu.waimai.cashier.adapter.PayPlatAdapter;
import com.baidu.waimai.cashier.base.BaseFragment;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.RiderCashierModel;
import com.baidu.waimai.cashier.model.RiderGoToPayModel;
import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;
import com.baidu.waimai.cashier.net.RiderCashierCallBack;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.waimai.cashier.util.DialogUtil;
import com.baidu.waimai.cashier.util.Util;
import com.baidu.waimai.cashier.view.CashierHeaderView;
import com.baidu.waimai.cashier.view.RedTitleBar;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Description: 收银台Fragment<br/>
 */
public class CashierFragment extends BaseFragment {

	/**
	 * Intent extra key whose string value is sent unchanged as the first argument of both network
	 * requests.
	 */
	public static final String EXTRA_KEY_CASHIER_PARAMS = "cashier_params";

	private ListView mPayPlatListView;

	private RedTitleBar mTitleBar;

	private PayPlatAdapter mPayPlatAdapter;

	private CashierHeaderView mHeaderView;

	private RiderCashierModel mCashierModel;

	private TextView mToPayTextView;

	/**
	 * Stays null when the launching intent lacks the extra.
	 */
	private String mCashierParams;

	LinearLayout mToPayViewContainer;

	RelativeLayout mRlEmpty;

	LinearLayout mLlError;

	private Activity mActivity;

	/**
	 * Set by the cashier reply or by a row tap; requestPay returns at once while it is null.
	 */
	RiderPayPlatItemModel mCurrentPlat;

	ImageButton mBtnBack;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses mActivity and mPayPlatAdapter, so it depends on onCreate having run first, which
		// the fragment lifecycle ensures.
		View v = inflater.inflate(R.layout.cashier_fragment, null);
		mHeaderView = new CashierHeaderView(mActivity);

		mRlEmpty = (RelativeLayout) v.findViewById(R.id.rl_cashier_empty);
		mLlError = (LinearLayout) v.findViewById(R.id.ll_cashier_error);
		mPayPlatListView = (ListView) v.findViewById(R.id.cashier_plat_list);
		// The header is added before setAdapter, the order older ListView versions require, and it
		// shifts every data row down by one position.
		mPayPlatListView.addHeaderView(mHeaderView);
		mPayPlatListView.setAdapter(mPayPlatAdapter);
		mTitleBar = (RedTitleBar) v.findViewById(R.id.title_bar);
		mBtnBack = (ImageButton) mTitleBar.findViewById(R.id.back);
		mTitleBar.setTitle("示例商店收银台");
		mTitleBar.setLeftListener(mOnClickListener);
		mPayPlatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position == 0) {
					return;
				}
				ArrayList<RiderPayPlatItemModel> items = mCashierModel.getPayPlatList();
				// List positions are one past the data index, so tapping position 3 reads items
				// index 2; a status of 0 makes the tap do nothing.
				int status = items.get(position - 1).getStatus();
				if (status == 0) {
					return;
				}
				if (items == null || items.size() <= 0) {
					return;
				}
				int len = items.size();
				// Sets the tapped item to 1 and every other item to 0, so exactly one plat ends up
				// selected, and its amount becomes the pay button label.
				for (int ii = 0; ii < len; ++ii) {
					RiderPayPlatItemModel itemModel = items.get(ii);
					if (ii == position - 1) {
						itemModel.setSelected(1);
						mCurrentPlat = itemModel;
						updateToPayView(itemModel.getAmount());
					} else {
						itemModel.setSelected(0);
					}
				}
				// Redraws the rows so the new selected flags show.
				mPayPlatAdapter.notifyDataSetChanged();
			}
		});

		mToPayTextView = (TextView) v.findViewById(R.id.btn_cashier_to_pay_text);
		mToPayViewContainer = (LinearLayout) v.findViewById(R.id.btn_cashier_to_pay);
		mToPayViewContainer.setOnClickListener(mOnClickListener);
		// Runs each time the view is created, showing the loading dialog until the reply arrives.
		requestCashier();//获取收银台信息
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		mPayPlatAdapter = new PayPlatAdapter(mActivity);
		Intent intent = mActivity.getIntent();
		if (intent.hasExtra(EXTRA_KEY_CASHIER_PARAMS)) {
			mCashierParams = intent.getStringExtra(EXTRA_KEY_CASHIER_PARAMS);
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// One listener serves both the title bar back button and the pay container, told apart
			// by view identity.
			if (v == mBtnBack) {
				onBackPressed();
				return;
			} else if (v == mToPayViewContainer) {
				requestPay();
			}
		}
	};

	private void requestCashier() {
		showLoadingDialog();
		// Sends the cashier parameters together with the pay plats that the manager reports as
		// available on this device.
		RiderCashierNetInterface.getInstance().getCashierParams(mCashierParams, RiderCashierManager.getInstance().getLocalPayPlats(), new RiderCashierCallBack<RiderCashierModel>() {
			@Override
			public void onFinished() {
				dismissLoadingDialog();
				super.onFinished();
			}

			@Override
			public void onResultFailure(int errNo, String errMsg, String data) {
				super.onResultFailure(errNo, errMsg, data);
				// A failed request shows the empty overlay together with its error layout.
				mRlEmpty.setVisibility(View.VISIBLE);
				mLlError.setVisibility(View.VISIBLE);
			}

			@Override
			public void onResultSuccess(RiderCashierModel result) {
				mRlEmpty.setVisibility(View.GONE);
				mCashierModel = result;
				if (mCashierModel != null) {
					ArrayList<RiderPayPlatItemModel> items = mCashierModel.getPayPlatList();
					mHeaderView.setShopName(mCashierModel.getGoodsName());
					mHeaderView.setPayLeftTime(mCashierModel.getLeftTime());
					mHeaderView.setPayPrice(mCashierModel.getAmount());
					// Only the first item flagged 1 becomes current; if none is flagged,
					// mCurrentPlat and the button label stay as they were.
					for (RiderPayPlatItemModel item : items) {
						if (item.getSelected() == 1) {
							mCurrentPlat = item;
							updateToPayView(item.getAmount());
							break;
						}
					}
					mPayPlatAdapter.setGroup(items);
				} else {
					Util.showToast("获取收银台参数错误");
				}
			}
		});
	}

	final void requestPay() {
		if (mCurrentPlat == null) {
			return;
		}
		// Checks run in order: a plat is chosen, the header countdown has not expired, and a
		// network is connected; only then is the request sent.
		if (mHeaderView != null && mHeaderView.hasPayTimeout()) {
			mHeaderView.showTimeoutAlert();
			return;
		}
		if (!Util.isNetworkConnected()) {
			Util.showToast("当前网络不可用，请稍后重试");
			return;
		}
		showLoadingDialog();
		// The supplier value is turned into a string by concatenating it with an empty string.
		RiderCashierNetInterface.getInstance().getGoToPayParams(mCashierParams, mCurrentPlat.getPaySupplier() + "", new RiderCashierCallBack<RiderGoToPayModel>() {
			@Override
			public void onFinished() {
				dismissLoadingDialog();
				super.onFinished();
			}

			@Override
			public void onResultFailure(int errNo, String errMsg, String data) {
				super.onResultFailure(errNo, errMsg, data);
			}

			@Override
			public void onResultSuccess(RiderGoToPayModel result) {
				if (result != null) {
					String appid = "";
					try {
						JSONObject json = new JSONObject(result.getPayParams());
						appid = json.getString("appid");
					} catch (Exception e) {
						// appid stays empty when the pay params carry none
					}
					// The raw pay parameter string and the appid taken from it are both handed to
					// the manager along with the supplier.
					RiderCashierManager.getInstance().distributePay(getActivity(), mCurrentPlat.getPaySupplier() + "", result.getPayParams(), appid);
				}else{
					Util.showToast("获取第三方支付参数错误");
				}
			}
		});

	}

	/**
	 * An empty or null message shows nothing; confirming reports a pay failure to the manager and
	 * then finishes the activity.
	 */
	private void showErrorAlert(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			DialogUtil.showConfirm(mActivity, msg, "取消", "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					RiderCashierManager.getInstance().onPayFailed();
					getActivity().finish();
					dialog.dismiss();
				}
			}, false);
		}
	}

	public void onBackPressed() {
		String msg = "确定放弃本次付款？";
		// Cancel only closes the dialog; confirming reports onPayCancel to the manager before
		// finishing the activity.
		DialogUtil.showConfirm(mActivity, msg, "取消", "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				RiderCashierManager.getInstance().onPayCancel();
				getActivity().finish();
				dialog.dismiss();
			}
		}, false);
	}

	@Override
	public void onDestroy() {
		// Stops the header countdown before the fragment is torn down.
		if (mHeaderView != null) {
			mHeaderView.stopCountDown();
		}
		super.onDestroy();
	}

	/**
	 * Empty or null prices leave the label unchanged; a price of "12.50" gives "确认支付 12.50 元".
	 */
	final void updateToPayView(String price) {
		if (!TextUtils.isEmpty(price)) {
			mToPayTextView.setText("确认支付 " + price + " 元");
		}
	}

	@Override
	protected String getLogTag() {
		return "CashierFragment";
	}

	@Override
	public void onPause() {
		super.onPause();
		// The header animation is stopped here and restarted in onResume, so it runs only while
		// the fragment is resumed.
		mHeaderView.stopAnimation();
	}

	@Override
	public void onResume() {
		super.onResume();
		mHeaderView.startAnimation();
	}

}
