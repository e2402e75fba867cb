// Stand-in server part: accounts, login codes, profile and the common pages of UserService, written from the
// app's login and personal-centre callers.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

final class Accounts {
    private static final String[] TEXT = {"nickname", "headimg", "sex", "birthday", "height", "weight"};
    private static final String[] INTS = {"height_unit", "weight_unit", "temperature_unit", "blood_pressure_unit", "player", "player_status"};

    private Accounts() {
    }

    static void routes(StubServer s) {
        s.on("api/login/sms_send", false, r -> {
            String phone = phone(r);
            s.sendCode(phone, "+" + r.str("phone_prefix") + " " + phone);
            r.info = "verification code sent";
            return expiry();
        });
        s.on("api/login/email_send", false, r -> {
            String email = email(r);
            s.sendCode(email, email);
            r.info = "verification code sent";
            return expiry();
        });
        s.on("api/login/index", false, r -> {
            JSONObject u;
            switch (r.str("type")) {
                case "1": {
                    String phone = phone(r);
                    s.checkCode(phone, r.need("code"));
                    String prefix = r.str("phone_prefix").isEmpty() ? "86" : r.str("phone_prefix");
                    u = find(s, "phone", phone);
                    if (u == null) {
                        u = create(s, "+" + prefix + " " + phone);
                        u.put("phone", phone);
                        u.put("phone_prefix", prefix);
                    }
                    break;
                }
                case "2": {
                    String email = email(r);
                    s.checkCode(email, r.need("code"));
                    u = find(s, "email", email);
                    if (u == null) {
                        u = create(s, email);
                        u.put("email", email);
                    }
                    break;
                }
                case "3":
                case "6": {
                    String id = r.str("type") + ":" + r.need("third_party_id");
                    u = find(s, "_third_party_id", id);
                    if (u == null) {
                        u = create(s, r.str("nickname"));
                        u.put("_third_party_id", id);
                        u.put("nickname", r.str("nickname"));
                        u.put("headimg", r.str("headimg"));
                    }
                    break;
                }
                default:
                    throw new ApiError(400, "unsupported login type");
            }
            r.info = "login successful";
            return profile(s, u, s.newToken(u.getIntValue("uid")));
        });
        s.on("api/login/local_login", false, r -> {
            String token = r.need("token");
            Integer uid = s.tokens.get(token);
            if (uid == null || !String.valueOf(uid).equals(r.need("uid"))) throw new ApiError(401, "this saved login has expired");
            r.info = "login successful";
            return profile(s, s.users.get(uid), token);
        });
        s.on("api/login/bindPhoneOremail", true, r -> {
            boolean phone = "1".equals(r.str("type"));
            String account = phone ? phone(r) : email(r);
            s.checkCode(account, r.need("code"));
            JSONObject other = find(s, phone ? "phone" : "email", account);
            if (other != null && other != r.user) throw new ApiError(103, "this " + (phone ? "phone number" : "email") + " is bound to another account");
            r.user.put(phone ? "phone" : "email", account);
            if (phone) r.user.put("phone_prefix", r.str("phone_prefix").isEmpty() ? "86" : r.str("phone_prefix"));
            r.info = "bound successfully";
            return uidOnly(r.user);
        });
        s.on("api/user/userinfo", true, r -> profile(s, r.user, null));
        s.on("api/user/userinfo_save", true, r -> {
            save(s, r);
            r.info = "saved";
            return uidOnly(r.user);
        });
        s.on("api/user/cancelAccount", true, r -> {
            int uid = r.uid();
            s.users.remove(uid);
            s.tokens.values().removeIf(v -> v == uid);
            s.bindings.removeIf(b -> b.uid == uid);
            s.measures.removeIf(m -> m.uid == uid);
            s.diary.removeIf(d -> d.getIntValue("uid") == uid);
            s.days.keySet().removeIf(k -> k.startsWith(uid + "/"));
            r.info = "account cancelled";
            return uidOnly(r.user);
        });
        s.on("api/common/base_setting", false, r -> {
            JSONObject base = s.obj("settings.json").getJSONObject("base");
            JSONObject o = new JSONObject(true);
            o.put("hotline", base.getString("hotline"));
            o.put("business_hours", StubServer.loc(base, "business_hours", r.lang));
            return o;
        });
        s.on("api/user/country", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.arr("countries.json").toJavaList(JSONObject.class)) out.add(place(c, r.lang, true));
            return out;
        });
        s.on("api/user/area", false, r -> tree(s, r.str("pid"), r.lang, 3));
        s.on("api/login/mobile_prefix", false, r -> {
            String wanted = s.obj("settings.json").getJSONObject("default_prefix").getString(String.valueOf(r.lang));
            JSONObject o = new JSONObject(true);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : s.arr("prefixes.json").toJavaList(JSONObject.class)) {
                JSONObject e = new JSONObject(true);
                e.put("country", StubServer.loc(p, "country", r.lang));
                e.put("mobile_prefix", p.getString("mobile_prefix"));
                if (p.getString("mobile_prefix").equals(wanted)) o.put("mobile_prefix_select", e);
                list.add(e);
            }
            o.put("mobile_prefix_data", list);
            return o;
        });
        s.on("api/common/getQiniuToken", true, r -> {
            JSONObject o = new JSONObject(true);
            o.put("token", s.uploadToken());
            o.put("domain", s.baseUrl() + "files");
            return o;
        });
        s.on("api/common/rich", false, r -> {
            JSONObject page = s.obj("rich.json").getJSONObject(r.str("type"));
            return new Raw("text/html;charset=utf-8", page == null ? "" : StubServer.loc(page, "content", r.lang));
        });
        s.on("api/common/problem", false, r -> {
            String word = r.str("name").toLowerCase();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : s.arr("faq.json").toJavaList(JSONObject.class)) {
                String name = StubServer.loc(q, "name", r.lang);
                if (!name.toLowerCase().contains(word)) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", q.getIntValue("id"));
                o.put("name", name);
                o.put("content", StubServer.loc(q, "content", r.lang));
                out.add(o);
            }
            return StubServer.page(out, r, 20);
        });
        s.on("api/common/view_save", true, r -> {
            r.need("content");
            Map<String, String> f = new LinkedHashMap<>(r.p);
            f.keySet().removeIf(k -> k.equals("token") || k.equals("lang_type") || k.equals("app_type"));
            f.put("uid", String.valueOf(r.uid()));
            f.put("create_at", StubServer.now());
            s.feedback.add(f);
            r.info = "thank you for your feedback";
            JSONObject o = new JSONObject(true);
            o.put("id", s.feedback.size());
            return o;
        });
    }

    static JSONObject byPhoneOrEmail(StubServer s, String account) {
        JSONObject u = find(s, "phone", account);
        return u != null ? u : find(s, "email", account.toLowerCase());
    }

    private static String phone(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("\\d{5,15}")) throw new ApiError(101, "invalid phone number");
        return phone;
    }

    private static String email(Req r) {
        String email = r.need("email").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(101, "invalid email address");
        return email;
    }

    private static JSONObject expiry() {
        JSONObject o = new JSONObject();
        o.put("expire_in", 600);
        return o;
    }

    private static JSONObject uidOnly(JSONObject u) {
        JSONObject o = new JSONObject();
        o.put("uid", u.getString("uid"));
        return o;
    }

    private static JSONObject find(StubServer s, String field, String value) {
        for (JSONObject u : s.users.values()) if (value.equals(u.getString(field))) return u;
        return null;
    }

    private static JSONObject create(StubServer s, String account) {
        int uid = s.id();
        JSONObject u = new JSONObject(true);
        u.put("uid", String.valueOf(uid));
        u.put("account", account);
        u.put("nickname", "user" + uid);
        for (String f : new String[]{"headimg", "email", "general_email", "phone", "phone_prefix", "sex", "birthday",
                "height", "weight", "country", "country_id", "province", "city", "area"}) {
            u.put(f, "");
        }
        for (String f : INTS) u.put(f, 0);
        u.put("new_user", true);
        u.put("is_new_user", 1);
        u.put("create_at", StubServer.now());
        s.users.put(uid, u);
        s.log("new account " + uid + " for " + account);
        return u;
    }

    private static JSONObject profile(StubServer s, JSONObject u, String token) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : u.entrySet()) if (!e.getKey().startsWith("_")) o.put(e.getKey(), e.getValue());
        o.put("headimg", s.url(u.getString("headimg")));
        if (token != null) o.put("token", token);
        return o;
    }

    private static void save(StubServer s, Req r) {
        JSONObject u = r.user;
        u.put("new_user", false);
        u.put("is_new_user", 0);
        for (String f : TEXT) if (r.p.containsKey(f)) u.put(f, r.str(f));
        for (String f : INTS) if (r.p.containsKey(f)) u.put(f, r.num(f, 0));
        if (r.p.containsKey("general_email")) u.put("general_email", r.str("general_email"));
        else if (r.p.containsKey("email")) u.put("general_email", r.str("email"));
        if (r.p.containsKey("country")) {
            JSONObject c = named(s.arr("countries.json"), null, r.str("country"));
            u.put("country", r.str("country"));
            u.put("country_id", c == null ? "" : c.getString("id"));
            u.put("country_object", c == null ? null : place(c, 1, false));
            for (String f : new String[]{"province", "city", "area"}) {
                u.put(f, "");
                u.remove(f + "_object");
            }
        }
        String[] names = {r.str("province"), r.str("city"), r.str("area")};
        if (!r.p.containsKey("province") && names[2].contains(" ")) names = (names[2] + "  ").split(" ", 3);
        if (!r.p.containsKey("province") && !r.p.containsKey("area")) return;
        String pid = u.getString("country_id");
        String[] fields = {"province", "city", "area"};
        for (int i = 0; i < 3; i++) {
            JSONObject a = pid == null ? null : named(s.arr("areas.json"), pid, names[i].trim());
            u.put(fields[i] + "_object", a == null ? null : place(a, 1, false));
            pid = a == null ? null : a.getString("id");
            if (i < 2) u.put(fields[i], names[i].trim());
        }
        u.put("area", String.join(" ", names).trim());
    }

    private static JSONObject named(JSONArray list, String pid, String name) {
        for (JSONObject a : list.toJavaList(JSONObject.class)) {
            if (pid != null && !pid.equals(a.getString("pid"))) continue;
            if (name.equals(a.getString("area")) || name.equals(a.getString("area_en")) || name.equals(a.getString("area_sb"))) return a;
        }
        return null;
    }

    private static JSONObject place(JSONObject a, int lang, boolean withId) {
        JSONObject o = new JSONObject(true);
        if (withId) o.put("id", a.getIntValue("id"));
        o.put("area", lang == 2 ? a.getString("area_en") : lang == 3 ? a.getString("area_sb") : a.getString("area"));
        o.put("area_en", a.getString("area_en"));
        o.put("area_sb", a.getString("area_sb"));
        return o;
    }

    private static List<JSONObject> tree(StubServer s, String pid, int lang, int depth) {
        List<JSONObject> out = new ArrayList<>();
        for (Iterator<Object> it = s.arr("areas.json").iterator(); it.hasNext() && depth > 0; ) {
            JSONObject a = (JSONObject) it.next();
            if (!pid.equals(a.getString("pid"))) continue;
            JSONObject o = place(a, lang, true);
            if (depth > 1) o.put("child", tree(s, a.getString("id"), lang, depth - 1));
            out.add(o);
        }
        return out;
    }
}
