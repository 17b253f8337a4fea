/*
 * Hands out a new ChooseHouseholdIdScreenSubcomponentFactory on every get call, each created from
 * the activity component's appComponent and self fields, so no factory instance is reused.
 */
package app.injection;

import dagger.internal.Provider;

public final class ChooseHouseholdIdScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ChooseHouseholdIdScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ChooseHouseholdIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
