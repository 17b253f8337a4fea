/*
 * Fills a JalsaRoInitialScreen with the activity injector and a view model factory; only the
 * activity component is needed.
 */
package app.injection;

import dagger.android.AndroidInjector;
import jalsaro.JalsaRoInitialViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.JalsaRoInitialScreen;
import dagger.internal.DoubleCheck;

public final class JalsaRoInitialInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;

    public JalsaRoInitialInjector(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object _instance) {
        injectJalsaRoInitialScreen((JalsaRoInitialScreen) _instance);
    }

    private JalsaRoInitialScreen injectJalsaRoInitialScreen(JalsaRoInitialScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        // The Lazy wraps the shared InstanceHolder.INSTANCE, so every injected screen draws on the
        // same provider object, whose get is called at most once per Lazy.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(JalsaRoInitialViewModelFactory.InstanceHolder.INSTANCE));
        return instance;
    }
}
