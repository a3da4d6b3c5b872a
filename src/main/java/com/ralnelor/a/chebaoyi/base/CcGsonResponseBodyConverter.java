/*
 * Turns a Retrofit response body into the target type. The whole body is read once into a string
 * and parsed as the common CcBaseResponse envelope. That text is then re-encoded with the body's
 * charset, or UTF-8 when none is declared, and read by the Gson type adapter. The body is closed
 * in the finally block whether the adapter returns or throws.
 */
package com.ralnelor.a.chebaoyi.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

/**
 * 标题：Retrofit的CcGsonResponseBodyConverter
 */
public class CcGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CcGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        // A response body can be read only once, so its text is kept in tempStr and reused for the
        // envelope check and for the typed parse.
        String tempStr = body.string();
        CcBaseResponse baseResponse = gson.fromJson(tempStr, CcBaseResponse.class);
        if (baseResponse.isOk()) {
            body.close();
        }

        MediaType mediaType = body.contentType();
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(tempStr.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            body.close();
        }
    }
}
