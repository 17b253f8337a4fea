// Stand-in for Nearby Connections' ConnectionsClient (see ../Nearby.java). Every client of the
// process shares one registry, the "air": advertisers are found by discoverers of the same service
// id, a requested connection is initiated on both sides and succeeds once both have accepted, and
// a payload goes to the payload callback the receiving side accepted with. Callbacks run on the
// main looper, as Nearby's do.
package com.google.android.gms.nearby.connection;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearby's ConnectionsClient is an interface obtained from Nearby.getConnectionsClient; here it is
 * a class, and each instance joins the shared client list when built and never leaves it, even
 * after stopAllEndpoints.
 */
public class ConnectionsClient {
    private static final Object AIR = new Object();
    private static final List<ConnectionsClient> CLIENTS = new ArrayList<>();
    private static int nextId = 1;

    private final String endpointId;
    private final Handler main = new Handler(Looper.getMainLooper());

    private String advertisedName;
    private String advertisedService;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveredService;
    private EndpointDiscoveryCallback discoveryCallback;

    /** Links of this client by the other endpoint's id. */
    private final Map<String, Link> links = new HashMap<>();

    private static final class Link {
        final ConnectionsClient other;
        final ConnectionLifecycleCallback callback;
        PayloadCallback payloadCallback;
        boolean accepted;
        boolean connected;

        Link(ConnectionsClient other, ConnectionLifecycleCallback callback) {
            this.other = other;
            this.callback = callback;
        }
    }

