/*
 * Injects a LockedScreen with the activity injector, a view-model factory obtained from the
 * activity component, and the user session reader from the application's session manager provider.
 * Nothing is built in the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen;
import injection.AppComponent;

public final class LockedScreenInjector implements AndroidInjector<LockedScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public LockedScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public void inject(LockedScreen instance) {
        injectLockedScreen(instance);
    }

    private LockedScreen injectLockedScreen(LockedScreen instance) {
        instance.androidInjector = component.activityInjector();
        // Unlike the lazily wrapped factories elsewhere, the component method's result is assigned
        // directly.
        instance.vmFactory = component.mainViewModelProvider();
        instance.userSessionReader = module.sessionManagerProvider.get();
        return instance;
    }
}
