package app.injection;

import dagger.internal.Provider;

public final class NESearchByCollectorSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public NESearchByCollectorSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Every call returns a new factory, built from the activity component's appComponent and
        // self.
        return new NESearchByCollectorSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
