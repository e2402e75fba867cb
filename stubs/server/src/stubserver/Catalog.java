// Stand-in server part: products and banners (ProductService goods calls) and the food diary (DiaryService),
// written from the app's product and diary callers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

final class Catalog {
    private static final String[] GOODS_TEXT = {"goods_title", "goods_en_title", "goods_xby_title", "goods_desc", "goods_en_desc", "goods_xby_desc"};

    private Catalog() {
    }

    static void routes(StubServer s) {
        s.on("api/goods/slide", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : goods(s)) if (g.getBooleanValue("banner")) out.add(banner(s, g, g.getString("goods_poster"), r.lang));
            return wrap(out);
        });
        s.on("api/goods/list", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : goods(s)) {
                if (!r.str("type").isEmpty() && !r.str("type").equals(g.getString("type"))) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", g.getString("id"));
                for (String f : GOODS_TEXT) o.put(f, g.getString(f));
                o.put("goods_poster", s.url(g.getString("goods_poster")));
                out.add(o);
            }
            return wrap(StubServer.page(out, r, 20));
        });
        s.on("api/goods/detail", false, r -> {
            String id = r.need("id");
            for (JSONObject g : goods(s)) {
                if (!g.getString("id").equals(id)) continue;
                JSONObject o = new JSONObject(true);
                for (String f : GOODS_TEXT) o.put(f, g.getString(f));
                for (String f : new String[]{"goods_content", "goods_en_content", "goods_xby_content"}) o.put(f, g.getString(f));
                o.put("goods_image", s.url(g.getString("goods_image")));
                List<JSONObject> banners = new ArrayList<>();
                for (String img : g.getJSONArray("images").toJavaList(String.class)) banners.add(banner(s, g, img, r.lang));
                o.put("banners", banners);
                return wrap(o);
            }
            throw new ApiError(404, "no such product");
        });

        s.on("api/diary/food_cate", false, r -> {
            int meal = r.num("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.obj("foods.json").getJSONArray("cates").toJavaList(JSONObject.class)) {
                if (meal != 0 && !c.getJSONArray("meals").contains(meal)) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", c.getIntValue("id"));
                o.put("name", StubServer.loc(c, "name", r.lang));
                out.add(o);
            }
            return out;
        });
        s.on("api/diary/food", false, r -> {
            String word = r.str("name").toLowerCase();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : foods(s)) {
                if (!r.str("cate_id").isEmpty() && !r.str("cate_id").equals(f.getString("cate_id"))) continue;
                JSONObject o = food(s, f, r.lang);
                if (o.getString("name").toLowerCase().contains(word)) out.add(o);
            }
            return StubServer.page(out, r, 20);
        });
        s.on("api/diary/add", true, r -> {
            JSONObject e = add(s, r, r.num("food_id", 0), r.dbl("weight", 0));
            r.info = "added";
            return ids(Arrays.asList(e));
        });
        s.on("api/diary/batch_add", true, r -> {
            JSONArray list;
            try {
                list = JSON.parseArray(r.need("data"));
            } catch (RuntimeException e) {
                throw new ApiError(400, "data must be a JSON array of {food_id, weight}");
            }
            List<JSONObject> added = new ArrayList<>();
            for (JSONObject a : list.toJavaList(JSONObject.class)) added.add(add(s, r, a.getIntValue("food_id"), a.getDoubleValue("weight")));
            r.info = "added";
            return ids(added);
        });
        s.on("api/diary/save", true, r -> {
            JSONObject e = entry(s, r, r.need("id"));
            double weight = r.dbl("weight", 0);
            if (weight <= 0) throw new ApiError(400, "weight must be above zero");
            e.put("weight", weight);
            r.info = "saved";
            return ids(Arrays.asList(e));
        });
        s.on("api/diary/del_food", true, r -> {
            JSONObject e = entry(s, r, r.need("id"));
            s.diary.remove(e);
            r.info = "deleted";
            return ids(Arrays.asList(e));
        });
        s.on("api/diary/del", true, r -> {
            List<String> dates = Arrays.asList(r.need("date_day").split(","));
            List<JSONObject> gone = new ArrayList<>();
            for (JSONObject e : s.diary) if (e.getIntValue("uid") == r.uid() && dates.contains(e.getString("date_day"))) gone.add(e);
            if (gone.isEmpty()) throw new ApiError(404, "no diary on that day");
            s.diary.removeAll(gone);
            r.info = "deleted";
            return ids(gone);
        });
        s.on("api/diary/list", true, r -> {
            String month = r.str("date_month").replaceAll("\\D", "");
            TreeMap<String, Double> totals = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject e : s.diary) {
                String d = e.getString("date_day");
                if (e.getIntValue("uid") != r.uid() || (!month.isEmpty() && !d.replace("-", "").startsWith(month))) continue;
                totals.merge(d, calories(s, e), Double::sum);
            }
            List<JSONObject> out = new ArrayList<>();
            for (String d : totals.keySet()) {
                JSONObject o = new JSONObject(true);
                o.put("date_day", d);
                o.put("date_day_txt", d);
                o.put("calorie", StubServer.fmt(totals.get(d), 2));
                out.add(o);
            }
            return StubServer.page(out, r, 15);
        });
        s.on("api/diary/detail", true, r -> {
            String day = day(r);
            JSONObject o = new JSONObject(true);
            String[] meals = {"a", "b", "c"};
            for (int meal = 1; meal <= 3; meal++) {
                List<JSONObject> list = new ArrayList<>();
                double total = 0;
                for (JSONObject e : s.diary) {
                    if (e.getIntValue("uid") != r.uid() || !e.getString("date_day").equals(day) || e.getIntValue("type") != meal) continue;
                    list.add(bean(s, e, r.lang));
                    total += calories(s, e);
                }
                o.put(meals[meal - 1], list);
                o.put(meals[meal - 1] + "t", StubServer.fmt(total, 2));
            }
            o.put("date_day", day);
            return o;
        });
    }

    private static List<JSONObject> goods(StubServer s) {
        return s.arr("goods.json").toJavaList(JSONObject.class);
    }

    private static List<JSONObject> foods(StubServer s) {
        return s.obj("foods.json").getJSONArray("foods").toJavaList(JSONObject.class);
    }

    private static JSONObject banner(StubServer s, JSONObject g, String img, int lang) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getString("id"));
        o.put("goods_poster", s.url(img));
        o.put("title", g.getString(lang == 2 ? "goods_en_title" : lang == 3 ? "goods_xby_title" : "goods_title"));
        return o;
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    private static JSONObject ids(List<JSONObject> entries) {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject e : entries) ids.add(e.getIntValue("id"));
        JSONObject o = new JSONObject();
        o.put("ids", ids);
        return o;
    }

    private static String day(Req r) {
        String d = r.str("date_day");
        if (d.isEmpty() || d.equals("0")) return LocalDate.now().toString();
        try {
            return LocalDate.parse(d.matches("\\d{8}") ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d).toString();
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "date_day must look like 2024-05-30 or 20240530");
        }
    }

    private static JSONObject foodById(StubServer s, int id) {
        for (JSONObject f : foods(s)) if (f.getIntValue("id") == id) return f;
        return null;
    }

    /** A food as the add-food lists show it: calorie is per portion (weight = weight_no_symbol + weight_unit). */
    private static JSONObject food(StubServer s, JSONObject f, int lang) {
        JSONObject o = new JSONObject(true);
        String unit = StubServer.loc(f, "weight_unit", lang);
        o.put("id", f.getIntValue("id"));
        o.put("name", StubServer.loc(f, "name", lang));
        o.put("img", s.url(f.getString("img")));
        o.put("unit", f.getIntValue("unit"));
        o.put("calorie", f.getString("calorie"));
        o.put("weight_no_symbol", f.getString("weight_no_symbol"));
        o.put("weight_unit", unit);
        o.put("weight", f.getString("weight_no_symbol") + unit);
        o.put("calorie_txt", f.getString("calorie") + (f.getIntValue("unit") == 1 ? "cal" : "kcal") + "/" + f.getString("weight_no_symbol") + unit);
        return o;
    }

    /** A diary entry: weight counts portions of the food, so its calories are weight × the food's calorie. */
    private static JSONObject add(StubServer s, Req r, int foodId, double weight) {
        int meal = r.num("type", 0);
        if (meal < 1 || meal > 3) throw new ApiError(400, "type must be 1 (breakfast), 2 (lunch) or 3 (dinner)");
        if (foodById(s, foodId) == null) throw new ApiError(404, "unknown food " + foodId);
        if (weight <= 0) throw new ApiError(400, "weight must be above zero");
        JSONObject e = new JSONObject(true);
        e.put("id", s.id());
        e.put("uid", r.uid());
        e.put("date_day", day(r));
        e.put("type", meal);
        e.put("food_id", foodId);
        e.put("weight", weight);
        s.diary.add(e);
        return e;
    }

    private static JSONObject entry(StubServer s, Req r, String id) {
        for (JSONObject e : s.diary) if (e.getIntValue("uid") == r.uid() && e.getString("id").equals(id)) return e;
        throw new ApiError(404, "no such diary entry");
    }

    private static double calories(StubServer s, JSONObject e) {
        return e.getDoubleValue("weight") * foodById(s, e.getIntValue("food_id")).getDoubleValue("calorie");
    }

    private static JSONObject bean(StubServer s, JSONObject e, int lang) {
        JSONObject f = food(s, foodById(s, e.getIntValue("food_id")), lang);
        double weight = e.getDoubleValue("weight");
        String total = StubServer.fmt(calories(s, e), 2);
        JSONObject o = new JSONObject(true);
        o.put("id", e.getIntValue("id"));
        o.put("food_id", f.getIntValue("id"));
        for (String k : new String[]{"name", "img", "unit", "calorie", "weight_unit"}) o.put(k, f.get(k));
        o.put("weight", StubServer.fmt(weight, 2));
        o.put("weight_txt", StubServer.fmt(weight * f.getDoubleValue("weight_no_symbol"), 2) + f.getString("weight_unit"));
        o.put("calorie_txt", total + (f.getIntValue("unit") == 1 ? "cal" : "kcal"));
        o.put("cut_calorie", total);
        return o;
    }
}
