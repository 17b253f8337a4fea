package app.injection;

public final class MlDistributeScannerInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public MlDistributeScannerInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Every call builds a new factory; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new MlDistributeScannerInjectorFactory(this.component.appComponent, this.component.self);
    }
}
