package app.injection;

/**
 * Each get() builds a new VerificationConfirmationInjectorFactory from appComponent and self;
 * nothing is cached.
 */
public final class VerificationConfirmationFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new VerificationConfirmationInjectorFactory(object.appComponent, object.self);
    }

    public VerificationConfirmationFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
