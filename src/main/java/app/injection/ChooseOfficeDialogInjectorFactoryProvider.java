/*
 * Yields a new ChooseOfficeDialogInjectorFactory on each get call, bound to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ChooseOfficeDialogInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ChooseOfficeDialogInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read when get runs.
        return new ChooseOfficeDialogInjectorFactory(component.appComponent, component.self);
    }
}
