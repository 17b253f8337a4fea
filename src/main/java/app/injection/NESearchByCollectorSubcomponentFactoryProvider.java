package app.injection;

public final class NESearchByCollectorSubcomponentFactoryProvider implements q9.d_2<Object> {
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
