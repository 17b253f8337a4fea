package pl.velvenix.wfppit.utils;

/**
 * Each get() call creates a new SystemClock. Only this provider is shared.
 */
public final class ClockFactory implements dagger.internal.Factory<Clock> {
    @Override
    public final Clock get() {
        return new SystemClock();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final ClockFactory INSTANCE = new ClockFactory();
    }
}
