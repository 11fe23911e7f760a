/*
 * Stand-in backend, net car part: the ride-hailing orders of NetMakeCarFragment and
 * WaitOerderActivity, taken by the drivers of the seed ("netCar"), and the trip safety requests
 * (emergency contacts kept in the user's profile, the urgent message of the one-key alarm).
 * A waiting order is dispatched when the app sends it over the long connection (CreatOrder,
 * module 3 cmd 2): the nearest free driver of its city takes it. The driver then moves the trip
 * on (driverStep: on the way, passenger on board, arrived and unpaid, when the driver is free
 * again), one step each driverStepMillis (0: only when driverStep is called). Each change is
 * pushed to the passenger (module 3 cmd 5, 7, 10, 9). The pay stand-ins answer unpaid, so no ride
 * gets paid here.
 */
package standin;

import com.dalraro.proto.ProtoBufModel;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class NetCarRoutes {
    /** Order states as the app names them. */
    public static final int WAITING = 1, ACCEPTED = 2, DRIVER_SET_OUT = 3, ON_BOARD = 4, UNPAID = 5,
            PAID = 6, RATED = 7, CANCELLED = 8;
    /** The long-connection cmd (module 3) that tells the passenger of each state a driver makes. */
    private static final Map<Integer, Integer> STATE_CMD = new LinkedHashMap<>();

    static {
        STATE_CMD.put(ACCEPTED, 5);
        STATE_CMD.put(DRIVER_SET_OUT, 7);
        STATE_CMD.put(ON_BOARD, 10);
        STATE_CMD.put(UNPAID, 9);
    }

    public static class Driver {
        public String driverName;
        public String driverMobile;
        public String driverGender;
        public String vehicleColor;
        public String brand;
        public String vehicleNo;
        public String cityCode;
        public double latitude;
        public double longitude;
        public boolean busy;

        String carType() {
            return vehicleColor + " " + brand;
        }
    }

    /** A ride; coordinates in degrees times 1,000,000, as the app sends them. */
    public static class Order {
        public String orderId;
        public String mobile;
        public String cityCode;
        public String adcode;
        public String departure;
        public String destination;
        public int depLatitude;
        public int depLongitude;
        public int destLatitude;
        public int destLongitude;
        public double totalDistance;
        public double price;
        public String createTime;
        public String arriveTime;
        public int orderStatus = WAITING;
        public Driver driver;
        public String cancelReason;
        public int score;
        public String evaluation = "";
    }

    /** Every order, oldest first, by id. */
    public static final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final List<Driver> drivers = new ArrayList<>();
    /** Urgent messages of the one-key alarm: phone it went to, text. */
    public static final List<String[]> urgentMessages = Collections.synchronizedList(new ArrayList<>());
    /** Time between a driver's steps; 0 leaves them to driverStep. */
    public static volatile long driverStepMillis;

    private static final AtomicInteger nextOrder = new AtomicInteger(100001);
    private static final ScheduledExecutorService driverClock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "netcar-drivers");
        t.setDaemon(true);
        return t;
    });
    private static Backend backend;
    private static List<String> openCities;
    private static JsonObject fare;

    static void register(Backend b) {
        backend = b;
        JsonObject seed = b.store.seed.getAsJsonObject("netCar");
        openCities = Arrays.asList(b.gson.fromJson(seed.get("openCities"), String[].class));
        fare = seed.getAsJsonObject("fare");
        driverStepMillis = seed.get("driverStepSeconds").getAsLong() * 1000;
        drivers.addAll(Arrays.asList(b.gson.fromJson(seed.get("drivers"), Driver[].class)));
        // The waiting order the app sends on the long connection (module 3, cmd 2) goes to a driver.
        b.longConnection().addListener((user, frame) -> {
            if (frame.module == 3 && frame.cmd == 2) {
                ProtoBufModel.CreatOrder creat = ProtoBufModel.CreatOrder.parseFrom(frame.data);
                Order open = openOrder(user.mobile);
                if (open != null && open.orderStatus == WAITING && open.cityCode.equals(creat.getCityCode())) {
                    dispatch(open, Double.parseDouble(creat.getLatitude()) / 1e6, Double.parseDouble(creat.getLongitude()) / 1e6);
                }
            }
        });

        b.route("api/passenger/order/CityOpened", true, req -> {
            Order open = openOrder(req.user.mobile);
            return ok(obj("isopened", openCities.contains(req.get("citycode")) ? 1 : 0,
                    "orderId", open == null ? "" : open.orderId));
        });
        b.route("api/networkCar/queryNearByDriver", true, req -> {
            double latitude = req.getDouble("order_latitude", 0), longitude = req.getDouble("order_longitude", 0);
            List<Object> detail = new ArrayList<>();
            synchronized (drivers) {
                for (Driver d : drivers) {
                    if (!d.busy && d.cityCode.equals(req.get("city_code"))
                            && metres(latitude, longitude, d.latitude, d.longitude) <= req.getInt("radius", 0)) {
                        detail.add(obj("latitude", d.latitude, "longitude", d.longitude));
                    }
                }
            }
            return ok(obj("detail", detail));
        });
        b.route("api/passenger/price", true, req -> {
            if (!openCities.contains(req.get("address"))) {
                return fail(4013, "当前城市暂未开通约车服务");
            }
            double km = metres(req.getDouble("depLatitude", 0) / 1e6, req.getDouble("depLongitude", 0) / 1e6,
                    req.getDouble("destLatitude", 0) / 1e6, req.getDouble("destLongitude", 0) / 1e6) * 1.3 / 1000;
            double price = fare.get("start").getAsDouble()
                    + Math.max(0, km - fare.get("startKm").getAsDouble()) * fare.get("perKm").getAsDouble();
            return ok(obj("price", String.format("%.1f", price), "totalDistance", Math.round(km * 10) / 10.0));
        });
        b.route("api/passenger/release/order", true, req -> {
            if (!openCities.contains(req.get("address"))) {
                return fail(4013, "当前城市暂未开通约车服务");
            }
            if (openOrder(req.user.mobile) != null) {
                return fail(4013, "您还有未完成的订单");
            }
            Order order = new Order();
            order.orderId = "NC" + nextOrder.getAndIncrement();
            order.mobile = req.user.mobile;
            order.cityCode = req.get("address");
            order.adcode = req.get("adcode");
            order.departure = req.get("departure");
            order.destination = req.get("destination");
            order.depLatitude = (int) Math.round(req.getDouble("depLatitude", 0));
            order.depLongitude = (int) Math.round(req.getDouble("depLongitude", 0));
            order.destLatitude = (int) Math.round(req.getDouble("destLatitude", 0));
            order.destLongitude = (int) Math.round(req.getDouble("destLongitude", 0));
            order.totalDistance = req.getDouble("totalDistance", 0);
            order.price = req.getDouble("price", 0);
            order.createTime = now();
            orders.put(order.orderId, order);
            return ok(obj("orderId", order.orderId));
        });
        b.route("api/passenger/travel/details", true, req -> {
            Order o = order(req, "orderId");
            if (o == null) {
                return fail(4004, "订单不存在");
            }
            Driver d = o.driver;
            return ok(obj("orderInfo", obj("depLatitude", o.depLatitude, "depLongitude", o.depLongitude,
                    "departure", o.departure, "destLatitude", o.destLatitude, "destLongitude", o.destLongitude,
                    "destination", o.destination, "orderStatus", o.orderStatus, "price", o.price),
                    "driverInfo", d == null ? null : obj("carType", d.carType(), "driverImage", "",
                            "driverMobile", d.driverMobile, "driverName", d.driverName, "vehicleNo", d.vehicleNo)));
        });
        b.route("api/cancel/order", true, req -> {
            Order o = order(req, "orderId");
            if (o == null) {
                return fail(4004, "订单不存在");
            }
            if (req.get("cancelReason", "").isEmpty()) {
                return fail(4001, "请选择取消原因");
            }
            synchronized (o) {
                if (o.orderStatus >= ON_BOARD) {
                    return fail(4013, "行程已开始，不能取消订单");
                }
                o.orderStatus = CANCELLED;
                o.cancelReason = req.get("cancelReason");
                if (o.driver != null) {
                    o.driver.busy = false;
                }
            }
            return ok(null);
        });
        b.route("api/passenger/payDetail", true, req -> {
            Order o = order(req, "orderId");
            if (o == null) {
                return fail(4004, "订单不存在");
            }
            return ok(obj("depArea", o.departure, "destArea", o.destination, "destTime", o.arriveTime, "price", o.price));
        });
        b.route("api/pay/unfiedorder", true, req -> {
            Order o = order(req, "orderId");
            if (o == null || o.orderStatus != UNPAID) {
                return fail(4013, "订单无需支付");
            }
            // The payment the app hands to the pay SDK; the provider tells the backend when it is paid.
            if ("1".equals(req.get("payType"))) {
                // Alipay's app pay SDK needs a signed order string with fields such as app_id,
                // method, biz_content and sign; this stub returns only the order id, amount and
                // subject, with no app id and no signature.
                return ok(obj("param", "out_trade_no=" + o.orderId + "&total_amount=" + o.price + "&subject=约车"));
            }
            // WeChat Pay's app pay needs a prepayid issued by WeChat and a sign computed over
            // these fields with the merchant key; this stub uses a fixed appid and partner id,
            // makes the prepayid from the order id, and sets sign to the order object's hash code
            // in hex.
            return ok(obj("appid", "wx-standin", "partnerid", "standin", "prepayid", "wx" + o.orderId,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(o.hashCode())));
        });
        b.route("api/passenger/evaluation", true, req -> {
            Order o = order(req, "orderId");
            if (o == null || o.orderStatus != PAID) {
                return fail(4013, "订单完成后才能评价");
            }
            o.score = req.getInt("score", 0);
            o.evaluation = req.get("content", "");
            o.orderStatus = RATED;
            return ok(null);
        });
        b.route("api/check/Evaluation", true, req -> {
            Order o = order(req, "orderId");
            return o == null ? fail(4004, "订单不存在") : ok(obj("detail", o.evaluation, "driverScore", o.score));
        });
        b.route("api/passenger/travel/finish/details", true, req -> {
            Order o = order(req, "OrderId");
            if (o == null || o.driver == null) {
                return fail(4004, "订单不存在");
            }
            Driver d = o.driver;
            return ok(obj("orderId", o.orderId, "orderStatus", o.orderStatus, "departure", o.departure,
                    "destination", o.destination, "deplatitude", o.depLatitude, "deplongitude", o.depLongitude,
                    "destlatitude", o.destLatitude, "destlongitude", o.destLongitude, "price", o.price,
                    "evaluateStatus", o.score, "complaintStatus", 0, "driverName", d.driverName,
                    "driverPhone", d.driverMobile, "driverGender", d.driverGender, "photo", "",
                    "vehicleno", d.vehicleNo, "vehicleColor", d.vehicleColor, "brand", d.brand));
        });
        // Emergency contacts (ProfileRoutes) live in the profile that api/getInfo answers with.
        b.route("v3/api/carpool/passenger/callPolice", true, req -> {
            Order open = openOrder(req.user.mobile);
            String text = req.user.mobile + "使用了一键报警" + (open == null || open.driver == null ? ""
                    : "，当前乘坐" + open.driver.carType() + " " + open.driver.vehicleNo + "，从" + open.departure + "到" + open.destination);
            int sent = 0;
            for (String slot : new String[]{"emergencyPhone", "emergency2Phone"}) {
                Object phone = req.user.info.get(slot);
                if (phone != null && !phone.toString().isEmpty()) {
                    urgentMessages.add(new String[]{phone.toString(), text});
                    sent++;
                }
            }
            return sent == 0 ? fail(4004, "请先添加紧急联系人") : ok(null);
        });
    }

    /** The nearest free driver of the order's city, within 5 km of the departure, takes the order. */
    private static void dispatch(Order order, double latitude, double longitude) {
        Driver nearest = null;
        synchronized (drivers) {
            for (Driver d : drivers) {
                double distance = metres(latitude, longitude, d.latitude, d.longitude);
                if (!d.busy && d.cityCode.equals(order.cityCode) && distance <= 5000
                        && (nearest == null || distance < metres(latitude, longitude, nearest.latitude, nearest.longitude))) {
                    nearest = d;
                }
            }
            if (nearest == null) {
                return;
            }
            nearest.busy = true;
        }
        order.driver = nearest;
        moveTo(order, ACCEPTED);
    }

    /** The driver of the order does the next step of the trip; false when there is none to do. */
    public static boolean driverStep(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.orderStatus < ACCEPTED || order.orderStatus >= UNPAID) {
            return false;
        }
        if (order.orderStatus + 1 == UNPAID) {
            order.arriveTime = now();
            order.driver.latitude = order.destLatitude / 1e6;
            order.driver.longitude = order.destLongitude / 1e6;
            order.driver.busy = false;
        }
        moveTo(order, order.orderStatus + 1);
        return true;
    }

    private static void moveTo(Order order, int state) {
        synchronized (order) {
            if (order.orderStatus == CANCELLED) {
                return;
            }
            order.orderStatus = state;
        }
        push(order, 3, STATE_CMD.get(state));
        if (driverStepMillis > 0 && state < UNPAID) {
            driverClock.schedule(() -> driverStep(order.orderId), driverStepMillis, TimeUnit.MILLISECONDS);
        }
    }

    private static void push(Order order, int module, int cmd) {
        Store.User user = backend.store.usersByMobile.get(order.mobile);
        if (user != null) {
            backend.longConnection().push(user.token, module, cmd, null);
        }
    }

    /** The user's order that is not yet paid or cancelled, if any. */
    private static Order openOrder(String mobile) {
        synchronized (orders) {
            for (Order o : orders.values()) {
                if (o.mobile.equals(mobile) && o.orderStatus <= UNPAID) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The order the field names, when it is the user's. */
    private static Order order(Backend.Req req, String field) {
        Order o = orders.get(req.get(field, ""));
        return o != null && o.mobile.equals(req.user.mobile) ? o : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dLat = p2 - p1, dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
