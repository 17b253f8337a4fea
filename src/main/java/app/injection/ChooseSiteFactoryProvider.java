package app.injection;

import providers.InstanceProvider;

public final class ChooseSiteFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public ChooseSiteFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // A new factory is built on every get(), using self.
        return new ChooseSiteSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
