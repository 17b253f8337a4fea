/*
 * Each get builds a fresh SrfReportCardInjectorFactory from the activity component's appComponent
 * and self fields; results are not cached.
 */
package app.injection;

import dagger.internal.Provider;


public final class SrfReportCardInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SrfReportCardInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new SrfReportCardInjectorFactory(this.component.appComponent, this.component.self);
    }
}
