/*
 * Stand-in backend, profile part: profile edits, avatars, the WeChat binding record, real-name and
 * driver certification, emergency contacts, feedback and the customer service numbers. The
 * profile itself is Store.User.info, which api/getInfo (AccountRoutes) answers with.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class ProfileRoutes {
    /** Driver certification records by mobile (the fields api/carpool/driver/verify was sent). */
    public static final Map<String, Map<String, Object>> drivers = new ConcurrentHashMap<>();
    /** Feedback received: mobile, content, contact, and the stored picture's id or null. */
    public static final List<String[]> feedbacks = new ArrayList<>();

    /** The profile fields api/editInfo may change; sex and industry are numbers. */
    private static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("sex", "birthday", "emotion",
            "hometown", "liveCity", "company", "personalitySign", "email", "interest", "industry"));
    private static final String[] DRIVER_FIELDS = {"cityName", "adCode", "name", "licenseNumber",
            "firstIssueDate", "allowCarType", "effectiveDateEnd", "driverLicensePhoto", "carLicenseNumber",
            "carColor", "registrationDate", "carType", "vehicleOwnerName", "travelLicensePhoto"};

    static void register(Backend b) {
        Store store = b.store;
        JsonObject seed = b.store.seed.getAsJsonObject("profile");
        Map<String, String> avatars = new LinkedHashMap<>();
        for (JsonElement avatar : seed.getAsJsonArray("avatars")) {
            String id = avatar.getAsJsonObject().get("id").getAsString();
            store.files.put("avatar-" + id, Store.image(Integer.parseInt(avatar.getAsJsonObject().get("rgb").getAsString(), 16)));
            avatars.put(id, b.fileUrl("avatar-" + id));
        }

        b.route("api/editInfo", true, req -> {
            Map<String, Object> info = req.user.info;
            for (Map.Entry<String, String> field : req.fields.entrySet()) {
                String key = field.getKey();
                if (key.equals("token") || key.equals("source")) {
                    continue;
                }
                if (!EDITABLE.contains(key)) {
                    return fail(4101, "不能修改" + key);
                }
                if ((key.equals("sex") || key.equals("birthday")) && verified(info)) {
                    return fail(4102, "您已实名认证，不可修改");
                }
            }
            for (Map.Entry<String, String> field : req.fields.entrySet()) {
                String key = field.getKey();
                if (EDITABLE.contains(key)) {
                    info.put(key, key.equals("sex") || key.equals("industry") ? (Object) req.getInt(key, 0) : field.getValue());
                }
            }
            return ok(null);
        });
        b.route("api/update_nick_name", true, req -> {
            String nickName = req.get("nickName", "").trim();
            if (nickName.isEmpty() || nickName.length() > 16) {
                return fail(4103, "昵称需为1到16个字");
            }
            req.user.info.put("nickName", nickName);
            return ok(null);
        });
        // An uploaded picture; there is no reviewer here, so it becomes the avatar at once.
        b.route("api/editAvatar", true, req -> {
            if (req.files.isEmpty()) {
                return fail(4003, "没有文件");
            }
            req.user.info.put("avatar", b.fileUrl(store.saveFile(req.files.values().iterator().next())));
            return ok(null);
        });
        b.route("api/selectAvatar", true, req -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> avatar : avatars.entrySet()) {
                list.add(obj("id", Integer.parseInt(avatar.getKey()), "avatar", avatar.getValue()));
            }
            return ok(obj("avatarInfo", list, "isDefine", 1));
        });
        b.route("api/optAvatar", true, req -> {
            String url = avatars.get(req.get("avatarId", ""));
            if (url == null) {
                return fail(4104, "请选择头像");
            }
            req.user.info.put("avatar", url);
            Map<String, Object> answer = ok(null);
            answer.put("message", "头像已更换");
            return answer;
        });
        b.route("api/bindWX", true, req -> {
            if (req.get("openid", "").isEmpty()) {
                return fail(4105, "缺少微信账号");
            }
            req.user.info.put("wxOpenId", req.get("openid"));
            req.user.info.put("wxName", req.get("wxName", "微信用户"));
            return ok(null);
        });
        b.route("api/noBindWX", true, req -> {
            if (req.user.info.remove("wxName") == null) {
                return fail(4106, "未绑定微信");
            }
            req.user.info.remove("wxOpenId");
            return ok(null);
        });

        // The ID number comes RSA-encrypted with "lhpc" and one digit appended.
        b.route("api/carpool/verify/name", true, req -> {
            String idsn;
            try {
                idsn = store.rsaDecrypt(req.get("idsn", "")).replaceFirst("lhpc\\d$", "");
            } catch (IllegalArgumentException e) {
                return fail(4107, "身份证号码无法识别");
            }
            String name = req.get("name", "").trim();
            if (name.isEmpty()) {
                return fail(4108, "请输入真实姓名");
            }
            if (!Store.validIdNumber(idsn.toUpperCase())) {
                return fail(4109, "身份证号码不正确");
            }
            Map<String, Object> info = req.user.info;
            info.put("name", name);
            info.put("idsn", idsn);
            info.put("realNameAuth", 1);
            info.put("birthday", idsn.substring(6, 10) + "-" + idsn.substring(10, 12) + "-" + idsn.substring(12, 14));
            info.put("sex", (idsn.charAt(16) - '0') % 2);
            return ok(null);
        });
        b.route("api/carpool/driver/verifyInfo", true, req -> {
            Map<String, Object> record = drivers.get(req.user.mobile);
            if (record == null) {
                return ok(obj("authenStatus", 0, "name", req.user.info.get("name"), "licenseNumber", req.user.info.get("idsn")));
            }
            return ok(record);
        });
        // Kept for review (status 2); a driver's licence number is the ID number of real-name verification.
        b.route("api/carpool/driver/verify", true, req -> {
            if (!verified(req.user.info)) {
                return fail(4110, "请先进行实名认证");
            }
            if (!req.get("licenseNumber", "").equals(req.user.info.get("idsn"))
                    || !req.get("name", "").equals(req.user.info.get("name"))) {
                return fail(4111, "驾驶证和实名认证不是同一人");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            for (String field : DRIVER_FIELDS) {
                if (req.get(field, "").isEmpty()) {
                    return fail(4112, "缺少" + field);
                }
                record.put(field, req.get(field));
            }
            Map<String, Object> old = drivers.get(req.user.mobile);
            if (old != null && (int) old.get("authenStatus") != 3) {
                return fail(4113, "认证资料已提交");
            }
            record.put("authenStatus", 2);
            drivers.put(req.user.mobile, record);
            return ok(null);
        });

        // Two slots; the app sends the kept first contact again when it adds a second.
        b.route("v3/api/carpool/passenger/emergencyAdd", true, req -> {
            String phone = req.get("emergencyPhone", "");
            String phone2 = req.get("emergency2Phone", "");
            if (!phone.matches("1\\d{10}") || !(phone2.isEmpty() || phone2.matches("1\\d{10}"))) {
                return fail(4114, "手机号格式不正确");
            }
            if (phone.equals(phone2)) {
                return fail(4115, "联系人已存在");
            }
            for (String key : new String[]{"emergencyName", "emergencyPhone", "emergency2Name", "emergency2Phone"}) {
                if (req.fields.containsKey(key)) {
                    req.user.info.put(key, req.get(key));
                }
            }
            return ok(null);
        });
        b.route("v3/api/carpool/passenger/emergencyDel", true, req -> {
            Map<String, Object> info = req.user.info;
            String phone = req.get("phone", "");
            if (phone.isEmpty()) {
                return fail(4116, "没有这个联系人");
            }
            if (phone.equals(info.get("emergencyPhone"))) {
                info.put("emergencyName", info.getOrDefault("emergency2Name", ""));
                info.put("emergencyPhone", info.getOrDefault("emergency2Phone", ""));
            } else if (!phone.equals(info.get("emergency2Phone"))) {
                return fail(4116, "没有这个联系人");
            }
            info.remove("emergency2Name");
            info.remove("emergency2Phone");
            Map<String, Object> answer = ok(null);
            answer.put("message", "删除成功");
            return answer;
        });

        b.route("api/feedback", true, req -> {
            String content = req.get("content", "").trim();
            if (content.isEmpty()) {
                return fail(4117, "反馈内容不能为空");
            }
            String picture = req.files.isEmpty() ? null : store.saveFile(req.files.values().iterator().next());
            synchronized (feedbacks) {
                feedbacks.add(new String[]{req.user.mobile, content, req.get("contact", ""), picture});
            }
            return ok(null);
        });
        b.route("api/customer/phone", false, req -> ok(b.gson.fromJson(seed.get("customerPhones"), List.class)));
    }

    private static boolean verified(Map<String, Object> info) {
        Object auth = info.get("realNameAuth");
        return auth instanceof Number && ((Number) auth).intValue() == 1;
    }

}
