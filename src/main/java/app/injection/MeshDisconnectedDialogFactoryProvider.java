/*
 * Returns a new MeshDisconnectedDialogSubcomponentFactory for each get, built from the
 * appComponent and self fields of the activity component passed in.
 */
package app.injection;

import dagger.internal.Provider;


public final class MeshDisconnectedDialogFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MeshDisconnectedDialogFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MeshDisconnectedDialogSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
