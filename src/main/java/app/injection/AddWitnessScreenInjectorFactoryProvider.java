package app.injection;

import dagger.internal.Provider;

public final class AddWitnessScreenInjectorFactoryProvider implements Provider<Object> {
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
