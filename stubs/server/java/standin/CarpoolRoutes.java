/*
 * Stand-in backend, carpool part: open routes and their prices, passenger and driver trips, the
 * invitations between them and each trip's state, the driver's common route and QR page, and the
 * virtual number service that stands between the two phones.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class CarpoolRoutes {
    /**
     * One published trip. A passenger trip's status: 100 waiting, 110 it invited a driver, 111 a
     * driver invited it, 125 matched (waiting for pick-up), 120 on board and to pay, 130 paid and
     * waiting to leave, 140 on the way, 145 arrived, 150 finished, 160 rated, 165 cancelled. A
     * driver trip's phase: 0 nobody matched, 1 matched passengers to pick up, 2 picking up,
     * 3 on the way, 4 arrived; its status 100/110/130/140/145/165 for the home page.
     */
    public static class Trip {
        public String tradeNo;
        public boolean driver;
        public String mobile;
        public String name = "";
        public String startProvince, startCity, startAddress, startCode, endProvince, endCity, endAddress, endCode;
        public double startLatitude, startLongitude, endLatitude, endLongitude;
        public String departureTime, remark = "", createTime;
        public int seats, currentSeats;
        public double price, additional;
        public int status = 100;
        public int phase;
        public String driverTradeNo;
        public String agreeTime;
        public String carColor = "", carType = "", carLicenseNumber = "";
        /** The driver's score before any rating stored here (the seed's; 5.0 for a new driver). */
        public double evaluateScore = 5.0;
        public int score;
        public String content;
    }

    /** An invitation between a passenger trip and a driver trip, sent by the driver or the passenger. */
    public static class Invite {
        public final String passengerTradeNo, driverTradeNo;
        public final boolean byDriver;

        Invite(String passengerTradeNo, String driverTradeNo, boolean byDriver) {
            this.passengerTradeNo = passengerTradeNo;
            this.driverTradeNo = driverTradeNo;
            this.byDriver = byDriver;
        }
    }

    public static final Map<String, Trip> trips = new LinkedHashMap<>();
    public static final List<Invite> invites = new ArrayList<>();
    /** The driver's common route (QR code page), by mobile. */
    public static final Map<String, Map<String, String>> commonRoutes = new LinkedHashMap<>();
    /** Virtual numbers handed out: number to the two real numbers it joins. */
    public static final Map<String, String[]> virtualNumbers = new LinkedHashMap<>();
    private static int counter;

    static void register(Backend b) {
        JsonObject seed = b.store.seed.getAsJsonObject("carpool");
        synchronized (trips) {
            for (JsonElement e : seed.getAsJsonArray("drivers")) {
                Trip t = b.gson.fromJson(e, Trip.class);
                t.driver = true;
                t.tradeNo = "D" + (++counter);
                t.currentSeats = t.seats;
                t.departureTime = time(System.currentTimeMillis() + e.getAsJsonObject().get("departInHours").getAsLong() * 3600000L);
                t.createTime = time(System.currentTimeMillis());
                trips.put(t.tradeNo, t);
                Store.User user = b.store.usersByMobile.computeIfAbsent(t.mobile, Store.User::new);
                user.info.put("nickName", t.name);
                user.info.put("sex", e.getAsJsonObject().get("sex").getAsInt());
            }
        }

        b.route("api/common/proxy/route", true, req -> {
            String price = routePrice(seed, req.get("startCode", ""), req.get("endCode", ""));
            return ok(obj("count", price == null ? 0 : 1, "price", price));
        });
        b.route("api/carpool/passenger/index", true, req -> sync(() -> {
            Trip t = current(req.user.mobile, false);
            return ok(obj("banner", new ArrayList<>(), "activity", new ArrayList<>(), "order", obj(
                    "passengerTradeNo", t == null ? "" : t.tradeNo, "driverTradeNo", t == null ? "" : t.driverTradeNo,
                    "orderStatus", t == null ? 0 : t.status)));
        }));
        b.route("api/carpool/driver/index", true, req -> sync(() -> {
            Trip t = current(req.user.mobile, true);
            return ok(obj("banner", new ArrayList<>(), "activity", new ArrayList<>(),
                    "order", obj("driverTradeNo", t == null ? "" : t.tradeNo, "order_status", t == null ? 0 : t.status),
                    "receiveOrderStatus", obj("faceUid", "0", "faceVerify", 0, "FaceLivenessActionType", "0",
                            "driver_mobile", req.user.mobile)));
        }));
        b.route("v3/api/carpool/passenger/publish", true, req -> sync(() -> {
            if (current(req.user.mobile, false) != null) {
                return fail(4101, "您有未完成的行程");
            }
            String price = routePrice(seed, req.get("startCode", ""), req.get("endCode", ""));
            if (price == null) {
                return fail(4102, "该线路暂未开通");
            }
            Trip t = publish(req, false);
            t.seats = req.getInt("bookSeats", 1);
            t.price = Double.parseDouble(price) * t.seats;
            t.additional = req.getDouble("additional", 0);
            return ok(obj("passengerTradeNo", t.tradeNo));
        }));
        b.route("api/carpool/driver/getPrice", true, req -> {
            String price = routePrice(seed, req.get("startCode", ""), req.get("endCode", ""));
            if (price == null) {
                return fail(4102, "该线路暂未开通");
            }
            double p = Double.parseDouble(price);
            return ok(obj("price", price, "lowPrice", String.valueOf(p * 0.8), "topPrice", String.valueOf(p * 1.2)));
        });
        b.route("api/carpool/driver/publish", true, req -> sync(() -> {
            if (!"1".equals(String.valueOf(req.user.info.get("driverAuth")).replace(".0", ""))) {
                return fail(4103, "请先完成车主认证");
            }
            if (current(req.user.mobile, true) != null) {
                return fail(4101, "您有未完成的行程");
            }
            if (routePrice(seed, req.get("startCode", ""), req.get("endCode", "")) == null) {
                return fail(4102, "该线路暂未开通");
            }
            Trip t = publish(req, true);
            t.seats = t.currentSeats = req.getInt("initSeats", 1);
            t.price = req.getDouble("price", 0);
            for (String key : new String[]{"carColor", "carType", "carLicenseNumber"}) {
                Object v = req.user.info.get(key);
                Trip.class.getField(key).set(t, v == null ? "" : v.toString());
            }
            return ok(obj("driverTradeNo", t.tradeNo));
        }));
        b.route("v3/api/carpool/passenger/order/status", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            if (p == null) {
                return fail(4104, "行程不存在");
            }
            return ok(obj("count", matches(p).size(), "startCity", p.startCity, "endCity", p.endCity,
                    "startAddress", p.startAddress, "endAddress", p.endAddress, "departureTime", p.departureTime,
                    "passengerTradeNo", p.tradeNo, "driverTradeNo", p.driverTradeNo, "passengerOrderStatus", p.status));
        }));
        b.route("api/carpool/driver/driverlist", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            if (p == null) {
                return fail(4104, "行程不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Trip d : matches(p)) {
                list.add(driverCard(d, p));
            }
            Map<String, Object> my = order(p);
            my.put("bookSeats", p.seats);
            return ok(obj("myOrder", my, "count", list.size(), "searchDriver", list, "order", list));
        }));
        b.route("v3/api/carpool/passenger/cancel", true, req -> sync(() -> {
            Trip p = own(req, "passengerTradeNo", false);
            if (p == null || p.status >= 120 && p.status != 125) {
                return fail(4105, "当前行程不能取消");
            }
            release(p);
            invites.removeIf(i -> i.passengerTradeNo.equals(p.tradeNo));
            p.status = 165;
            return ok(null);
        }));
        b.route("api/carpool/driver/cancel", true, req -> sync(() -> {
            Trip d = own(req, "driverTradeNo", true);
            if (d == null || d.phase >= 3 || d.status == 165) {
                return fail(4105, "当前行程不能取消");
            }
            for (Trip p : passengersOf(d)) {
                release(p);
                p.status = 100;
            }
            invites.removeIf(i -> i.driverTradeNo.equals(d.tradeNo));
            for (Trip p : trips.values()) {
                settle(p);
            }
            d.status = 165;
            return ok(null);
        }));

        // Invitations: either side invites, the other side agrees or refuses.
        b.route("api/carpool/passenger/invite", true, req -> sync(() -> invite(req, false)));
        b.route("api/carpool/driver/invite", true, req -> sync(() -> invite(req, true)));
        b.route("api/carpool/passenger/cancle", true, req -> sync(() -> dropInvite(req)));
        b.route("api/carpool/passenger/refuse", true, req -> sync(() -> dropInvite(req)));
        b.route("api/carpool/driver/refuse", true, req -> sync(() -> dropInvite(req)));
        b.route("api/carpool/passenger/agree", true, req -> sync(() -> agree(req, true)));
        b.route("api/carpool/driver/agree", true, req -> sync(() -> agree(req, false)));
        b.route("api/carpool/passenger/invitePassenger", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            if (p == null) {
                return fail(4104, "行程不存在");
            }
            List<Object> mine = new ArrayList<>();
            List<Object> theirs = new ArrayList<>();
            for (Invite i : invites) {
                Trip d = trips.get(i.driverTradeNo);
                if (!i.passengerTradeNo.equals(p.tradeNo) || d == null) {
                    continue;
                }
                Map<String, Object> card = driverCard(d, p);
                card.put("driverMobile", d.mobile);
                card.put("evaluateScore", String.valueOf(score(d)));
                (i.byDriver ? theirs : mine).add(card);
            }
            return ok(obj("myOrder", obj("bookSeats", p.seats, "departureTime", p.departureTime, "startCity", p.startCity,
                    "startAddress", p.startAddress, "endCity", p.endCity, "endAddress", p.endAddress, "price", p.price),
                    "passengerInvite", mine, "driverInvite", theirs));
        }));

        // The driver's own trip: its passengers, and picking up, leaving and arriving.
        b.route("api/carpool/driver/departPage", true, req -> sync(() -> {
            Trip d = trips.get(req.get("driverTradeNo", ""));
            if (d == null || !d.driver) {
                return fail(4104, "行程不存在");
            }
            Map<String, Object> order = order(d);
            order.putAll(car(d));
            order.put("initSeats", d.seats);
            order.put("currentSeats", d.currentSeats);
            order.put("driverTradeNo", d.tradeNo);
            order.put("strokeStatus", d.phase == 2 ? 6 : d.phase);
            // The depart screen (it sends the fixed version 3.0.0) reads isDeparture as 0 not yet
            // left, 1 on the way, 2 arrived; the relation page reads the phase itself.
            order.put("isDeparture", "3.0.0".equals(req.get("version")) ? Math.max(0, d.phase - 2) : d.phase);
            List<Object> invited = new ArrayList<>();
            List<Object> inviting = new ArrayList<>();
            for (Invite i : invites) {
                Trip p = trips.get(i.passengerTradeNo);
                if (i.driverTradeNo.equals(d.tradeNo) && p != null) {
                    (i.byDriver ? invited : inviting).add(passengerCard(b, p));
                }
            }
            List<Object> completed = new ArrayList<>();
            for (Trip p : passengersOf(d)) {
                Map<String, Object> card = passengerCard(b, p);
                card.putAll(order(p));
                card.put("passengerOrderStatus", p.status);
                card.put("passengerOrderStatusDesc", describe(p.status));
                card.put("strokeStatus", p.status);
                completed.add(card);
            }
            return ok(obj("driverOrder", order, "driverState", d.phase, "invitList", invited, "passengerList", inviting,
                    "completedList", completed, "passengerOrder", completed));
        }));
        b.route("api/carpool/driver/meet", true, req -> sync(() -> step(req, 1, 2, 0)));
        b.route("api/carpool/driver/depart", true, req -> sync(() -> {
            Trip d = own(req, "driverTradeNo", true);
            if (d == null || d.phase < 1 || d.phase > 2) {
                return fail(4106, "当前行程不能发车");
            }
            boolean paid = false;
            for (Trip p : passengersOf(d)) {
                paid |= p.status == 130;
            }
            if (!paid) {
                return fail(4107, "暂无已支付的乘客");
            }
            // Leaving releases the passengers who have not paid.
            for (Trip p : passengersOf(d)) {
                if (p.status == 130) {
                    p.status = 140;
                } else {
                    release(p);
                    p.status = 100;
                }
            }
            d.phase = 3;
            d.status = 140;
            return ok(null);
        }));
        b.route("api/carpool/driver/confirm", true, req -> sync(() -> step(req, 3, 4, 145)));

        // Trip details, seen from each side.
        b.route("v3/api/carpool/driver/orderDetail", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            Trip d = trips.get(req.get("driverTradeNo", ""));
            if (p == null || d == null) {
                return fail(4104, "行程不存在");
            }
            Map<String, Object> driverOrder = order(d);
            driverOrder.putAll(car(d));
            driverOrder.putAll(obj("driverTradeNo", d.tradeNo, "initSeats", d.seats, "currentSeats", d.currentSeats,
                    "strokeStatus", d.phase == 2 ? 6 : d.phase, "agreeTime", p.agreeTime, "sex", sex(b, d), "evaluateCount", ratings(d).size(),
                    "driverOrderStatus", relation(p, d, true)));
            Map<String, Object> passengerOrder = order(p);
            passengerOrder.putAll(passengerCard(b, p));
            passengerOrder.put("passengerOrderStatus", p.status);
            List<Object> sameWay = new ArrayList<>();
            for (Trip other : passengersOf(d)) {
                if (other != p) {
                    Map<String, Object> card = order(other);
                    card.putAll(passengerCard(b, other));
                    sameWay.add(card);
                }
            }
            return ok(obj("driverOrder", driverOrder, "passengerOrder", passengerOrder, "passengerOrderlist", sameWay));
        }));
        b.route("api/carpool/passenger/orderDetail", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            Trip d = trips.get(req.get("driverTradeNo", ""));
            if (p == null || d == null) {
                return fail(4104, "行程不存在");
            }
            Map<String, Object> data = order(p);
            data.putAll(passengerCard(b, p));
            data.put("passengerOrderStatus", relation(p, d, false));
            return ok(data);
        }));
        b.route("v3/api/carpool/passenger/agree/drive", true, req -> sync(() -> {
            Trip p = own(req, "passengerTradeNo", false);
            Trip d = p == null ? null : trips.get(p.driverTradeNo);
            if (d == null || p.status != 125 || d.phase != 2) {
                return fail(4108, "车主还未到达上车点");
            }
            p.status = 120;
            return ok(null);
        }));
        b.route("api/carpool/passenger/confirmPay", true, req -> sync(() -> {
            Trip p = own(req, "passengerTradeNo", false);
            if (p == null || p.status != 145) {
                return fail(4109, "行程还未到达");
            }
            p.status = 150;
            return ok(null);
        }));
        b.route("api/carpool/passenger/completeorderDetail", true, req -> sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            Trip d = trips.get(req.get("driverTradeNo", ""));
            if (p == null || d == null) {
                return fail(4104, "行程不存在");
            }
            Map<String, Object> data = car(d);
            data.putAll(obj("name", d.name, "mobile", d.mobile, "currentAvatar", "", "evaluateScore", score(d),
                    "price", p.price + p.additional, "sorce", p.score, "content", p.content,
                    "startLatitude", p.startLatitude, "startLongitude", p.startLongitude,
                    "endLatitude", p.endLatitude, "endLongitude", p.endLongitude));
            return ok(data);
        }));
        b.route("api/carpool/passenger/evaluate", true, req -> sync(() -> {
            Trip p = own(req, "passengerTradeNo", false);
            int score = req.getInt("sorce", 0);
            if (p == null || p.status != 150) {
                return fail(4110, "当前行程不能评价");
            }
            if (score < 1 || score > 5) {
                return fail(4111, "请选择评价");
            }
            p.score = score;
            p.content = req.get("content", "");
            p.status = 160;
            return ok(null);
        }));

        // The driver's common route and the page of its QR code.
        b.route("api/common/view", true, req -> {
            synchronized (commonRoutes) {
                return ok(commonRoutes.get(req.user.mobile));
            }
        });
        b.route("api/common/add", true, req -> {
            if (routePrice(seed, req.get("startCode", ""), req.get("endCode", "")) == null) {
                return fail(4102, "该线路暂未开通");
            }
            Map<String, String> route = new LinkedHashMap<>(req.fields);
            route.remove("token");
            route.put("initSeat", req.get("initSeat", "1"));
            synchronized (commonRoutes) {
                commonRoutes.put(req.user.mobile, route);
            }
            return ok("http://" + b.host + ":" + b.port + "/h5/qrcode/" + req.user.mobile);
        });
        // The virtual number service: one number joins the two phones for a call.
        b.route("vn/bindNumber", true, req -> {
            String a = req.get("aNumber", ""), c = req.get("bNumber", "");
            if (!a.matches("861\\d{10}") || !c.matches("861\\d{10}")) {
                return fail(4013, "号码有误，无法拨打");
            }
            synchronized (virtualNumbers) {
                String number = "86170" + String.format("%08d", virtualNumbers.size() + 1);
                virtualNumbers.put(number, new String[]{a, c});
                return ok(number);
            }
        });
    }

    /**
     * The drivers recommended for a passenger trip, as PCMatchTravelModeActivity asks for them on
     * api/recommend (with a source field, which the multi-mode search of TransportRoutes lacks).
     */
    public static Object recommend(Backend.Req req) throws Exception {
        return sync(() -> {
            Trip p = trips.get(req.get("passengerTradeNo", ""));
            if (p == null) {
                return fail(4104, "行程不存在");
            }
            List<Object> info = new ArrayList<>();
            for (Trip d : matches(p)) {
                info.add(driverCard(d, p));
            }
            return ok(obj("myOrder", obj("tradeNo", p.tradeNo, "bookSeats", p.seats, "departureTime", p.departureTime,
                    "startCity", p.startCity, "startAddress", p.startAddress, "endCity", p.endCity,
                    "endAddress", p.endAddress, "price", p.price), "searchDriver", obj("count", info.size(), "info", info)));
        });
    }

    private interface Body {
        Object get() throws Exception;
    }

    private static Object sync(Body body) throws Exception {
        synchronized (trips) {
            return body.get();
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The price per seat of the open route between the two area codes, or null. */
    private static String routePrice(JsonObject seed, String startCode, String endCode) {
        for (JsonElement e : seed.getAsJsonArray("routes")) {
            JsonArray r = e.getAsJsonArray();
            if (r.get(0).getAsString().equals(startCode) && r.get(1).getAsString().equals(endCode)
                    || r.get(1).getAsString().equals(startCode) && r.get(0).getAsString().equals(endCode)) {
                return r.get(2).getAsString();
            }
        }
        return null;
    }

    private static Trip publish(Backend.Req req, boolean driver) {
        Trip t = new Trip();
        t.driver = driver;
        t.tradeNo = (driver ? "D" : "P") + (++counter);
        t.mobile = req.user.mobile;
        Object nick = req.user.info.get("nickName");
        t.name = nick == null ? "" : nick.toString();
        t.startProvince = req.get("startProvince", "");
        t.startCity = req.get("startCity", "");
        t.startAddress = req.get("startAddress", "");
        t.startCode = req.get("startCode", "");
        t.startLatitude = req.getDouble("startLatitude", 0);
        t.startLongitude = req.getDouble("startLongitude", 0);
        t.endProvince = req.get("endProvince", "");
        t.endCity = req.get("endCity", "");
        t.endAddress = req.get("endAddress", "");
        t.endCode = req.get("endCode", "");
        t.endLatitude = req.getDouble("endLatitude", 0);
        t.endLongitude = req.getDouble("endLongitude", 0);
        t.departureTime = req.get("departureTime", time(System.currentTimeMillis()));
        t.remark = req.get("remark", "");
        t.createTime = time(System.currentTimeMillis());
        trips.put(t.tradeNo, t);
        return t;
    }

    /** The user's latest trip of the kind that is neither finished nor cancelled, or null. */
    private static Trip current(String mobile, boolean driver) {
        Trip found = null;
        for (Trip t : trips.values()) {
            if (t.driver == driver && t.mobile.equals(mobile) && t.status != 165 && t.status < 150 && t.phase < 4) {
                found = t;
            }
        }
        return found;
    }

    /** The request's trip under that field when it is the user's own trip of that kind. */
    private static Trip own(Backend.Req req, String field, boolean driver) {
        Trip t = trips.get(req.get(field, ""));
        return t != null && t.driver == driver && t.mobile.equals(req.user.mobile) ? t : null;
    }

    /** Driver trips on the same route that have not left, with seats enough for the passenger. */
    private static List<Trip> matches(Trip p) {
        List<Trip> list = new ArrayList<>();
        for (Trip d : trips.values()) {
            if (d.driver && d.startCode.equals(p.startCode) && d.endCode.equals(p.endCode)
                    && d.phase < 3 && d.status != 165 && d.currentSeats >= p.seats && !d.mobile.equals(p.mobile)) {
                list.add(d);
            }
        }
        return list;
    }

    private static List<Trip> passengersOf(Trip d) {
        List<Trip> list = new ArrayList<>();
        for (Trip p : trips.values()) {
            if (!p.driver && d.tradeNo.equals(p.driverTradeNo) && p.status != 165) {
                list.add(p);
            }
        }
        return list;
    }

    /** Gives a matched passenger's seats back to the driver. */
    private static void release(Trip p) {
        Trip d = p.driverTradeNo == null ? null : trips.get(p.driverTradeNo);
        if (d != null) {
            d.currentSeats += p.seats;
            p.driverTradeNo = null;
            if (passengersOf(d).isEmpty() && d.phase < 3) {
                d.phase = 0;
                d.status = 100;
            }
        }
    }

    /** A waiting passenger trip's status from its open invitations; a driver trip's likewise. */
    private static void settle(Trip t) {
        boolean byDriver = false, byPassenger = false;
        for (Invite i : invites) {
            if (t.tradeNo.equals(t.driver ? i.driverTradeNo : i.passengerTradeNo)) {
                byDriver |= i.byDriver;
                byPassenger |= !i.byDriver;
            }
        }
        if (!t.driver && t.status <= 111) {
            t.status = byDriver ? 111 : byPassenger ? 110 : 100;
        } else if (t.driver && t.phase == 0 && t.status != 165) {
            t.status = byDriver || byPassenger ? 110 : 100;
        }
    }

    /** The pair's state as the passenger (asPassenger) or the driver sees it: 110 I invited, 111 I was invited. */
    private static int relation(Trip p, Trip d, boolean asPassenger) {
        if (d.tradeNo.equals(p.driverTradeNo) || p.status == 165) {
            return p.status;
        }
        for (Invite i : invites) {
            if (i.passengerTradeNo.equals(p.tradeNo) && i.driverTradeNo.equals(d.tradeNo)) {
                return i.byDriver != asPassenger ? 110 : 111;
            }
        }
        return 100;
    }

    private static Object invite(Backend.Req req, boolean byDriver) {
        Trip p = trips.get(req.get("passengerTradeNo", ""));
        Trip d = trips.get(req.get("driverTradeNo", ""));
        Trip mine = byDriver ? d : p;
        if (p == null || d == null || p.driver || !d.driver || !mine.mobile.equals(req.user.mobile)) {
            return fail(4104, "行程不存在");
        }
        if (p.status > 111 || d.phase >= 3 || d.status == 165) {
            return fail(4112, "当前行程不能邀请");
        }
        if (d.currentSeats < p.seats) {
            return fail(4113, "余座不足");
        }
        if (relation(p, d, true) == 100) {
            invites.add(new Invite(p.tradeNo, d.tradeNo, byDriver));
        }
        settle(p);
        settle(d);
        return ok(null);
    }

    private static Object dropInvite(Backend.Req req) {
        String pNo = req.get("passengerTradeNo", ""), dNo = req.get("driverTradeNo", "");
        Trip p = trips.get(pNo), d = trips.get(dNo);
        if (p == null || d == null || !p.mobile.equals(req.user.mobile) && !d.mobile.equals(req.user.mobile)
                || !invites.removeIf(i -> i.passengerTradeNo.equals(pNo) && i.driverTradeNo.equals(dNo))) {
            return fail(4114, "邀请不存在");
        }
        settle(p);
        settle(d);
        return ok(null);
    }

    /** The invited side agrees: the passenger gets the seats and waits to be picked up. */
    private static Object agree(Backend.Req req, boolean byPassenger) {
        String pNo = req.get("passengerTradeNo", ""), dNo = req.get("driverTradeNo", "");
        Trip p = trips.get(pNo), d = trips.get(dNo);
        if (p == null || d == null || !(byPassenger ? p : d).mobile.equals(req.user.mobile)) {
            return fail(4104, "行程不存在");
        }
        if (p.status > 111 || relation(p, d, byPassenger) != 111) {
            return fail(4114, "邀请不存在");
        }
        if (d.currentSeats < p.seats || d.phase >= 3) {
            return fail(4113, "余座不足");
        }
        d.currentSeats -= p.seats;
        p.driverTradeNo = d.tradeNo;
        p.agreeTime = time(System.currentTimeMillis());
        p.status = 125;
        invites.removeIf(i -> i.passengerTradeNo.equals(pNo));
        d.phase = Math.max(d.phase, 1);
        d.status = 110;
        for (Trip t : trips.values()) {
            settle(t);
        }
        return ok(null);
    }

    /** Moves the user's driver trip from phase from to phase to, and its status to status when set. */
    private static Object step(Backend.Req req, int from, int to, int status) {
        Trip d = own(req, "driverTradeNo", true);
        if (d == null || d.phase != from) {
            return fail(4106, "当前行程状态不能进行此操作");
        }
        d.phase = to;
        d.status = to == 2 ? 130 : status;
        if (to == 4) {
            for (Trip p : passengersOf(d)) {
                if (p.status == 140) {
                    p.status = 145;
                }
            }
        }
        return ok(null);
    }

    private static String describe(int status) {
        switch (status) {
            case 125: return "待接驾";
            case 120: return "待支付";
            case 130: return "已支付";
            case 140: return "行程中";
            case 145: return "已到达";
            default: return "已完成";
        }
    }

    /** The fields every order answer shares. */
    private static Map<String, Object> order(Trip t) {
        return obj("startProvince", t.startProvince, "startCity", t.startCity, "startAddress", t.startAddress,
                "startCode", t.startCode, "startLatitude", t.startLatitude, "startLongitude", t.startLongitude,
                "endProvince", t.endProvince, "endCity", t.endCity, "endAddress", t.endAddress, "endCode", t.endCode,
                "endLatitude", t.endLatitude, "endLongitude", t.endLongitude, "departureTime", t.departureTime,
                "createTime", t.createTime, "remark", t.remark, "price", t.price, "additional", t.additional,
                "bookSeats", t.seats, "userId", t.mobile);
    }

    private static Map<String, Object> car(Trip d) {
        return obj("carColor", d.carColor, "carType", d.carType, "carLicenseNumber", d.carLicenseNumber,
                "driverName", d.name, "driverMobile", d.mobile, "driverAvatar", "", "evaluateScore", score(d));
    }

    /** The scores passengers gave the driver of this trip, on any of the driver's trips. */
    private static List<Integer> ratings(Trip d) {
        List<Integer> list = new ArrayList<>();
        for (Trip p : trips.values()) {
            Trip rated = p.driver || p.score == 0 ? null : trips.get(p.driverTradeNo);
            if (rated != null && rated.mobile.equals(d.mobile)) {
                list.add(p.score);
            }
        }
        return list;
    }

    /** The average of the driver's ratings, to one decimal; the trip's own score while there are none. */
    private static double score(Trip d) {
        List<Integer> ratings = ratings(d);
        if (ratings.isEmpty()) {
            return d.evaluateScore;
        }
        double sum = 0;
        for (int r : ratings) {
            sum += r;
        }
        return Math.round(sum * 10 / ratings.size()) / 10.0;
    }

    /** The sex of the driver's stored profile (0 when the profile gives none). */
    private static Object sex(Backend b, Trip d) {
        Store.User user = b.store.usersByMobile.get(d.mobile);
        Object sex = user == null ? null : user.info.get("sex");
        return sex == null ? 0 : sex;
    }

    /**
     * A driver trip as a passenger trip sees it: the distances in metres between the two starts and
     * the two ends, and the match, 100% less a point for each 100 m of the two together.
     */
    private static Map<String, Object> driverCard(Trip d, Trip p) {
        double start = NetCarRoutes.metres(p.startLatitude, p.startLongitude, d.startLatitude, d.startLongitude);
        double end = NetCarRoutes.metres(p.endLatitude, p.endLongitude, d.endLatitude, d.endLongitude);
        Map<String, Object> card = order(d);
        card.putAll(car(d));
        card.putAll(obj("driverTradeNo", d.tradeNo, "currentSeats", d.currentSeats, "price", String.valueOf(d.price),
                "startDistance", start, "endDistance", end, "suitaBility", Math.max(0, Math.round(100 - (start + end) / 100)) + "%"));
        return card;
    }

    private static Map<String, Object> passengerCard(Backend b, Trip p) {
        Store.User user = b.store.usersByMobile.get(p.mobile);
        Object nick = user == null ? null : user.info.get("nickName");
        return obj("passengerTradeNo", p.tradeNo, "passengerName", nick == null ? p.name : nick, "passengerMobile", p.mobile,
                "passengerAvatar", "", "bookSeats", p.seats);
    }
}
