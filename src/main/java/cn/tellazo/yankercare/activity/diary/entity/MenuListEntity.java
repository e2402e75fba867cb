package cn.tellazo.yankercare.activity.diary.entity;

/**
 * One food of the catalogue: calorie is per portion of weight_no_symbol weight_unit (weight joins
 * the two); unit 1 means cal, any other value kcal. addCount is only kept on the device: how many
 * times the food is in the list being added.
 */
public class MenuListEntity {

    private int id;
    private String name;
    private String img;
    /**
     * This is a code: 1 means cal, any other value kcal.
     */
    private int unit;
    private String calorie;
    /**
     * Holds both parts together; use weight_no_symbol when a number is needed.
     */
    private String weight;
    private String weight_no_symbol;
    private String weight_unit;
    private String calorie_txt;
    /**
     * Starts at 0 for each entity built from a response; 0 means the food is not in the list being
     * added, and 2 means it was added twice.
     */
    private int addCount;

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_no_symbol() {
        return weight_no_symbol;
    }

    public void setWeight_no_symbol(String weight_no_symbol) {
        this.weight_no_symbol = weight_no_symbol;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getCalorie_txt() {
        return calorie_txt;
    }

    public void setCalorie_txt(String calorie_txt) {
        this.calorie_txt = calorie_txt;
    }

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }
}
