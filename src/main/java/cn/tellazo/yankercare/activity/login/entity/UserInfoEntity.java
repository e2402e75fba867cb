/*
 * Data holder for one user's profile, filled field by field through setters and read through
 * getters that keep the snake_case field names. It holds identity (uid, account, email, phone and
 * prefix), personal details kept as text, the location both as flat strings and as nested
 * AreaObjectBean places, and integer unit and player settings. No method computes anything; every
 * value is exactly what was last set.
 */
package cn.tellazo.yankercare.activity.login.entity;

/**
 * The signed-in user's profile as the server sends it. Login answers carry the token, profile
 * reads do not. Units are 0 for cm, kg, ℃ and mmHg, 1 for ft, lb, ℉ and kPa; sex is "1" for male
 * and "2" for female.
 */
public class UserInfoEntity {

    /**
     * uid is kept as text, not a number, so compare it with equals.
     */
    private String uid;
    private String token;
    private String nickname;
    private String headimg;
    private String email;
    private String general_email;
    /**
     * Kept apart from phone_prefix, so showing or sending a full number means joining the two.
     */
    private String phone;
    private String phone_prefix;
    private String account;
    /**
     * Text, not an int, so test it with "1".equals(sex); a missing value stays null.
     */
    private String sex;
    private String birthday;
    /**
     * Height and weight are kept as text, so a reader must parse them before doing any arithmetic.
     */
    private String height;
    private String weight;
    /**
     * The location appears twice: as plain strings here and as the AreaObjectBean objects below,
     * which give each level its name in three languages.
     */
    private String country;
    private String country_id;
    private String area;
    /**
     * Each place object is null until set, so check it before reading its names.
     */
    private AreaObjectBean country_object;
    private AreaObjectBean province_object;
    private AreaObjectBean city_object;
    private AreaObjectBean area_object;
    /**
     * A unit that is never set stays 0, which reads as the first unit of each pair: cm, kg, ℃ or
     * mmHg.
     */
    private int height_unit;
    private int weight_unit;
    private int temperature_unit;
    private int blood_pressure_unit;
    /**
     * player and player_status are plain ints with no meaning fixed in this class; like the units,
     * they default to 0.
     */
    private int player;
    private int player_status;
    private boolean new_user;
    private int is_new_user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGeneral_email() {
        return general_email;
    }

    public void setGeneral_email(String general_email) {
        this.general_email = general_email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone_prefix() {
        return phone_prefix;
    }

    public void setPhone_prefix(String phone_prefix) {
        this.phone_prefix = phone_prefix;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this entity.
     */
    public AreaObjectBean getCountry_object() {
        return country_object;
    }

    public void setCountry_object(AreaObjectBean country_object) {
        this.country_object = country_object;
    }

    public AreaObjectBean getProvince_object() {
        return province_object;
    }

    public void setProvince_object(AreaObjectBean province_object) {
        this.province_object = province_object;
    }

    public AreaObjectBean getCity_object() {
        return city_object;
    }

    public void setCity_object(AreaObjectBean city_object) {
        this.city_object = city_object;
    }

    public AreaObjectBean getArea_object() {
        return area_object;
    }

    public void setArea_object(AreaObjectBean area_object) {
        this.area_object = area_object;
    }

    /**
     * Returns the raw code, 0 or 1; nothing here converts values between units.
     */
    public int getHeight_unit() {
        return height_unit;
    }

    public void setHeight_unit(int height_unit) {
        this.height_unit = height_unit;
    }

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    public int getTemperature_unit() {
        return temperature_unit;
    }

    public void setTemperature_unit(int temperature_unit) {
        this.temperature_unit = temperature_unit;
    }

    public int getBlood_pressure_unit() {
        return blood_pressure_unit;
    }

    public void setBlood_pressure_unit(int blood_pressure_unit) {
        this.blood_pressure_unit = blood_pressure_unit;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getPlayer_status() {
        return player_status;
    }

    public void setPlayer_status(int player_status) {
        this.player_status = player_status;
    }

    /**
     * Java's default false when never set.
     */
    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    /**
     * A place (country, province, city or area) named in Chinese, English and Spanish.
     */
    public static class AreaObjectBean {
        /**
         * Public fields with no accessors, read directly; any of the three names may be null.
         */
        public String area;
        public String area_en;
        public String area_sb;
    }
}
