package cn.tellazo.base.net.base;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 描述：json解析转对象
 */
public class JsonConvert {
    /**
     * 字节码装换
     *
     * @param json      json
     * @param beanClass bean
     * @param <T>       <T>
     * @return <T>
     */
    public static <T> T fromJson(String json, Class<T> beanClass) {
        // Returns null for null or empty input, as Fastjson does.
        return JSON.parseObject(json, beanClass);

    }

    /**
     * type装换
     *
     * @param json json
     * @param type type
     * @param <T>  <T>
     * @return <T>
     */
    public static <T> T fromJson(String json, Type type) {
        // Use a Type, for example from a TypeReference, when the target is generic such as List of
        // a bean.
        return JSON.parseObject(json, type);
    }

    /**
     * map装换
     *
     * @param json json
     * @return map
     */
    public static Map<String, Object> fromJson(String json) {
        // Returns a JSONObject, which is a Map, so values need casting.
        return JSON.parseObject(json);
    }

    /**
     * list装换
     *
     * @param json     json
     * @param beanType <T>
     * @param <T>      <T>
     * @return list
     */
    public static <T> List<T> fromListJson(String json, Class<T> beanType) {
        // Parses a JSON array into a list of beanType.
        return JSON.parseArray(json, beanType);
    }

    public static String toJson(Object bean) {
        // Serialises with Fastjson's default settings.
        return JSON.toJSONString(bean);
    }
}
