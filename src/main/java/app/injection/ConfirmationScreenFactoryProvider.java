package app.injection;

/**
 * Each get() returns a new ConfirmationScreenInjectorFactory; no instance is kept between calls.
 */
public final class ConfirmationScreenFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new ConfirmationScreenInjectorFactory(object.appComponent, object.self);
    }

    public ConfirmationScreenFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
