/*
 * Each get builds a new SRFReportBoxSubcomponentFactory from the activity component's appComponent
 * and self; nothing is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class SRFReportBoxFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public SRFReportBoxFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new SRFReportBoxSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
