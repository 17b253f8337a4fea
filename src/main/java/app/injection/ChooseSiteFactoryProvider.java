/*
 * Each get builds a separate ChooseSiteSubcomponentFactory from the activity component's
 * appComponent and self; no instance is reused between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class ChooseSiteFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ChooseSiteFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ChooseSiteSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
