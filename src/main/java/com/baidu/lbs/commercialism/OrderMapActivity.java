/*
 * Shows one order on a Baidu map with a shop marker and a user marker, then fills one of two
 * panels depending on the launch extras. onCreate reads the extras and parses the coordinates,
 * initMapConfig waits for the map to load, and refreshUI then chooses a branch. The rider branch
 * fetches the rider position on demand and redraws its marker. The user branch plans a biking
 * route for a time estimate and offers a navigate button, which takes one location fix and hands
 * off to an external map app. mFirstLocate is shared by the location listener and onResume and
 * limits each navigate attempt to a single app launch.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.RiderLocation;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.BaiduMapUtils;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ImageViewRound;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.dialog.CallUpDialog2;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

/**
 * Screen state lives entirely in fields, so callbacks from the map, the location client, the route
 * search and the network all read and write the same values on this instance.
 */
public class OrderMapActivity extends BaseActivity {
    private TitleTopView mTitleTopView;
    private MapView mMapView;
    private RelativeLayout mBaiduDeliveryPanel;
    /**
     * 用户相关信息布局
     */
    private CardView mUserInfoPanel;
    private TextView mOrderNumView;
    private TextView mDistanceView;
    /**
     * Left empty until the biking route search returns, then set to the formatted riding time.
     */
    TextView mTimeSpendView;
    private TextView mAddressView;
    /**
     * 刷新按钮
     */
    private ImageView mRefreshIcon;
    private ImageViewRound mRiderIcon;
    private TextView mRiderNameView;
    private TextView mRiderTelView;
    private LinearLayout mCallRiderBtn;
    private LinearLayout mNavigateView;

    /**
     * 是否是百度配送
     */
    private boolean mIsBaiduDelivery;
    /**
     * 是否显示用户信息
     */
    private boolean mIsShowUserInfo;
    /**
     * Deserialized from the launch intent; onMapLoaded checks it for null, but refreshData and the
     * click handlers dereference it directly.
     */
    OrderInfo.OrderBasic mOrderBasic;

    String mUserAddress;
    /**
     * The four coordinates fall back to 0 together when any part of parsing in onCreate fails.
     */
    private double mShopLat;
    private double mShopLng;
    double mUserLat;
    double mUserLng;
    String mShopAddress;
    String mRidingTime;
    /**
     * Holds the first line of the latest biking route result.
     */
    RouteLine mRouteLine;
    /**
     * Shop point: the route start and the start marker.
     */
    private LatLng fromLatlng;
    /**
     * User point: the route end, the centre marker and the navigation destination.
     */
    private LatLng toLatlng;
    private BaiduMap mBaiduMap;
    private CallUpDialog2 mCallupDialog;
    LocationClient mLocationClient;
    /**
     * Navigation gate. It is true while the next accepted location fix may launch a map app, and
     * false once a launch succeeded. onResume resets it.
     */
    boolean mFirstLocate = true;
    /**
     * The only marker that is kept, so a rider refresh can remove the old one before drawing the
     * new position.
     */
    private Marker mRiderMarker;
    /**
     * Kept so a new search can destroy the old one and onDestroy can release the last one.
     */
    private RoutePlanSearch mRoutePlanSearch;

    /**
     * The extra keys written here must match those read in onCreate. orderBasic travels as a
     * Serializable and is read back with getSerializableExtra.
     */
    public static void startOrderMapActivity(Activity activity, boolean isShowUserInfo, boolean isBaiduDelivery,
                                             OrderInfo.OrderBasic orderBasic) {
        Intent intent = new Intent(activity, OrderMapActivity.class);
        intent.putExtra("orderBasic", orderBasic);
        intent.putExtra("isBaiduDelivery", isBaiduDelivery);
        intent.putExtra("isShowUserInfo", isShowUserInfo);
        activity.startActivity(intent);
    }

