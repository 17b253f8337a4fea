/*
 * Each get call returns a new ZWCollectorIdMissingSubcomponentFactory built from the held
 * component's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class ZWCollectorIdMissingFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new ZWCollectorIdMissingSubcomponentFactory(object.appComponent, object.self);
    }

    public ZWCollectorIdMissingFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
