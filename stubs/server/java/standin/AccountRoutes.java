/*
 * Stand-in backend, account part: the SMS code service, login, the splash screen, the profile,
 * the version check, the chat token, file uploads and the position uploads of LocationService.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class AccountRoutes {
    /** Positions uploaded by LocationService: order id, position text, longitude, latitude. */
    public static final List<Object[]> positions = new ArrayList<>();
    /** Orders whose trip has ended: their position is no longer wanted, so the upload answers stop. */
    public static final Set<String> endedOrders = ConcurrentHashMap.newKeySet();

    static void register(Backend b) {
        Store store = b.store;
        // The SMS service the Mob SMS SDK stand-in (cn.smssdk.SMSSDK) asks: it "sends" a code by keeping it.
        b.route("sms/send", false, req -> {
            String mobile = req.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return fail(4001, "手机号格式不正确");
            }
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            store.smsCodes.put(mobile, code);
            return ok(null);
        });
        b.route("login", false, req -> {
            String mobile = req.get("mobile", "");
            String code = req.get("code", "");
            if (!code.equals(store.smsCodes.get(mobile))) {
                return fail(4002, "验证码错误");
            }
            store.smsCodes.remove(mobile);
            Store.User user = store.login(mobile);
            user.info.putIfAbsent("mobile", mobile);
            return ok(obj("token", user.token));
        });
        b.route("splash_screen", false, req -> {
            Map<String, Object> flash = b.gson.fromJson(store.seed.get("splash"), Map.class);
            flash.put("imageUrl", b.fileUrl((String) flash.get("imageUrl")));
            return ok(obj("flash", flash));
        });
        b.route("api/getInfo", true, req -> {
            store.files.computeIfAbsent("qrcode-" + req.user.mobile, id -> Store.image(0x000000));
            return ok(obj("userInfo", req.user.info, "qrcode", b.fileUrl("qrcode-" + req.user.mobile)));
        });
        b.route("app/version/queryUpgradeVersion", false, req -> ok(store.appVersion));
        b.route("api/carpool/getToken", true, req -> ok(obj("token", "chat-" + req.user.token)));
        b.route("api/file/upload", true, req -> {
            if (req.files.isEmpty()) {
                return fail(4003, "没有文件");
            }
            String id = store.saveFile(req.files.values().iterator().next());
            return ok(obj("url", b.fileUrl(id)));
        });
        b.route("api/order/position/upload", true, req -> {
            if (endedOrders.contains(req.get("orderId", ""))) {
                return ok(obj("isUpload", false));
            }
            synchronized (positions) {
                positions.add(new Object[]{req.get("orderId"), req.get("position"),
                        req.getDouble("longitude", 0), req.getDouble("latitude", 0)});
            }
            return ok(obj("isUpload", true));
        });
    }
}