    @Override public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_order_map_layout);
        mTitleTopView = (TitleTopView) findViewById(R.id.title_top_view);
        mMapView = (MapView) findViewById(R.id.normal_mapView);
        mBaiduDeliveryPanel = (RelativeLayout) findViewById(R.id.baidu_delivery_rider_panel);
        mUserInfoPanel = (CardView) findViewById(R.id.order_map_info_panel);
        mOrderNumView = (TextView) findViewById(R.id.order_map_order_num);
        mDistanceView = (TextView) findViewById(R.id.order_map_time);
        mTimeSpendView = (TextView) findViewById(R.id.order_map_time_spend);
        mNavigateView = (LinearLayout) findViewById(R.id.order_map_navigate);
        mAddressView = (TextView) findViewById(R.id.order_map_address);
        mRefreshIcon = (ImageView) findViewById(R.id.title_rider_refresh);
        mRiderIcon = (ImageViewRound) findViewById(R.id.rider_tel_icon);
        mRiderNameView = (TextView) findViewById(R.id.rider_tel_name);
        mRiderTelView = (TextView) findViewById(R.id.rider_tel_num);
        mCallRiderBtn = (LinearLayout) findViewById(R.id.call_rider_btn);

        Intent intent = getIntent();
        // If extras are missing, the defaults are non-Baidu delivery and the user panel.
        mIsBaiduDelivery = intent.getBooleanExtra("isBaiduDelivery", false);
        mIsShowUserInfo = intent.getBooleanExtra("isShowUserInfo", true);
        mOrderBasic = (OrderInfo.OrderBasic) intent.getSerializableExtra("orderBasic");

        // Any exception aborts the whole block: a null order, missing shop_info, or a string such
        // as "abc" that fails parseDouble. The catch then resets every coordinate to 0 and both
        // addresses to empty, so the markers and the route fall back to 0,0.
        try {
            mShopAddress = mOrderBasic.shop_info.shop_address;
            mUserAddress = mOrderBasic.user_address;
            mShopLat = Double.parseDouble(mOrderBasic.shop_info.location_shop.latitude);
            mShopLng = Double.parseDouble(mOrderBasic.shop_info.location_shop.longitude);
            mUserLat = Double.parseDouble(mOrderBasic.user_address_lat);
            mUserLng = Double.parseDouble(mOrderBasic.user_address_lng);
        } catch (Exception e) {
            mShopLat = 0;
            mShopLng = 0;
            mUserLat = 0;
            mUserLng = 0;
            mShopAddress = "";
            mUserAddress = "";
        }

        fromLatlng = new LatLng(mShopLat, mShopLng);
        toLatlng = new LatLng(mUserLat, mUserLng);

        // Returning true consumes every touch on the panel, so gestures over it do not pass
        // through to the map behind it.
        mBaiduDeliveryPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mUserInfoPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mTitleTopView.setLeftImageRes(R.drawable.back_white);
        mTitleTopView.setOnLeftClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });

        // The title follows the same flag that refreshUI later uses to pick a panel.
        if (mIsShowUserInfo) {
            mTitleTopView.setTitle("用户位置");
        } else {
            mTitleTopView.setTitle("骑士位置");
        }

        mRefreshIcon.setOnClickListener(mOnClickListener);

        // Created here but only started by the navigate click. Its fixes go to
        // mBDLocationListener.
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(mBDLocationListener);
        mCallupDialog = new CallUpDialog2(this, mTitleTopView.getRootView());
        initMapConfig();
    }

    /**
     * 初始化百度地图的相关属性
     */
    private void initMapConfig() {
        // 删除百度地图放大和缩小按钮
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Centers on the shop at zoom 14 right away, before the markers exist.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mShopLat, mShopLng), 14f));
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override public void onMapLoaded() {
                // Markers and panels are only drawn once the map reports it has loaded.
                if (mOrderBasic != null) {
                    refreshUI();
                }
            }
        });
    }

    /**
     * Fetches the rider's current location and replaces the rider marker. showLoading removes the
     * refresh click listener, and each of the four callbacks calls hideLoading to restore it, so
     * the button cannot start a second request while one is pending.
     */
    final void refreshData() {
        showLoading();
        NetInterface.getOrderMapData(mOrderBasic.order_id, mOrderBasic.delivery_id, mOrderBasic.delivery_pickup_time,
                new NetCallback<RiderLocation>() {
                    @Override public void onRequestSuccess(int errorno, String errmsg, RiderLocation result) {
                        hideLoading();
                        try {
                            // A null location or unparsable lat/lng is caught below. The old
                            // marker then stays in place and only an alert is shown.
                            double latitude = Double.parseDouble(result.location.lat);
                            double longitude = Double.parseDouble(result.location.lng);
                            LatLng latLng = new LatLng(latitude, longitude);
                            // Each successful refresh replaces the previous rider marker.
                            if (mRiderMarker != null) {
                                mRiderMarker.remove();
                            }
                            mRiderMarker = addMarker(latLng, R.drawable.normal_rider);
                        } catch (Exception e) {
                            AlertMessage.show("骑士位置转换失败");
                        }
                    }

                    @Override public void onRequestFailure(int errorno, String errmsg, RiderLocation result) {
                        // The failure, call-error and cancel paths defer to the base callback,
                        // then only stop the spinner and re-enable the button.
                        super.onRequestFailure(errorno, errmsg, result);
                        hideLoading();
                    }

                    @Override public void onCallFailure(Call call, IOException e) {
                        super.onCallFailure(call, e);
                        hideLoading();
                    }

                    @Override public void onCallCancel(Call call) {
                        super.onCallCancel(call);
                        hideLoading();
                    }
                });
    }

    /**
     * One listener serves the navigate panel, the call button and the refresh icon, dispatching on
     * view id. Each view only reaches it if it was registered elsewhere in this class.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_map_navigate:
                    // The option is rebuilt and reapplied on every tap before the client starts.
                    LocationClientOption option = new LocationClientOption();
                    //设置高精度定位方式
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    //打开gps
                    option.setOpenGps(true);
                    //设置坐标类型
                    option.setCoorType("bd09ll");
                    //设置优先级
                    option.setPriority(2);
                    //设置产品线名称。
                    option.setProdName("LocationDemo");
                    option.setScanSpan(100);
                    //设置是否需要地址信息
                    option.setIsNeedAddress(true);
                    mLocationClient.setLocOption(option);
                    // A network state of 0 shows an error and never starts the client, so no
                    // navigation is attempted.
                    if (DeviceInfo.getInstance(OrderMapActivity.this).getNetworkState() == 0) {
                        AlertMessage.show("网络服务异常,请稍后再试");
                    } else {
                        mLocationClient.start();
                    }
                    // The statistics event is sent whether or not location started.
                    StatService.onEvent(OrderMapActivity.this, "order_detail", "订单地图页导航");
                    break;
                case R.id.call_rider_btn:
                    // The phone number is concatenated unchecked into a tel URI. startActivity is
                    // not guarded here, unlike the map launches.
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("tel://" + mOrderBasic.delivery_staff_phone));
                    startActivity(intent);
                    StatService.onEvent(OrderMapActivity.this, "order_detail", "订单地图页拨打骑士电话");
                    break;
                case R.id.title_rider_refresh:
                    refreshData();
                    break;
            }
        }
    };

    /**
     * Handles fixes for the navigate button. Each branch stops the client after the first fix it
     * handles, so at most one external app is launched per tap.
     */
    BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override public void onReceiveLocation(BDLocation location) {
            Log.e("OrderMapDebug", "onReceiveLocatin");
            if (mFirstLocate) {
                Log.e("OrderMapDebug", "in-if");
                // Only GPS, network and offline fix types are accepted. A null location or any
                // other type stops the client and shows a failure alert without launching
                // anything.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                    mLocationClient.stop();
                    AlertMessage.show("获取当前位置信息失败");
                    return;
                } else {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    Log.e("OrderMapDebug", "lat_" + latitude + "lng_" + longitude);

                    Intent intent = null;

                    // First tries bike navigation through the baidumap scheme, from the current
                    // fix to the user coordinates as stored. No explicit package is set, so
                    // ActivityNotFoundException here means nothing handles that scheme.
                    try {
                        intent = new Intent();
                        intent.setData(Uri.parse(
                                "baidumap://map/bikenavi?origin=" + latitude + "," + longitude + "" + "&destination" +
                                        "=" + mUserLat + "," + mUserLng));
                        startActivity(intent);
                        mFirstLocate = false;
                    } catch (ActivityNotFoundException e) {
                        // 未安装百度地图时改用高德地图，坐标转换为 GCJ02
                        try {
                            // Both the current fix and the user point go through the same
                            // conversion before use.
                            double[] ssss = BaiduMapUtils.bd09_To_Gcj02(latitude, longitude);
                            double currentLat = ssss[0];
                            double currentLng = ssss[1];
                            double[] zzzz = BaiduMapUtils.bd09_To_Gcj02(mUserLat, mUserLng);
                            double userLat = zzzz[0];
                            double userLng = zzzz[1];
                            // If the fix has no address string, a fixed label is used as the start
                            // name. Both names are URI-encoded so spaces and non-ASCII text
                            // survive in the query.
                            String currentAddress = location.getAddrStr() == null ? "我的位置" : location.getAddrStr();

                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // An explicit package makes startActivity throw when that app is
                            // absent, which is what routes control to the toast below.
                            intent.setPackage("com.autonavi.minimap");
                            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&slat=" +
                                    currentLat + "&slon=" + currentLng + "&sname=" + Uri.encode(currentAddress) + "&dlat=" + userLat
                                    + "&dlon=" + userLng + "&dname=" + Uri.encode(mUserAddress) + "&dev=0&t=3"));

                            startActivity(intent);
                            mFirstLocate = false;
                        } catch (ActivityNotFoundException e1) {
                            // If no map app is found, the gate stays open so the next tap can try
                            // again.
                            mFirstLocate = true;
                            Toast.makeText(OrderMapActivity.this, "请先安装高德地图", Toast.LENGTH_LONG).show();
                        } finally {
                            // This stop and the outer finally both run on the fallback path.
                            // Stopping twice is harmless, and it guarantees no further fixes
                            // arrive after this one.
                            mLocationClient.stop();
                        }
                    } finally {
                        mLocationClient.stop();
                    }
                }
            }
        }

        // Intentionally empty; hotspot messages do not affect this screen.
        @Override public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    /**
     * Inflates the overlay layout and sets the bubble background to resId. The whole view is then
     * rendered into the marker icon, so later changes to layoutView do not show on the map. The
     * added overlay is returned so callers can remove it.
     */
    final Marker addMarker(LatLng latLng, int resId) {
        View layoutView = getLayoutInflater().inflate(R.layout.map_overlay_normal_rider, null);
        View bubleView = layoutView.findViewById(R.id.rider_buble_view);
        bubleView.setBackgroundResource(resId);
        MarkerOptions mapMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(layoutView)).position(latLng);
        return (Marker) mBaiduMap.addOverlay(mapMarker);
    }

    /**
     * Draws the shop and user markers without keeping references to them, so calling this again
     * would stack duplicates. It then shows exactly one of the two panels.
     */
    final void refreshUI() {
        // 商户位置
        addMarker(fromLatlng, R.drawable.rider_start_icon);
        // 用户位置
        addMarker(toLatlng, R.drawable.rider_center_icon);
        if (!mIsShowUserInfo) {
            Util.showView(mBaiduDeliveryPanel);
            Util.hideView(mUserInfoPanel);
            // The default rider drawable is used both while loading and when the photo fails or is
            // empty.
            GlideUtils.glideLoader(this, mOrderBasic.delivery_photo, R.drawable.icon_default_rider,
                    R.drawable.icon_default_rider, mRiderIcon);
            mRiderNameView.setText(String.format("骑士  %s", mOrderBasic.delivery_name));
            mRiderTelView.setText(mOrderBasic.delivery_staff_phone);
            mCallRiderBtn.setOnClickListener(mOnClickListener);
            // Rider position is fetched once immediately. After that it only refreshes when the
            // title icon is tapped.
            refreshData();
        } else {
            Util.showView(mUserInfoPanel);
            Util.hideView(mBaiduDeliveryPanel);
            mOrderNumView.setText("#" + mOrderBasic.order_index);
            mDistanceView.setText(mOrderBasic.distance);
            // 配送地址
            mAddressView.setText(mOrderBasic.user_address);
            // For Baidu delivery the navigate entry is hidden and its listener cleared, so the
            // location flow cannot be triggered from this panel.
            if (mIsBaiduDelivery) {
                Util.hideView(mNavigateView);
                mNavigateView.setOnClickListener(null);
            } else {
                Util.showView(mNavigateView);
                mNavigateView.setOnClickListener(mOnClickListener);
            }
            // The riding-time text is filled in asynchronously by the search listener.
            searchRoute();

        }
    }

    /**
     * Unregisters and stops the location client so no fix can arrive after the activity is gone,
     * then releases the route search.
     */
    @Override public void onDestroy() {
        mMapView.onDestroy();
        mLocationClient.unRegisterLocationListener(mBDLocationListener);
        mLocationClient.stop();
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
            mRoutePlanSearch = null;
        }
        super.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        // Returning from a map app, or any resume, re-arms the gate so a later navigate tap can
        // launch again.
        mFirstLocate = true;
    }

    /**
     * Creates a fresh search, destroys any previous one and keeps the new one. Only the biking
     * callback does work; the other route types are never requested.
     */
    private void searchRoute() {
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
        }
        mRoutePlanSearch = mSearch;
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

            }

            @Override public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                //获取骑行路线规划结果
                if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(OrderMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义
                    return;
                }
                if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first returned route line is used. Its duration is in seconds.
                    mRouteLine = bikingRouteResult.getRouteLines().get(0);
                    /**
                     * 预计时间
                     */
                    int durationTime = mRouteLine.getDuration();

                    int second = 0;
                    int mintue = 0;
                    int hour = 0;
                    // A negative duration leaves every part at 0, giving "0分钟0秒".
                    if (durationTime >= 0) {
                        second = durationTime % 60;
                        mintue = durationTime / 60 % 60;
                        hour = durationTime / 60 / 60;
                    }
                    // For example, 3725 seconds gives hour 1, minute 2, second 5, so the hour form
                    // is used. 125 seconds gives 0 hours, so the shorter "2分钟5秒" form is used.
                    if (hour == 0) {
                        mRidingTime = "预计花费" + mintue + "分钟" + second + "秒";
                    } else {
                        mRidingTime = "预计花费" + hour + "小时" + mintue + "分钟" + second + "秒";
                    }

                    mTimeSpendView.setText(mRidingTime);
                }
            }

            @Override public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
        BikingRoutePlanOption mBikingRouteOption = new BikingRoutePlanOption();
        PlanNode stNode = PlanNode.withLocation(fromLatlng);
        PlanNode enNode = PlanNode.withLocation(toLatlng);
        mBikingRouteOption.from(stNode).to(enNode);
        //发起骑行路线规划请求
        mSearch.bikingSearch(mBikingRouteOption);

    }

    /**
     * Removing the click listener before starting the spin is what blocks overlapping refresh
     * requests until hideLoading runs.
     */
    private void showLoading() {
        RotateAnimation rotateAnimation =
                (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotate_long_loading);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        mRefreshIcon.setOnClickListener(null);
        mRefreshIcon.startAnimation(rotateAnimation);
    }

    /**
     * Must be called on every outcome of refreshData, or the icon keeps spinning and stays
     * unclickable.
     */
    final void hideLoading() {
        mRefreshIcon.clearAnimation();
        mRefreshIcon.setOnClickListener(mOnClickListener);
    }

}
