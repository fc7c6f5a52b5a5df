/*
 * Shows a shop's delivery area on a Baidu map and lets the user draw it as one or more polygons,
 * each point kept within a radius of the shop. onCreate calls initData, which reads the
 * DeliveryRegion from the intent and splits its distributions into the area being edited (mArea)
 * and the other areas (mAreas); initAction then wires the map listeners. Once the map has loaded,
 * the shop marker, the range circle, the action bar and all polygons are drawn. In edit mode, taps
 * go through addNode, drags move nodes, a long press offers to delete a closed zone, and the
 * action bar revokes, clears, closes or saves, with every change ending in refreshBar. A zone
 * counts as closed when its last node holds a polygon overlay in area, each node's line is the
 * edge arriving from the previous node, and save returns the closed zones as JSON.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.DeliveryRegion;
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
    /**
     * Translucent fill for the edited area's polygons, derived from mLineColor in initData.
     */
    private int mAreaColor = 0;
    private TextView mTvClear;
    private TextView mTvClose;
    private View mTitleBar;
    private ImageButton mTitleBack;
    private View mActionBar;
    private ImageButton mActionBack;
    private TextView mTvRevoke;
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * One Area per distribution, in the same order as mDeliveryRegion.distributions, so index i
     * matches the color index passed to getColor_2; mArea is one of the entries.
     */
    List<Area> mAreas;
    /**
     * The area being edited; its zones and nodes hold the markers and overlays on the map.
     * initData replaces this instance.
     */
    Area mArea = new Area();
    DeliveryRegion mDeliveryRegion;
    /**
     * Id of the distribution being edited, read from the intent and sent back with the saved
     * result.
     */
    String mCurrentAreaId;
    /**
     * Shop position parsed from positionInfo; it is the center for every radius check and for the
     * recenter button.
     */
    LatLng mShopLatlng;
    private TextView mTvTips;
    /**
     * Editing radius around the shop, treated as metres: it is compared with
     * ScopeEditHelper.getDistance, used as the circle radius, and divided by 1000 for the
     * kilometre tip; initData overwrites it from maxRadiusCanEdit.
     */
    int maxRadius = 7000;
    private int mPinResource = 0;
    /**
     * Set to false in initData when any stored point of any distribution lies beyond maxRadius;
     * the screen then opens read-only.
     */
    private boolean mIsScopeLegally = true;
    /**
     * Stored polygons of the edited area as raw coordinates, replayed by initCurrentScope after
     * the map loads.
     */
    private List<List<LatLng>> mCurScopeLocations;
    /**
     * Edge color of the edited area, chosen by its distribution index and also the base of
     * mAreaColor.
     */
    private int mLineColor = 0;
    private int mLineWidth = 7;
    private TextView mTvSave;
    private ImageView mIvPos;

    /**
     * 按区域序号取颜色
     *
     * @param i 区域序号
     * @return 颜色值
     */
    private int getColor_2(int i) {
        // Only indices 0 to 4 have a color; from index 5 on the result stays 0, a fully
        // transparent value.
        int color = 0;
        switch (i) {
            case 0:
                color = getResources().getColor(R.color.pin_qinglvseZmin);
                break;
            case 1:
                color = getResources().getColor(R.color.pin_hongseZmin);
                break;
            case 2:
                color = getResources().getColor(R.color.pin_fenseZmin);
                break;
            case 3:
                color = getResources().getColor(R.color.pin_lanseZmin);
                break;
            case 4:
                color = getResources().getColor(R.color.pin_lvseZmin);
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Uses the same five indices as getColor_2 to pick a pin drawable; other indices return 0, and
     * setBackgroundResource(0) leaves the pin view without a background.
     */
    private int getPinResource(int i) {
        int pinId = 0;
        switch (i) {
            case 0:
                pinId = R.drawable.pin_qinglvse;
                break;
            case 1:
                pinId = R.drawable.pin_hongse;
                break;
            case 2:
                pinId = R.drawable.pin_fense;
                break;
            case 3:
                pinId = R.drawable.pin_lanse;
                break;
            case 4:
                pinId = R.drawable.pin_lvse;
                break;
            default:
                break;
        }
        return pinId;
    }

    /**
     * One handler serves every button registered in onCreate and dispatches on the view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_btn_back:  // 标题栏的 返回按钮
                    finish();
                    break;
                case R.id.iv_pos: // 回到店铺位置
                    updateCurrentLoc(mShopLatlng);
                    break;
                case R.id.ibtn_action_back:
                    showBackDialog();
                    break;
                case R.id.tv_action_del:
                    clearPoints();
                    break;
                case R.id.tv_action_revoke:
                    revokePoint();
                    break;
                case R.id.tv_action_close:
                    closePoints();
                    break;
                case R.id.tv_action_save:
                    // Only zones whose last node holds a polygon, that is closed zones, are
                    // written out, so an open zone is dropped. With no zones at all no result is
                    // set, and the caller gets the default canceled result.
                    if (mArea.zoneSize() > 0) {
                        Intent intent = new Intent();
                        List<List<DeliveryRegion.Position>> deliverRegions = new ArrayList<>();
                        for (Zone zone : mArea.mAreaZones) {
                            if (zone.nodeSize() > 0 && zone.getNode(zone.nodeSize() - 1).area != null) {
                                List<DeliveryRegion.Position> positions = new ArrayList<>();
                                for (Node node : zone.mZoneNodes) {
                                    // Position is an inner class of DeliveryRegion, so it is
                                    // created through the received instance; coordinates are
                                    // stored as decimal strings built by concatenation.
                                    DeliveryRegion.Position position = mDeliveryRegion.new Position();
                                    position.latitude = "" + node.latLng.latitude;
                                    position.longitude = "" + node.latLng.longitude;
                                    positions.add(position);
                                }
                                deliverRegions.add(positions);
                            }
                        }

                        GsonConverter converter = new GsonConverter();
                        // The whole list of position lists travels as one JSON string;
                        // currentAreaId tells the caller which distribution it belongs to.
                        intent.putExtra("expect_deliver_regions", converter.to(deliverRegions));
                        intent.putExtra("currentAreaId", mCurrentAreaId);

                        setResult(RESULT_OK,intent);
                    }
                    // The statistics event and finish also run when nothing was saved.
                    StatService.onEvent(ScopeDrawActivity.this, "scope", "地图界面保存");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 增加闭合区域线
     * @param locations 数据
     */
    private void addClosedLine(List<LatLng> locations){
        // Draws the outline of a read-only polygon as separate two-point polylines. For n points
        // it adds n segments, the last joining point n-1 back to point 0; points A, B, C give A-B,
        // B-C and C-A.
        if (Util.isEmpty(locations))
            return;
        // The same two-element list is cleared and refilled for each segment.
        List<LatLng> latLngs = new ArrayList<>(2);
        for(int j = 0;j < locations.size();j++){
            latLngs.clear();
            latLngs.add(locations.get(j));
            if (j == locations.size() - 1)
                latLngs.add(locations.get(0));
            else
                latLngs.add(locations.get(j + 1));
            OverlayOptions polylineNode = new PolylineOptions()
                    .color(mLineColor)
                    .width(mLineWidth)
                    .points(latLngs);
            mBaiduMap.addOverlay(polylineNode);
        }
    }
    /**
     * Runs on map load and disables all four action buttons until refreshBar enables them. The red
     * tip covers updates being allowed while stored data exceeds the radius; integer division
     * turns 7000 into 7 kilometres and drops any remainder.
     */
    final void initActionBar() {
        mTvRevoke.setEnabled(false);
        mTvClear.setEnabled(false);
        mTvClose.setEnabled(false);
        mTvSave.setEnabled(false);
        if (mDeliveryRegion.isCanUpdateDelivery&&!mIsScopeLegally) {
            mTvTips.setBackgroundColor(getResources().getColor(R.color.common_red));
            mTvTips.setText("您有配送距离超过" + (maxRadius / 1000) + "公里，暂无法新增或修改，请到电脑版星选掌柜操作。");
            mTvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes button states and the tip text from mArea after each edit; revoke and clear only
     * need at least one zone.
     */
    final void refreshBar() {
        if (mArea.zoneSize() > 0)
            mTvRevoke.setEnabled(true);
        else
            mTvRevoke.setEnabled(false);

        if (mArea.zoneSize() > 0)
            mTvClear.setEnabled(true);
        else
            mTvClear.setEnabled(false);

        // The three-point minimum counts the nodes of all zones in the area, not just the open
        // one. Once it is met, closing also needs an open zone whose canClose is true, otherwise
        // the conflict tip is shown.
        List<Node> nodes = mArea.getAllNodes();
        if (nodes == null || nodes.size() < 3) {
            mTvClose.setEnabled(false);
            mTvTips.setText(getResources().getText(R.string.tips_minpoint));
        } else {
            Zone zone = mArea.getUnclosedZone();
            if (zone != null && zone.canClose()) {
                mTvClose.setEnabled(true);
                mTvTips.setText(getResources().getText(R.string.tips_close));
            } else {
                mTvClose.setEnabled(false);
                mTvTips.setText(getResources().getText(R.string.tips_closeconflict));
            }
        }

        // Save needs every zone closed, tested as elsewhere: a non-empty zone whose last node has
        // an area overlay.
        if (mArea.zoneSize() > 0) {
            // 只有所有区域围合，保存按钮才可用
            boolean allClosed = true;
            for (Zone zone : mArea.mAreaZones) {
                if (zone.nodeSize() <= 0 || zone.getNode(zone.nodeSize() - 1).area == null) {
                    allClosed = false;
                    break;
                }
            }
            if (allClosed) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else {
            mTvSave.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only in edit mode; read-only screens close directly.
        if (mIsScopeLegally && mDeliveryRegion != null && mDeliveryRegion.isCanUpdateDelivery) {
            showBackDialog();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Confirming finishes without setResult, so the in-memory edits are discarded; cancel only
     * closes the dialog.
     */
    final void showBackDialog() {
        final ComDialog dialog = new ComDialog(this);
        dialog.setTitleText("确认返回？");
        dialog.getContentView().setText("返回后，您所做的修改不会被保存");
        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Draws the shop marker and a stroke-only circle of maxRadius around it, and puts the location
     * layer at the shop with accuracy equal to the radius. Does nothing when no shop position was
     * parsed.
     */
    final void initShopLocation() {

        if (mShopLatlng != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_ic);
            OverlayOptions overlayOptions = new MarkerOptions().position(mShopLatlng).icon(bitmap);
            mBaiduMap.addOverlay(overlayOptions);

            // This zoom is replaced later in the same map-loaded callback, because initScopes ends
            // with updateCurrentLoc at zoom 14.
            mBaiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(mShopLatlng, 32f));

            OverlayOptions ooCircle = new CircleOptions().radius(maxRadius)
                    .fillColor(0).center(mShopLatlng)
                    .stroke(new Stroke(2, 0xAAE8A400));
            mBaiduMap.addOverlay(ooCircle);

             // 初始化当前位置
             MyLocationData locData = new MyLocationData.Builder()
             .accuracy(maxRadius)
             .latitude(mShopLatlng.latitude)
             .longitude(mShopLatlng.longitude).build();
             mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * 将地图移动到指定位置
     *
     * @param curPnt 目标位置
     */
    final void updateCurrentLoc(LatLng curPnt) {
        // Serves the initial view and the recenter button; it always sets zoom level 14, whatever
        // the current zoom.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(curPnt)
                .zoom(14).build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Must run after initData, which sets mDeliveryRegion and mIsScopeLegally. Drawing waits for
     * the map-loaded callback, which runs shop, action bar, then scopes, so initActionBar disables
     * the buttons before initCurrentScope replays points through addNode, whose refreshBar calls
     * enable them again.
     */
    private void initAction() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initShopLocation();
                initActionBar();
                initScopes();
            }
        });

        // The tap, long-press and drag listeners are installed only in edit mode; otherwise the
        // map is view-only and the plain title bar replaces the action bar.
        if (mIsScopeLegally && mDeliveryRegion.isCanUpdateDelivery) {
            mActionBar.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            mTvTips.setVisibility(View.VISIBLE);

            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    addNode(latLng, mArea);
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    // A tap on a point of interest adds a node at its position, the same as a
                    // plain tap.
                    addNode(mapPoi.getPosition(), mArea);
                    return false;
                }
            });
            mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    // A long press offers to delete the first closed zone of mArea that contains
                    // the pressed point; open zones are never offered.
                    if(mArea.zoneSize() > 0) {
                        for (final Zone zone : mArea.mAreaZones) {
                            if (zone.nodeSize() > 0 && zone.getNode(zone.nodeSize() - 1).area != null) {
                                if (ScopeEditHelper.isPolygonContainsPoint(ScopeEditHelper.nodes2latlngs(zone.mZoneNodes), latLng) == true) {
                                    showDeletePop(zone);
                                    break;
                                }
                            }
                        }
                    }
                }

            });

            mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(Marker marker) {
                    // During a drag only node.latLng moves, so the connected edges and the polygon
                    // follow the finger; latLngRecord still holds the last accepted position.
                    for (Zone zone : mArea.mAreaZones) {
                        for (Node node : zone.mZoneNodes) {
                            if (node.isModifying) {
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
                            if (node.isModifying) {
                                // The new position is rejected if, against any area, it lies
                                // outside maxRadius, falls inside a completed zone, or makes an
                                // edge conflict in its own zone or with other zones. A rejected
                                // node snaps back to latLngRecord.
                                boolean canLocate = true;
                                for (Area area: mAreas) {
                                    if (ScopeEditHelper.isPointOutofMaxRange(marker, marker.getPosition(), mShopLatlng, maxRadius) ||
                                            ScopeEditHelper.isPointInCompletedZones(area, zone, marker, marker.getPosition()) ||
                                            ScopeEditHelper.isLineConflictInCurrentZone(zone, mMapView, marker, marker.getPosition()) ||
                                            ScopeEditHelper.isLineConflictWithotherZones(area, zone, marker, mMapView, marker.getPosition())) {
                                        canLocate = false;
                                        break;
                                    }
                                }

                                if (canLocate) {
                                    node.latLngRecord = marker.getPosition();
                                }
                                // This runs in both cases. An accepted position was copied into
                                // latLngRecord just above, so node, marker, edges and polygon are
                                // all rebuilt from the record.
                                node.latLng = node.latLngRecord;
                                refreshPoint(node);
                                refreshRelatedLine(node, zone);
                                refreshClosedZone(zone);
                                // Clearing the flag ends this drag, so the next drag start marks
                                // only its own node.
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
                            // Marks the node whose marker is dragged, found by identity; the move
                            // and end callbacks then find it through isModifying.
                            if (node.marker == marker) {
                                node.isModifying = true;
                            }
                        }
                    }
                }
            });
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            mActionBar.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化，画出原有配送范围解析数据或重新开始绘制
     */
    final void initScopes() {
        // The edited area is replayed first, then the other areas are drawn, and last the map
        // recenters on the shop.
        initCurrentScope();
        initOtherScopes();

        updateCurrentLoc(mShopLatlng);
    }

    /**
     * Draws the polygons of every area other than the edited one, each colored by its index. Nodes
     * get polylineOptions for the edge from the previous node, wrapping from node 0 to the last,
     * but only the filled polygon is added to the map. Storing the polygon in the last node's area
     * marks these zones as closed, so addNode and closePoints treat them as completed.
     */
    private void initOtherScopes() {
        for (int i = 0; i < mAreas.size(); i++) {
            Area area = mAreas.get(i);
            int color = getColor_2(i);
            if (area.mAreaId != null && !area.mAreaId.equals(mCurrentAreaId)) {
                for (Zone zone : area.mAreaZones) {
                    List<LatLng> latLngs = new ArrayList<>();
                    for (int j = 0; j < zone.nodeSize(); j++) {
                        Node node = zone.getNode(j);
                        Node lastNode = null;
                        if (j != 0) {
                            lastNode = zone.getNode(j - 1);
                        } else {
                            lastNode = zone.getNode(zone.nodeSize() - 1);
                        }
                        latLngs.add(node.latLng);

                        List<LatLng> latLngline = new ArrayList<>();
                        latLngline.add(lastNode.latLng);
                        latLngline.add(node.latLng);
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .points(latLngline);
                        node.polylineOptions = polylineOptions;
                    }
                    // 画多边形区域
                    zone.getNode(zone.nodeSize() - 1).area = drawZone(latLngs, (color << 8 >> 8) + 0x66000000);
                }
            }
        }
    }

    private void initCurrentScope() {
        // In edit mode each stored polygon is replayed point by point through addNode, so restored
        // points pass the same range and conflict checks as taps and a rejected point is dropped;
        // the zone is then closed if canClose allows. In read-only mode polygons are only painted,
        // with outline segments and no markers, so nothing can be dragged.
        if (mDeliveryRegion.isCanUpdateDelivery && mIsScopeLegally) {
            if (!Util.isEmpty(mCurScopeLocations)) {
                for (List<LatLng> latLngs: mCurScopeLocations) {
                    for (LatLng latLng: latLngs) {
                        addNode(latLng, mArea);
                    }
                    Zone unclosedZone = mArea.getUnclosedZone();
                    if (unclosedZone != null && unclosedZone.canClose()) {
                        closePoints();
                    }
                }
            }
        } else {
            if (!Util.isEmpty(mCurScopeLocations)) {
                for (List<LatLng> latLngs: mCurScopeLocations) {
                    drawZone(latLngs, mAreaColor);
                    addClosedLine(latLngs);
                }
            }
        }
    }

    /**
     * 刷新围合区域
     *
     * @param zone 区域
     */
    final void refreshClosedZone(Zone zone) {
        // Replaces a zone's polygon after one of its nodes moved, only when canAddNode is false;
        // the last node's area is removed and redrawn, so it must be non-null at that point.
        if (zone != null) {
            if (!zone.canAddNode()) {
                zone.getNode(zone.nodeSize() - 1).area.remove();
                zone.getNode(zone.nodeSize() - 1).area = drawZone(ScopeEditHelper.nodes2latlngs(zone.mZoneNodes), mAreaColor);
            }
        }
    }

    /**
     * 只重画与上一个和下一个点相连的线
     */
    final void refreshRelatedLine(Node node, Zone zone) {
        // Finds node in zone by identity. preIndex becomes -1 for the first node, and nexIndex
        // equals nodeSize for the last node.
        int preIndex = 0, nexIndex = 0;
        for (int i = 0; i < zone.nodeSize(); i++) {
            if (node == zone.getNode(i)) {
                preIndex = i - 1;
                nexIndex = i + 1;
            }
        }

        // Wrap-around neighbors exist only in a closed zone: node 0's previous node is the last,
        // and the last node's next node is node 0. In a closed four-node zone, moving node 0
        // rebuilds node0.line (3 to 0) and node1.line (0 to 1). In an open zone node 0 has no
        // previous node, so its null line is left alone.
        Node preNode = null;
        if (preIndex != -1) {
            preNode = zone.getNode(preIndex);
        } else {
            if (zone.getNode(zone.nodeSize() - 1).area != null)
                preNode = zone.getNode(zone.nodeSize() - 1);
        }

        Node nexNode = null;
        if (nexIndex < zone.nodeSize())
            nexNode = zone.getNode(nexIndex);
        else {
            if (zone.getNode(zone.nodeSize() - 1).area != null)
                nexNode = zone.getNode(0);
        }
        // Each node owns the edge arriving from its predecessor, so the node's own line and the
        // next node's line are the two edges that touch it.
        if (preNode != null) {
            node.line.remove();
            List<LatLng> locations = new ArrayList<>();
            locations.add(preNode.latLng);
            locations.add(node.latLng);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(mLineColor)
                    .width(mLineWidth)
                    .points(locations);
            node.line = mBaiduMap.addOverlay(polylineOptions);
            node.polylineOptions = polylineOptions;
        }

        if (nexNode != null) {
            nexNode.line.remove();
            List<LatLng> locations = new ArrayList<>();
            locations.add(node.latLng);
            locations.add(nexNode.latLng);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(mLineColor)
                    .width(mLineWidth)
                    .points(locations);
            nexNode.line = mBaiduMap.addOverlay(polylineOptions);
            nexNode.polylineOptions = polylineOptions;
        }
    }

    /**
     * 刷新自己
     */
    final void refreshPoint(Node node) {
        // The marker is rebuilt at latLngRecord, which after a rejected drag differs from where
        // the drag left it; the new marker must be made draggable again.
        node.marker.remove();

        View allpointView = getLayoutInflater().inflate(R.layout.shopedit_marker_layout, null);
        allpointView.findViewById(R.id.img_pin).setBackgroundResource(mPinResource);
        BitmapDescriptor bmLarge = BitmapDescriptorFactory.fromView(allpointView);
        OverlayOptions options = new MarkerOptions().icon(bmLarge)
                // 在地图上添加Marker，并显示
                .position(node.latLngRecord);
        node.marker = (Marker) mBaiduMap.addOverlay(options);
        node.marker.setDraggable(true);
    }

    /**
     * Removes the last node of the last zone. If that zone was closed, its polygon and the closing
     * edge held by node 0 are removed too, so one revoke both reopens the zone and drops its last
     * point. A zone left empty is removed from the area.
     */
    final void revokePoint() {
        if (mArea.zoneSize() == 0)
            return;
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
        // The first node of a zone has no incoming edge, so its line can be null here.
        if (node.line != null) {
            node.line.remove();
            node.line = null;
            node.polylineOptions = null;
            node.latLng = null;
        }
        zone.removeLastNode();

        if (zone.nodeSize() == 0) {
            mArea.mAreaZones.remove(zone);
        }

        refreshBar();
    }


    /**
     * Removes every overlay of the edited area's nodes from the map before mArea.clear() drops the
     * model; other areas stay drawn.
     */
    final void clearPoints() {
        for (Node node : mArea.getAllNodes()) {
            if (node.line != null) {
                node.line.remove();
                node.polylineOptions = null;
            }

            if (node.marker != null) {
                node.marker.remove();
            }
            if (node.area != null) {
                node.area.remove();
            }

        }
        mArea.clear();

        refreshBar();
    }

    /**
     * 闭合点
     */
    final void closePoints() {
        // Closes the open zone by adding the edge from the last node back to node 0 and filling
        // the polygon. It returns with no change when canClose is false, when the last node
        // conflicts in its own zone, when the zone would contain a completed zone of any area, or
        // when the closing edge crosses an existing edge. It expects an open zone to exist;
        // refreshBar enables the button only then, and initCurrentScope checks first.
        Zone zone = mArea.getUnclosedZone();
        if (!zone.canClose())
            return;
        Node lastNode = zone.getNode(zone.nodeSize() - 1);
        Node firstNode = zone.getNode(0);
        if (ScopeEditHelper.isLineConflictInCurrentZone(zone, mMapView, lastNode.marker, lastNode.marker.getPosition()))
            return;

        // Collects the node lists of every closed zone in all areas, including closed zones of the
        // edited area.
        List<List<Node>> nodesList = new ArrayList<>();
        Zone curZone;
        for (Area area : mAreas) {
            for (Zone idx : area.mAreaZones) {
                if (idx.nodeSize() > 0 && idx.mZoneNodes.get(idx.nodeSize() - 1).area != null) {
                    nodesList.add(idx.mZoneNodes);
                }
            }
        }
        curZone = zone;
        // The helper receives a separate list holding the open zone's nodes.
        List<Node> newNodeList = new ArrayList<>();
        for (Node node : curZone.mZoneNodes) {
            newNodeList.add(node);
        }
        if (ScopeEditHelper.isCurzoneContainsOtherzone(nodesList, newNodeList)) {
            Toast.makeText(ScopeDrawActivity.this, this.getResources().getString(R.string.tips_contains), Toast.LENGTH_LONG).show();
            return;
        }

        // Edges are stored on their end node. Node 0 has none yet, node 1 holds edge 0-1, and the
        // last node holds the edge into it; both held edges share an endpoint with the closing
        // segment. Only nodes 2 to n-2 go to the crossing test, so with 5 nodes that is nodes 2
        // and 3.
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i < zone.nodeSize(); i++) {
            if (i != 0 && i != 1 && i != zone.nodeSize() - 1) {
                nodes.add(zone.getNode(i));
            }
        }

        // The closing segment is handed to the crossing test in screen coordinates from the map
        // projection.
        Point pntStart = mMapView.getMap().getProjection().toScreenLocation(firstNode.latLng);
        Point pntEnd = mMapView.getMap().getProjection().toScreenLocation(lastNode.latLng);
        if (ScopeEditHelper.isLineConflictWithOtherline(mMapView, pntStart, pntEnd, nodes, false)) {
            Toast.makeText(ScopeDrawActivity.this, this.getResources().getString(R.string.tips_lineconflict), Toast.LENGTH_LONG).show();
            return;
        }

        // addLine stores the closing edge on node 0. The polygon put into the last node's area is
        // what marks the zone closed for all other methods.
        addLine(lastNode, firstNode, mLineColor);
        zone.getNode(zone.nodeSize() - 1).area = drawZone(ScopeEditHelper.nodes2latlngs(zone.mZoneNodes), mAreaColor);

        refreshBar();
    }

    /**
     * Adds a point to the open zone of area, or to a new zone when none is open. The checks run in
     * order: zone limit, exact duplicate of any node in the area, outside maxRadius, inside a
     * completed zone of any area, then, only if the zone already has nodes, edge conflicts in the
     * zone and with other zones. Only the limit shows a toast; other failures drop the point
     * silently. The helpers get null as the marker here, while the drag handler passes the dragged
     * marker.
     */
    final void addNode(final LatLng nodePnt, Area area) {
        if (!area.canAddNodeToZone()) {
            Toast.makeText(ScopeDrawActivity.this, "不得超过" + mArea.limitNum + "个区域", Toast.LENGTH_SHORT).show();
            return;
        }
        Zone zone = area.getUnclosedZone();
        boolean isNewZone = zone == null;
        if (isNewZone) {
            zone = new Zone();
        }
        // 判断点是否重复
        for (Node node : area.getAllNodes()) {
            if (node.latLng.latitude == nodePnt.latitude &&
                    node.latLng.longitude == nodePnt.longitude) {
                return;
            }
        }
        // 判断点是否在半径之外
        if (ScopeEditHelper.isPointOutofMaxRange(null, nodePnt, mShopLatlng, maxRadius)) {
            return;
        }
        for (Area areaotherZone : mAreas) {
            // 判断点是否在内
            if (ScopeEditHelper.isPointInCompletedZones(areaotherZone, zone, null, nodePnt)) {
                return;
            }
        }
        // 本区域内是否线冲突
        if (zone.nodeSize() > 0) {
            if (ScopeEditHelper.isLineConflictInCurrentZone(zone, mMapView, null, nodePnt)) {
                return;
            }
            // 本区域内外是否线冲突
            boolean returnFlag = false;
            for (Area areaotherZone : mAreas) {
                if (ScopeEditHelper.isLineConflictWithotherZones(areaotherZone, zone, null, mMapView, nodePnt)) {
                    returnFlag = true;
                    break;
                }
            }
            if (returnFlag)
                return;
        }

        // A new zone joins the area only once its first marker exists.
        Marker marker = addMarker(nodePnt, zone);
        if (marker != null) {
            marker.setDraggable(true);
            Node node = new Node();
            node.latLng = nodePnt;
            node.latLngRecord = nodePnt;
            node.marker = marker;

            // The edge from the previous last node is drawn before the new node joins the zone,
            // and it is stored on the new node.
            if (zone.nodeSize() > 0) {
                Node lastNode = zone.mZoneNodes.get(zone.nodeSize() - 1);
                addLine(lastNode, node, mLineColor);
            }

            if (isNewZone) {
                area.addZone(zone);
            }
            zone.addNode(node);
        }
        refreshBar();
    }

    /**
     * 增加地图点
     */
    private Marker addMarker(LatLng latLng, Zone zone) {

        // Each call inflates a fresh pin view with the edited area's pin drawable and turns it
        // into a bitmap icon.
        View allpointView = getLayoutInflater().inflate(R.layout.shopedit_marker_layout, null);
        allpointView.findViewById(R.id.img_pin).setBackgroundResource(mPinResource);
        BitmapDescriptor bmLarge = BitmapDescriptorFactory.fromView(allpointView);
        OverlayOptions options = new MarkerOptions().icon(bmLarge)
                // 在地图上添加Marker，并显示
                .position(latLng);
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        return marker;
    }

    /**
     * 增加区域
     */
    private Overlay drawZone(List<LatLng> latLngs, int color) {
        // Fewer than three points make no polygon; the null result, once stored in a node's area,
        // leaves that zone unclosed.
        if (Util.isEmpty(latLngs) || latLngs.size() <= 2)
            return null;

        OverlayOptions ooPolygon = new PolygonOptions()
                .points(latLngs)
                .fillColor(color);
        Overlay overlay = mBaiduMap.addOverlay(ooPolygon);
        return overlay;

    }

    /**
     * Draws the edge from start to end and stores it, with its options, on end; this is how each
     * node comes to own its incoming edge. Returns null without drawing if either node is null.
     */
    private Overlay addLine(Node start, Node end, int color) {
        if (start == null || end == null) {
            return null;
        } else {
            List<LatLng> locations = new ArrayList<>();
            locations.add(start.latLng);
            locations.add(end.latLng);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(color)
                    .width(5)
                    .points(locations);
            end.line = mBaiduMap.addOverlay(polylineOptions);
            end.polylineOptions = polylineOptions;
            return end.line;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are found and listeners registered before initData; map listeners and drawing
        // follow only when initData accepts the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopscope_draw);

        mActionBar = findViewById(R.id.shopscope_action_bar_layout);
        mTitleBar = findViewById(R.id.shopscope_draw_title_layout);

        mActionBack = (ImageButton) findViewById(R.id.ibtn_action_back);
        mTitleBack = (ImageButton) findViewById(R.id.title_btn_back);
        mTvRevoke = (TextView) findViewById(R.id.tv_action_revoke);
        mTvClear = (TextView) findViewById(R.id.tv_action_del);
        mTvClose = (TextView) findViewById(R.id.tv_action_close);
        mTvSave = (TextView) findViewById(R.id.tv_action_save);
        mTvTips = (TextView) findViewById(R.id.shopscope_action_tips_tv);
        mMapView = (MapView) findViewById(R.id.draw_mapview);
        mIvPos = (ImageView) findViewById(R.id.iv_pos);

        mActionBack.setOnClickListener(mOnClickListener);
        mTitleBack.setOnClickListener(mOnClickListener);
        mTvRevoke.setOnClickListener(mOnClickListener);
        mTvClear.setOnClickListener(mOnClickListener);
        mTvClose.setOnClickListener(mOnClickListener);
        mTvSave.setOnClickListener(mOnClickListener);

        mIvPos.setOnClickListener(mOnClickListener);
        if(initData())
            initAction();
    }

    /**
     * 初始化数据：当前区域需要绘制或重新修改
     */
    private boolean initData() {
        // Returns false and stops setup when the region, shop coordinates or distributions are
        // missing, or when maxRadiusCanEdit is not an integer; Integer.parseInt also throws
        // NumberFormatException for null.
        Intent intent = getIntent();
        if (intent != null) {
            mDeliveryRegion = (DeliveryRegion) intent.getSerializableExtra("deliveryRegion");
            mCurrentAreaId = intent.getStringExtra("currentAreaId");

            if (mDeliveryRegion == null || mDeliveryRegion.positionInfo == null
                    || Util.isEmpty(mDeliveryRegion.positionInfo.latitude)
                    || Util.isEmpty(mDeliveryRegion.positionInfo.longitude)
                    || mDeliveryRegion.distributions == null) {
                showErrorView();
                return false;
            }

            /** 最大可编辑范围检测 */
            try {
                maxRadius = Integer.parseInt(mDeliveryRegion.maxRadiusCanEdit);
            }catch (NumberFormatException ne){
                showErrorView();
                return false;
            }

            String latiStr = mDeliveryRegion.positionInfo.latitude;
            String longiStr = mDeliveryRegion.positionInfo.longitude;

            if (!Util.isEmpty(latiStr) && !Util.isEmpty(longiStr)) {
                mShopLatlng = new LatLng(Double.parseDouble(latiStr), Double.parseDouble(longiStr));
            }

            // Each distribution adds exactly one entry to mAreas, which keeps its index equal to
            // the color index i used here and in initOtherScopes.
            mAreas = new ArrayList<Area>();
            mArea = new Area();

            // 解析各配送区域
            for (int i = 0; i < mDeliveryRegion.distributions.size(); i++) {
                DeliveryRegion.Distribution distribution = mDeliveryRegion.distributions.get(i);

                // A distribution with a null id or the current id becomes mArea. Its points stay
                // raw in mCurScopeLocations so initCurrentScope can rebuild markers and edges;
                // other areas become Zone and Node objects with no map overlay yet.
                if (distribution.deliver_region_id != null && !distribution.deliver_region_id.equals(mCurrentAreaId)) {
                    Area area = new Area();
                    area.mAreaId = distribution.deliver_region_id;
                    if (distribution.expect_deliver_regions != null)
                    for (List<DeliveryRegion.Position> positionList : distribution.expect_deliver_regions) {
                        Zone zone = new Zone();
                        for (int j = 0; j < positionList.size(); j++) {
                            DeliveryRegion.Position position = positionList.get(j);
                            DeliveryRegion.Position positionNext;
                            // Each node gets options for the edge to its predecessor, with node 0
                            // paired to the last; positions P0, P1, P2 give P0-P2, P1-P0 and
                            // P2-P1.
                            if (j == 0) {
                                positionNext = positionList.get(positionList.size() - 1);
                            } else {
                                positionNext = positionList.get(j - 1);
                            }
                            LatLng latLng = new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude));
                            LatLng latLngFirst = new LatLng(Double.parseDouble(positionNext.latitude), Double.parseDouble(positionNext.longitude));

                            List<LatLng> locations = new ArrayList<>(2);
                            locations.add(latLng);
                            locations.add(latLngFirst);
                            Node node = new Node();
                            node.latLng = latLng;
                            node.latLngRecord = latLng;
                            node.polylineOptions = new PolylineOptions().points(locations);
                            zone.addNode(node);
                        }
                        area.addZone(zone);
                    }

                    mAreas.add(area);
                } else {
                    mArea.mAreaId = distribution.deliver_region_id;
                    mAreas.add(mArea);
                    mCurScopeLocations = new ArrayList<>();
                    if (distribution.expect_deliver_regions != null) {
                        for (List<DeliveryRegion.Position> expect_deliver_regionList : distribution.expect_deliver_regions) {
                            List<LatLng> locations = new ArrayList<>();
                            for (DeliveryRegion.Position position : expect_deliver_regionList) {
                                locations.add(new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude)));
                            }

                            mCurScopeLocations.add(locations);
                        }
                    }
                    // The edited area's line color, pin and fill depend on its position among the
                    // distributions.
                    mLineColor = getColor_2(i);
                    mPinResource = getPinResource(i);
                    // The fill keeps the RGB and sets alpha to 0x66. For 0xFF336699, shifting left
                    // 8 gives 0x33669900, shifting back gives 0x00336699, and adding 0x66000000
                    // gives 0x66336699.
                    mAreaColor = (mLineColor << 8 >> 8) + 0x66000000;
                }
            }

            // The range check covers every distribution, not only the edited one; one point of any
            // area farther than maxRadius from the shop makes the whole screen read-only.
            for (DeliveryRegion.Distribution distribution : mDeliveryRegion.distributions) {
                if (distribution.expect_deliver_regions != null) {
                    for (List<DeliveryRegion.Position> expect_deliver_regionList : distribution.expect_deliver_regions) {
                        for (DeliveryRegion.Position position: expect_deliver_regionList) {
                            LatLng latLng = new LatLng(Double.parseDouble(position.latitude), Double.parseDouble(position.longitude));
                            if (ScopeEditHelper.getDistance(latLng, mShopLatlng) > maxRadius) {
                                mIsScopeLegally = false;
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

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

        // These page-view events separate two read-only cases: data in range but updates not
        // allowed, and data with a point beyond the radius.
        if (mIsScopeLegally && mDeliveryRegion != null && !mDeliveryRegion.isCanUpdateDelivery) {
            StatService.onEvent(this, "scope", "不可编辑界面PV");
        } else if (!mIsScopeLegally) {
            StatService.onEvent(this, "scope", "脏数据不可编辑界面PV");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops locating, turns off the location layer and destroys the MapView, all before the
        // base class teardown.
        LocationHelper.getInstance().stopLocate();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Offers a single delete item for a closed zone picked by long press. Choosing it removes the
     * marker, edge and polygon of each node, then the zone from mArea. Every node of a closed zone
     * holds an incoming edge, with node 0 holding the closing edge, so line is non-null here.
     */
    public void showDeletePop(final Zone zone) {
        final SingleSelectPopWindow pop = new SingleSelectPopWindow(this, getWindow().getDecorView());
        pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for ( Node node : zone.mZoneNodes) {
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
                pop.dismiss();
            }
        });
        pop.setStrArray(new String[]{"删除"});
        pop.show();
    }
}
