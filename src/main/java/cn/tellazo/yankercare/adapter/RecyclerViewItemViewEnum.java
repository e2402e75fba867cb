/*
 * Tags each list item with its row kind, so that each delegate's isForViewType can pick the items
 * it renders. Every constant carries a distinct number from 1 to 18 in declaration order.
 */
package cn.tellazo.yankercare.adapter;

public enum RecyclerViewItemViewEnum {
    LocalAccountsItemView(1),
    CountryItemView(2),
    QuestionItemView(3),
    CountryInDialogItemView(4),
    TargetItemView(5),
    HistoryDataItemView(6),
    DietItemView(7),
    FoodItemView(8),
    AddedFoodItemView(9),
    DiaryHistoryItemView(10),
    DiaryDetailItemView(11),
    AlertItemView(12),
    RingToneItemView(13),
    EquipmentItemView(14),
    Equipment4BindingItemView(15),

    BloodOxygenMeasureItemView(16),
    BloodPressureMeasureItemView(17),
    TemperaturaeMeasureItemView(18);

    /**
     * Stored boxed and unboxed by getValue, which returns the constructor's number.
     */
    private Integer value;

    RecyclerViewItemViewEnum(Integer type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }
}
