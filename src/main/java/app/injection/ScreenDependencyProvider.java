package app.injection;

import providers.DelegateProvider;

/**
 * Each get call returns a new MLConfirmationScreenSubcomponentFactory.
 */
public final class ScreenDependencyProvider implements DelegateProvider<Object> {
    public final ActivityComponent activityComponent;

    public ScreenDependencyProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Both components are read from activityComponent at call time.
        return new MLConfirmationScreenSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
