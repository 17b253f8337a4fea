package app.injection;

/**
 * Each get() returns a new CheckBeneficiaryInjectorFactory; no instance is kept between calls.
 */
public final class CheckBeneficiaryFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new CheckBeneficiaryInjectorFactory(object.appComponent, object.self);
    }

    public CheckBeneficiaryFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
