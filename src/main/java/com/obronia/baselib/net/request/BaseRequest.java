/*
 * Request with a URL and ordered parameters, built through a self-typed builder. The builder's
 * setters return B, so subclass builders can chain calls without casts.
 */
package com.obronia.baselib.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {
    public final String url;
    public final Map<String, Object> params;

    protected BaseRequest(Builder builder) {
        url = builder.url;
        // This takes the builder's own map, not a copy, so a putParam on the builder after build()
        // also changes the built request.
        params = builder.params;
    }

    public abstract static class Builder<B extends Builder, R extends BaseRequest> {
        private String url;
        /**
         * LinkedHashMap keeps insertion order, so form bodies list params in the order they were
         * put; a repeated key keeps its first position but its last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public B url(String url) {
            this.url = url;
            return (B) this;
        }

        public B addParam(String key, String value) {
            return putParam(key, value);
        }

        public B putParam(String key, Object value) {
            params.put(key, value);
            return (B) this;
        }

        public abstract R build();
    }
}
