/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static backend.Store.s;

/**
 * Stands in for the pass (sign-in) server the pass library calls (PlatformEnvironmentManager
 * URL_PASS_SDK / URL_PASS_PROTOCOL / URL_PASS_SDK_PORT; com.baidu.waimai.pass.PassService's /api/*
 * paths). A plain stand-in: the seed's one account signs in by password or SMS code, any other
 * is refused; a sign-in issues the WMUSS, STOKEN and WMSTOKEN cookies (and the WMSTOKEN in
 * PassAccount) that the shop routes then accept. Three wrong passwords ask for a picture code
 * (errno 3001), as the library handles. A right but weak password (see strong) signs in no one:
 * it gets a weak-password token (3006/3007/3008) that stands for the session in the SMS check and
 * the password change that follow. Part of {@link ShopServer}.
 */
final class PassRoutes {

    static final int ERR_ACCOUNT = 3003;
    static final int ERR_CAPTCHA_REQUIRED = 3001;
    static final int ERR_CAPTCHA_EXPIRED = 3002;
    static final int ERR_WMUSS_EXPIRED = 1003;
    static final int ERR_SMS = 3005;
    /** A weak password signed in (LoginCallback): 3006 token, 3007 token and phone, 3008 no phone. */
    static final int ERR_WEAK = 3006;
    static final int ERR_WEAK_WITH_PHONE = 3007;
    static final int ERR_WEAK_NO_PHONE = 3008;
    static final String STRONG_RULE = "密码须为8位以上字母和数字组合";

    private static final Random RANDOM = new Random();
    /** Picture codes by token. */
    private static final Map<String, String> CAPTCHAS = new HashMap<String, String>();
    /** The code on the last picture served (what the user reads off it). */
    static volatile String lastPicture;

    private PassRoutes() {
    }

    static JsonObject account(Store st) {
        return st.obj("account");
    }

