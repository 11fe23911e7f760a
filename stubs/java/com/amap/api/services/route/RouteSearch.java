// Stand-in for AMap's route search (a remote service of AMap's servers, not reachable from this
// build): it computes the route from the query's two points. A drive is one path along the straight
// line between them (distance 1.3 times the straight line, at 40 km/h). A bus query gives two
// paths: a walk to a stop, one line, a walk to the end; and the same with a change half way. Lines
// and stops are named from the points. Answers come on the main thread with AMap's code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds each result on the calling thread from the great-circle distance between the two points,
 * then posts it to the listener on the main thread.
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * Passed-by points, avoid polygons and the avoid road are dropped, and the mode is kept
         * but never changes the route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        /**
         * The mode, city and night flag are kept but play no part in the paths.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public String getCity() {
            return city;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        float distance = (float) (metres(from, to) * 1.3);
        DriveStep step = new DriveStep();
        step.setInstruction("沿道路行驶" + (int) distance + "米到达终点");
        step.setDistance(distance);
        step.setDuration(distance / 11.1f);
        step.setPolyline(line(from, to, 10));
        DrivePath path = new DrivePath();
        path.setDistance(distance);
        path.setDuration((long) (distance / 11.1f));
        path.setSteps(new ArrayList<>(Arrays.asList(step)));
        path.setStrategy("速度最快");
        final DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setPaths(new ArrayList<>(Arrays.asList(path)));
        // A 5000 m straight line gives a 6500 m drive and a fare of 13 + (6.5 - 3) * 2.3 = 21.05.
        // Drives of 3 km or less cost 13.
        result.setTaxiCost(13 + Math.max(0, distance / 1000 - 3) * 2.3f);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, 1000);
                }
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        final BusRouteResult result = new BusRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        List<BusPath> paths = new ArrayList<>();
        paths.add(busPath(from, to, false));
        paths.add(busPath(from, to, true));
        result.setPaths(paths);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBusRouteSearched(result, 1000);
                }
            }
        });
    }

    /** Walk 1/10 of the way, ride (one line, or two with a change half way), walk the last 1/10. */
    private static BusPath busPath(LatLonPoint from, LatLonPoint to, boolean change) {
        // For a 10 km line, each walk is about 1 km at 1.2 m/s (833 s) and the ride about 8 km at
        // 6 m/s (1333 s). So the one-line path lasts about 2999 s.
        LatLonPoint board = between(from, to, 0.1), alight = between(from, to, 0.9);
        List<BusStep> steps = new ArrayList<>();
        float busDistance = 0;
        long duration = 0;
        if (change) {
            LatLonPoint middle = between(from, to, 0.5);
            steps.add(busStep(walk(from, board), busLine(board, middle, 0)));
            steps.add(busStep(null, busLine(middle, alight, 1)));
        } else {
            steps.add(busStep(walk(from, board), busLine(board, alight, 0)));
        }
        RouteBusWalkItem last = walk(alight, to);
        BusStep end = new BusStep();
        end.setWalk(last);
        end.setBusLines(new ArrayList<RouteBusLineItem>());
        steps.add(end);
        float walkDistance = 0;
        for (BusStep step : steps) {
            if (step.getWalk() != null) {
                walkDistance += step.getWalk().getDistance();
                duration += step.getWalk().getDuration();
            }
            for (RouteBusLineItem item : step.getBusLines()) {
                busDistance += item.getDistance();
                duration += (long) item.getDuration();
            }
        }
        BusPath path = new BusPath();
        path.setSteps(steps);
        path.setWalkDistance(walkDistance);
        path.setBusDistance(busDistance);
        path.setDistance(walkDistance + busDistance);
        path.setDuration(duration);
        path.setCost(change ? 4 : 2);
        return path;
    }

    private static BusStep busStep(RouteBusWalkItem walk, RouteBusLineItem line) {
        BusStep step = new BusStep();
        step.setWalk(walk);
        step.setBusLines(new ArrayList<>(Arrays.asList(line)));
        return step;
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setOrigin(from);
        walk.setDestination(to);
        walk.setDistance((float) metres(from, to));
        walk.setDuration((long) (metres(from, to) / 1.2));
        return walk;
    }

    /** A line from a to b with three stops in between; its number comes from its points. */
    private static RouteBusLineItem busLine(LatLonPoint a, LatLonPoint b, int index) {
        // Line numbers fall from 1 to 300, plus 7 for the second line of a change.
        int number = (int) (Math.abs(a.getLatitude() * 1000 + b.getLongitude() * 1000) % 300) + 1 + index * 7;
        RouteBusLineItem item = new RouteBusLineItem();
        item.setBusLineName(number + "路(" + stopName(a) + "--" + stopName(b) + ")");
        item.setBusLineType("普通公交");
        item.setDepartureBusStation(stop(a));
        item.setArrivalBusStation(stop(b));
        List<BusStationItem> pass = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pass.add(stop(between(a, b, i / 4.0)));
        }
        item.setPassStations(pass);
        item.setPassStationNum(pass.size());
        item.setPolyline(line(a, b, 5));
        item.setDistance((float) metres(a, b));
        item.setDuration((float) (metres(a, b) / 6));
        return item;
    }

    private static BusStationItem stop(LatLonPoint point) {
        BusStationItem stop = new BusStationItem();
        stop.setBusStationName(stopName(point));
        stop.setLatLonPoint(point);
        return stop;
    }

    private static String stopName(LatLonPoint p) {
        return String.format(java.util.Locale.US, "%.3f,%.3f站", p.getLatitude(), p.getLongitude());
    }

    private static LatLonPoint between(LatLonPoint a, LatLonPoint b, double t) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
    }

    private static List<LatLonPoint> line(LatLonPoint a, LatLonPoint b, int segments) {
        List<LatLonPoint> points = new ArrayList<>();
        for (int i = 0; i <= segments; i++) {
            points.add(between(a, b, segments == 0 ? 0 : (double) i / segments));
        }
        return points;
    }

    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
