/*
 * Converts the route's end points once in the constructor, then builds everything in addToMap.
 * addToMap gathers the points of every step into routePoints, draws them as one line, and records
 * each marker and line it adds so that removeFromMap can take them off again. zoomToSpan reads
 * routePoints, so before addToMap the camera frames only the start, the end and the pass points.
 * setNodeIconVisibility only takes effect if it is called before addToMap.
 */
package com.dalraro.chuxing.passenger.utils;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.dalraro.chuxing.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a map: a start and an end marker, a marker for each pass point, one for
 * the start of each step while node icons are visible, and the route line through the steps.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#4A90E2");
    private static final float ROUTE_WIDTH = 18f;
    /** Pixels kept free around the route by zoomToSpan. */
    private static final int SPAN_PADDING = 100;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;
    /**
     * True by default, so each step's marker is drawn unless this is turned off first.
     */
    private boolean nodeIconVisible = true;

    /**
     * Each addToMap call appends to these lists. A second call without removeFromMap leaves the
     * first set on the map and still tracked.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * Holds the start, then every step's points in order, then the end. addToMap rebuilds it and
     * zoomToSpan reads it.
     */
    private final List<LatLng> routePoints = new ArrayList<>();

    /** throughPointList, the pass points, may be null. */
    public DrivingRouteOverlay(AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Whether addToMap marks the start of each step. */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void addToMap() {
        // Cleared so that a repeated addToMap does not chain the old points into the new line.
        routePoints.clear();
        routePoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // A step with no points adds neither a marker nor any line points.
            if (points == null || points.isEmpty()) {
                continue;
            }
            if (nodeIconVisible) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            for (LatLonPoint point : points) {
                routePoints.add(toLatLng(point));
            }
        }
        routePoints.add(endPoint);
        // The whole route is a single polyline. For example, steps of 3 and 4 points give a
        // 9-point line, counting the start and the end.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(routePoints).color(ROUTE_COLOR).width(ROUTE_WIDTH)));
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")));
            }
        }
        // The start and end markers are added after the line and the pass points.
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end))));
    }

    /** Removes what this overlay drew. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // routePoints is left as it is, so zoomToSpan can still frame the route after removal.
        markers.clear();
        polylines.clear();
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        // The start and end are always included, so the bounds are never empty.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : routePoints) {
            bounds.include(point);
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                bounds.include(toLatLng(point));
            }
        }
        // The camera jumps without animation and keeps SPAN_PADDING pixels free at each edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING));
    }
}
