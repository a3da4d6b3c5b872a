/*
 * Lets Retrofit send and receive org.json objects. Each factory method hands back a converter only
 * when the declared type is exactly JSONObject and otherwise returns null, so Retrofit moves on to
 * the next registered factory. Responses are read whole as text, trimmed and parsed, and requests
 * are the object's text sent as UTF-8 JSON.
 */
package com.ralnelor.a.chebaoyi.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 转换器：org.json 的 JSONObject 作请求体与应答体。
 * Other types are left to the factories added after this one.
 */
public class JsonConverterUtils extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static JsonConverterUtils create() {
        return new JsonConverterUtils();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The check compares class identity, so a subclass of JSONObject, or a declared type of
        // Object, gets no converter here.
        if (type != JSONObject.class) {
            return null;
        }
        return (Converter<ResponseBody, JSONObject>) body -> {
            try {
                String text = body.string().trim();
                // A blank or whitespace-only body gives a null result, not a parse error.
                if (text.isEmpty()) {
                    return null;
                }
                return new JSONObject(text);
            } catch (JSONException e) {
                // Wrapping the parse error as an IOException makes a body that is not a JSON
                // object fail the call like a network error.
                throw new IOException("not a JSON object", e);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != JSONObject.class) {
            return null;
        }
        return (Converter<JSONObject, RequestBody>) value -> RequestBody.create(JSON, value.toString());
    }
}
