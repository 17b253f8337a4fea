/*
 * Each get call builds a new CDAddWitnessSubcomponentFactory from the activity component's
 * appComponent and self fields, so a caller wanting one shared factory must keep it.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDAddWitnessFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public CDAddWitnessFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CDAddWitnessSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
