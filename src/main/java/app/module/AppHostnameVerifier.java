package app.module;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Hostname verifier of the API client: the host must match the server's certificate, as OkHttp
 * checks it by default.
 */
public final class AppHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Delegates to OkHttp's own verifier, so checks match a client with no custom verifier.
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
