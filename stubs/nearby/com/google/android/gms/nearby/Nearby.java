// Stand-in for Google Nearby Connections (play-services-nearby), which no registry here serves.
// Only the members the app calls. Each client is one endpoint on an in-process "air": clients in
// the same process (two app instances in one test) find each other by service id, connect and
// exchange payloads; see connection/ConnectionsClient.java.
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return new ConnectionsClient();
    }
}
