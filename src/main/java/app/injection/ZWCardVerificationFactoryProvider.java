/*
 * Each get builds a separate ZWCardVerificationScreenSubcomponentFactory from the activity
 * component's appComponent and self, read at call time.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZWCardVerificationFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ZWCardVerificationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ZWCardVerificationScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
