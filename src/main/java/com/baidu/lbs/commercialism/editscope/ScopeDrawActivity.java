/*
 * Lets the user draw, edit and save the delivery polygons of one delivery area on a map around the
 * shop, while the shop's other areas are shown filled and act as obstacles. onCreate binds the
 * views, initData turns the DeliveryRegion extra into mAreas (with mArea as the area being edited)
 * and mCurScopeLocations, and initAction wires the map listeners; drawing waits until the map
 * reports it has loaded. Map taps go through addNode, which runs ScopeEditHelper range, overlap
 * and crossing checks before adding a marker and an edge, and closePoints seals a zone with a
 * closing edge and a filled polygon. A zone counts as completed when its last node holds a polygon
 * overlay, a rule shared by save, refreshBar, long-press delete and revoke.
 */
package com.baidu.lbs.commercialism.editscope;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.DeliveryRegion.Position;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.link.net.GsonConverter;
import com.baidu.waimai.link.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ScopeDrawActivity extends BaseActivity {

	private View mActionBar;
	private View mTitleBar;
	private ImageButton mActionBack;
	private ImageButton mTitleBack;
	private TextView mTvRevoke;
	private TextView mTvClear;
	private TextView mTvClose;
	private TextView mTvSave;
	private TextView mTvTips;
	private ImageView mIvPos;
	MapView mMapView;
	private BaiduMap mBaiduMap;

	/**
	 * Shop position parsed from positionInfo; it is the centre of the range circle and the
	 * reference point for every distance check.
	 */
	LatLng mShopLatlng;

	/* 配送区域是否合法，最大距离是否在配置的距离以内*/
	private boolean mIsScopeLegally = true;

	/**
	 * Saved polygons of the edited area as read from the extra; the list is rebuilt for each
	 * matching distribution, so only the last match's polygons are kept.
	 */
	private List<List<LatLng>> mCurScopeLocations;
	/**
	 * Every area of the shop, including mArea itself, so the overlap and crossing checks also see
	 * the edited area's own completed zones.
	 */
	List<Area> mAreas;
	Area mArea = new Area();
	/**
	 * Id of the area being edited, read from the intent and handed back unchanged with the saved
	 * result.
	 */
	String mCurrentAreaId;
	DeliveryRegion mDeliveryRegion;

	/**
	 * Line, pin and fill styles of the edited area, picked in initData from its index in the
	 * distributions list; they stay 0 until then.
	 */
	private int mAreaColor = 0;
	private int mLineColor = 0;
	private int mLineWidth = 7;
	private int mPinResource = 0;

	/**
	 * Largest allowed distance from the shop in metres, overwritten by maxRadiusCanEdit; also the
	 * radius of the drawn range circle.
	 */
	int maxRadius = 7000;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_title_back:
				finish();
				break;
			case R.id.btn_back:
				showBackDialog();
				break;
			case R.id.iv_current_pos:
				updateCurrentLoc(mShopLatlng);
				break;
			case R.id.tv_bar_revoke:
				revokePoint();
				break;
			case R.id.tv_bar_clear:
				clearPoints();
				break;
			case R.id.tv_bar_close:
				closePoints();
				break;
			case R.id.tv_bar_save:
                // With no zone at all no result is set, so the caller gets the default cancelled
                // result.
                if (mArea.zoneSize() > 0) {
                    //保存更新后的配送区域，并返回编辑界面
                    Intent intent = new Intent();
                    List<List<Position>> deliver_region_area = new ArrayList<List<Position>>();
                    for (Zone zone : mArea.mAreaZones) {
                        // Only completed zones are saved; a zone still being drawn is dropped.
                        // Coordinates become strings through "" + double, so 39.9 is written as
                        // "39.9".
                        if (zone.nodeSize() > 0 && (zone.getNode(zone.nodeSize() - 1)).area != null) {
                            List<Position> latLngs = new ArrayList<Position>();
                            for (Node node : zone.mZoneNodes) {
                                Position position = mDeliveryRegion.new Position();
                                position.latitude = "" + node.latLng.latitude;
                                position.longitude = "" + node.latLng.longitude;
                                latLngs.add(position);
                            }
                            deliver_region_area.add(latLngs);
                        }
                    }
                    // The zones go out as one JSON array of position arrays, the same shape
                    // initData reads from expect_deliver_regions.
                    intent.putExtra("expect_deliver_regions", new GsonConverter().to(deliver_region_area));
                    intent.putExtra("currentAreaId", mCurrentAreaId);
                    setResult(RESULT_OK, intent);
                }
                // The stat event is logged whether or not anything was saved.
                StatService.onEvent(ScopeDrawActivity.this, "scope", "地图界面保存");
				finish();
				break;
			}
		}
	};

	/**
	 * Draws a read-only outline as separate two-point polylines; edge i runs from point i to i+1
	 * and the last edge wraps to point 0, so points A, B, C give A-B, B-C and C-A.
	 */
	private void addClosedLine(List<LatLng> latLngs) {
		if(!Util.isEmpty(latLngs)){
			List<LatLng> points = new ArrayList<LatLng>(2);
			for(int i = 0; i < latLngs.size(); i++){
				points.clear();
				points.add(latLngs.get(i));
				if(i == latLngs.size() - 1){
					points.add(latLngs.get(0));
				}else{
					points.add(latLngs.get(i + 1));
				}
				PolylineOptions option = new PolylineOptions().color(mLineColor).width(mLineWidth)
						.points(points);
				mBaiduMap.addOverlay(option);
			}
		}
	}

	/**
	 * Draws the edge ending at newNode and stores it on newNode, so each node owns the edge coming
	 * into it and the closing edge belongs to the first node. New edges use width 5; edges redrawn
	 * after a drag use mLineWidth.
	 */
	private Overlay addLine(Node lastNode, Node newNode, int mLineColor2) {
		Overlay line = null;
		if (lastNode != null && newNode != null) {
			List<LatLng> points = new ArrayList<LatLng>();
			points.add(lastNode.latLng);
			points.add(newNode.latLng);
			PolylineOptions option = new PolylineOptions().color(mLineColor2).width(5)
					.points(points);
			newNode.line = mBaiduMap.addOverlay(option);
			newNode.polylineOptions = option;
			line = newNode.line;
		}
		return line;
	}

	/**
	 * Inflates the pin layout, tints it with the edited area's pin background and turns the view
	 * into the marker bitmap.
	 */
	private Marker addMarker(LatLng latLng, Zone newZone) {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.scope_map_pin, null);
		View v = view.findViewById(R.id.view_icon);
		//为区域设置颜色
		v.setBackgroundResource(mPinResource);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions markerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromView(view)).position(latLng);
		// 在地图上添加Marker，并显示
		return (Marker) mBaiduMap.addOverlay(markerOptions);
	}

	/**
	 * 增加一个点
	 * @param mLatLng
	 * @param area
	 */
	final void addNode(final LatLng mLatLng, Area area) {
		// Checks run in this order: area capacity, duplicate point, distance from the shop, inside
		// any completed zone, crossing an edge of the current zone, crossing an edge of other
		// zones. A failed check draws nothing and leaves the model unchanged.
		if(area.canAddNodeToZone()) {
			Node newNode = null;
			Zone newZone = area.getUnclosedZone();
			// A new zone is started when every existing zone is closed; it is removed again at the
			// end if the tap was rejected, so no empty zone is left behind.
			if(newZone == null) {
				newZone = new Zone();
				area.addZone(newZone);
			}
			//判断是否选择重复点
			boolean isSelectSampleMarker = false;
			for (Node node : area.getAllNodes()) {
				// Duplicates are found by exact coordinate equality against every node of the
				// area, in any zone.
				if(node.latLng.latitude == mLatLng.latitude && node.latLng.longitude == mLatLng.longitude) {
					isSelectSampleMarker = true;
					break;
				}
			}
			if(!isSelectSampleMarker) {
				if(!ScopeEditHelper.isPointOutofMaxRange(null, mLatLng, mShopLatlng, maxRadius)) {
					// 判断该marker是不是落在了其他区域内
					boolean isPointInOtherZones = false;
					for (Area area1 : mAreas) {
						if(ScopeEditHelper.isPointInCompletedZones(area1, newZone, null, mLatLng)) {
							isPointInOtherZones = true;
							break;
						}
					}
					if(!isPointInOtherZones) {
						// 判断该动态添加的line当前区域的其他line是不是相交
						boolean isLineConflictInCurrentZone = newZone.nodeSize() > 0 && ScopeEditHelper.isLineConflictInCurrentZone(newZone, mMapView, null, mLatLng);
						boolean isLineConflictWithotherZones = false;
                        if(newZone.nodeSize() > 0 && !isLineConflictInCurrentZone) {
                            // 判断后来新添加的line与其他区域的line是不是相交
                            for (Area area1 : mAreas) {
                                if(ScopeEditHelper.isLineConflictWithotherZones(area1, newZone, null, mMapView, mLatLng)) {
                                    isLineConflictWithotherZones = true;
                                    break;
                                }
                            }
                        }
						if(!isLineConflictInCurrentZone && !isLineConflictWithotherZones) {
							Marker marker = addMarker(mLatLng, newZone);
							if (marker != null) {
								//使得该覆盖对象可拖动
								marker.setDraggable(true);
								newNode = new Node();
								newNode.latLng = mLatLng;
								newNode.latLngRecord = mLatLng;
								newNode.marker = marker;
								// The first node of a zone gets no incoming edge; later nodes are
								// joined to the previous node.
								if (newZone.nodeSize() > 0) {
									Node lastNode = newZone.mZoneNodes.get(newZone.nodeSize() - 1);
									addLine(lastNode, newNode, mLineColor);
								}
								newZone.addNode(newNode);
							}
							// The bar is refreshed only after an accepted point.
							refreshBar();
						}
					}
				}
			}
			if(newZone.nodeSize() == 0) {
				area.mAreaZones.remove(newZone);
			}
		}else{
			// The limit shown comes from mArea regardless of the area passed in.
			Toast.makeText(this, "不得超过" + mArea.limitNum + "个区域", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes every overlay a node owns (incoming edge, marker, polygon) before the model is
	 * cleared, so nothing stays on the map.
	 */
	final void clearPoints() {
		for (Node node : mArea.getAllNodes()) {
			if(node.line != null) {
				node.line.remove();
				node.polylineOptions = null;
			}
			if(node.marker != null) {
				node.marker.remove();
			}
			if(node.area != null) {
				node.area.remove();
			}
		}
		mArea.clear();
		refreshBar();
	}

	final void closePoints() {
		// Closes the zone currently being drawn, after three checks: the closing edge against the
		// zone's own edges, the new polygon swallowing a completed zone, and the closing edge
		// against the remaining edges.
		Zone newZone = mArea.getUnclosedZone();
		if(newZone.canClose()){
			Node firstNode = newZone.getNode(0);
			Node lastNode = newZone.getNode(newZone.nodeSize() - 1);
			boolean isLineConflictInZone = ScopeEditHelper.isLineConflictInCurrentZone(newZone, mMapView, lastNode.marker, lastNode.marker.getPosition());
			if(!isLineConflictInZone){
                //增加闭合区域内是否会有覆盖已经完成的区域
                List<List<Node>> completedZoneNodes = new ArrayList<List<Node>>();
                for (Area area : mAreas) {
                    for (Zone zone : area.mAreaZones) {
                        if(zone.nodeSize() > 0 && (zone.mZoneNodes.get(zone.nodeSize() - 1)).area != null){
                            completedZoneNodes.add(zone.mZoneNodes);
                        }
                    }
                }
                List<Node> curZoneNodes = new ArrayList<Node>();
                for (Node latLng : newZone.mZoneNodes) {
                    curZoneNodes.add(latLng);
                }
                // Completed zones of every area are collected by the last-node polygon rule; the
                // new polygon must not contain any of them.
                if(ScopeEditHelper.isCurzoneContainsOtherzone(completedZoneNodes, curZoneNodes)){
                    Toast.makeText(this, getResources().getString(R.string.conflict_circle_contain_tip), Toast.LENGTH_LONG).show();
                    return;
                }
                //闭合时也需要判断连接的线是否与其他的线相交
                List<Node> nodes = new ArrayList<Node>();
                // Since node i owns edge (i-1, i), skipping nodes 0, 1 and the last leaves only
                // edges that share no endpoint with the closing edge; with 5 nodes, nodes 2 and 3
                // stay, giving edges 1-2 and 2-3.
                for(int i = 0; i < newZone.nodeSize(); i++){
                    if(i != 0 && i != 1 && i != newZone.nodeSize() - 1){
                        nodes.add(newZone.getNode(i));
                    }
                }
                // The crossing test works on screen positions projected from the first and last
                // node.
                boolean isLineConflict = ScopeEditHelper.isLineConflictWithOtherline(mMapView,
                        mMapView.getMap().getProjection().toScreenLocation(firstNode.latLng), mMapView.getMap().getProjection().toScreenLocation(lastNode.latLng),
                        nodes, false);
                if(isLineConflict){
                    //提示闭合区域无效
                    Toast.makeText(this, getResources().getString(R.string.conflict_circle_conflict_tip), Toast.LENGTH_LONG).show();
                    return;
                }
				//闭合区域
				addLine(lastNode, firstNode, mLineColor);
				// Storing the polygon on the last node is what marks the zone completed for save,
				// refreshBar, delete and revoke.
				newZone.getNode(newZone.nodeSize() - 1).area = drawZone(ScopeEditHelper.nodes2latlngs(newZone.mZoneNodes), mAreaColor);
				refreshBar();
			}
		}
	}

	/**
	 * Returns null for fewer than three points, so such a zone would not count as completed.
	 */
	private Overlay drawZone(List<LatLng> points, int areaColor) {
		Overlay polygon = null;
		if (!Util.isEmpty(points) && points.size() > 2) {
			OverlayOptions ooPolygon = new PolygonOptions().points(points).fillColor(areaColor);
			polygon = mBaiduMap.addOverlay(ooPolygon);
		}
		return polygon;
	}

	/**
	 * Indexes 0 to 4 map to a line colour; any other index yields 0.
	 */
	private int getColorByIndex(int index) {
		int lineColor = 0;
		switch (index) {
		case 0:
			lineColor = getResources().getColor(R.color.color_ei6a53);
			break;
		case 1:
			lineColor = getResources().getColor(R.color.color_github);
			break;
		case 2:
			lineColor = getResources().getColor(R.color.color_ff8200);
			break;
		case 3:
			lineColor = getResources().getColor(R.color.color_ffc800);
			break;
		case 4:
			lineColor = getResources().getColor(R.color.color_f0c239);
			break;
		}
		return lineColor;
	}

	/**
	 * Same index scheme as getColorByIndex; indexes beyond 4 yield no pin drawable.
	 */
	private int getPinResource(int index) {
		int pinId = 0;
		switch (index) {
		case 0:
			pinId = R.drawable.icon_pin_red;
			break;
		case 1:
			pinId = R.drawable.icon_pin_green;
			break;
		case 2:
			pinId = R.drawable.icon_pin_orange;
			break;
		case 3:
			pinId = R.drawable.icon_pin_yellow;
			break;
		case 4:
			pinId = R.drawable.icon_pin_blue;
			break;
		}
		return pinId;
	}

	/**
	 * Hides the zoom controls, turns on the location layer, defers drawing until the map has
	 * loaded, and picks editing or viewing mode.
	 */
	private void initAction() {
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);

        // 设置定位图层配置信息
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false,
                null
        ));

		mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
			
			@Override
			public void onMapLoaded() {
				initShopLocation();
				initActionBar();
				initScopes();
			}
		});
		//地图编辑界面
        if(mIsScopeLegally && mDeliveryRegion.isCanUpdateDelivery) {
			mActionBar.setVisibility(View.VISIBLE);
			mTitleBar.setVisibility(View.GONE);
			mTvTips.setVisibility(View.VISIBLE);
			// Taps on the plain map and on a POI both add a node at the tapped position.
			mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
				@Override
				public void onMapClick(LatLng latLng) {
					addNode(latLng, mArea);
				}

				@Override
				public boolean onMapPoiClick(MapPoi mapPoi) {
					addNode(mapPoi.getPosition(), mArea);
					return false;
				}
			});
			// A long press inside a completed zone of the edited area offers its deletion; only
			// the first containing zone is offered.
			mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
				@Override
				public void onMapLongClick(LatLng latLng) {
					if(mArea.zoneSize() > 0){
						for (final Zone zone : mArea.mAreaZones) {
                            if(zone.nodeSize() > 0 && (zone.getNode(zone.nodeSize() - 1)).area != null) {
                                List<LatLng> latLngs = ScopeEditHelper.nodes2latlngs(zone.mZoneNodes);
							    if (ScopeEditHelper.isPolygonContainsPoint(latLngs, latLng)) {
								    showDeletePop(zone);
								    break;
							    }
                            }
						}
					}
				}
			});
			// Drag start flags the node whose marker is held, drag moves its latLng live and
			// redraws its edges, drag end validates the drop.
			mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
				@Override
				public void onMarkerDrag(Marker marker) {
					for (Zone zone : mArea.mAreaZones) {
						for (Node node : zone.mZoneNodes) {
							if(node.isModifying) {
								node.latLng = marker.getPosition();
								refreshRelatedLine(node, zone);
								refreshClosedZone(zone);
								break;
							}
						}
					}
				}

				@Override
				public void onMarkerDragEnd(Marker marker) {
					for (Zone zone : mArea.mAreaZones) {
						for (Node node : zone.mZoneNodes) {
							if(node.isModifying) {
								boolean isCurrentMarkerValid = true;
								for (Area area : mAreas) {
									//当前拖动的点是否超过配送范围
									if(ScopeEditHelper.isPointOutofMaxRange(marker, marker.getPosition(), mShopLatlng, maxRadius)) {
										isCurrentMarkerValid = false;
										break;
									}
									//拖动完成后，所要落下的点是否落在已经闭合的多边形内
									if(ScopeEditHelper.isPointInCompletedZones(area, zone, marker, marker.getPosition())) {
										isCurrentMarkerValid = false;
										break;
									}
									//拖动完成后，所要修改的line是否会与当前区域内的其他line相交
									if(ScopeEditHelper.isLineConflictInCurrentZone(zone, mMapView, marker, marker.getPosition())) {
										isCurrentMarkerValid = false;
										break;
									}
									//拖到所要修改的line是否会与其他区域(包括当前区域)已经闭合的区域内的line相交
									if(ScopeEditHelper.isLineConflictWithotherZones(area, zone, marker, mMapView, marker.getPosition())) {
										isCurrentMarkerValid = false;
										break;
									}
								}
								if(isCurrentMarkerValid) {
									node.latLngRecord = marker.getPosition();
								}
								// latLng is reset to the recorded position and the marker
								// recreated there, so a rejected drop snaps back.
								node.latLng = node.latLngRecord;
								refreshPoint(node);
								refreshRelatedLine(node, zone);
								refreshClosedZone(zone);
								node.isModifying = false;
								break;
							}
						}
					}
				}

				@Override
				public void onMarkerDragStart(Marker marker) {
					for (Zone zone : mArea.mAreaZones) {
						for (Node node : zone.mZoneNodes) {
							if(node.marker == marker) {
								node.isModifying = true;
							}
						}
					}
				}
			});
		}
        //地图查看界面
		else{
			mTitleBar.setVisibility(View.VISIBLE);
			mActionBar.setVisibility(View.GONE);
			mTvTips.setVisibility(View.GONE);
		}

	}

	/**
	 * All bar actions start disabled; refreshBar enables them once points exist.
	 */
	final void initActionBar() {
		mTvRevoke.setEnabled(false);
		mTvClear.setEnabled(false);
		mTvClose.setEnabled(false);
		mTvSave.setEnabled(false);
		if(mDeliveryRegion.isCanUpdateDelivery && !mIsScopeLegally) {
			mTvTips.setBackgroundColor(getResources().getColor(R.color.color_dark_femou));
			// The radius is shown in whole kilometres by integer division, so 7500 m reads as 7.
			mTvTips.setText("您有配送距离超过" + maxRadius / 1000 + "公里，暂无法新增或修改，请到电脑版小度掌柜操作。");
			mTvTips.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * In editing mode saved polygons are replayed through addNode and closePoints, so they get
	 * markers and nodes and pass the same checks; a point failing a check is skipped. In viewing
	 * mode they are only drawn, with no nodes.
	 */
	private void initCurrentScope() {
		if (mDeliveryRegion.isCanUpdateDelivery && mIsScopeLegally) {
			if (!Util.isEmpty(mCurScopeLocations)) {
				for (List<LatLng> latLngList : mCurScopeLocations) {
					for (LatLng latLng : latLngList) {
						//增加并保存覆盖配送区域的点
						addNode(latLng, mArea);
					}
					Zone zone = mArea.getUnclosedZone();
					if(zone.canClose()){
						closePoints();
					}
				}
			}
		}else{
			//绘制已闭合的区域
			if(!Util.isEmpty(mCurScopeLocations)) {
				for (List<LatLng> latLngList : mCurScopeLocations) {
					drawZone(latLngList, mAreaColor);
					addClosedLine(latLngList);
				}
			}
		}
			
	}

	/* 获取当前商铺的配送范围及地图需要的信息(初始化地图数据) */
	private boolean initData() {
		//接收获取的商户报文体(获得地图中心点(商户的地址信息)、所有配送区域的多边形信息)
		Intent intent = getIntent();
		// Returns false when shop position or distributions are missing or maxRadiusCanEdit is not
		// a number, which keeps initAction from running.
		if (intent != null) {
			mDeliveryRegion = (DeliveryRegion) intent.getSerializableExtra("deliveryRegion");
			mCurrentAreaId = intent.getStringExtra("currentAreaId");
			if (mDeliveryRegion == null || mDeliveryRegion.positionInfo == null || Util.isEmpty(mDeliveryRegion.positionInfo.latitude) || Util.isEmpty(mDeliveryRegion.positionInfo.longitude) || mDeliveryRegion.distributions == null) {
				showErrorView();
				return false;
			} else {
                try {
                    maxRadius = Integer.parseInt(mDeliveryRegion.maxRadiusCanEdit);
                } catch (NumberFormatException e) {
                    showErrorView();
                    return false;
                }
				String shopLat = mDeliveryRegion.positionInfo.latitude;
				String shopLng = mDeliveryRegion.positionInfo.longitude;
				if(!Util.isEmpty(shopLat) && !Util.isEmpty(shopLng)){
					mShopLatlng = new LatLng(Double.parseDouble(shopLat), Double.parseDouble(shopLng));
				}
				mAreas = new ArrayList<Area>();
				mArea = new Area();
				for(int i = 0; i < mDeliveryRegion.distributions.size(); i++){
					DeliveryRegion.Distribution distribution = mDeliveryRegion.distributions.get(i);
					// A distribution with no id or with the current id becomes the edited area;
					// every other one becomes a read-only Area.
					if(distribution.deliver_region_id == null || distribution.deliver_region_id.equals(mCurrentAreaId)) {
						mArea.mAreaId = distribution.deliver_region_id;
						mAreas.add(mArea);
						mCurScopeLocations = new ArrayList<List<LatLng>>();
						List<List<Position>> expectDeliverLatLngs = distribution.expect_deliver_regions;
						if(expectDeliverLatLngs != null) {
							for (List<Position> positions : expectDeliverLatLngs) {
								List<LatLng> latLngs = new ArrayList<LatLng>();
								for (Position position : positions) {
									LatLng deliveryLatLng = new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude));
									latLngs.add(deliveryLatLng);
								}
								mCurScopeLocations.add(latLngs);
							}
						}
						//设置区域颜色
						mLineColor = getColorByIndex(i);
						//设置锚点颜色
						mPinResource = getPinResource(i);
						//设置填充颜色(透明度使用40%)
						mAreaColor = ((mLineColor << 8) >> 8) + 0x66000000;
					}else{
						Area area = new Area();
						area.mAreaId = distribution.deliver_region_id;
						if (distribution.expect_deliver_regions != null)
						for (List<Position> positions : distribution.expect_deliver_regions) {
							// Each node of another area gets polyline options for the edge from
							// its previous point, with point 0 wrapping to the last, but no
							// overlay; initOtherScopes draws the fill.
							Zone zone = new Zone();
							for(int j = 0; j < positions.size(); j++){
								Position position = positions.get(j);
								Position lastPosition = null;
								if(j == 0){
									lastPosition = positions.get(positions.size() - 1);
								}else{
									lastPosition = positions.get(j - 1);
								}
								LatLng deliveryLatLng = new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude));
								LatLng lastDeliveryLatLng = new LatLng(Double.parseDouble(lastPosition.latitude), Double.parseDouble(lastPosition.longitude));
								List<LatLng> points = new ArrayList<LatLng>(2);
								points.add(deliveryLatLng);
								points.add(lastDeliveryLatLng);
								Node newNode = new Node();
								newNode.latLng = deliveryLatLng;
								newNode.latLngRecord = deliveryLatLng;
								newNode.polylineOptions = new PolylineOptions().points(points);
								zone.addNode(newNode);
							}
							area.addZone(zone);
						}
						mAreas.add(area);
					}
				}
				//判断配送范围是否合法
				for (DeliveryRegion.Distribution distribution : mDeliveryRegion.distributions) {
					if (distribution.expect_deliver_regions != null) {
						for (List<Position> positionLists : distribution.expect_deliver_regions) {
							for (Position position : positionLists) {
								LatLng deliveryLatLng = new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude));
								if (ScopeEditHelper.getDistance(deliveryLatLng, mShopLatlng) > maxRadius) {
									mIsScopeLegally = false;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	private void showErrorView() {
	}

	/* 根据获取的商户的配送范围初始化其他配送范围信息 */

	private void initOtherScopes() {
		// Fills every area other than the edited one, coloured by its index in mAreas; attaching
		// the polygon to each zone's last node marks these zones completed for the conflict
		// checks.
		for (int k = 0; k < mAreas.size(); k++) {
			Area area = mAreas.get(k);
			if(area.mAreaId != null && !area.mAreaId.equals(mCurrentAreaId)) {
				//绘制已闭合的区域
				for (Zone zone : area.mAreaZones) {
					List<LatLng> zoneLatLngs = new ArrayList<LatLng>();
					for (int j = 0; j < zone.nodeSize(); j++) {
						Node node = zone.getNode(j);
						Node lastNode = null;
						if (j == 0) {
							lastNode = zone.getNode(zone.nodeSize() - 1);
						} else {
							lastNode = zone.getNode(j - 1);
						}
						zoneLatLngs.add(node.latLng);

						List<LatLng> points = new ArrayList<LatLng>(2);
						points.add(lastNode.latLng);
						points.add(node.latLng);
						node.polylineOptions = new PolylineOptions().points(points);
					}
					// Index k = 2, for example, uses color_ff8200 as the base of the fill.
					zone.getNode(zone.nodeSize() - 1).area = drawZone(zoneLatLngs, ((getColorByIndex(k) << 8) >> 8) + 0x66000000);
				}
			}
		}
	}

	/* 初始化商铺的配送范围数据 */
	final void initScopes() {
		// The edited area is replayed before the other areas' polygons are attached, then the
		// camera moves to the shop.
		initCurrentScope();
		initOtherScopes();
		updateCurrentLoc(mShopLatlng);
	}

	/* 初始化地图商户地址信息 */
	final void initShopLocation() {
		// Adds the shop marker, zooms to it, outlines the maxRadius circle and feeds the location
		// layer with the shop as position and maxRadius as accuracy.
		if (mShopLatlng != null) {
			//设置当前商户的地图信息
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_my_self);
			OverlayOptions option = new MarkerOptions().position(mShopLatlng).icon(bitmap);
			mBaiduMap.addOverlay(option);
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mShopLatlng, 32f);
			mBaiduMap.animateMapStatus(mapStatusUpdate);
			//设置当前地点的最大的配送范围
			OverlayOptions circle = new CircleOptions()
			.radius(maxRadius)  //圆半径，单位：米
			.fillColor(0x00000000) /* 圆填充颜色*/ .center(mShopLatlng) /* 圆中心点坐标*/ .stroke(new Stroke(2, 0xAAE8A400));
			mBaiduMap.addOverlay(circle);

            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(maxRadius) //圆位半径
                    .latitude(mShopLatlng.latitude)
                    .longitude(mShopLatlng.longitude).build();
            mBaiduMap.setMyLocationData(myLocationData);
		}
	}

	/**
	 * Revoke and Clear need at least one zone; Close needs three nodes in the area and a closable
	 * open zone; Save needs every zone completed. The tip text follows the same states.
	 */
	final void refreshBar() {
		if (mArea.zoneSize() > 0) {
			mTvRevoke.setEnabled(true);
		} else {
			mTvRevoke.setEnabled(false);
		}

		if (mArea.zoneSize() > 0) {
			mTvClear.setEnabled(true);
		} else {
			mTvClear.setEnabled(false);
		}

		List<Node> nodes = mArea.getAllNodes();
		if (nodes != null && nodes.size() >= 3) {
			Zone zone = mArea.getUnclosedZone();
			if(zone != null && zone.canClose()){
				mTvClose.setEnabled(true);
				mTvTips.setText(getResources().getText(R.string.modify_tip_confirm));
			}else{
				mTvClose.setEnabled(false);
				mTvTips.setText(getResources().getText(R.string.modify_tip_close));
			}
		}else{
			mTvClose.setEnabled(false);
			mTvTips.setText(getResources().getText(R.string.modify_tip_continue));
		}

		if (mArea.zoneSize() > 0) {
			boolean isAllZoneCompleted = true;
			for(Zone zone : mArea.mAreaZones){
				if(zone.nodeSize() <= 0 || (zone.getNode(zone.nodeSize() - 1)).area == null){
					isAllZoneCompleted = false;
					break;
				}
			}
			if(isAllZoneCompleted) {
				mTvSave.setEnabled(true);
			}else{
				mTvSave.setEnabled(false);
			}
		} else {
			mTvSave.setEnabled(false);
		}

	}

	final void refreshClosedZone(Zone zone) {
		// A zone that takes no more nodes is treated as closed, and its polygon is replaced to
		// follow moved vertices.
		if(zone != null && !zone.canAddNode()){
			zone.getNode(zone.nodeSize() - 1).area.remove();
			zone.getNode(zone.nodeSize() - 1).area = drawZone(ScopeEditHelper.nodes2latlngs(zone.mZoneNodes), mAreaColor);
		}
	}

	/**
	 * Recreates the marker at latLngRecord, the last accepted position, and keeps it draggable.
	 */
	final void refreshPoint(Node node) {
		node.marker.remove();
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.scope_map_pin, null);
		View v = view.findViewById(R.id.view_icon);
		//为区域设置颜色
		v.setBackgroundResource(mPinResource);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(view)).position(node.latLngRecord);
		// 在地图上添加Marker，并显示
		node.marker = (Marker) mBaiduMap.addOverlay(markerOptions);
		node.marker.setDraggable(true);
	}

	/**
	 * Redraws the edges on both sides of a moved node. For the first node the previous neighbour
	 * is the last node only if the zone is closed; for the last node the next is node 0 under the
	 * same rule. In a closed 4-node zone, moving node 0 redraws node 0's closing edge and node 1's
	 * edge.
	 */
	final void refreshRelatedLine(Node node, Zone zone) {
		//删除相关Line，并在新的位置添加Line
		int index1 = 0, index2 = 0;
		for(int i = 0; i < zone.nodeSize(); i++) {
			if(node == zone.getNode(i)){
				index1 = i - 1;
				index2 = i + 1;
			}
		}
		Node lastNode = null;
		if(index1 != -1){
			lastNode = zone.getNode(index1);
		}else if(zone.getNode(zone.nodeSize() - 1).area != null){
			lastNode = zone.getNode(zone.nodeSize() - 1);
		}
		Node nextNode = null;
		if(index2 < zone.nodeSize()){
			nextNode = zone.getNode(index2);
		}else if(zone.getNode(zone.nodeSize() - 1).area != null){
			nextNode = zone.getNode(0);
		}

		if(lastNode != null) {
			node.line.remove();
			List<LatLng> points = new ArrayList<LatLng>();
			points.add(lastNode.latLng);
			points.add(node.latLng);
			PolylineOptions option = new PolylineOptions().color(mLineColor).width(mLineWidth).points(points);
			node.line = mBaiduMap.addOverlay(option);
			node.polylineOptions = option;
		}
		if(nextNode != null) {
			nextNode.line.remove();
			List<LatLng> points = new ArrayList<LatLng>();
			points.add(node.latLng);
			points.add(nextNode.latLng);
			PolylineOptions option = new PolylineOptions().color(mLineColor).width(mLineWidth).points(points);
			nextNode.line = mBaiduMap.addOverlay(option);
			nextNode.polylineOptions = option;
		}
	}

	/**
	 * Undoes the last node of the last zone. If that zone is closed, its polygon and the closing
	 * edge on the first node go first, so one undo both reopens the zone and removes its last
	 * point.
	 */
	final void revokePoint() {
		if(mArea.zoneSize() != 0) {
			Zone zone = mArea.mAreaZones.get(mArea.zoneSize() - 1);
			Node node = zone.getNode(zone.nodeSize() - 1);
			if (node.area != null) {
				node.area.remove();
				node.area = null;
				zone.getNode(0).line.remove();
				zone.getNode(0).line = null;
				zone.getNode(0).polylineOptions = null;
			}
			node.marker.remove();
			if(node.line != null){
				node.line.remove();
				node.line = null;
				node.polylineOptions = null;
				node.latLng = null;
			}
			zone.removeLastNode();
			// A zone emptied by undo is dropped so no empty zone remains.
			if(zone.nodeSize() == 0){
				mArea.mAreaZones.remove(zone);
			}
			refreshBar();
		}
	}

	/**
	 * Confirms leaving; confirming finishes without a result, discarding edits.
	 */
	final void showBackDialog() {
		final ComDialog dialog = new ComDialog(this);
		dialog.setTitleText("确认返回？");
		dialog.getContentView().setText("返回后，您所做的修改不会被保存");
		dialog.setOkClickListener(
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int which) {
						dialog.dismiss();
						finish();
					}
				}
				);

		dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface di, int which) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}


	/* 更新当前定位到的位置 */

	final void updateCurrentLoc(LatLng latLng) {
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
		.target(latLng).zoom(14f).build());
		mBaiduMap.animateMapStatus(mapStatusUpdate);
	}

	@Override
	public void onBackPressed() {
		// Only editing mode asks before leaving; viewing mode closes at once.
		if(mIsScopeLegally && mDeliveryRegion.isCanUpdateDelivery){
			showBackDialog();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scope_draw);
		mActionBar = findViewById(R.id.ll_action_bar);
		mTitleBar = findViewById(R.id.ll_title_bar);
		mActionBack = (ImageButton) findViewById(R.id.btn_back);
		mTitleBack = (ImageButton) findViewById(R.id.btn_title_back);
		mTvRevoke = (TextView) findViewById(R.id.tv_bar_revoke);
		mTvClear = (TextView) findViewById(R.id.tv_bar_clear);
		mTvClose = (TextView) findViewById(R.id.tv_bar_close);
		mTvSave = (TextView) findViewById(R.id.tv_bar_save);
		mTvTips = (TextView) findViewById(R.id.tv_tips);
		mMapView = (MapView) findViewById(R.id.scope_map_view);
		mIvPos = (ImageView) findViewById(R.id.iv_current_pos);

		mActionBack.setOnClickListener(mOnClickListener);
		mTitleBack.setOnClickListener(mOnClickListener);
		mTvRevoke.setOnClickListener(mOnClickListener);
		mTvClear.setOnClickListener(mOnClickListener);
		mTvClose.setOnClickListener(mOnClickListener);
		mTvSave.setOnClickListener(mOnClickListener);
		mIvPos.setOnClickListener(mOnClickListener);

		// With invalid data the map listeners are never set and mBaiduMap stays null, which
		// onDestroy checks for.
		if (initData()) {
			initAction();
		}

	}

	@Override
	public void onDestroy() {
		// stop the location job
		LocationHelper.getInstance().stopLocate();
		//释放自身定位图层：
		if (mBaiduMap != null) {
			mBaiduMap.setMyLocationEnabled(false);
		}
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
		//不可编辑界面的PV
        if(mIsScopeLegally && !mDeliveryRegion.isCanUpdateDelivery){
            StatService.onEvent(this, "scope", "不可编辑界面PV");
        }else if(!mIsScopeLegally){
            StatService.onEvent(this, "scope", "脏数据不可编辑界面PV");
        }
	}
	
	/**
	 * Offers one delete item for a completed zone. Every node of such a zone owns an edge, the
	 * first holding the closing edge, so all edges and markers are removed before the zone leaves
	 * the model.
	 */
	protected void showDeletePop(final Zone zone) {
		final SingleSelectPopWindow window = new SingleSelectPopWindow(this, this.getWindow().getDecorView());
		window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (Node node : zone.mZoneNodes) {
					node.latLng = null;
					node.latLngRecord = null;
					node.line.remove();
					node.line = null;
					node.polylineOptions = null;
					node.marker.remove();
					node.marker = null;
					if(node.area != null){
						node.area.remove();
						node.area = null;
					}
				}
				mArea.removeZone(zone);
				refreshBar();
				window.dismiss();
			}
		});
		window.setStrArray(new String[]{"删除"});
		window.show();
	}
}
