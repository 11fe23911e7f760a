/*
 * Stand-in backend state: what the app has sent, kept in memory for the life of the process,
 * plus the seed data of stubs/server/resources/standin/seed.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    public static class User {
        public final String mobile;
        public String token;
        /** The profile fields getInfo answers with (name, nickName, avatar, sex, ...). */
        public final Map<String, Object> info = new LinkedHashMap<>();

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    public final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    /** Verification codes the SMS stand-in has sent, by mobile. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded files by id. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The seed data file. */
    public final JsonObject seed;
    /** What the version check reports (updateVersion, updateFlag, updateDescription, updateUrl). */
    public final Map<String, Object> appVersion;

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
            appVersion = new Gson().fromJson(seed.get("version"), Map.class);
            files.put("splash.png", image(0x2A8CF0));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed data missing", e);
        }
    }

    /** A small solid image, served for the splash screen and QR codes. */
    static byte[] image(int rgb) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a value the app encrypted with Constant.RSA_PUBLIC_KEY. */
    public String rsaDecrypt(String base64) {
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(seed.get("rsaPrivateKey").getAsString())));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not encrypted with the backend's key", e);
        }
    }

    /** A mainland resident ID number: 17 digits, then the GB 11643 check character (X for 10). */
    public static boolean idCheckCharacterOk(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The same with a real birth date at characters 7 to 14. */
    public static boolean validIdNumber(String id) {
        if (!idCheckCharacterOk(id)) {
            return false;
        }
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            return true;
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : usersByMobile.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** The user of a mobile, created on first login; each login gives a new token. */
    public User login(String mobile) {
        User user = usersByMobile.computeIfAbsent(mobile, User::new);
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    public String saveFile(byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, bytes);
        return id;
    }
}
