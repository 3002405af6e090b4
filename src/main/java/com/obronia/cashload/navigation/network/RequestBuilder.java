/*
 * Concrete request whose builder binds B to itself, so chained calls return this Builder.
 * HttpClient sends it form-encoded because it is not a JsonRequest.
 */
package com.obronia.cashload.navigation.network;

import com.obronia.baselib.net.request.BaseRequest;

public class RequestBuilder extends BaseRequest {
    private RequestBuilder(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseRequest.Builder<Builder, RequestBuilder> {
        @Override
        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }
}
