/*
 * Reads the JSON saved in preferences under "indexLevel" and parses it with Gson into an
 * IndexLevelInfoEntity, returning 1 when that yields an object; with nothing stored, empty text or
 * a null parse, lagerOrLess is returned unchanged.
 */
package cn.tellazo.yankercare.Utils;

import android.text.TextUtils;

import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;

import com.google.gson.Gson;

public class StatusIndicatorUtils {

    /**
     * 获取指标状态值
     *
     * @param state       指标状态值
     * @param inputDate   用户记录日期
     * @param lagerOrLess 指标高于或者低于
     * @return 有已保存的指标信息时为 1，否则为 lagerOrLess
     */
    public static int getStatusIndicatorValue(String state, Long inputDate, int lagerOrLess) {
        String indexInfoJson = SPUtils.getInstance().getString("indexLevel");
        if (!TextUtils.isEmpty(indexInfoJson)) {
            // Malformed JSON makes fromJson throw, and nothing here catches it.
            IndexLevelInfoEntity indexLevelInfoEntity = new Gson().fromJson(indexInfoJson, IndexLevelInfoEntity.class);
            if (indexLevelInfoEntity != null) {
                switch (state) {

                }
                return 1;
            }
        }
        return lagerOrLess;
    }

}
