package com.ralnelor.a.chebaoyi.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the view models' server calls (CcRetrofitService): answers are decoded by
 * CcGsonResponseBodyConverter and handed on as RxJava observables; JSONObject request bodies go
 * out as their JSON text. It shares the HTTP client, and so the login cookie, with RetrofitUtils.
 */
public class CcRetrofitClient {

    private static CcRetrofitClient instance;
    private final Retrofit retrofit;

    private CcRetrofitClient() {
        final Gson gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new CcGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
                    }
                })
                .addConverterFactory(JsonConverterUtils.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized CcRetrofitClient getInstance() {
        if (instance == null) {
            instance = new CcRetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
