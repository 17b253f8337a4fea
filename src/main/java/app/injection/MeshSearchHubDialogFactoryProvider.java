/*
 * Returns a newly built MeshSearchHubDialogSubcomponentFactory on each get, from the activity
 * component's appComponent and self, with no caching.
 */
package app.injection;

import dagger.internal.Provider;


public final class MeshSearchHubDialogFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MeshSearchHubDialogFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MeshSearchHubDialogSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
