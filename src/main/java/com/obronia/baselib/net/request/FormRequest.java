/*
 * Request type that HttpClient sends form-encoded, because only a JsonRequest gets a JSON body;
 * its builder adds only build().
 */
package com.obronia.baselib.net.request;

public class FormRequest extends BaseRequest {
    private FormRequest(Builder builder) {
        super(builder);
    }

    public static class Builder<B extends Builder, R extends FormRequest> extends BaseRequest.Builder<B, R> {
        @Override
        public R build() {
            return (R) new FormRequest(this);
        }
    }
}
