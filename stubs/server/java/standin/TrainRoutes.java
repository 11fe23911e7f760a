/*
 * Stand-in backend, train part: the seed timetable of "train" in seed.json (trains, their stops,
 * seat classes with their capacity and price per minute of travel) answers the ticket searches,
 * the timetables and the station and on-time queries; orders, seat holding, payment requests,
 * changes and refunds are kept in orders. The 12306 accounts and their passengers stand in for the
 * railway's own service, which the backend logs in to with the credentials the app RSA-encrypts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class TrainRoutes {
    // Order states as TrainTicketOrderInfromationAcitivty shows them.
    public static final int HOLDING = 1, UNPAID = 2, ISSUED = 4, CANCELLED = 8, CHANGE_UNPAID = 13;
    // Passenger states, the index + 1 of the app's str_passenger_state.
    public static final int P_HOLDING = 1, P_UNPAID = 2, P_ISSUED = 4, P_CANCELLED = 5, P_CHANGE_UNPAID = 15,
            P_CHANGED = 19, P_REFUNDED = 20;
    /** Minutes an unpaid order keeps its seats, as the order screen counts down. */
    static final int PAY_MINUTES = 25;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Passenger {
        public String passengerId;
        public String name;
        public String idCard;
        public String seatClass;
        public String seatNo;
        public double price;
        public int state;
        /** The train a change asked for, while it waits for payment. */
        public Map<String, Object> change;
    }

    public static class Order {
        public String orderNo;
        public String owner;
        public String trainNo;
        public String trainDate;
        public String fromStation;
        public String toStation;
        public String fromTime;
        public String toTime;
        public int runTimeSpan;
        public String createTime;
        public int state;
        public final List<Passenger> passengers = new ArrayList<>();
        /** Refund records: passengerName, price returned, acceptTime, state. */
        public final List<Map<String, Object>> refunds = new ArrayList<>();
    }

    /** Orders by order number. */
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** The 12306 accounts by account number: password, accountName, mobileNo and passengers. */
    public static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private static final AtomicInteger sequence = new AtomicInteger();
    private static JsonObject seed;
    private static Store store;

    static void register(Backend b) {
        store = b.store;
        seed = store.seed.getAsJsonObject("train");
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("accountNo").getAsString(), account.getAsJsonObject().deepCopy());
        }
        String site = "http://" + b.host + ":" + b.port + "/";
        b.route("api/train/index", true, req -> {
            List<Object> banners = new ArrayList<>();
            List<Object> activities = new ArrayList<>();
            for (String key : new String[]{"banners", "activities"}) {
                JsonArray items = seed.getAsJsonArray(key);
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    String image = "train-" + key + i + ".png";
                    b.store.files.computeIfAbsent(image, id -> Store.image(item.get("color").getAsInt()));
                    Map<String, Object> m = obj("imageUrl", b.fileUrl(image), "linkUrl", site + item.get("linkUrl").getAsString());
                    if (item.has("title")) {
                        m.put("title", item.get("title").getAsString());
                    }
                    (key.equals("banners") ? banners : activities).add(m);
                }
            }
            Order current = null;
            for (Order order : orders.values()) {
                expire(order);
                boolean active = order.state != CANCELLED && order.owner.equals(req.user.mobile)
                        && !LocalDate.parse(order.trainDate, DAY).isBefore(LocalDate.now());
                if (active && (current == null || order.createTime.compareTo(current.createTime) > 0)) {
                    current = order;
                }
            }
            Map<String, Object> trainInfo = current == null ? obj("orderNo", "") : obj("orderNo", current.orderNo,
                    "fromStation", current.fromStation, "toStation", current.toStation, "trainDate", current.trainDate,
                    "fromTime", current.fromTime, "toTime", current.toTime, "seatNo", current.passengers.get(0).seatNo);
            return ok(obj("banner", banners, "activity", activities, "trainInfo", trainInfo,
                    "train", obj("orderNo", current == null ? "" : current.orderNo)));
        });
        b.route("api/train/inquiry/train", true, req -> {
            List<Map<String, Object>> trains = trains(req.get("fromStation", ""), req.get("toStation", ""), req.get("trainDate", ""));
            return ok(obj("totalCount", trains.size(), "trains", trains));
        });
        b.route("api/train/bookTickets", true, req -> book(req));
        // The seat holding the app asks for right after booking; it carries no token.
        b.route("train/msg/informBook", false, req -> {
            Order order = orders.get(req.get("orderNo", ""));
            if (order == null) {
                return fail(4001, "订单不存在");
            }
            synchronized (orders) {
                if (order.state == HOLDING) {
                    for (Passenger p : order.passengers) {
                        p.seatNo = seatNo(order.trainNo, order.trainDate, p.seatClass, p.seatNo);
                        p.state = P_UNPAID;
                    }
                    order.state = UNPAID;
                }
            }
            return ok(null);
        });
        b.route("api/train/order/ticketInfo", true, req -> {
            Order order = own(req);
            return order == null ? fail(4001, "订单不存在") : ok(view(order));
        });
        b.route("api/train/OPticket/cancelOrder", true, req -> {
            Order order = own(req);
            if (order == null || order.state != HOLDING && order.state != UNPAID) {
                return fail(4001, "该订单不能取消");
            }
            order.state = CANCELLED;
            order.passengers.forEach(p -> p.state = P_CANCELLED);
            return ok(null);
        });
        // Unlike the order string that Alipay's app payment takes, this one carries no app_id or
        // method, puts out_trade_no and total_amount at the top level instead of inside
        // biz_content, and has no signature at all. Nothing here changes the order when payment
        // happens.
        b.route("api/train/alipay", true, req -> {
            Order order = payable(req);
            return order == null ? fail(4001, "该订单不需要支付")
                    : ok(obj("param", "out_trade_no=" + order.orderNo + "&total_amount=" + total(order) + "&subject=火车票"));
        });
        // Unlike a WeChat Pay app payment, appid and partnerid are fixed values and prepayid is
        // built from the order number instead of being returned by WeChat Pay's unified order.
        // sign is the Java hashCode of orderNo plus the timestamp in hex, not a signature over the
        // parameters with the merchant key. noncestr is derived from the order object's hashCode,
        // so it is not a random string.
        b.route("api/train/wxpay", true, req -> {
            Order order = payable(req);
            if (order == null) {
                return fail(4001, "该订单不需要支付");
            }
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            return ok(obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + order.orderNo,
                    "package", "Sign=WXPay", "noncestr", Integer.toHexString(order.hashCode()), "timestamp", stamp,
                    "sign", Integer.toHexString((order.orderNo + stamp).hashCode())));
        });
        b.route("api/train/OPticket/applyChangeTicket", true, req -> change(req));
        b.route("api/train/OPticket/cancelChangeTicket", true, req -> {
            Order order = own(req);
            if (order == null || order.state != CHANGE_UNPAID) {
                return fail(4001, "没有待支付的改签");
            }
            for (Passenger p : order.passengers) {
                if (p.state == P_CHANGE_UNPAID) {
                    p.state = P_ISSUED;
                    p.change = null;
                }
            }
            order.state = ISSUED;
            return done("已取消改签", null);
        });
        b.route("api/train/order/returnFee", true, req -> {
            Order order = own(req);
            Passenger p = order == null ? null : passenger(order, req.get("passengerId", ""));
            if (p == null) {
                return fail(4001, "没有该乘客");
            }
            double fee = refundFee(order, p.price, LocalDateTime.now());
            return ok(obj("price", p.price, "fee", fee, "returnPrice", p.price - fee));
        });
        b.route("api/train/OPticket/applyRefundOrder", true, req -> {
            Order order = own(req);
            Passenger p = order == null ? null : passenger(order, req.get("passengerId", ""));
            if (p == null || p.state != P_ISSUED && p.state != P_CHANGED) {
                return fail(4001, "该车票不能退票");
            }
            double returned = p.price - refundFee(order, p.price, LocalDateTime.now());
            p.state = P_REFUNDED;
            order.refunds.add(obj("passengerName", p.name, "price", returned, "acceptTime", LocalDateTime.now().format(TIME),
                    "state", P_REFUNDED));
            return ok(obj("msgInfo", "退票成功，退款" + returned + "元将原路返回"));
        });
        b.route("api/train/OPticket/queryRefundTicketInfo", true, req -> {
            Order order = own(req);
            return order == null ? fail(4001, "订单不存在") : ok(order.refunds);
        });
        b.route("api/train/inquiry/trainNo", true, req -> {
            JsonObject train = train(req.get("trainNo", "").trim().toUpperCase());
            if (train == null) {
                return fail(4001, "没有该车次");
            }
            JsonArray stops = train.getAsJsonArray("stops");
            List<Object> stations = new ArrayList<>();
            for (int i = 0; i < stops.size(); i++) {
                JsonArray stop = stops.get(i).getAsJsonArray();
                String arrive = stop.get(1).getAsString();
                String depart = stop.get(2).getAsString();
                long stay = arrive.isEmpty() || depart.isEmpty() ? 0 : minutes(arrive, depart);
                stations.add(obj("serialNumber", String.valueOf(i + 1), "fromStation", stop.get(0).getAsString(),
                        "arrivalTime", arrive.isEmpty() ? "----" : arrive, "departureTime", depart.isEmpty() ? "----" : depart,
                        "stayTimeSpan", String.valueOf(stay)));
            }
            JsonArray first = stops.get(0).getAsJsonArray();
            JsonArray last = stops.get(stops.size() - 1).getAsJsonArray();
            return ok(obj("trainNo", train.get("trainNo").getAsString(), "fromStation", first.get(0).getAsString(),
                    "toStation", last.get(0).getAsString(), "departureTime", first.get(2).getAsString(),
                    "arrivalTime", last.get(1).getAsString(), "runTimeSpan", String.valueOf(offset(stops, stops.size() - 1, 1)),
                    "stations", stations));
        });
        b.route("api/train/inquiry/trainStation", true, req -> {
            String name = req.get("trainStation", "").trim();
            List<Map<String, Object>> trains = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("trains")) {
                JsonArray stops = element.getAsJsonObject().getAsJsonArray("stops");
                for (JsonElement stop : stops) {
                    if (stop.getAsJsonArray().get(0).getAsString().equals(name)) {
                        JsonArray first = stops.get(0).getAsJsonArray();
                        JsonArray last = stops.get(stops.size() - 1).getAsJsonArray();
                        String depart = stop.getAsJsonArray().get(2).getAsString();
                        trains.add(obj("trainNo", element.getAsJsonObject().get("trainNo").getAsString(),
                                "fromStation", first.get(0).getAsString(), "departureTime", first.get(2).getAsString(),
                                "stayStation", name, "stayDepartureTime", depart.isEmpty() ? stop.getAsJsonArray().get(1).getAsString() : depart,
                                "toStation", last.get(0).getAsString(), "arrivalTime", last.get(1).getAsString()));
                    }
                }
            }
            trains.sort((x, y) -> ((String) x.get("stayDepartureTime")).compareTo((String) y.get("stayDepartureTime")));
            return ok(obj("trains", trains));
        });
        // No live running data here: a train that stops at both stations is reported on time.
        b.route("api/train/inquiry/getStopOverLateInfo", true, req -> {
            JsonObject train = train(req.get("trainNum", "").trim().toUpperCase());
            JsonArray stops = train == null ? null : train.getAsJsonArray("stops");
            int from = stops == null ? -1 : stop(stops, req.get("from", ""));
            int to = stops == null ? -1 : stop(stops, req.get("to", ""));
            if (from < 0 || to <= from) {
                return fail(4001, "该车次不经过所填车站");
            }
            return ok(train.get("trainNo").getAsString() + "次 " + req.get("from") + " "
                    + stops.get(from).getAsJsonArray().get(2).getAsString() + " 正点发车，预计 "
                    + stops.get(to).getAsJsonArray().get(1).getAsString() + " 正点到达" + req.get("to"));
        });
        // The decrypted account number and password are checked only against the accounts copied
        // from seed.json in register. The railway's service is never contacted, so passengers
        // added through addTraveler stay in this process alone.
        b.route("api/train/12306/login", true, req -> {
            JsonObject account = account(req.get("accountNo"), req.get("accountPwd"));
            if (account == null) {
                return fail(4001, "12306账号或密码错误");
            }
            return ok(obj("accountName", account.get("accountName").getAsString(), "mobileNo", account.get("mobileNo").getAsString()));
        });
        b.route("api/train/12306/queryTraveler", true, req -> {
            JsonObject account = account(req.get("accountNo"), req.get("accountPwd"));
            if (account == null) {
                return fail(4001, "请重新登录12306账号");
            }
            List<Object> linkers = new ArrayList<>();
            for (JsonElement element : account.getAsJsonArray("passengers")) {
                Map<String, Object> m = b.gson.fromJson(element, Map.class);
                m.put("certType", "1");
                m.put("certTypeName", "二代身份证");
                m.put("passengerType", "1");
                m.put("passengerTypename", "成人");
                m.put("sexName", "M".equals(m.get("sexCode")) ? "男" : "女");
                linkers.add(m);
            }
            return ok(obj("memberLinkers", linkers));
        });
        b.route("api/train/12306/addTraveler", true, req -> {
            JsonObject param = b.gson.fromJson(req.get("param", "{}"), JsonObject.class);
            JsonObject account = account(text(param, "username"), text(param, "userpwd"));
            if (account == null) {
                return fail(4001, "请重新登录12306账号");
            }
            String certNo = decrypt(text(param, "certNo"));
            if (certNo == null || !Store.idCheckCharacterOk(certNo)) {
                return fail(4001, "证件号码有误");
            }
            for (JsonElement p : account.getAsJsonArray("passengers")) {
                if (p.getAsJsonObject().get("certNo").getAsString().equals(certNo)) {
                    return fail(4001, "该乘客已存在");
                }
            }
            JsonObject added = new JsonObject();
            added.addProperty("passengerName", text(param, "passengerName"));
            added.addProperty("certNo", certNo);
            added.addProperty("sexCode", (certNo.charAt(16) - '0') % 2 == 1 ? "M" : "F");
            added.addProperty("bornDate", certNo.substring(6, 10) + "-" + certNo.substring(10, 12) + "-" + certNo.substring(12, 14));
            added.addProperty("checkStatus", "1");
            added.addProperty("isUserSelf", "N");
            account.getAsJsonArray("passengers").add(added);
            return ok(null);
        });
    }

    /** The trains that run from the first station (or city) to the second on the day, with seats and prices. */
    public static List<Map<String, Object>> trains(String from, String to, String date) {
        List<Map<String, Object>> result = new ArrayList<>();
        String day = day(date);
        if (day == null || LocalDate.parse(day, DAY).isBefore(LocalDate.now())) {
            return result;
        }
        from = from.split("#")[0];
        to = to.split("#")[0];
        for (JsonElement element : seed.getAsJsonArray("trains")) {
            JsonObject train = element.getAsJsonObject();
            JsonArray stops = train.getAsJsonArray("stops");
            int f = stop(stops, from);
            int t = f < 0 ? -1 : stop(stops, to);
            if (f < 0 || t <= f) {
                continue;
            }
            String trainNo = train.get("trainNo").getAsString();
            String fromName = stops.get(f).getAsJsonArray().get(0).getAsString();
            String toName = stops.get(t).getAsJsonArray().get(0).getAsString();
            int minutes = offset(stops, t, 1) - offset(stops, f, 2);
            Map<String, Object> tickets = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> seat : train.getAsJsonObject("seats").entrySet()) {
                JsonArray kind = seed.getAsJsonObject("seats").getAsJsonArray(seat.getKey());
                tickets.put(seat.getKey(), obj("seatName", kind.get(0).getAsString(),
                        "price", price(kind.get(1).getAsDouble(), minutes), "seatState", 1,
                        "seats", String.valueOf(Math.max(0, seat.getValue().getAsInt() - sold(trainNo, day, seat.getKey())))));
            }
            char kind = trainNo.charAt(0);
            result.add(obj("trainNo", trainNo, "trainClass", kind == 'G' || kind == 'D' || kind == 'C' ? "G" : "P",
                    "saleFlag", "0", "fromStation", fromName, "toStation", toName,
                    "fromStationCode", code(fromName), "toStationCode", code(toName),
                    "fromTime", stops.get(f).getAsJsonArray().get(2).getAsString(),
                    "toTime", stops.get(t).getAsJsonArray().get(1).getAsString(),
                    "runTimeSpan", String.valueOf(minutes), "queryKey", trainNo + "|" + day + "|" + code(fromName) + "|" + code(toName),
                    "tickets", tickets));
        }
        return result;
    }

    private static Object book(Backend.Req req) {
        JsonObject param = new Gson().fromJson(req.get("param", "{}"), JsonObject.class);
        String day = day(req.get("trainDate", ""));
        String trainNo = text(param, "trainNo");
        JsonArray passengers = param.getAsJsonArray("passengers");
        if (day == null || passengers == null || passengers.size() == 0) {
            return fail(4001, "订单信息不完整");
        }
        if ("1".equals(text(param, "ticketModel")) && account(text(param, "accountNo"), text(param, "accountPwd")) == null) {
            return fail(4011, "12306账号登录已失效，请重新登录");
        }
        Map<String, Object> train = null;
        for (Map<String, Object> t : trains(text(param, "fromStation"), text(param, "toStation"), day)) {
            if (t.get("trainNo").equals(trainNo)) {
                train = t;
            }
        }
        if (train == null) {
            return fail(4001, "该车次已停售");
        }
        synchronized (orders) {
            for (JsonElement element : passengers) {
                String idCard = text(element.getAsJsonObject(), "idCard");
                for (Order other : orders.values()) {
                    for (Passenger p : other.passengers) {
                        if (other.trainNo.equals(trainNo) && other.trainDate.equals(day) && p.idCard.equals(idCard)
                                && p.state != P_CANCELLED && p.state != P_REFUNDED) {
                            return fail(4013, "乘客" + p.name + "已购买该车次的车票");
                        }
                    }
                }
            }
            String[] chosen = text(param, "chooseSeats").split("(?=\\d)");
            Order order = new Order();
            order.orderNo = "E" + day.substring(2) + String.format("%06d", sequence.incrementAndGet());
            order.owner = req.user.mobile;
            order.trainNo = trainNo;
            order.trainDate = day;
            order.fromStation = (String) train.get("fromStation");
            order.toStation = (String) train.get("toStation");
            order.fromTime = (String) train.get("fromTime");
            order.toTime = (String) train.get("toTime");
            order.runTimeSpan = Integer.parseInt((String) train.get("runTimeSpan"));
            order.createTime = LocalDateTime.now().format(TIME);
            order.state = HOLDING;
            for (int i = 0; i < passengers.size(); i++) {
                JsonObject in = passengers.get(i).getAsJsonObject();
                Map<?, ?> seat = (Map<?, ?>) ((Map<?, ?>) train.get("tickets")).get(text(in, "seatClass"));
                long left = seat == null ? 0 : Long.parseLong((String) seat.get("seats"));
                if (left < passengers.size()) {
                    return fail(4001, "余票不足");
                }
                Passenger p = new Passenger();
                p.passengerId = order.orderNo + "-" + (i + 1);
                p.name = text(in, "passengerName");
                p.idCard = text(in, "idCard");
                p.seatClass = text(in, "seatClass");
                p.price = (Double) seat.get("price");
                p.state = P_HOLDING;
                // A chosen seat such as "1A" is kept as the letter the hold gives this passenger.
                p.seatNo = i < chosen.length && chosen[i].length() == 2 ? chosen[i].substring(1) : null;
                order.passengers.add(p);
            }
            orders.put(order.orderNo, order);
            return ok(obj("orderNo", order.orderNo, "trainTradeNo", "T" + order.orderNo));
        }
    }

    private static Object change(Backend.Req req) {
        Order order = own(req);
        Passenger p = order == null ? null : passenger(order, req.get("passengerId", ""));
        if (p == null || p.state != P_ISSUED) {
            return fail(4001, "该车票不能改签");
        }
        Map<String, Object> train = null;
        for (Map<String, Object> t : trains(req.get("fromStationCN", ""), req.get("toStationCN", ""), req.get("trainDate", ""))) {
            if (t.get("trainNo").equals(req.get("trainNo"))) {
                train = t;
            }
        }
        Map<?, ?> seat = train == null ? null : (Map<?, ?>) ((Map<?, ?>) train.get("tickets")).get(req.get("seatClass"));
        if (seat == null || "0".equals(seat.get("seats"))) {
            return fail(4001, "所选席别余票不足");
        }
        synchronized (orders) {
            p.change = obj("trainNo", train.get("trainNo"), "trainDate", day(req.get("trainDate", "")),
                    "seatClass", req.get("seatClass"), "price", seat.get("price"), "fromTime", train.get("fromTime"));
            p.state = P_CHANGE_UNPAID;
            order.state = CHANGE_UNPAID;
        }
        return done("改签已提交，请在" + PAY_MINUTES + "分钟内支付", obj("orderNo", order.orderNo));
    }

    /** A success answer whose message the app shows. */
    private static Map<String, Object> done(String message, Object data) {
        Map<String, Object> answer = ok(data);
        answer.put("message", message);
        return answer;
    }

    /** The order of the request's orderNo when it belongs to the request's user. */
    private static Order own(Backend.Req req) {
        Order order = orders.get(req.get("orderNo", ""));
        if (order == null || !order.owner.equals(req.user.mobile)) {
            return null;
        }
        expire(order);
        return order;
    }

    private static Order payable(Backend.Req req) {
        Order order = own(req);
        return order != null && (order.state == UNPAID || order.state == CHANGE_UNPAID) ? order : null;
    }

    /** An order left unpaid past its time gives its seats back. */
    private static void expire(Order order) {
        if (order.state == UNPAID && LocalDateTime.parse(order.createTime, TIME).plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now())) {
            order.state = CANCELLED;
            order.passengers.forEach(p -> p.state = P_CANCELLED);
        }
    }

    private static Map<String, Object> view(Order order) {
        List<Object> passengers = new ArrayList<>();
        for (Passenger p : order.passengers) {
            passengers.add(obj("orderNo", order.orderNo, "passengerId", p.passengerId, "passengerName", p.name,
                    "idCard", p.idCard, "seatClass", p.seatClass, "seatNo", p.seatNo == null ? "" : p.seatNo,
                    "state", p.state, "ticketPrice", String.valueOf(p.price)));
        }
        return obj("state", order.state, "passengers", passengers, "traininfo", obj("orderNo", order.orderNo,
                "trainNo", order.trainNo, "fromStation", order.fromStation, "toStation", order.toStation,
                "fromTime", order.fromTime, "toTime", order.toTime, "trainDate", order.trainDate,
                "runTimeSpan", String.valueOf(order.runTimeSpan), "createTime", order.createTime, "type", 0));
    }

    /**
     * The railway's refund fee: none from 15 days before departure, 5% from 48 hours, 10% from 24
     * hours and 20% after that, rounded to half a yuan and at least 2 yuan.
     */
    static double refundFee(Order order, double price, LocalDateTime now) {
        LocalDateTime departure = LocalDate.parse(order.trainDate, DAY).atTime(LocalTime.parse(order.fromTime));
        long hours = Duration.between(now, departure).toHours();
        double rate = hours >= 15 * 24 ? 0 : hours >= 48 ? 0.05 : hours >= 24 ? 0.1 : 0.2;
        return rate == 0 ? 0 : Math.min(price, Math.max(2, Math.round(price * rate * 2) / 2.0));
    }

    private static double total(Order order) {
        double total = 0;
        for (Passenger p : order.passengers) {
            total += p.change != null ? (Double) p.change.get("price") : p.price;
        }
        return total;
    }

    private static Passenger passenger(Order order, String passengerId) {
        for (Passenger p : order.passengers) {
            if (p.passengerId.equals(passengerId)) {
                return p;
            }
        }
        return null;
    }

    /** Tickets of the train, day and seat class that are held, sold or waiting for payment. */
    private static int sold(String trainNo, String day, String seatClass) {
        int sold = 0;
        for (Order order : orders.values()) {
            for (Passenger p : order.passengers) {
                boolean kept = p.state != P_CANCELLED && p.state != P_REFUNDED;
                if (kept && order.trainNo.equals(trainNo) && order.trainDate.equals(day) && p.seatClass.equals(seatClass)) {
                    sold++;
                }
                Map<String, Object> c = p.change;
                if (c != null && trainNo.equals(c.get("trainNo")) && day.equals(c.get("trainDate")) && seatClass.equals(c.get("seatClass"))) {
                    sold++;
                }
            }
        }
        return sold;
    }

    /** The next free seat of the class: coach, row and letter, or berth; a chosen letter is kept. */
    private static String seatNo(String trainNo, String day, String seatClass, String letter) {
        int n = 0;
        for (Order order : orders.values()) {
            for (Passenger p : order.passengers) {
                if (order.trainNo.equals(trainNo) && order.trainDate.equals(day) && p.seatClass.equals(seatClass) && p.state != P_HOLDING) {
                    n++;
                }
            }
        }
        switch (seatClass) {
            case "noseat":
                return "无座";
            case "hardsleepermid":
            case "softsleeperdown":
            case "dsleeperdown":
                return String.format("%02d车%02d号%s", 8 + n / 60, n % 60 / 3 + 1, seatClass.endsWith("mid") ? "中铺" : "下铺");
            case "hardseat":
                return String.format("%02d车%03d号", 10 + n / 100, n % 100 + 1);
            default:
                String letters = seatClass.equals("secondseat") ? "ABCDF" : seatClass.equals("firstseat") ? "ACDF" : "ACF";
                int coach = seatClass.equals("businessseat") ? 1 : seatClass.equals("firstseat") ? 2 : 3;
                return String.format("%02d车%02d%s", coach + n / 80, n % 80 / letters.length() + 1,
                        letter != null ? letter : String.valueOf(letters.charAt(n % letters.length())));
        }
    }

    static double price(double perMinute, int minutes) {
        return Math.round(perMinute * minutes * 2) / 2.0;
    }

    private static JsonObject train(String trainNo) {
        for (JsonElement element : seed.getAsJsonArray("trains")) {
            if (element.getAsJsonObject().get("trainNo").getAsString().equals(trainNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first stop whose station has the name, or lies in the city of that name. */
    private static int stop(JsonArray stops, String name) {
        for (int i = 0; i < stops.size(); i++) {
            String station = stops.get(i).getAsJsonArray().get(0).getAsString();
            JsonArray info = seed.getAsJsonObject("stations").getAsJsonArray(station);
            if (station.equals(name) || info.get(1).getAsString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String code(String station) {
        return seed.getAsJsonObject("stations").getAsJsonArray(station).get(0).getAsString();
    }

    /** Minutes from the first departure to the stop's arrival (column 1) or departure (column 2). */
    private static int offset(JsonArray stops, int index, int column) {
        int total = 0;
        String previous = stops.get(0).getAsJsonArray().get(2).getAsString();
        for (int i = 1; i <= index; i++) {
            JsonArray stop = stops.get(i).getAsJsonArray();
            total += minutes(previous, stop.get(1).getAsString());
            previous = stop.get(1).getAsString();
            if (i == index && column == 1) {
                return total;
            }
            total += minutes(previous, stop.get(2).getAsString());
            previous = stop.get(2).getAsString();
        }
        return total;
    }

    /** Minutes from one clock time to the next, past midnight when it is earlier. */
    private static int minutes(String from, String to) {
        int m = (int) Duration.between(LocalTime.parse(from), LocalTime.parse(to)).toMinutes();
        return m < 0 ? m + 24 * 60 : m;
    }

    /** yyyyMMdd of a day given so or as yyyy-MM-dd, or null. */
    static String day(String date) {
        String digits = date == null ? "" : date.replace("-", "");
        try {
            return LocalDate.parse(digits, DAY).format(DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The 12306 account the encrypted account number and password log in to, or null. */
    private static JsonObject account(String accountNo, String accountPwd) {
        String no = decrypt(accountNo);
        JsonObject account = no == null ? null : accounts.get(no);
        return account != null && account.get("password").getAsString().equals(decrypt(accountPwd)) ? account : null;
    }

    private static String decrypt(String value) {
        try {
            return value == null ? null : store.rsaDecrypt(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
