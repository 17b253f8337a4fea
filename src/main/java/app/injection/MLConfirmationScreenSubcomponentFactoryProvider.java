/*
 * Each get call builds a new MLConfirmationScreenSubcomponentFactory from the activity component's
 * appComponent and self fields, read at call time. Nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;


public final class MLConfirmationScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MLConfirmationScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MLConfirmationScreenSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
