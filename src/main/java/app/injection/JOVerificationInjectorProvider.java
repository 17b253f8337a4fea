package app.injection;

import di.DelegateProvider;

/**
 * Each get() builds a new JOVerificationScreenInjector from the component's app component and self
 * reference.
 */
public final class JOVerificationInjectorProvider implements DelegateProvider<Object> {
    public final ActivityComponent component;

    public JOVerificationInjectorProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new JOVerificationScreenInjector(this.component.appComponent, this.component.self);
    }
}
