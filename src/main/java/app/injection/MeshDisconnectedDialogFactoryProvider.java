package app.injection;

import providers.InstanceProvider;

public final class MeshDisconnectedDialogFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public MeshDisconnectedDialogFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each call creates a new subcomponent factory for this activity component.
        return new MeshDisconnectedDialogSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
