/*
 * Holder pairing a food id with its weight, where the weight is kept as text rather than as a
 * number.
 */
package cn.tellazo.yankercare.activity.diary.entity;

public class AddDataEntity {

    private int food_id;
    private String weight;

    public int getFood_id() {
        return food_id;
    }

    public void setFood_id(int food_id) {
        this.food_id = food_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
