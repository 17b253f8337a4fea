package app.injection;

public final class TDConfirmationSubcomponentFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public TDConfirmationSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Every call builds a new factory; nothing is cached.
     */
    @Override
    public final Object get() {
        return new TDConfirmationSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
