/*
 * Injects an NGDistributeScreen with the activity injector, a view model factory over the activity
 * component's lnsDistributeViewModelFactory2, and a session reader from the app component. The
 * constructor only stores both components, so each inject call reads the providers anew.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGDistributeScreenInjector implements AndroidInjector<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public NGDistributeScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        NGDistributeScreen screen = (NGDistributeScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        screen.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
        screen.sessionReader = this.module.sessionManagerProvider.get();
    }
}
