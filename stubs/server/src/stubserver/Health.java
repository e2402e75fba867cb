// Stand-in server part: device catalogue, bound devices, uploaded measurements and everything computed from them
// (history, home cards, trends, statistics, the health-data page), written from EquipmentService, ProductService,
// TrendService and the app's device and home callers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

final class Health {
    static final class Bind {
        int id;
        int uid;
        String bt;
        String deviceName;
        JSONObject model;
    }

    static final class Measure {
        int id;
        int uid;
        int type;
        String bt;
        String model;
        String raw;
        String file;
        JSONObject v;
        LocalDateTime at;
    }

    private static final double MMHG_PER_KPA = 7.50062;
    /** Reading keys, with pulse under "pluse" (the app's spelling) whichever of pr/pluse was uploaded. */
    private static final String[] KEYS = {"spo2", "pluse", "pi", "hr", "hrv", "rr", "sys", "dia", "temperature"};
    /** target_type 1..4 of the trend calls and the reading each one follows. */
    private static final String[] TARGET = {null, "spo2", "sys", "temperature", "hr"};
    private static final String[] UNIT = {null, "%", "mmHg", "℃", "bpm"};
    /** config1 keys "1".."6" and the level each one describes. */
    private static final String[] CONFIG = {null, "pulse", "spo2", "pi", "sys", "dia", "temperature"};

    private Health() {
    }

