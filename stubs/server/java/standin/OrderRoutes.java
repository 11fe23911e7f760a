/*
 * Stand-in backend, order part (see Backend): the user's coupons (red packets; a new user gets
 * those of seed.json, key "order"), invitation links, messages, the pay details and pay orders of
 * carpool and coach orders, and the order lists over the orders the other areas keep.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class OrderRoutes {
    /** Coupons by mobile: id, redAmount, redBatch, invalidTime (yyyy-MM-dd), used. */
    public static final Map<String, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    /** Messages by mobile, newest first: pushId, action, notifyType, title, content, imageUrl, linkUrl, detail. */
    public static final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    /** Pay orders made for the pay SDKs, oldest first: payNo, mobile, tradeNo, channel, amount, couponId, paid, createTime. */
    public static final List<Map<String, Object>> payments = Collections.synchronizedList(new ArrayList<>());

    private static final AtomicInteger sequence = new AtomicInteger();
    private static JsonObject seed;
    private static Backend backend;

    static void register(Backend b) {
        backend = b;
        seed = b.store.seed.getAsJsonObject("order");
        b.store.files.put("order-activity.png", Store.image(0xF5A623));

        b.route("red/getRedCountAndAmount", true, req -> {
            List<Object> usable = new ArrayList<>();
            for (Map<String, Object> coupon : usableCoupons(req.user)) {
                usable.add(obj("id", coupon.get("id"), "redAmount", coupon.get("redAmount"),
                        "redBatch", coupon.get("redBatch"), "invalidTime", coupon.get("invalidTime")));
            }
            return ok(usable);
        });
        // An invitation (no trade) or a trip's red packet: the link the user shares.
        b.route("api/red/generate", true, req -> {
            String tradeNo = req.get("tradeNo", "");
            if (!tradeNo.isEmpty()) {
                synchronized (CarpoolRoutes.trips) {
                    CarpoolRoutes.Trip t = CarpoolRoutes.trips.get(tradeNo);
                    if (t == null || !req.user.mobile.equals(t.mobile) || !paid(t)) {
                        return fail(4205, "行程未支付，不能发红包");
                    }
                }
            }
            String code = tradeNo.isEmpty() ? "invite-" + req.user.mobile : "trip-" + tradeNo;
            return ok(obj("title", seed.get(tradeNo.isEmpty() ? "inviteTitle" : "redTitle").getAsString(),
                    "content", seed.get("shareContent").getAsString(),
                    "url", "http://" + b.host + ":" + b.port + "/h5/red_packet.html?code=" + code));
        });
        b.route("api/messageList", true, req -> {
            String action = req.get("action", "");
            if (!seed.getAsJsonObject("messages").has(action)) {
                return fail(4301, "消息类型有误");
            }
            List<Object> page = new ArrayList<>();
            List<Map<String, Object>> own = messagesOf(req.user);
            int size = Math.max(1, req.getInt("size", 10));
            int skip = Math.max(0, req.getInt("page", 0)) * size;
            synchronized (own) {
                for (Map<String, Object> m : own) {
                    if (action.equals(m.get("action")) && skip-- <= 0 && page.size() < size) {
                        page.add(obj("pushId", m.get("pushId"), "notifyType", m.get("notifyType"), "title", m.get("title"),
                                "content", m.get("content"), "imageUrl", m.get("imageUrl"), "linkUrl", m.get("linkUrl")));
                    }
                }
            }
            return ok(page);
        });
        // Paying a carpool trip (type 1) or the user's unpaid coach order (type 3).
        b.route("api/payDetail", true, req -> {
            int type = req.getInt("type", 0);
            Payable p = type == 1 ? carpoolPayable(req.user, req.get("passengerTradeNo", ""))
                    : type == 3 ? busPayable(req.user, null) : null;
            if (p == null) {
                return fail(4201, "订单不存在或无需支付");
            }
            return ok(obj("startCity", p.startCity, "endCity", p.endCity, "price", p.price,
                    "redCount", type == 1 ? usableCoupons(req.user).size() : 0, "firstOrder", p.firstOrder ? 1 : 0));
        });
        for (String channel : new String[]{"alipay", "wxpay"}) {
            b.route("v3/api/carpool/pay/" + channel, true, req -> {
                Payable p = carpoolPayable(req.user, req.get("passengerTradeNo", ""));
                if (p == null) {
                    return fail(4201, "订单不存在或无需支付");
                }
                BigDecimal amount = BigDecimal.valueOf(p.price);
                String couponId = req.get("couponId", "");
                if (p.firstOrder) {
                    amount = amount.divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
                } else if (!couponId.isEmpty()) {
                    Map<String, Object> coupon = null;
                    for (Map<String, Object> c : usableCoupons(req.user)) {
                        coupon = couponId.equals(c.get("id")) ? c : coupon;
                    }
                    if (coupon == null) {
                        return fail(4202, "优惠券不可用");
                    }
                    amount = amount.subtract(BigDecimal.valueOf((Double) coupon.get("redAmount"))).max(new BigDecimal("0.01"));
                }
                if (amount.compareTo(BigDecimal.valueOf(req.getDouble("finalPrice", -1))) != 0) {
                    return fail(4203, "支付金额有误，请重新支付");
                }
                return payOrder(req.user, p, channel, amount.doubleValue(), couponId);
            });
        }
        b.route("api/busPay/payByApp", true, req -> {
            String channel = req.get("payType", "");
            Payable p = busPayable(req.user, req.get("orderNumber", ""));
            if (!channel.equals("alipay") && !channel.equals("wxpay")) {
                return fail(4204, "不支持的支付方式");
            }
            if (p == null) {
                return fail(4201, "订单不存在或无需支付");
            }
            return payOrder(req.user, p, channel, p.price, "");
        });
        // The order lists. All orders: each area's rows, newest first by createTime.
        b.route("api/carpool/all", true, req -> {
            List<Map<String, Object>> rows = new ArrayList<>(netCarRows(req.user, true));
            rows.addAll(trainRows(req.user, true));
            rows.addAll(carpoolRows(req.user, true));
            rows.addAll(busRows(req.user));
            rows.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
            return ok(page(rows, req));
        });
        b.route("api/carpool/orderList", true, req -> ok(page(carpoolRows(req.user, false), req)));
        b.route("api/passenger/order/list", true, req -> ok(page(netCarRows(req.user, false), req)));
        b.route("api/train/order/orderList", true, req -> ok(page(trainRows(req.user, false), req)));
        b.route("api/messageDetail", true, req -> {
            String pushId = req.get("pushId", "");
            List<Map<String, Object>> own = messagesOf(req.user);
            synchronized (own) {
                for (Map<String, Object> m : own) {
                    if (pushId.equals(m.get("pushId")) && m.get("detail") != null) {
                        return ok(m.get("detail"));
                    }
                }
            }
            return fail(4302, "消息不存在");
        });
    }

    /** An order to pay, from the area that keeps it. */
    static class Payable {
        String kind, tradeNo, startCity, endCity, departureTime;
        double price;
        /** A carpool passenger's first trip is paid at half price. */
        boolean firstOrder;
    }

    /** The user's carpool trip waiting for payment (CarpoolRoutes, status 120), or null. */
    static Payable carpoolPayable(Store.User user, String passengerTradeNo) {
        synchronized (CarpoolRoutes.trips) {
            CarpoolRoutes.Trip t = CarpoolRoutes.trips.get(passengerTradeNo);
            if (t == null || t.driver || !user.mobile.equals(t.mobile) || t.status != 120) {
                return null;
            }
            Payable p = new Payable();
            p.kind = "城际快车";
            p.tradeNo = t.tradeNo;
            p.startCity = t.startCity;
            p.endCity = t.endCity;
            p.departureTime = t.departureTime;
            p.price = t.price + t.additional;
            p.firstOrder = true;
            for (CarpoolRoutes.Trip other : CarpoolRoutes.trips.values()) {
                if (!other.driver && user.mobile.equals(other.mobile) && paid(other)) {
                    p.firstOrder = false;
                }
            }
            return p;
        }
    }

    /** A passenger trip that has been paid: from 130, paid and waiting to leave, to 160, rated. */
    static boolean paid(CarpoolRoutes.Trip t) {
        return t.status >= 130 && t.status <= 160;
    }

    /** The user's carpool trips (CarpoolRoutes), newest first, as the carpool list and the all-orders list show them. */
    static List<Map<String, Object>> carpoolRows(Store.User user, boolean all) {
        List<CarpoolRoutes.Trip> own = new ArrayList<>();
        synchronized (CarpoolRoutes.trips) {
            for (CarpoolRoutes.Trip t : CarpoolRoutes.trips.values()) {
                if (user.mobile.equals(t.mobile)) {
                    own.add(t);
                }
            }
        }
        own.sort((x, y) -> y.createTime.compareTo(x.createTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CarpoolRoutes.Trip t : own) {
            String driverTradeNo = t.driver ? t.tradeNo : t.driverTradeNo == null ? "" : t.driverTradeNo;
            if (all) {
                rows.add(obj("type", "netPoolCar", "ifFlag", t.driver ? "0" : "1", "orderId", t.tradeNo,
                        "driverTradeNo", driverTradeNo, "orderStatus", String.valueOf(t.status),
                        "departure", t.startAddress, "destination", t.endAddress, "createTime", t.createTime));
            } else if (t.driver) {
                rows.add(obj("isDriver", 1, "driverOrderStatus", t.status, "driverTradeNo", t.tradeNo, "price", t.price,
                        "departureTime", t.departureTime, "startAddress", t.startAddress, "endAddress", t.endAddress));
            } else {
                rows.add(obj("isDriver", 0, "passengerOrderStatus", t.status, "passengerTradeNo", t.tradeNo,
                        "driverTradeNo", driverTradeNo, "price", t.price + t.additional,
                        "departureTime", t.departureTime, "startAddress", t.startAddress, "endAddress", t.endAddress));
            }
        }
        return rows;
    }

    /** The user's unpaid coach order (BusRoutes) of that number, or with null the newest one, or null. */
    static Payable busPayable(Store.User user, String orderNumber) {
        Map<String, Object> found = null;
        synchronized (BusRoutes.orders) {
            for (Map<String, Object> o : BusRoutes.orders) {
                if (user.mobile.equals(o.get("owner")) && busStatus(o) == 1
                        && (orderNumber == null || orderNumber.equals(o.get("orderNumber")))) {
                    found = o;
                }
            }
        }
        if (found == null) {
            return null;
        }
        Payable p = new Payable();
        p.kind = "汽车票";
        p.tradeNo = (String) found.get("orderNumber");
        p.startCity = (String) found.get("departure");
        p.endCity = (String) found.get("destination");
        p.departureTime = (String) found.get("dptDateTime");
        p.price = ((List<?>) found.get("passengerinfo")).size() * (Double.parseDouble((String) found.get("ticketPrice"))
                + Double.parseDouble((String) found.get("servicePrice")));
        return p;
    }

    /**
     * A coach order's state in the codes of the all-orders list: 1 to pay, 4 ticketed, 7 refunded,
     * 9 cancelled for want of payment in the bus part's time (as BusRoutes works it out).
     */
    static int busStatus(Map<String, Object> order) {
        if (Boolean.TRUE.equals(order.get("refunded"))) {
            return 7;
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            return 4;
        }
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) order.get("createTime")).getTime();
            long payMillis = backend.store.seed.getAsJsonObject("bus").get("payMinutes").getAsLong() * 60000;
            return created + payMillis < System.currentTimeMillis() ? 9 : 1;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The user's coach orders as rows of the all-orders list. */
    static List<Map<String, Object>> busRows(Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (BusRoutes.orders) {
            for (Map<String, Object> o : BusRoutes.orders) {
                if (user.mobile.equals(o.get("owner"))) {
                    rows.add(obj("type", "bus", "orderId", o.get("orderNumber"), "orderStatus", String.valueOf(busStatus(o)),
                            "departure", o.get("dptStation"), "destination", o.get("arrStation"), "createTime", o.get("createTime")));
                }
            }
        }
        return rows;
    }

    /**
     * A pay order for the payment channel's SDK; the payment stays open, as no channel answers
     * here. The user gets a trade message about it.
     */
    static Object payOrder(Store.User user, Payable p, String channel, double amount, String couponId) {
        String payNo = "PAY" + System.currentTimeMillis() + sequence.incrementAndGet();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        payments.add(obj("payNo", payNo, "mobile", user.mobile, "tradeNo", p.tradeNo, "channel", channel,
                "amount", amount, "couponId", couponId, "paid", false, "createTime", now));
        boolean alipay = channel.equals("alipay");
        messagesOf(user).add(0, obj("pushId", "M" + sequence.incrementAndGet(), "action", "first", "notifyType", 0,
                "title", "订单待支付", "content", p.kind + "订单" + p.startCity + "—" + p.endCity + "，待支付" + amount + "元",
                "imageUrl", "", "linkUrl", "", "detail", obj("price", amount, "origin", p.kind, "departureTime", p.departureTime,
                        "start", p.startCity, "end", p.endCity, "payType", alipay ? "支付宝" : "微信支付", "status", "待支付",
                        "payTime", now, "tradeNo", p.tradeNo)));
        String appId = seed.get("payAppId").getAsString();
        if (alipay) {
            // The order string carries out_trade_no, total_amount and subject as top-level fields
            // and has no sign. Alipay's app pay differs: it takes those fields inside biz_content,
            // and it needs a signed string that also has charset, sign_type, timestamp and
            // version.
            return ok(obj("param", "app_id=" + appId + "&method=alipay.trade.app.pay&out_trade_no=" + payNo
                    + "&total_amount=" + amount + "&subject=" + p.kind));
        }
        // The prepayid here is built from the pay number. WeChat Pay's APP payment uses the prepay
        // id returned by its unified order call instead.
        Map<String, Object> request = obj("appid", appId, "partnerid", seed.get("payPartnerId").getAsString(),
                "prepayid", "wx" + payNo, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(request).entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The sign is built as WeChat Pay builds it: keys in ASCII order joined as key=value&,
        // then key=, and an MD5 in upper-case hex. The difference is the appended key, which here
        // is the pay number rather than the merchant's API key that WeChat Pay uses.
        request.put("sign", md5(signed.append("key=").append(payNo)));
        return ok(request);
    }

    private static String md5(CharSequence text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's coupons that are neither used nor expired. */
    static List<Map<String, Object>> usableCoupons(Store.User user) {
        List<Map<String, Object>> usable = new ArrayList<>();
        String today = day(System.currentTimeMillis());
        for (Map<String, Object> coupon : couponsOf(user)) {
            if (!(Boolean) coupon.get("used") && today.compareTo((String) coupon.get("invalidTime")) <= 0) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    /** One page of rows: page counts from 0. */
    static List<Object> page(List<Map<String, Object>> rows, Backend.Req req) {
        int size = Math.max(1, req.getInt("size", 10));
        int from = Math.max(0, req.getInt("page", 0)) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** The user's ride-hailing orders (NetCarRoutes), newest first, as the list and the all-orders list show them. */
    static List<Map<String, Object>> netCarRows(Store.User user, boolean all) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (NetCarRoutes.orders) {
            for (NetCarRoutes.Order o : NetCarRoutes.orders.values()) {
                if (o.mobile.equals(user.mobile)) {
                    rows.add(0, all ? obj("type", "netCar", "orderId", o.orderId, "orderStatus", String.valueOf(o.orderStatus),
                            "departure", o.departure, "destination", o.destination, "createTime", o.createTime)
                            : obj("orderId", o.orderId, "orderStatus", String.valueOf(o.orderStatus), "departure", o.departure,
                            "destination", o.destination, "departTime", o.createTime, "price", o.price));
                }
            }
        }
        return rows;
    }

    /** The user's train orders (TrainRoutes), newest first, as the list and the all-orders list show them. */
    static List<Map<String, Object>> trainRows(Store.User user, boolean all) {
        List<TrainRoutes.Order> own = new ArrayList<>();
        synchronized (TrainRoutes.orders) {
            for (TrainRoutes.Order o : TrainRoutes.orders.values()) {
                if (o.owner.equals(user.mobile)) {
                    own.add(o);
                }
            }
        }
        own.sort((x, y) -> y.createTime.compareTo(x.createTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TrainRoutes.Order o : own) {
            if (all) {
                rows.add(obj("type", "train", "orderId", o.orderNo, "orderStatus", String.valueOf(o.state), "trainNo", o.trainNo,
                        "departure", o.fromStation, "destination", o.toStation, "createTime", o.createTime));
                continue;
            }
            long created = java.time.LocalDateTime.parse(o.createTime, TrainRoutes.TIME)
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            double price = 0;
            List<Object> passengers = new ArrayList<>();
            for (TrainRoutes.Passenger p : o.passengers) {
                price += p.price;
                passengers.add(obj("create_time", created, "pTicketNo", "", "ticketGate", "",
                        "seatNo", p.seatNo == null ? "" : p.seatNo));
            }
            rows.add(obj("passengers", passengers, "trainInfo", obj("orderNo", o.orderNo, "trainNo", o.trainNo,
                    "trainDate", o.trainDate, "fromStation", o.fromStation, "toStation", o.toStation, "fromTime", o.fromTime,
                    "toTime", o.toTime, "price", price, "state", o.state)));
        }
        return rows;
    }

    /** The user's coupons; a user seen for the first time gets the new user's coupons. */
    static List<Map<String, Object>> couponsOf(Store.User user) {
        return coupons.computeIfAbsent(user.mobile, mobile -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("newUserCoupons")) {
                JsonObject c = e.getAsJsonObject();
                list.add(obj("id", "C" + sequence.incrementAndGet(), "redAmount", c.get("redAmount").getAsDouble(),
                        "redBatch", c.get("redBatch").getAsString(),
                        "invalidTime", day(System.currentTimeMillis() + c.get("validDays").getAsLong() * 86400000L),
                        "used", false));
            }
            return Collections.synchronizedList(list);
        });
    }

    /** The user's messages, newest first; a user seen for the first time gets the welcome messages. */
    static List<Map<String, Object>> messagesOf(Store.User user) {
        return messages.computeIfAbsent(user.mobile, mobile -> {
            List<Map<String, Object>> list = Collections.synchronizedList(new ArrayList<>());
            for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("messages").entrySet()) {
                for (JsonElement e : kind.getValue().getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    String link = m.has("linkUrl") ? "http://" + backend.host + ":" + backend.port + "/" + m.get("linkUrl").getAsString() : "";
                    list.add(obj("pushId", "M" + sequence.incrementAndGet(), "action", kind.getKey(),
                            "notifyType", m.get("notifyType").getAsInt(), "title", m.get("title").getAsString(),
                            "content", m.get("content").getAsString(),
                            "imageUrl", m.has("image") ? backend.fileUrl("order-activity.png") : "", "linkUrl", link, "detail", null));
                }
            }
            return list;
        });
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
