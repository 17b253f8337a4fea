package app.injection;

import providers.InstanceProvider;

public final class CDAddWitnessFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public CDAddWitnessFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // A fresh subcomponent factory is built on every get() call.
        return new CDAddWitnessSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
