/*
 * Builds a new CDWitnessesListScreenSubcomponentFactory on each get from the activity component's
 * appComponent and self, without caching it between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDWitnessesListScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public CDWitnessesListScreenFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CDWitnessesListScreenSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
