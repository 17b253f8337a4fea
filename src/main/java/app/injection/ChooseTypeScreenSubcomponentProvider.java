/*
 * Returns a fresh ChooseTypeScreenSubcomponentFactory per get call, built from the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ChooseTypeScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ChooseTypeScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Both arguments come from the component at call time.
        return new ChooseTypeScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
