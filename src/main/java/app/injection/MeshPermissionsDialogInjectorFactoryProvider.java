/*
 * Every get call constructs a new MeshPermissionsDialogInjectorFactory from the held component's
 * appComponent and self fields and returns it as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class MeshPermissionsDialogInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public MeshPermissionsDialogInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new MeshPermissionsDialogInjectorFactory(component.appComponent, component.self);
    }
}
