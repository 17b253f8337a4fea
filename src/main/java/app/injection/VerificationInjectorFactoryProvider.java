package app.injection;

public final class VerificationInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public VerificationInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Every call builds a new factory; nothing is cached.
     */
    @Override
    public final Object get() {
        return new VerificationInjectorFactory(this.component.appComponent, this.component.self);
    }
}
