package app.injection;

public final class AddWitnessScreenInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent activityComponent;

    public AddWitnessScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Builds a new factory on each get(), using the activity component's appComponent and
        // self.
        return new AddWitnessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
