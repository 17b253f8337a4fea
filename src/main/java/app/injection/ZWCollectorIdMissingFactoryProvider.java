package app.injection;

/**
 * Each get() returns a new ZWCollectorIdMissingSubcomponentFactory; no instance is kept between
 * calls.
 */
public final class ZWCollectorIdMissingFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new ZWCollectorIdMissingSubcomponentFactory(object.appComponent, object.self);
    }

    public ZWCollectorIdMissingFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
