/*
 * Marker request type: HttpClient detects it with instanceof and then serialises all params with
 * Gson as one JSON object instead of form pairs.
 */
package com.obronia.baselib.net.request;

public class JsonRequest extends BaseRequest {
    private JsonRequest(Builder builder) {
        super(builder);
    }

    public static class Builder<B extends Builder, R extends JsonRequest> extends BaseRequest.Builder<B, R> {
        @Override
        public B putParam(String key, Object value) {
            return super.putParam(key, value);
        }

        @Override
        public R build() {
            return (R) new JsonRequest(this);
        }
    }
}
