/*
 * Turns a JOVerificationScreen into an injector built from the app and activity components stored
 * at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationScreen;
import injection.AppComponent;

/**
 * This is a factory, not an injector. Each create call returns a fresh
 * JOVerificationScreenInjector.
 */
public final class JOVerificationScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent parentComponent;
    public final ActivityComponent component;

    public JOVerificationScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
    }

    /**
     * A null instance throws NullPointerException, and an instance that is not a
     * JOVerificationScreen throws ClassCastException. Either way this happens before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((JOVerificationScreen) instance).getClass();
        return new JOVerificationScreenInjector(this.parentComponent, this.component);
    }
}
