package app.module;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the API client (SwitchingProvider case 8). The API refuses a key, or a
 * request over the key's quota or rate, with a client error (4xx) whose body is the error JSON;
 * such a reply is handed on as the call's result, so that ChatGptRetryCall reads the error's
 * message and locks the key. Other replies go on as they are: a server error stays an error and is
 * retried without a lock.
 */
public final class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only a client error that has a body becomes 200; after this the caller sees the error in
        // the body alone, never in the status code.
        if (response.code() >= 400 && response.code() < 500 && response.body() != null) {
            return response.newBuilder().code(200).build();
        }
        // 2xx, 3xx and 5xx replies pass untouched.
        return response;
    }
}