    /** This stand-in's rule for a strong password. */
    static boolean strong(String password) {
        return password.length() >= 8 && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    static boolean isAccount(Store st, String name) {
        JsonObject acc = account(st);
        return name != null && (name.equals(s(acc, "name")) || name.equals(s(acc, "phone")));
    }

    static String decode(String upass) {
        if (upass == null) {
            return "";
        }
        try {
            return new String(Base64.getMimeDecoder().decode(upass), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return upass;
        }
    }

    /** The library sends the password Base64-encoded when its encoder is present, else as typed. */
    static boolean samePassword(String stored, String sent) {
        return sent != null && (stored.equals(sent) || stored.equals(decode(sent)));
    }

    /** The new password as sent: Base64 when it decodes to printable text of the same kind, else as typed. */
    static String sentPassword(String sent) {
        String d = decode(sent);
        return d.matches("[\\x20-\\x7e]{6,}") && Base64.getEncoder().encodeToString(d.getBytes(StandardCharsets.UTF_8)).replace("=", "")
                .equals(sent.trim().replace("=", "").replace("\n", "").replace("\r", "")) ? d : sent;
    }

    static void register(final ShopServer srv) {
        final Store st = srv.store;

        srv.onOpen("api/gettoken", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject out = new JsonObject();
            out.addProperty("token", newCaptcha());
            return out;
        } });
        // The picture itself (the library decodes the body as an image), a new code on each load of
        // a token; an unknown token gets 404.
        srv.onFile("api/getcaptcha", new ShopServer.FileRoute() { @Override public byte[] handle(ShopServer.Req r) {
            String token = r.opt("token");
            if (token == null || !CAPTCHAS.containsKey(token)) {
                return null;
            }
            lastPicture = String.format("%04d", RANDOM.nextInt(10000));
            CAPTCHAS.put(token, lastPicture);
            return picture(lastPicture);
        } });
        // A code is "sent" to the seed account's phone only; the seed names the code it sends.
        srv.onOpen("api/getsmscode", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            if ("5".equals(r.opt("type"))) {
                if (!weakToken(st, r.opt("token"))) {
                    throw new ShopServer.ApiError(ERR_SMS, "验证已过期，请重新登录");
                }
                st.smsCodes.put(s(account(st), "phone"), s(account(st), "sms_code"));
                JsonObject out = new JsonObject();
                out.addProperty("count", "60");
                return out;
            }
            String phone = r.need("account");
            if (!isAccount(st, phone)) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, "该手机号未注册");
            }
            st.smsCodes.put(s(account(st), "phone"), s(account(st), "sms_code"));
            JsonObject out = new JsonObject();
            out.addProperty("count", "60");
            return out;
        } });
        srv.onOpen("api/getvoicecode", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            if (!isAccount(st, r.need("account"))) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, "该手机号未注册");
            }
            st.smsCodes.put(s(account(st), "phone"), s(account(st), "sms_code"));
            return null;
        } });
        srv.onOpen("api/login", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String type = r.opt("type") == null ? "" : r.opt("type");
            String name = r.need("account");
            JsonObject acc = account(st);
            boolean needPassword = !"2".equals(type);
            boolean needSms = "2".equals(type) || "3".equals(type);
            if (!isAccount(st, name)) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, "账号或密码错误");
            }
            if (needPassword) {
                int failed = Store.i(acc, "failed_logins");
                String token = r.opt("token");
                String captcha = r.opt("captcha");
                if (failed >= 3) {
                    if (token == null || token.isEmpty() || captcha == null || captcha.isEmpty()) {
                        throw captchaRequired("请输入验证码");
                    }
                    String want = CAPTCHAS.remove(token);
                    if (want == null || !want.equalsIgnoreCase(captcha)) {
                        throw captchaRequired("验证码错误");
                    }
                }
                if (!samePassword(s(acc, "password"), r.opt("upass"))) {
                    acc.addProperty("failed_logins", failed + 1);
                    throw new ShopServer.ApiError(ERR_ACCOUNT, "账号或密码错误");
                }
            }
            if (needSms) {
                String sent = st.smsCodes.get(s(acc, "phone"));
                if (sent == null || !sent.equals(r.opt("vcode"))) {
                    throw new ShopServer.ApiError(ERR_SMS, "短信验证码错误");
                }
                st.smsCodes.remove(s(acc, "phone"));
            }
            acc.addProperty("failed_logins", 0);
            if (needPassword && !strong(s(acc, "password"))) {
                String weak = "W" + Store.md5(name + System.nanoTime());
                acc.addProperty("weak_pass_token", weak);
                WithData e = new WithData(needSms ? ERR_WEAK : s(acc, "phone") != null ? ERR_WEAK_WITH_PHONE : ERR_WEAK_NO_PHONE,
                        "您的密码过于简单，" + STRONG_RULE);
                e.data.addProperty("weak_pass_token", weak);
                e.data.addProperty("phone", mask(s(acc, "phone")));
                throw e;
            }
            String wmuss = "U" + Store.md5(name + System.nanoTime() + RANDOM.nextLong());
            String stoken = "S" + Store.md5(wmuss);
            st.sessions.put(wmuss, s(acc, "name"));
            st.sessions.put(stoken, s(acc, "name"));
            r.setCookies.add("WMUSS=" + wmuss + "; Path=/");
            r.setCookies.add("STOKEN=" + stoken + "; Path=/");
            r.setCookies.add("WMSTOKEN=" + stoken + "; Path=/");
            acc.addProperty("current_wmuss", wmuss);
            acc.addProperty("current_stoken", stoken);
            return passAccount(acc, stoken);
        } });
        // Session of a WMUSS (PassAccount), or 1003 when it is not one this stand-in issued.
        srv.onOpen("api/ssn", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String wmuss = r.opt("WMUSS") != null ? r.opt("WMUSS") : r.cookies.get("WMUSS");
            if (wmuss == null || !st.sessions.containsKey(wmuss)) {
                throw new ShopServer.ApiError(ERR_WMUSS_EXPIRED, "登录已过期，请重新登录");
            }
            return passAccount(account(st), s(account(st), "current_stoken"));
        } });
        srv.onOpen("api/getwmstoken", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String wmuss = r.cookies.get("WMUSS") != null ? r.cookies.get("WMUSS") : r.opt("WMUSS");
            if (wmuss == null || !st.sessions.containsKey(wmuss)) {
                throw new ShopServer.ApiError(ERR_WMUSS_EXPIRED, "登录已过期，请重新登录");
            }
            String platform = r.opt("platform") == null ? "crm" : r.opt("platform");
            JsonObject one = new JsonObject();
            one.addProperty("WMSTOKEN", s(account(st), "current_stoken"));
            one.addProperty("platform", platform);
            JsonArray list = new JsonArray();
            list.add(one);
            JsonObject out = new JsonObject();
            out.add("wmstokens", list);
            return out;
        } });
        srv.onOpen("api/logout", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String wmuss = r.opt("WMUSS");
            if (wmuss == null || !st.sessions.containsKey(wmuss)) {
                throw new ShopServer.ApiError(ERR_WMUSS_EXPIRED, "登录已过期");
            }
            String name = st.sessions.get(wmuss);
            st.sessions.values().removeIf(new Predicate<String>() { @Override public boolean test(String value) { return name.equals(value); } });
            return null;
        } });
        srv.onOpen("api/getexistuser", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            // a wrong code or an unknown account keeps the token: the form loads a new picture for it
            String want = CAPTCHAS.get(r.opt("token") == null ? "" : r.opt("token"));
            if (want == null) {
                throw new ShopServer.ApiError(ERR_CAPTCHA_EXPIRED, "验证码已过期，请刷新");
            }
            if (!want.equalsIgnoreCase(r.opt("captcha"))) {
                throw new ShopServer.ApiError(ERR_CAPTCHA_REQUIRED, "验证码错误");
            }
            if (!isAccount(st, r.need("account"))) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, "账号不存在");
            }
            CAPTCHAS.remove(r.opt("token"));
            JsonObject out = new JsonObject();
            out.addProperty("phone", mask(s(account(st), "phone")));
            return out;
        } });
        srv.onOpen("api/validatesmscode", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject acc = account(st);
            String sent = st.smsCodes.get(s(acc, "phone"));
            if (sent == null || !sent.equals(r.need("vcode"))) {
                throw new ShopServer.ApiError(ERR_SMS, "短信验证码错误");
            }
            // the weak-password check: the code stays for the password change that follows
            if ("simple_valid_vcode".equals(r.opt("action"))) {
                if (!weakToken(st, r.opt("token"))) {
                    throw new ShopServer.ApiError(ERR_SMS, "验证已过期，请重新登录");
                }
                return null;
            }
            String token = "R" + Store.md5(sent + System.nanoTime());
            acc.addProperty("reset_token", token);
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            return out;
        } });
        srv.onOpen("api/resetpassword", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject acc = account(st);
            if (!r.need("token").equals(s(acc, "reset_token"))) {
                throw new ShopServer.ApiError(ERR_SMS, "验证已过期，请重新获取验证码");
            }
            acc.addProperty("password", sentPassword(r.need("password")));
            acc.remove("reset_token");
            return null;
        } });
        srv.onOpen("api/modifyPassword", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject acc = account(st);
            String wmuss = r.opt("WMUSS");
            // after a weak-password sign-in the token (and the SMS code, when one was sent) stands
            // for the session
            String weak = r.opt("weak_pass_token");
            if (weak != null && !weak.isEmpty()) {
                String sent = st.smsCodes.get(s(acc, "phone"));
                if (!weakToken(st, weak) || (sent != null && !sent.equals(r.opt("vcode")))) {
                    throw new ShopServer.ApiError(ERR_WMUSS_EXPIRED, "验证已过期，请重新登录");
                }
            } else if (wmuss == null || !st.sessions.containsKey(wmuss)) {
                throw new ShopServer.ApiError(ERR_WMUSS_EXPIRED, "登录已过期");
            }
            if (!samePassword(s(acc, "password"), r.opt("old_pass"))) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, "原密码错误");
            }
            String password = sentPassword(r.need("new_pass"));
            if (!strong(password)) {
                throw new ShopServer.ApiError(ERR_ACCOUNT, STRONG_RULE);
            }
            acc.addProperty("password", password);
            acc.remove("weak_pass_token");
            st.smsCodes.remove(s(acc, "phone"));
            return null;
        } });
        srv.onOpen("api/register", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            throw new ShopServer.ApiError(ERR_ACCOUNT, "该手机号已注册");
        } });
    }

    static JsonObject passAccount(JsonObject acc, String stoken) {
        JsonObject out = new JsonObject();
        out.addProperty("uname", s(acc, "name"));
        out.addProperty("phone", mask(s(acc, "phone")));
        out.addProperty("is_strong_pass", strong(s(acc, "password")) ? "1" : "0");
        out.addProperty("strong_rule_msg", STRONG_RULE);
        out.addProperty("WMSTOKEN", stoken);
        return out;
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static ShopServer.ApiError captchaRequired(String msg) {
        WithData e = new WithData(ERR_CAPTCHA_REQUIRED, msg);
        e.data.addProperty("token", newCaptcha());
        return e;
    }

    static boolean weakToken(Store st, String token) {
        return token != null && !token.isEmpty() && token.equals(s(account(st), "weak_pass_token"));
    }

    static String newCaptcha() {
        String token = "T" + Store.md5(String.valueOf(System.nanoTime() + RANDOM.nextLong()));
        CAPTCHAS.put(token, String.format("%04d", RANDOM.nextInt(10000)));
        return token;
    }

    /** The code drawn on a small PNG. */
    static byte[] picture(String code) {
        try {
            BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 80, 30);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
            g.drawString(code, 12, 22);
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** A refusal with data the library reads: 3001 {token} for the picture code to show, the
     * weak-password codes {weak_pass_token, phone}. */
    static final class WithData extends ShopServer.ApiError {
        final JsonObject data = new JsonObject();

        WithData(int errno, String msg) {
            super(errno, msg);
        }

        JsonElement data() {
            return data;
        }
    }
}
