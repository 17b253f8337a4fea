/*
 * Builds AppAuth HTTP connections that are checked for the https scheme, given fixed timeouts and
 * kept from following redirects, through one shared instance.
 */
package app.net;

import keys.InternalUtils;
import net.openid.appauth.connectivity.ConnectionBuilder;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class HttpUrlConnectionFactory implements ConnectionBuilder {

    public static final HttpUrlConnectionFactory INSTANCE = new HttpUrlConnectionFactory();

    /**
     * 15 s and 10 s become 15000 and 10000 ms, well inside int range, so the casts lose nothing.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(15);
    public static final int READ_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(10);

    @Override
    public final HttpURLConnection openConnection(Uri url) throws IOException {
        if (url == null) {
            throw new NullPointerException("url must not be null");
        } else {
            // The comparison is case-sensitive, and a Uri without a scheme yields null, so both of
            // these pass false to InternalUtils.require.
            InternalUtils.require("only https connections are permitted", "https".equals(url.getScheme()));
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(READ_TIMEOUT_MILLIS);
            // A 3xx response is handed back to the caller instead of being followed.
            connection.setInstanceFollowRedirects(false);
            return connection;
        }
    }
}
