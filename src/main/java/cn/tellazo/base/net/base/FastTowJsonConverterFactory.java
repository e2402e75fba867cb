/*
 * Retrofit converter factory that reads and writes JSON with fastjson. Each response converter
 * gets the parser settings as they are when it is created, while the request lambda reads the
 * serializer settings every time it runs, so setters belong before the factory is handed to
 * Retrofit. create() is the only way to get an instance, and each setter returns this for
 * chaining.
 */
package cn.tellazo.base.net.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述： FastTowJsonConverterFactory
 */
public class FastTowJsonConverterFactory extends Converter.Factory {
    /**
     * Starts as fastjson's shared global config; a setter replaces it for this factory only.
     */
    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    private int featureValues = JSON.DEFAULT_PARSER_FEATURE;
    /**
     * Extra parser features, null by default; the response converter swaps null for an empty
     * array.
     */
    private Feature[] features;
    private SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();
    private SerializerFeature[] serializerFeatures;

    public static FastTowJsonConverterFactory create() {
        return new FastTowJsonConverterFactory();
    }

    private FastTowJsonConverterFactory() {
    }

    /**
     * Returns a converter for every type and never null, so Retrofit never consults factories
     * added after this one for response bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastTowJsonResponseBodyConverter<>(type, mParserConfig, featureValues, features);
    }

    /**
     * Also accepts every type; null serializer features become SerializerFeature.EMPTY.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialises the parameter to JSON with the serializer config and features.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                JSON.toJSONBytes(value, serializeConfig, serializerFeatures != null ? serializerFeatures : SerializerFeature.EMPTY));
    }

    public ParserConfig getParserConfig() {
        return mParserConfig;
    }

    public FastTowJsonConverterFactory setParserConfig(ParserConfig mParserConfig) {
        this.mParserConfig = mParserConfig;
        return this;
    }

    public int getParserFeatureValues() {
        return featureValues;
    }

    public FastTowJsonConverterFactory setParserFeatureValues(int featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public Feature[] getParserFeatures() {
        return features;
    }

    public FastTowJsonConverterFactory setParserFeatures(Feature[] features) {
        this.features = features;
        return this;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public FastTowJsonConverterFactory setSerializeConfig(SerializeConfig config) {
        this.serializeConfig = config;
        return this;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public FastTowJsonConverterFactory setSerializerFeatures(SerializerFeature[] features) {
        this.serializerFeatures = features;
        return this;
    }

}
