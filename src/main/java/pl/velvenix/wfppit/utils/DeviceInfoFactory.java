package pl.velvenix.wfppit.utils;

/**
 * Each get() call creates a new DeviceInfo. Only this provider is shared.
 */
public final class DeviceInfoFactory implements dagger.internal.Factory<DeviceInfo> {
    @Override
    public final DeviceInfo get() {
        return new DeviceInfo();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();
    }
}
