package cn.tellazo.yankercare.fragment.entity;

/**
 * Trend of one measurement kind. The list arrives as a JSON array and is kept as its text, so the
 * presenter can parse it into the item type that matches the request.
 */
public class HomeTrendEntity {

    /**
     * Raw JSON array text; it is parsed by whoever reads it, never here.
     */
    public String list;

    public String getList() {
        return list;
    }
}
