/*
 * Stand-in backend, order part (see Backend): the user's coupons (red packets; a new user gets
 * those of seed.json, key "order"), invitation links, messages, the pay details and pay orders of
 * carpool and coach orders, and the order lists over the orders the other areas keep.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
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

    private static final AtomicInteger sequence = new AtomicInteger();
    private static JsonObject seed;
    private static Backend backend;

    static void register(Backend b) {
        backend = b;
        seed = b.store.seed.getAsJsonObject("order");
        b.store.files.put("order-activity.png", Store.image(0xF5A623));

        b.route("red/getRedCountAndAmount", true, req -> {
            List<Object> usable = new ArrayList<>();
            String today = day(System.currentTimeMillis());
            for (Map<String, Object> coupon : couponsOf(req.user)) {
                if (!(Boolean) coupon.get("used") && today.compareTo((String) coupon.get("invalidTime")) <= 0) {
                    usable.add(obj("id", coupon.get("id"), "redAmount", coupon.get("redAmount"),
                            "redBatch", coupon.get("redBatch"), "invalidTime", coupon.get("invalidTime")));
                }
            }
            return ok(usable);
        });
        // An invitation (no trade) or a trip's red packet: the link the user shares.
        b.route("api/red/generate", true, req -> {
            String tradeNo = req.get("tradeNo", "");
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
        // The order lists. All orders: each area's rows, newest first by createTime.
        b.route("api/carpool/all", true, req -> {
            List<Map<String, Object>> rows = new ArrayList<>(netCarRows(req.user, true));
            rows.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
            return ok(page(rows, req));
        });
        b.route("api/passenger/order/list", true, req -> ok(page(netCarRows(req.user, false), req)));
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
            return java.util.Collections.synchronizedList(list);
        });
    }

    /** The user's messages, newest first; a user seen for the first time gets the welcome messages. */
    static List<Map<String, Object>> messagesOf(Store.User user) {
        return messages.computeIfAbsent(user.mobile, mobile -> {
            List<Map<String, Object>> list = java.util.Collections.synchronizedList(new ArrayList<>());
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
