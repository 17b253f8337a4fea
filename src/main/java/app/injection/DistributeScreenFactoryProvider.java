package app.injection;

/**
 * Each get() returns a new DistributeScreenSubcomponentFactory; no instance is kept between calls.
 */
public final class DistributeScreenFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new DistributeScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public DistributeScreenFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
