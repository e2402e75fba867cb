/*
 * Holds one diary day as plain fields with getters and setters; nothing here is computed.
 * DiaryDetailActivity reads these in pairs, one per meal: a with at, b with bt, c with ct. Each
 * list gives the rows of a meal and its paired string is shown as that meal's total. Totals stay
 * strings and are shown exactly as received.
 */
package cn.tellazo.yankercare.activity.diary.entity;

import java.util.List;

/**
 * One day of the diary: the foods of breakfast (a), lunch (b) and dinner (c), each with its
 * calorie total (at, bt, ct).
 */
public class DiaryDetailEntity {

    /**
     * Each list is iterated directly when shown, so it must be non-null. An empty list means that
     * meal's total is hidden.
     */
    private List<Bean> a;
    private List<Bean> b;
    private List<Bean> c;
    /**
     * These strings are placed into the meal's total label unchanged; no parsing, rounding or unit
     * is added here.
     */
    private String at;
    private String bt;
    private String ct;

    public List<Bean> getA() {
        return a;
    }

    public void setA(List<Bean> a) {
        this.a = a;
    }

    public List<Bean> getB() {
        return b;
    }

    public void setB(List<Bean> b) {
        this.b = b;
    }

    public List<Bean> getC() {
        return c;
    }

    public void setC(List<Bean> c) {
        this.c = c;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    /**
     * One food of a meal. calorie is per portion, cut_calorie the entry's own calories; unit 1
     * means cal, any other value kcal.
     */
    public static class Bean {
        private int id;
        private String name;
        private String img;
        /**
         * Only the value 1 is special: 0, 2 or any other value all mean kcal.
         */
        private int unit;
        private String calorie;
        /**
         * The weight fields are kept apart from the calorie fields; nothing here links one to the
         * other.
         */
        private String weight_unit;
        private String weight_txt;
        /**
         * calorie_txt and weight_txt are stored next to the raw values, and nothing here keeps the
         * text and raw forms in step.
         */
        private String calorie_txt;
        private String cut_calorie;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public String getWeight_unit() {
            return weight_unit;
        }

        public void setWeight_unit(String weight_unit) {
            this.weight_unit = weight_unit;
        }

        public String getWeight_txt() {
            return weight_txt;
        }

        public void setWeight_txt(String weight_txt) {
            this.weight_txt = weight_txt;
        }

        public String getCalorie_txt() {
            return calorie_txt;
        }

        public void setCalorie_txt(String calorie_txt) {
            this.calorie_txt = calorie_txt;
        }

        public String getCut_calorie() {
            return cut_calorie;
        }

        public void setCut_calorie(String cut_calorie) {
            this.cut_calorie = cut_calorie;
        }
    }
}
