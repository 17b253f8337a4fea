// Stand-in for Nearby Connections (see ../Nearby.java and ConnectionsClient.java).
package com.google.android.gms.nearby.connection;

import java.util.concurrent.atomic.AtomicLong;

public final class Payload {
    /**
     * Nearby keeps BYTES in Payload.Type, not on Payload itself.
     */
    public static final int BYTES = 1;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id;
    private final byte[] bytes;

    private Payload(byte[] bytes) {
        this.id = NEXT_ID.getAndIncrement();
        this.bytes = bytes.clone();
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(bytes);
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return BYTES;
    }

    public byte[] asBytes() {
        return bytes.clone();
    }
}