    public ConnectionsClient() {
        synchronized (AIR) {
            endpointId = "EP" + (nextId++);
            CLIENTS.add(this);
        }
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
            AdvertisingOptions options) {
        List<ConnectionsClient> seekers = new ArrayList<>();
        synchronized (AIR) {
            if (advertisedService != null) {
                // Failures here and below are IllegalStateExceptions named after the status,
                // whereas Nearby fails the task with an ApiException carrying the status code.
                return Tasks.forException(new IllegalStateException("STATUS_ALREADY_ADVERTISING"));
            }
            advertisedName = name;
            advertisedService = serviceId;
            advertisingCallback = callback;
            for (ConnectionsClient client : CLIENTS) {
                // The options' strategy is ignored: an advertiser and a discoverer meet on service
                // id alone, where Nearby also needs their strategies to match.
                if (client != this && serviceId.equals(client.discoveredService)) {
                    seekers.add(client);
                }
            }
        }
        for (ConnectionsClient seeker : seekers) {
            seeker.found(this, name);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        List<ConnectionsClient> advertisers = new ArrayList<>();
        synchronized (AIR) {
            if (discoveredService != null) {
                return Tasks.forException(new IllegalStateException("STATUS_ALREADY_DISCOVERING"));
            }
            discoveredService = serviceId;
            discoveryCallback = callback;
            for (ConnectionsClient client : CLIENTS) {
                if (client != this && serviceId.equals(client.advertisedService)) {
                    advertisers.add(client);
                }
            }
        }
        for (ConnectionsClient advertiser : advertisers) {
            found(advertiser, advertiser.advertisedName);
        }
        return Tasks.forResult(null);
    }

    private void found(ConnectionsClient advertiser, String name) {
        EndpointDiscoveryCallback callback = discoveryCallback;
        String serviceId = discoveredService;
        if (callback != null) {
            main.post(() -> callback.onEndpointFound(advertiser.endpointId, new DiscoveredEndpointInfo(serviceId, name)));
        }
    }

    public void stopAdvertising() {
        List<ConnectionsClient> seekers = new ArrayList<>();
        synchronized (AIR) {
            if (advertisedService == null) {
                return;
            }
            for (ConnectionsClient client : CLIENTS) {
                if (client != this && advertisedService.equals(client.discoveredService)) {
                    seekers.add(client);
                }
            }
            advertisedService = null;
            advertisedName = null;
            advertisingCallback = null;
        }
        for (ConnectionsClient seeker : seekers) {
            EndpointDiscoveryCallback callback = seeker.discoveryCallback;
            if (callback != null) {
                main.post(() -> callback.onEndpointLost(endpointId));
            }
        }
    }

    public void stopDiscovery() {
        synchronized (AIR) {
            discoveredService = null;
            discoveryCallback = null;
        }
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        ConnectionsClient advertiser = byId(endpointId);
        ConnectionLifecycleCallback advertiserCallback;
        synchronized (AIR) {
            if (advertiser == null || advertiser.advertisedService == null) {
                return Tasks.forException(new IllegalStateException("STATUS_ENDPOINT_UNKNOWN"));
            }
            advertiserCallback = advertiser.advertisingCallback;
            links.put(advertiser.endpointId, new Link(advertiser, callback));
            advertiser.links.put(this.endpointId, new Link(this, advertiserCallback));
        }
        String advertiserName = advertiser.advertisedName;
        main.post(() -> callback.onConnectionInitiated(advertiser.endpointId, new ConnectionInfo(advertiserName, false)));
        main.post(() -> advertiserCallback.onConnectionInitiated(this.endpointId, new ConnectionInfo(name, true)));
        return Tasks.forResult(null);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback) {
        Link mine;
        Link theirs;
        synchronized (AIR) {
            mine = links.get(endpointId);
            if (mine == null) {
                return Tasks.forException(new IllegalStateException("STATUS_ENDPOINT_UNKNOWN"));
            }
            mine.payloadCallback = payloadCallback;
            mine.accepted = true;
            theirs = mine.other.links.get(this.endpointId);
            if (theirs == null || !theirs.accepted) {
                return Tasks.forResult(null);
            }
            mine.connected = true;
            theirs.connected = true;
        }
        resolve(this, mine, mine.other.endpointId, CommonStatusCodes.SUCCESS);
        resolve(mine.other, theirs, this.endpointId, CommonStatusCodes.SUCCESS);
        return Tasks.forResult(null);
    }

    public Task<Void> rejectConnection(String endpointId) {
        Link mine;
        Link theirs;
        synchronized (AIR) {
            mine = links.remove(endpointId);
            if (mine == null) {
                return Tasks.forException(new IllegalStateException("STATUS_ENDPOINT_UNKNOWN"));
            }
            theirs = mine.other.links.remove(this.endpointId);
        }
        resolve(this, mine, mine.other.endpointId, ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED);
        if (theirs != null) {
            resolve(mine.other, theirs, this.endpointId, ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED);
        }
        return Tasks.forResult(null);
    }

    private static void resolve(ConnectionsClient client, Link link, String otherId, int statusCode) {
        client.main.post(() -> link.callback.onConnectionResult(otherId, new ConnectionResolution(new Status(statusCode))));
    }

    public Task<Void> sendPayload(List<String> endpointIds, Payload payload) {
        return sendPayload((Collection<String>) endpointIds, payload);
    }

    public Task<Void> sendPayload(Collection<String> endpointIds, Payload payload) {
        for (String id : endpointIds) {
            Link mine;
            Link theirs;
            synchronized (AIR) {
                mine = links.get(id);
                theirs = mine == null ? null : mine.other.links.get(this.endpointId);
                if (mine == null || !mine.connected || theirs == null || theirs.payloadCallback == null) {
                    return Tasks.forException(new IllegalStateException("STATUS_ENDPOINT_IO_ERROR"));
                }
            }
            PayloadCallback receiver = theirs.payloadCallback;
            PayloadCallback sender = mine.payloadCallback;
            ConnectionsClient other = mine.other;
            String from = this.endpointId;
            other.main.post(() -> {
                receiver.onPayloadReceived(from, payload);
                receiver.onPayloadTransferUpdate(from, new PayloadTransferUpdate(payload.getId(), PayloadTransferUpdate.Status.SUCCESS));
            });
            if (sender != null) {
                main.post(() -> sender.onPayloadTransferUpdate(id, new PayloadTransferUpdate(payload.getId(), PayloadTransferUpdate.Status.SUCCESS)));
            }
        }
        return Tasks.forResult(null);
    }

    public void disconnectFromEndpoint(String endpointId) {
        Link mine;
        Link theirs;
        synchronized (AIR) {
            mine = links.remove(endpointId);
            if (mine == null) {
                return;
            }
            theirs = mine.other.links.remove(this.endpointId);
        }
        if (theirs != null && theirs.connected) {
            ConnectionsClient other = mine.other;
            other.main.post(() -> theirs.callback.onDisconnected(this.endpointId));
        }
    }

    public void stopAllEndpoints() {
        stopAdvertising();
        stopDiscovery();
        List<String> ids;
        synchronized (AIR) {
            ids = new ArrayList<>(links.keySet());
        }
        for (String id : ids) {
            disconnectFromEndpoint(id);
        }
    }

    private static ConnectionsClient byId(String endpointId) {
        synchronized (AIR) {
            for (ConnectionsClient client : CLIENTS) {
                if (client.endpointId.equals(endpointId)) {
                    return client;
                }
            }
        }
        return null;
    }
}
