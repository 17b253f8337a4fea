package app.injection;

public final class MZScopecardsModifyIdScreenInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public MZScopecardsModifyIdScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Each get() returns a fresh factory; no instance is kept or shared.
     */
    @Override
    public final Object get() {
        return new MZScopecardsModifyIdScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
