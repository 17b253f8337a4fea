/*
 * Supplies a new MZScopecardsModifyIdScreenInjectorFactory per get() call, built from the activity
 * component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class MZScopecardsModifyIdScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public MZScopecardsModifyIdScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MZScopecardsModifyIdScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
