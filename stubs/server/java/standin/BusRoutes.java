/*
 * Stand-in backend, bus part: the coach cities, the schedules of a day computed from the lines of
 * seed.json (key "bus"), ticket checks, bus orders with their states (unpaid for 15 minutes, then
 * cancelled; paid orders are ticketed and can be refunded until shortly before departure), the
 * bus home tab and the user's saved passengers. Payment itself is not done here: an order stays
 * unpaid unless its "paid" entry is set.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class BusRoutes {
    /** Bus orders, oldest first: the fields of the app's UNDbusOrderBean plus owner, scheduleNo, paid, refunded. */
    public static final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    /** Saved passengers by the user's mobile. */
    public static final Map<String, List<Map<String, Object>>> contacts = new ConcurrentHashMap<>();

    private static final AtomicInteger sequence = new AtomicInteger();
    private static JsonObject seed;

    static void register(Backend b) {
        seed = b.store.seed.getAsJsonObject("bus");
        String site = "http://" + b.host + ":" + b.port + "/";
        b.route("api/bus/index", true, req -> {
            List<Object> banner = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("banner")) {
                JsonObject o = e.getAsJsonObject();
                banner.add(obj("imageUrl", image(b, o), "linkUrl", site + o.get("linkUrl").getAsString()));
            }
            List<Object> activity = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("activity")) {
                JsonObject o = e.getAsJsonObject();
                activity.add(obj("title", o.get("title").getAsString(), "imageUrl", image(b, o),
                        "linkUrl", site + o.get("linkUrl").getAsString()));
            }
            Map<String, Object> unpaid = null;
            Map<String, Object> next = null;
            for (Map<String, Object> order : ordersOf(req.user)) {
                int state = (int) view(order).get("statusType");
                if (state == 1) {
                    unpaid = order;
                } else if (state == 4 && (next == null || departure(order) < departure(next))) {
                    next = order;
                }
            }
            return ok(obj("activity", activity, "banner", banner,
                    "bus", obj("orderNumber", unpaid == null ? "" : unpaid.get("orderNumber")),
                    "busInfo", next == null ? obj("orderNumber", "") : obj("departure", next.get("departure"),
                            "destination", next.get("destination"), "dptDateTime", next.get("dptDateTime"),
                            "orderNumber", next.get("orderNumber"))));
        });
        b.route("api/bus/startCity", true, req -> ok(cities(null)));
        b.route("api/bus/endCity", true, req -> ok(cities(city(req.get("departureCity", "")))));
        b.route("api/bus/shifts", true, req -> ok(shifts(req.get("departure", ""), req.get("destination", ""),
                req.get("departuredate", ""))));
        b.route("api/bus/verify", true, req -> {
            Map<String, Object> shift = shift(req.get("scheduleNo", ""), req.get("departureDate", ""));
            if (shift == null) {
                return fail(4101, "班次不存在或已停售");
            }
            if (!shift.get("TicketPrice").equals(req.get("ticketPrice"))) {
                return fail(4102, "票价已变动，请重新查询");
            }
            if ("0".equals(shift.get("TicketLeft"))) {
                return fail(4103, "余票不足");
            }
            return ok(obj("canRefund", "1", "refundType", "1",
                    "refundBeforeDepart", seed.get("refundBeforeDepart").getAsString(),
                    "servicePrice", seed.get("servicePrice").getAsString(),
                    "exData", shift.get("ScheduleNo") + "|" + shift.get("DepartureDate")));
        });
        b.route("api/Order/createBusOrder", true, req -> {
            JsonObject param = new Gson().fromJson(req.get("param", "{}"), JsonObject.class);
            JsonArray passengers = param.has("passengerInfo") && param.get("passengerInfo").isJsonArray()
                    ? param.getAsJsonArray("passengerInfo") : new JsonArray();
            if (passengers.size() == 0) {
                return fail(4104, "请选择乘客");
            }
            if (passengers.size() > seed.get("orderTicketCount").getAsInt()) {
                return fail(4104, "每单最多购买" + seed.get("orderTicketCount").getAsInt() + "张票");
            }
            for (Map<String, Object> order : ordersOf(req.user)) {
                if ((int) view(order).get("statusType") == 1) {
                    return fail(4107, "请先支付当前未支付大巴订单");
                }
            }
            String dptDateTime = text(param, "dptDateTime");
            Map<String, Object> shift = shift(text(param, "scheduleNo"), dptDateTime.split(" ")[0]);
            if (shift == null || !dptDateTime.equals(shift.get("DepartureDate") + " " + shift.get("DepartureTime"))) {
                return fail(4101, "班次不存在或已停售");
            }
            if (Integer.parseInt((String) shift.get("TicketLeft")) < passengers.size()) {
                return fail(4103, "余票不足");
            }
            List<Object> passengerInfo = new ArrayList<>();
            for (JsonElement p : passengers) {
                passengerInfo.add(obj("name", text(p.getAsJsonObject(), "name"), "idCard", text(p.getAsJsonObject(), "idCard")));
            }
            int n = sequence.incrementAndGet();
            String number = "BUS" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%04d", n);
            Map<String, Object> order = obj("orderNumber", number, "owner", req.user.mobile,
                    "createTime", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()),
                    "scheduleNo", shift.get("ScheduleNo"), "departure", shift.get("Departure"),
                    "destination", shift.get("Destination"), "dptStation", shift.get("DptStation"),
                    "arrStation", shift.get("ArrStation"), "dptDateTime", dptDateTime, "coachType", shift.get("CoachType"),
                    "ticketPrice", shift.get("TicketPrice"), "servicePrice", seed.get("servicePrice").getAsString(),
                    "refundBeforeDepart", seed.get("refundBeforeDepart").getAsString(),
                    "contactName", text(param, "contactName"), "contactMobileNo", text(param, "contactMobileNo"),
                    "contactIdCard", text(param, "contactIdCard"), "passengerinfo", passengerInfo,
                    "paid", false, "refunded", false);
            orders.add(order);
            return ok(obj("orderNumber", number));
        });
        b.route("api/Order/selectOrder", true, req -> {
            String number = req.get("orderNumber", "");
            List<Object> list = new ArrayList<>();
            if (!number.isEmpty()) {
                Map<String, Object> order = order(req.user, number);
                if (order == null) {
                    return fail(4105, "订单不存在");
                }
                list.add(view(order));
                return ok(list);
            }
            List<Map<String, Object>> own = ordersOf(req.user);
            Collections.reverse(own);
            int size = Math.max(1, req.getInt("pageSize", 10));
            int from = (Math.max(1, req.getInt("pageNo", 1)) - 1) * size;
            for (int i = from; i < Math.min(own.size(), from + size); i++) {
                list.add(view(own.get(i)));
            }
            return ok(list);
        });
        b.route("api/bus/queryOrder", true, req -> {
            Map<String, Object> order = order(req.user, req.get("orderNumber", ""));
            return order == null ? fail(4105, "订单不存在") : ok(obj("OrderState", view(order).get("status")));
        });
        b.route("api/bus/refundOrder", true, req -> {
            Map<String, Object> order = order(req.user, req.get("orderNumber", ""));
            if (order == null) {
                return fail(4105, "订单不存在");
            }
            if ((int) view(order).get("statusType") != 4) {
                return fail(4106, "该订单不能退票");
            }
            long last = departure(order) - Long.parseLong((String) order.get("refundBeforeDepart")) * 60000;
            if (System.currentTimeMillis() > last) {
                return fail(4106, "已过退票时间");
            }
            order.put("refunded", true);
            return ok(null);
        });
        b.route("api/Order/deleteOrder", true, req -> {
            Map<String, Object> order = order(req.user, req.get("orderNumber", ""));
            if (order == null) {
                return fail(4105, "订单不存在");
            }
            if ((int) view(order).get("statusType") == 4) {
                return fail(4108, "车票未退，不能删除订单");
            }
            orders.remove(order);
            return ok(null);
        });
        b.route("api/user/selectContacts", true, req -> ok(contactsOf(req.user)));
        b.route("api/user/createContacts", true, req -> {
            String name = req.get("name", "").trim();
            String idCard = req.get("idCard", "").trim().toUpperCase(Locale.ROOT);
            String mobile = req.get("mobileNo", "").trim();
            if (name.isEmpty()) {
                return fail(4201, "请输入乘客姓名");
            }
            if (!Store.validIdNumber(idCard)) {
                return fail(4202, "身份证号码有误");
            }
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
                return fail(4203, "手机号格式不正确");
            }
            List<Map<String, Object>> own = contactsOf(req.user);
            for (Map<String, Object> c : own) {
                if (idCard.equals(c.get("idCard"))) {
                    return fail(4204, "该乘客已添加");
                }
            }
            own.add(obj("name", name, "idCard", idCard, "idType", req.get("idType", "0"),
                    "mobileNo", mobile.isEmpty() ? null : mobile,
                    "sex", (idCard.charAt(16) - '0') % 2 == 1 ? 1 : 0,
                    "birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14)));
            return ok(null);
        });
        b.route("api/user/deleteContacts", true, req -> {
            String idCard = req.get("idCard", "");
            return contactsOf(req.user).removeIf(c -> idCard.equalsIgnoreCase((String) c.get("idCard")))
                    ? ok(null) : fail(4205, "乘客不存在");
        });
    }

    /**
     * The schedules of the lines between two cities on a day (yyyy-MM-dd), with the app's field
     * names; only buses that have not left yet. City names may carry "#code".
     */
    public static List<Map<String, Object>> shifts(String departure, String destination, String date) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String from = departure.split("#")[0];
        String to = destination.split("#")[0];
        JsonArray lines = seed.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (!line.get("from").getAsString().equals(from) || !line.get("to").getAsString().equals(to)) {
                continue;
            }
            for (JsonElement t : line.getAsJsonArray("times")) {
                String time = t.getAsString();
                long leaves = parse(date + " " + time);
                if (leaves < System.currentTimeMillis() || leaves == Long.MAX_VALUE) {
                    continue;
                }
                String scheduleNo = code(from) + code(to) + String.format("%02d", i) + time.replace(":", "");
                int sold = 0;
                synchronized (orders) {
                    for (Map<String, Object> order : orders) {
                        int state = (int) view(order).get("statusType");
                        if (scheduleNo.equals(order.get("scheduleNo")) && (date + " " + time).equals(order.get("dptDateTime"))
                                && (state == 1 || state == 4)) {
                            sold += ((List<?>) order.get("passengerinfo")).size();
                        }
                    }
                }
                int minutes = line.get("minutes").getAsInt();
                rows.add(obj("ScheduleNo", scheduleNo, "Departure", from, "Destination", to,
                        "DptStation", line.get("dptStation").getAsString(), "ArrStation", line.get("arrStation").getAsString(),
                        "DepartureDate", date, "DepartureTime", time, "CoachType", line.get("coachType").getAsString(),
                        "TicketPrice", line.get("price").getAsString(),
                        "ChildPrice", String.valueOf(Integer.parseInt(line.get("price").getAsString()) / 2),
                        "TicketLeft", String.valueOf(Math.max(0, line.get("seats").getAsInt() - sold)),
                        "OrderTicketCount", seed.get("orderTicketCount").getAsInt(),
                        "PeriodTime", String.valueOf(minutes * 60), "RunThrough", from + "-" + to,
                        "CanBooking", line.get("seats").getAsInt() > sold, "IsPassingStation", false, "ShiftType", 0));
            }
        }
        return rows;
    }

    /** The cities with coach service, or with departure set, the cities its lines go to. */
    private static List<Object> cities(String departure) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            boolean served = departure == null;
            for (JsonElement l : seed.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                served |= line.get("from").getAsString().equals(departure) && line.get("to").getAsString().equals(text(c, "name"));
            }
            if (served) {
                list.add(obj("name", text(c, "name"), "cityCode", text(c, "cityCode"), "enName", text(c, "enName"),
                        "shortEnName", text(c, "shortEnName")));
            }
        }
        return list;
    }

    /** The city name a station text names: "太原#140100" or "太原市" is 太原. */
    private static String city(String text) {
        return text.split("#")[0].replace("市", "");
    }

    private static Map<String, Object> shift(String scheduleNo, String date) {
        for (JsonElement l : seed.getAsJsonArray("lines")) {
            JsonObject line = l.getAsJsonObject();
            for (Map<String, Object> shift : shifts(text(line, "from"), text(line, "to"), date)) {
                if (shift.get("ScheduleNo").equals(scheduleNo)) {
                    return shift;
                }
            }
        }
        return null;
    }

    /**
     * The order as the app reads it: its stored fields with the state worked out now, and the
     * ticket details only once it is paid.
     */
    private static Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(order);
        long now = System.currentTimeMillis();
        int type;
        String status;
        String text;
        if (Boolean.TRUE.equals(order.get("refunded"))) {
            type = 5;
            status = "已退票";
            text = "车票已退，票款将原路退回";
        } else if (Boolean.TRUE.equals(order.get("paid"))) {
            type = departure(order) < now ? 7 : 4;
            status = type == 7 ? "已完成" : "出票成功";
            text = type == 7 ? "行程已结束" : "出票成功，请提前到站取票";
            String number = (String) order.get("orderNumber");
            String digits = number.substring(number.length() - 6);
            v.put("ticketOrderNum", "T" + digits);
            v.put("ticketNo", "E" + digits);
            v.put("password", digits.substring(2));
            v.put("ticketVerifyCode", new StringBuilder(digits).reverse().toString());
            StringBuilder seats = new StringBuilder();
            int count = ((List<?>) order.get("passengerinfo")).size();
            for (int i = 1; i <= count; i++) {
                seats.append(i > 1 ? "," : "").append(Integer.parseInt(digits.substring(4)) % 40 + i);
            }
            v.put("seatNums", seats.toString());
            v.put("checkInNos", "3");
        } else if (parse((String) order.get("createTime")) + seed.get("payMinutes").getAsLong() * 60000 < now) {
            type = 6;
            status = "已取消";
            text = "超时未支付，订单已取消";
        } else {
            type = 1;
            status = "待支付";
            text = "待支付";
        }
        v.put("statusType", type);
        v.put("status", status);
        v.put("statusString", text);
        v.remove("owner");
        v.remove("paid");
        v.remove("refunded");
        return v;
    }

    private static List<Map<String, Object>> ordersOf(Store.User user) {
        List<Map<String, Object>> own = new ArrayList<>();
        synchronized (orders) {
            for (Map<String, Object> order : orders) {
                if (user.mobile.equals(order.get("owner"))) {
                    own.add(order);
                }
            }
        }
        return own;
    }

    private static Map<String, Object> order(Store.User user, String number) {
        for (Map<String, Object> order : ordersOf(user)) {
            if (order.get("orderNumber").equals(number)) {
                return order;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> contactsOf(Store.User user) {
        return contacts.computeIfAbsent(user.mobile, m -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static long departure(Map<String, Object> order) {
        return parse((String) order.get("dptDateTime"));
    }

    private static String code(String city) {
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            if (text(e.getAsJsonObject(), "name").equals(city)) {
                return text(e.getAsJsonObject(), "shortEnName").toUpperCase(Locale.ROOT);
            }
        }
        return "X";
    }

    private static String image(Backend b, JsonObject o) {
        String id = "bus-" + o.get("color").getAsInt() + ".png";
        b.store.files.computeIfAbsent(id, k -> Store.image(o.get("color").getAsInt()));
        return b.fileUrl(id);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long parse(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(text).getTime();
            } catch (ParseException e) {
                // the next form
            }
        }
        return Long.MAX_VALUE;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
