/*
 * Returns a new JalsaRoSubcomponentFactory on every get, built from the activity component's
 * appComponent and self fields at call time.
 */
package app.injection;

import dagger.internal.Provider;


public final class JalsaRoFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public JalsaRoFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new JalsaRoSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
