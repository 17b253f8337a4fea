// Stand-in for Nearby Connections (see ../Nearby.java and ConnectionsClient.java).
package com.google.android.gms.nearby.connection;

/**
 * Unlike Nearby's, this stub carries no byte counts (getBytesTransferred, getTotalBytes).
 */
public final class PayloadTransferUpdate {
    private final long payloadId;
    private final int status;

    public PayloadTransferUpdate(long payloadId, int status) {
        this.payloadId = payloadId;
        this.status = status;
    }

    public long getPayloadId() {
        return payloadId;
    }

    public int getStatus() {
        return status;
    }

    public static final class Status {
        public static final int SUCCESS = 1;
        public static final int FAILURE = 2;
        public static final int IN_PROGRESS = 3;
        public static final int CANCELED = 4;

        private Status() {
        }
    }
}
