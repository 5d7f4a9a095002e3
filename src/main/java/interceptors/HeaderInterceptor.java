package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Application interceptor of the API client. The kind tells which client it was made for; the API
 * client (SwitchingProvider case 7) passes 1. A body sent without a media type, such as the image
 * request built from a JSON string, goes out as JSON; the key header comes from each caller.
 */
public final class HeaderInterceptor implements Interceptor {
    /**
     * intercept never reads kind, so every instance behaves the same.
     */
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // A request is passed on unchanged when it has no body, or when the body or a header
        // already names a type.
        if (body == null || body.contentType() != null || request.header("Content-Type") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Content-Type", "application/json").build());
    }
}
