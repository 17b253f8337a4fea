package app.injection;

import di.DelegateProvider;

/**
 * Each get() returns a new SrfReportCardInjectorFactory. The result is typed Object, so callers
 * cast it.
 */
public final class SecondaryInjectorProvider implements DelegateProvider<Object> {
    public final ActivityComponent component;

    public SecondaryInjectorProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new SrfReportCardInjectorFactory(this.component.appComponent, this.component.self);
    }
}
