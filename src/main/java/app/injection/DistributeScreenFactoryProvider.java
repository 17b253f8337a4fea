/*
 * Each get call returns a new DistributeScreenSubcomponentFactory built from the held component's
 * appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class DistributeScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new DistributeScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public DistributeScreenFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
