package app.injection;

import dagger.internal.Provider;


/**
 * Each get() builds a new JOVerificationScreenInjectorFactory from the component's app component and self
 * reference.
 */
public final class JOVerificationInjectorProvider implements Provider<Object> {
    public final ActivityComponent component;

    public JOVerificationInjectorProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new JOVerificationScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
