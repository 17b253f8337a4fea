// Stand-in for Nearby Connections (see ../Nearby.java and ConnectionsClient.java).
package com.google.android.gms.nearby.connection;

public final class ConnectionsStatusCodes {
    public static final int STATUS_CONNECTION_REJECTED = 8004;

    private ConnectionsStatusCodes() {
    }
}