    static void routes(StubServer s) {
        s.on("api/device/cate", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : categories(s)) {
                JSONObject o = new JSONObject(true);
                o.put("cate_id", c.getIntValue("type"));
                o.put("name", StubServer.loc(c, "name", r.lang));
                out.add(o);
            }
            return out;
        });
        s.on("api/device/index", false, r -> {
            String type = r.str("cate_id").isEmpty() ? r.str("type") : r.str("cate_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : models(s)) {
                if (!type.isEmpty() && !type.equals(m.getString("type"))) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", m.getIntValue("id"));
                o.put("name", showName(m, r.lang));
                o.put("img", s.url(m.getString("img")));
                o.put("link_type", m.getIntValue("link_type"));
                o.put("model", m.getString("model"));
                o.put("type", m.getIntValue("type"));
                out.add(o);
            }
            return out;
        });
        s.on("api/device/tip", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : s.obj("devices.json").getJSONArray("tips").toJavaList(JSONObject.class)) {
                if (!r.str("type").isEmpty() && !r.str("type").equals(t.getString("type"))) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", t.getIntValue("id"));
                o.put("type", t.getIntValue("type"));
                o.put("title", StubServer.loc(t, "title", r.lang));
                o.put("content", StubServer.loc(t, "content", r.lang));
                out.add(o);
            }
            return out;
        });
        s.on("api/device/moreDevice", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : models(s)) {
                if (r.str("type").isEmpty() || r.str("type").equals(m.getString("type"))) out.add(product(s, m, r.lang));
            }
            return wrap(out);
        });
        s.on("api/device/deviceCategoryData", false, r -> {
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject c : categories(s)) {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject m : models(s)) if (m.getIntValue("type") == c.getIntValue("type")) list.add(product(s, m, r.lang));
                JSONObject g = new JSONObject(true);
                g.put("name", StubServer.loc(c, "name", r.lang));
                g.put("type", c.getString("type"));
                g.put("list", list);
                groups.add(g);
            }
            return wrap(groups);
        });
        s.on("api/device/getDeviceType", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : categories(s)) {
                JSONObject o = new JSONObject(true);
                o.put("key", c.getString("type"));
                o.put("name", StubServer.loc(c, "name", r.lang));
                out.add(o);
            }
            return out;
        });
        s.on("api/device/getDeviceInfoByModel", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject m = model(s, r.str("model").isEmpty() ? r.str("device_id") : r.str("model"));
            if (m != null) {
                JSONObject o = new JSONObject(true);
                for (String f : new String[]{"device_desc", "device_en_desc", "device_xby_desc"}) o.put(f, m.getString(f));
                out.add(o);
            }
            return wrap(out);
        });
        s.on("api/device/getAllDevice", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : models(s)) {
                JSONObject o = new JSONObject(true);
                o.put("id", m.getString("id"));
                o.put("type", m.getIntValue("type"));
                o.put("name", showName(m, r.lang));
                o.put("img", s.url(m.getString("img")));
                o.put("device_name", m.getString("model"));
                o.put("model", m.getString("model"));
                o.put("unique_id", m.getString("union_id"));
                out.add(o);
            }
            return out;
        });
        s.on("api/device/config1", false, r -> {
            JSONObject o = new JSONObject(true);
            for (int i = 1; i < CONFIG.length; i++) {
                JSONObject l = s.obj("levels.json").getJSONObject(CONFIG[i]);
                JSONObject b = new JSONObject(true);
                b.put("name", StubServer.loc(l, "name", r.lang));
                b.put("type", i);
                String[] bands = {"low", "normal", "high"};
                for (int j = 0; j < 3; j++) {
                    b.put("min" + (j + 1), l.getJSONObject(bands[j]).getString("min"));
                    b.put("max" + (j + 1), l.getJSONObject(bands[j]).getString("max"));
                }
                o.put(String.valueOf(i), b);
            }
            return o;
        });
        s.on("api/index/getPressure", false, r -> s.obj("levels.json"));

        s.on("api/device/bing", true, r -> {
            JSONObject m = model(s, r.need("device_id"));
            if (m == null) throw new ApiError(404, "unknown device");
            String bt = r.need("bluetooth_id");
            Bind b = null;
            for (Bind x : s.bindings) {
                if (!x.bt.equalsIgnoreCase(bt)) continue;
                if (x.uid != r.uid()) throw new ApiError(103, "this device is bound to another account");
                b = x;
            }
            if (b == null) {
                b = new Bind();
                b.id = s.id();
                b.uid = r.uid();
                b.bt = bt;
                s.bindings.add(b);
            }
            b.model = m;
            b.deviceName = r.str("device_name").isEmpty() ? m.getString("model") : r.str("device_name");
            r.info = "bound successfully";
            return idOf(b.id);
        });
        s.on("api/device/unbind", true, r -> {
            String id = r.need("id");
            if (!s.bindings.removeIf(b -> b.uid == r.uid() && String.valueOf(b.id).equals(id))) throw new ApiError(404, "no such bound device");
            r.info = "unbound";
            return idOf(Integer.parseInt(id));
        });
        s.on("api/device/myDeviceList", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Bind b : s.bindings) {
                if (b.uid != r.uid()) continue;
                JSONObject o = product(s, b.model, r.lang);
                o.put("id", String.valueOf(b.id));
                o.put("device_name", b.deviceName);
                o.put("bluetooth_id", b.bt);
                o.put("link_type", b.model.getIntValue("link_type"));
                out.add(o);
            }
            return wrap(out);
        });
        s.on("api/device/my_device", true, r -> {
            JSONObject o = new JSONObject(true);
            for (Bind b : s.bindings) {
                int type = b.model.getIntValue("type");
                if (b.uid != r.uid() || type > 3) continue;
                JSONObject d = new JSONObject(true);
                d.put("link_type", b.model.getIntValue("link_type"));
                d.put("img", s.url(b.model.getString("img")));
                d.put("name", showName(b.model, r.lang));
                d.put("bluetooth_id", b.bt);
                Measure last = null;
                for (Measure m : s.measures) if (m.uid == b.uid && m.bt.equalsIgnoreCase(b.bt)) last = m;
                if (last != null) d.put("data", type == 1 ? last(s, last, r.lang, "spo2", "pr", "pi") : last.v);
                o.put("device" + type, d);
            }
            return o;
        });

        s.on("api/device_data/sava", true, r -> {
            Measure m = new Measure();
            try {
                m.v = JSON.parseObject(r.need("val"));
            } catch (RuntimeException e) {
                throw new ApiError(400, "val must be a JSON object");
            }
            m.id = s.id();
            m.uid = r.uid();
            m.bt = r.str("bluetooth_id");
            m.raw = r.str("val");
            // the oximeters send PI as a tenfold integer (33 for 3.3 %); it is kept, and served, in percent
            Double pi = number(m.v, "pi");
            if (pi != null) {
                JSONObject x = new JSONObject();
                x.put("value", String.valueOf(pi / 10));
                m.v.put("pi", x);
                m.raw = m.v.toJSONString();
            }
            m.file = r.str("fileName");
            m.at = LocalDateTime.now();
            try {
                if (m.v.containsKey("time")) m.at = LocalDateTime.parse(m.v.getString("time"), StubServer.TIME);
            } catch (DateTimeParseException ignored) {
                // a device clock in another format: the server time stands
            }
            m.model = "";
            for (Bind b : s.bindings) {
                if (b.uid == m.uid && b.bt.equalsIgnoreCase(m.bt)) {
                    m.type = b.model.getIntValue("type");
                    m.model = b.model.getString("model");
                }
            }
            Map<String, Double> v = values(m.v);
            if (m.type == 0) m.type = v.containsKey("sys") ? 2 : v.containsKey("spo2") ? 1 : v.containsKey("hr") ? 4 : v.containsKey("temperature") ? 3 : 0;
            if (m.type == 0) throw new ApiError(400, "val holds no known reading");
            s.measures.add(m);
            s.measures.sort(Comparator.comparing(x -> x.at));
            r.info = "uploaded";
            return idOf(m.id);
        });
        s.on("api/device/deviceCheckLog", true, r -> {
            String month = digits(r.str("time"));
            List<JSONObject> out = new ArrayList<>();
            for (Measure m : s.measures) {
                if (m.uid != r.uid() || (!r.str("bluetooth_id").isEmpty() && !m.bt.equalsIgnoreCase(r.str("bluetooth_id")))) continue;
                if (!month.isEmpty() && !m.at.format(DateTimeFormatter.ofPattern("yyyyMM")).equals(month)) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", m.id);
                o.put("type", m.type);
                o.put("model", m.model);
                o.put("bluetooth_id", m.bt);
                o.put("val", m.raw);
                o.put("file_name", m.file);
                o.put("create_at", m.at.format(StubServer.TIME));
                o.put("date_day", m.at.toLocalDate().toString());
                out.add(0, o);
            }
            return wrap(StubServer.page(out, r, 15));
        });
        s.on("api/index/index", true, r -> {
            JSONObject o = new JSONObject(true);
            Measure m = latest(s, r.uid(), "spo2", null);
            if (m != null) o.put("last_val1", last(s, m, r.lang, "spo2", "pr", "pi"));
            m = latest(s, r.uid(), "sys", null);
            if (m != null) o.put("last_val2", last(s, m, r.lang, "sys", "dia", "pluse"));
            m = latest(s, r.uid(), "temperature", null);
            if (m != null) {
                JSONObject t = last(s, m, r.lang);
                t.put("temperature", m.v.getString("temperature"));
                t.put("unit", "1".equals(m.v.getString("unit")) ? 1 : 0);
                o.put("last_val3", t);
            }
            return o;
        });
        s.on("api/index/homeTarget", true, r -> {
            JSONObject o = new JSONObject(true);
            String[] names = {null, "blood_oxygen", "blood_pressure", "temperature", "hr"};
            for (int t = 1; t <= 4; t++) {
                Measure m = latest(s, r.uid(), TARGET[t], null);
                if (m != null) o.put(names[t], record(s, m, t));
            }
            for (Measure m : s.measures) if (m.uid == r.uid() && m.type == 4) o.put("ecg", record(s, m, 4));
            return o;
        });
        s.on("api/index/trend", true, r -> {
            int type = r.num("type", 1);
            String[][] keys = type == 2 ? new String[][]{{"sys", "sys"}, {"dia", "dia"}, {"pluse", "pluse"}}
                    : type == 3 ? new String[][]{} : new String[][]{{"spo2", "spo2"}, {"pr", "pluse"}, {"pi", "pi"}};
            String main = type == 2 ? "sys" : type == 3 ? "temperature" : "spo2";
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, List<Measure>> g : groups(mine(s, r.uid(), main), r.str("trend_type")).entrySet()) {
                Map<String, Double> a = average(g.getValue());
                JSONObject val = new JSONObject(true);
                for (String[] k : keys) {
                    if (!a.containsKey(k[1])) continue;
                    JSONObject x = new JSONObject(true);
                    x.put("value", format(k[1], a.get(k[1])));
                    x.put("is_high", high(s, k[1], a.get(k[1])));
                    val.put(k[0], x);
                }
                if (type == 3) {
                    val.put("temperature", format("temperature", a.get("temperature")));
                    val.put("is_high", high(s, "temperature", a.get("temperature")));
                }
                list.add(item(label(g.getKey()), val));
            }
            JSONObject o = new JSONObject();
            o.put("list", list);
            return o;
        });
        s.on("api/index/targetTrend", true, r -> {
            int target = target(r);
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, List<Measure>> g : groups(mine(s, r.uid(), TARGET[target]), r.str("trend_type")).entrySet()) {
                Map<String, Double> a = average(g.getValue());
                JSONObject val = new JSONObject(true);
                val.put("id", String.valueOf(g.getValue().get(g.getValue().size() - 1).id));
                val.put("type", target);
                val.put("date", label(g.getKey()));
                for (Map.Entry<String, Double> e : a.entrySet()) {
                    if (e.getKey().equals("temperature")) {
                        val.put("temperature", format("temperature", e.getValue()));
                        continue;
                    }
                    JSONObject x = new JSONObject(true);
                    x.put("value", format(e.getKey(), e.getValue()));
                    x.put("unit", 0);
                    val.put(e.getKey(), x);
                    if (e.getKey().equals("pluse")) val.put("pr", x);
                }
                list.add(item(label(g.getKey()), val));
            }
            JSONObject o = new JSONObject();
            o.put("list", list);
            return o;
        });
        s.on("api/index/statisticValue", true, r -> {
            int target = target(r);
            String key = TARGET[target];
            double max = 0, min = 0, sum = 0;
            int n = 0;
            for (List<Measure> g : groups(mine(s, r.uid(), key), r.str("trend_type")).values()) {
                for (Measure m : g) {
                    double d = values(m.v).get(key);
                    max = n == 0 ? d : Math.max(max, d);
                    min = n == 0 ? d : Math.min(min, d);
                    sum += d;
                    n++;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("max", n == 0 ? "-" : format(key, max));
            o.put("min", n == 0 ? "-" : format(key, min));
            o.put("avg", n == 0 ? "-" : format(key, sum / n));
            o.put("unit", UNIT[target]);
            return o;
        });

        s.on("api/device_data/detail", true, r -> day(s, r.uid(), LocalDate.now(), r.lang, false));
        s.on("api/device_data/savaDiary", true, r -> {
            JSONObject d = s.days.computeIfAbsent(r.uid() + "/" + LocalDate.now(), k -> blankDay());
            if (r.p.containsKey("remark")) d.put("remark", r.str("remark"));
            if (r.p.containsKey("mood")) d.put("mood", r.num("mood", 0));
            for (int i = 1; i <= 7; i++) if (r.p.containsKey("show" + i)) d.put("show" + i, r.num("show" + i, 1));
            r.info = "saved";
            JSONObject o = new JSONObject();
            o.put("date_day", LocalDate.now().toString());
            return o;
        });
        s.on("api/device_data/list", true, r -> {
            String month = digits(r.str("date_month"));
            if (month.length() < 6) month = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
            String prefix = month.substring(0, 4) + "-" + month.substring(4, 6);
            TreeSet<String> dates = new TreeSet<>(Comparator.reverseOrder());
            for (String k : s.days.keySet()) if (k.startsWith(r.uid() + "/" + prefix)) dates.add(k.substring(k.indexOf('/') + 1));
            for (Measure m : s.measures) if (m.uid == r.uid() && m.at.toLocalDate().toString().startsWith(prefix)) dates.add(m.at.toLocalDate().toString());
            List<JSONObject> out = new ArrayList<>();
            for (String d : StubServer.page(new ArrayList<>(dates), r, 15)) out.add(day(s, r.uid(), LocalDate.parse(d), r.lang, true));
            return out;
        });
        s.on("share", false, r -> {
            JSONObject user = s.users.get(r.num("uid", 0));
            if (user == null) throw new ApiError(404, "no such record");
            LocalDate date;
            try {
                date = LocalDate.parse(r.need("day"));
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "day must look like 2024-05-30");
            }
            JSONObject d = day(s, r.num("uid", 0), date, r.lang, true);
            StringBuilder h = new StringBuilder("<html><head><meta charset='utf-8'><title>")
                    .append(d.getJSONObject("share_info").getString("title")).append("</title></head><body><h3>")
                    .append(user.getString("nickname")).append(" · ").append(d.getString("date_day_txt")).append("</h3><ul>");
            for (String dev : new String[]{"device1", "device2", "device3"}) {
                JSONObject x = d.getJSONObject(dev);
                if (x == null) continue;
                for (String k : x.keySet()) {
                    Object v = x.get(k);
                    h.append("<li>").append(k).append(": ").append(v instanceof JSONObject ? ((JSONObject) v).getString("value") : v).append("</li>");
                }
            }
            return new Raw("text/html;charset=utf-8", h.append("</ul><p>").append(d.getString("remark")).append("</p></body></html>").toString());
        });
    }

    private static List<JSONObject> categories(StubServer s) {
        return s.obj("devices.json").getJSONArray("categories").toJavaList(JSONObject.class);
    }

    private static List<JSONObject> models(StubServer s) {
        return s.obj("devices.json").getJSONArray("models").toJavaList(JSONObject.class);
    }

    private static JSONObject model(StubServer s, String idOrModel) {
        for (JSONObject m : models(s)) {
            if (m.getString("id").equals(idOrModel) || m.getString("model").equalsIgnoreCase(idOrModel.replaceAll("\\s+", ""))) return m;
        }
        return null;
    }

    private static String showName(JSONObject m, int lang) {
        return m.getString(lang == 2 ? "name2" : lang == 3 ? "name3" : "name");
    }

    private static JSONObject product(StubServer s, JSONObject m, int lang) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.getString("id"));
        o.put("name", showName(m, lang));
        for (String f : new String[]{"name2", "name3", "union_id", "model", "link_type"}) o.put(f, m.getString(f));
        o.put("show_name", showName(m, lang));
        o.put("img", s.url(m.getString("img")));
        o.put("type", m.getIntValue("type"));
        return o;
    }

    private static JSONObject wrap(Object list) {
        JSONObject o = new JSONObject();
        o.put("data", list);
        return o;
    }

    private static JSONObject idOf(int id) {
        JSONObject o = new JSONObject();
        o.put("id", id);
        return o;
    }

    private static String digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.length() > 6 ? d.substring(0, 6) : d;
    }

    private static int target(Req r) {
        String t = r.str("target_type");
        if (t.equals("hr")) return 4;
        int n = r.num("target_type", 1);
        if (n < 1 || n > 4) throw new ApiError(400, "unknown target_type");
        return n;
    }

    /** The readings of a measurement in common units: mmHg, °C, PI in %, pulse under "pluse"; a zero heart rate is no reading. */
    static Map<String, Double> values(JSONObject v) {
        Map<String, Double> o = new LinkedHashMap<>();
        for (String k : KEYS) {
            Double d = number(v, k);
            if (d != null) o.put(k, d);
        }
        if (!o.containsKey("pluse") && number(v, "pr") != null) o.put("pluse", number(v, "pr"));
        if (o.containsKey("hr") && o.get("hr") <= 0) o.remove("hr");
        Object sys = v.get("sys");
        if (sys instanceof JSONObject && "1".equals(((JSONObject) sys).getString("unit"))) {
            for (String k : new String[]{"sys", "dia"}) if (o.containsKey(k)) o.put(k, o.get(k) * MMHG_PER_KPA);
        }
        if ("1".equals(v.getString("unit")) && o.containsKey("temperature")) o.put("temperature", (o.get("temperature") - 32) / 1.8);
        return o;
    }

    private static Double number(JSONObject v, String k) {
        Object o = v.get(k);
        if (o instanceof JSONObject) o = ((JSONObject) o).get("value");
        try {
            return o == null ? null : Double.valueOf(o.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(String key, double d) {
        return StubServer.fmt(d, key.equals("pi") || key.equals("temperature") ? 1 : 0);
    }

    private static int high(StubServer s, String key, double d) {
        String level = key.equals("pluse") ? "pulse" : key;
        JSONObject l = s.obj("levels.json").getJSONObject(level);
        if (l == null) return 0;
        JSONObject n = l.getJSONObject("normal");
        return d < n.getDoubleValue("min") || d > n.getDoubleValue("max") ? 1 : 0;
    }

    /** The user's measurements holding this reading, oldest first. */
    private static List<Measure> mine(StubServer s, int uid, String key) {
        List<Measure> out = new ArrayList<>();
        for (Measure m : s.measures) if (m.uid == uid && values(m.v).containsKey(key)) out.add(m);
        return out;
    }

    private static Measure latest(StubServer s, int uid, String key, LocalDate day) {
        Measure last = null;
        for (Measure m : mine(s, uid, key)) if (day == null || m.at.toLocalDate().equals(day)) last = m;
        return last;
    }

    /**
     * Chart points for trend_type 1 (the last 10 readings), 2 (days of the last week), 3 (days of the last 30 days)
     * or 4 (months of the last year); each key sorts in time order and ends with its label after a tab.
     */
    private static Map<String, List<Measure>> groups(List<Measure> ms, String trendType) {
        Map<String, List<Measure>> g = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        LocalDate from = trendType.equals("2") ? today.minusDays(6) : trendType.equals("3") ? today.minusDays(29)
                : trendType.equals("4") ? today.withDayOfMonth(1).minusMonths(11) : null;
        int skip = from == null ? Math.max(0, ms.size() - 10) : 0;
        for (Measure m : ms.subList(skip, ms.size())) {
            if (from != null && m.at.toLocalDate().isBefore(from)) continue;
            String key = from == null ? m.id + "\t" + m.at.format(DateTimeFormatter.ofPattern("MM.dd\nHH:mm"))
                    : trendType.equals("4") ? m.at.format(DateTimeFormatter.ofPattern("yyyyMM\tyyyy\nMM"))
                    : m.at.format(DateTimeFormatter.ofPattern("yyyyMMdd\tyyyy.MM\ndd"));
            g.computeIfAbsent(key, k -> new ArrayList<>()).add(m);
        }
        return g;
    }

    private static String label(String groupKey) {
        return groupKey.substring(groupKey.indexOf('\t') + 1);
    }

    private static Map<String, Double> average(List<Measure> ms) {
        Map<String, Double> sum = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Measure m : ms) {
            for (Map.Entry<String, Double> e : values(m.v).entrySet()) {
                sum.merge(e.getKey(), e.getValue(), Double::sum);
                count.merge(e.getKey(), 1, Integer::sum);
            }
        }
        sum.replaceAll((k, v) -> v / count.get(k));
        return sum;
    }

    private static JSONObject item(String date, JSONObject val) {
        JSONObject o = new JSONObject(true);
        o.put("date", date);
        o.put("val", val);
        return o;
    }

    /** A latest-value card: the named readings as uploaded ({value[, unit]}), the device and its Bluetooth id. */
    private static JSONObject last(StubServer s, Measure m, int lang, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            Object v = m.v.get(k);
            if (v == null) v = m.v.get(k.equals("pr") ? "pluse" : k.equals("pluse") ? "pr" : k);
            if (v instanceof JSONObject) {
                o.put(k, v);
            } else if (v != null) {
                JSONObject x = new JSONObject();
                x.put("value", String.valueOf(v));
                o.put(k, x);
            }
        }
        o.put("bluetooth_id", m.bt);
        JSONObject model = m.model.isEmpty() ? null : model(s, m.model);
        if (model != null) {
            JSONObject d = new JSONObject(true);
            d.put("name", showName(model, lang));
            d.put("img", s.url(model.getString("img")));
            o.put("device_info", d);
        }
        return o;
    }

    private static JSONObject record(StubServer s, Measure m, int target) {
        JSONObject o = new JSONObject(true);
        JSONObject model = m.model.isEmpty() ? null : model(s, m.model);
        o.put("id", String.valueOf(m.id));
        o.put("unique_id", model == null ? "" : model.getString("union_id"));
        o.put("uid", String.valueOf(m.uid));
        o.put("target_type", target);
        o.put("type", String.valueOf(m.type));
        o.put("bluetooth_id", m.bt);
        o.put("model", m.model);
        o.put("val", m.v);
        o.put("create_at", m.at.format(StubServer.TIME));
        o.put("date_day", m.at.toLocalDate().toString());
        return o;
    }

    private static JSONObject blankDay() {
        JSONObject d = new JSONObject(true);
        for (int i = 1; i <= 7; i++) d.put("show" + i, 1);
        d.put("mood", 0);
        d.put("remark", "");
        return d;
    }

    /** The health-data page of one day: its mood, remark and show flags and the day's latest readings. */
    private static JSONObject day(StubServer s, int uid, LocalDate date, int lang, boolean forList) {
        JSONObject saved = s.days.get(uid + "/" + date);
        JSONObject o = new JSONObject(true);
        o.putAll(saved == null ? blankDay() : saved);
        Measure m = latest(s, uid, "spo2", date);
        if (m != null) o.put("device1", last(s, m, lang, "spo2", "pr", "pi"));
        // The day's page and the list show blood pressure and temperature in the user's units (mmHg or kPa, ℃ or ℉).
        JSONObject user = s.users.get(uid);
        m = latest(s, uid, "sys", date);
        if (m != null) {
            JSONObject d = last(s, m, lang, "sys", "dia", "pluse");
            for (String k : new String[]{"sys", "dia"}) {
                Double v = values(m.v).get(k);
                if (v == null) continue;
                JSONObject x = new JSONObject();
                x.put("value", user.getIntValue("blood_pressure_unit") == 1 ? String.valueOf(Math.round(v / MMHG_PER_KPA * 10) / 10.0) : format(k, v));
                d.put(k, x);
            }
            o.put("device2", d);
        }
        m = latest(s, uid, "temperature", date);
        if (m != null) {
            double c = values(m.v).get("temperature");
            JSONObject t = new JSONObject();
            t.put("temperature", String.valueOf(Math.round((user.getIntValue("temperature_unit") == 1 ? c * 1.8 + 32 : c) * 10) / 10.0));
            o.put("device3", t);
        }
        for (String dev : new String[]{"device1", "device2"}) {
            if (o.containsKey(dev)) {
                o.getJSONObject(dev).remove("bluetooth_id");
                o.getJSONObject(dev).remove("device_info");
            }
        }
        if (forList) {
            o.put("date_day", date.toString());
            o.put("date_day_txt", date.toString());
            JSONObject settings = s.obj("settings.json");
            JSONObject share = new JSONObject(true);
            share.put("title", StubServer.loc(settings, "share_title", lang) + " " + date);
            share.put("logo", s.url(settings.getString("share_logo")));
            share.put("url", s.baseUrl() + "share?uid=" + uid + "&day=" + date + "&lang_type=" + lang);
            o.put("share_info", share);
        }
        return o;
    }
}
