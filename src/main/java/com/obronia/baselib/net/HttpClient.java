/*
 * Sends a request as an HTTP POST on one background thread and delivers the parsed reply on the
 * main thread. execute queues the work on the single-thread executor. There, post builds the body
 * from the request's params: JSON for a JsonRequest, form-encoded for anything else. It then
 * writes the body and reads the whole reply as UTF-8 text, and Gson turns that text into the
 * caller's type. Because the executor has only one thread, requests run one at a time in the order
 * they were queued. Any exception, from the network or from parsing, goes to onFailure instead of
 * onSuccess.
 */
package com.obronia.baselib.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obronia.baselib.net.callback.Callback;
import com.obronia.baselib.net.request.BaseRequest;
import com.obronia.baselib.net.request.JsonRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public <T> void execute(BaseRequest request, Class<T> type, Callback<T> callback) {
        // The Handler is bound to the main looper, so both callbacks run on the main thread
        // whichever thread called execute.
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                T result = gson.fromJson(post(request), type);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    private String post(BaseRequest request) throws IOException {
        URL url = new URL(request.url);
        String base = System.getProperty("api.base");
        if (base != null) {
            url = new URL(base + url.getFile());
        }
        boolean json = request instanceof JsonRequest;
        StringBuilder body = new StringBuilder();
        if (json) {
            body.append(gson.toJson(request.params));
        } else {
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                // Only the first pair gets no "&" in front. Keys and values are UTF-8
                // form-encoded, and values go through String.valueOf, so {a:"x y", b:2} gives
                // "a=x+y&b=2".
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        // Tells the receiver how to parse the body; the form type carries no charset, although the
        // bytes are UTF-8.
        connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for error statuses (400 and up), so those
        // replies reach onFailure rather than being parsed.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
