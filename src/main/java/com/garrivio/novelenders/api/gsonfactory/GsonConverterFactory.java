/*
 * Retrofit converter factory whose single Gson is set up for this API's JSON. Fields are named
 * through JsonFieldNaming, ApiResult<String> gets a raw-text deserializer, ints are read leniently
 * and data-binding observables are read and written as plain values. Every response type goes to
 * ResponseConverter and every request body to RequestBodyConverter, and both share the Gson built
 * in create().
 */
package com.garrivio.novelenders.api.gsonfactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.garrivio.novelenders.api.ApiResult;

import json.JsonFieldNaming;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Gson转化工厂
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Shared by every converter this factory creates; the constructor rejects null.
     */
    private final Gson gson;

    /**
     * Create an instance using a {@link Gson} with the custom type adapters below registered.
     */
    public static GsonConverterFactory create() {
        GsonBuilder builder = new GsonBuilder();
        // Pojo fields are named in JSON by their @JsonField annotation.
        builder.setFieldNamingStrategy(JsonFieldNaming.INSTANCE);
        // Gson matches a registered Type by equality. A ParameterizedType with raw type ApiResult
        // and the single argument String equals the type Retrofit reports for ApiResult<String>,
        // so only that exact response type reaches ResultDeserializer.
        builder.registerTypeAdapter(new HttpResultStringTypeImpl(),new ResultDeserializer());
        // Gson looks adapters up per class, so the primitive int and the boxed Integer are each
        // registered.
        builder.registerTypeAdapter(int.class, IntTypeAdapter);
        builder.registerTypeAdapter(Integer.class, IntTypeAdapter);
        builder.registerTypeAdapter(ObservableInt.class, new ObservableFieldSerializerDeserializer());
        builder.registerTypeAdapter(ObservableBoolean.class, new ObservableBooleanSerializerDeserializer());
        builder.registerTypeAdapter(ObservableLong.class, new ObservableLongSerializerDeserializer());
        return create(builder.create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // ResponseConverter parses with gson.fromJson and this type. The type must be
        // parameterized, such as ApiResult<List<String>>, or the converter's cast fails.
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    public static class ResultDeserializer implements JsonDeserializer<ApiResult> {

        private ResultDeserializer() {
        }

        @Override
        public ApiResult deserialize(JsonElement json, Type type, JsonDeserializationContext  context) throws JsonParseException {
            // code and msg must both be present, because get() returns null for a missing key and
            // the call then fails. data is kept as its JSON text:
            // {"code":0,"msg":"ok","data":{"token":"t"}} gives data {"token":"t"}. A string data
            // keeps its quotes, a JSON null gives the text null, and an absent data gives the
            // empty string.
            ApiResult apiResult=new ApiResult();
            JsonObject jsonAsJsonObject= json.getAsJsonObject();
            int code=jsonAsJsonObject.get("code").getAsInt();
            String msg=jsonAsJsonObject.get("msg").getAsString();
            JsonElement data= jsonAsJsonObject.get("data");
            apiResult.setCode(code);
            apiResult.setMsg(msg);
            apiResult.setData(data==null?"": data.toString());
            return apiResult;
        }
    }

    /**
     * Hand-built description of ApiResult<String>, used only as the registration key for
     * ResultDeserializer.
     */
    public static class HttpResultStringTypeImpl implements ParameterizedType {
        private HttpResultStringTypeImpl() {
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{String.class};
        }

        @Override
        public Type getRawType() {
            return ApiResult.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * nextString accepts number and string tokens, so 12 and "12" both read as 12 and "" reads as
     * 0. Text that parseInt rejects, such as "1.5", "abc" or "3000000000" (beyond int range),
     * gives null instead of an error, and JSON null also gives null.
     */
    public static TypeAdapter<Number> IntTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) {
                    return 0;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    /**
     * Each observable is written and read as the bare JSON primitive, not as an object. A JSON
     * value that is not that primitive makes the getAs call throw.
     */
    public static class ObservableFieldSerializerDeserializer implements JsonDeserializer<ObservableInt>, JsonSerializer<ObservableInt> {
        @Override
        public ObservableInt deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return new ObservableInt(json.getAsInt());
        }

        @Override
        public JsonElement serialize(ObservableInt src, Type typeOfSrc, JsonSerializationContext context) {
            // Boxing sends the value through the Integer registration, which is IntTypeAdapter.
            Integer value = src.get();
            return context.serialize(value);
        }
    }

    public static class ObservableBooleanSerializerDeserializer implements JsonDeserializer<ObservableBoolean>, JsonSerializer<ObservableBoolean> {
        @Override
        public ObservableBoolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return new ObservableBoolean(json.getAsBoolean());
        }

        @Override
        public JsonElement serialize(ObservableBoolean src, Type typeOfSrc, JsonSerializationContext context) {
            Boolean value = src.get();
            return context.serialize(value);
        }
    }

    public static class ObservableLongSerializerDeserializer implements JsonDeserializer<ObservableLong>, JsonSerializer<ObservableLong> {
        @Override
        public ObservableLong deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return new ObservableLong(json.getAsLong());
        }

        @Override
        public JsonElement serialize(ObservableLong src, Type typeOfSrc, JsonSerializationContext context) {
            Long value = src.get();
            return context.serialize(value);
        }
    }
}
