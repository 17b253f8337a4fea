/*
 * Injects a SelectCollectorScreen with the activity injector and with a session reader, session
 * configuration and document helper read from their providers. It also sets a view model factory
 * over the activity component's lnsDistributeViewModelFactory2. The constructor only stores the
 * two components, so every inject call asks the providers again.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SelectCollectorScreenInjector implements AndroidInjector<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public SelectCollectorScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException for any other type, before any field is set.
        SelectCollectorScreen screen = (SelectCollectorScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        screen.sessionReader = this.module.sessionManagerProvider.get();
        screen.configuration = component.sessionProvider.get();
        screen.documentHelper = component.documentHelperProvider.get();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
    }
}
