// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * POSTs the bundle id, the configuration type and the context as JSON to the configuration's endpoint
 * and reads the answer body as the config document of the given type. With {@code async} false the
 * request runs on the calling thread, otherwise on OkHttp's dispatcher.
 */
public class DefaultCocosRequestExecutor<T> implements CocosRequestExecutor<T> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final CocosConfiguration configuration;
    private final JavaType documentType;
    private final boolean async;
    private final AppConfigurationType configurationType;
    private final OkHttpClient okHttpClient;
    private final ObjectMapper objectMapper = new ObjectMapper()
            .registerModule(new KotlinModule.Builder().build())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public DefaultCocosRequestExecutor(CocosConfiguration configuration, JavaType documentType, boolean async,
                                       AppConfigurationType configurationType, OkHttpClient okHttpClient) {
        this.configuration = configuration;
        this.documentType = documentType;
        this.async = async;
        this.configurationType = configurationType;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public void executeCocosRequest(CocosCallback<T> callback) {
        Call call;
        try {
            call = okHttpClient.newCall(buildRequest());
        } catch (IOException | IllegalArgumentException e) {
            callback.onError(new CocosException("Could not build the config request", e));
            return;
        }
        if (async) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(new CocosException("Config request failed", e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    handle(response, callback);
                }
            });
        } else {
            try {
                handle(call.execute(), callback);
            } catch (IOException e) {
                callback.onError(new CocosException("Config request failed", e));
            }
        }
    }

    private Request buildRequest() throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("bundleId", configuration.getCocosBundleId());
        body.put("configurationType", configurationType.getName());
        body.put("context", configuration.getCocosContext().asMap());
        return new Request.Builder()
                .url(configuration.getCocosEndpointUrl())
                .header("Accept", "application/json")
                .post(RequestBody.create(objectMapper.writeValueAsBytes(body), JSON))
                .build();
    }

    private void handle(Response response, CocosCallback<T> callback) {
        T document;
        try (Response closing = response) {
            ResponseBody body = closing.body();
            if (!closing.isSuccessful() || body == null) {
                callback.onError(new CocosException("Config request answered HTTP " + closing.code()));
                return;
            }
            document = objectMapper.readValue(body.string(), documentType);
        } catch (IOException e) {
            callback.onError(new CocosException("Could not read the config document", e));
            return;
        }
        if (document == null) {
            callback.onError(new CocosException("Empty config document"));
            return;
        }
        callback.onSuccess(document);
    }
}
