/*
 * Injects the distribute screen with the activity injector, a view-model factory over the
 * activity's shared distribute view-model provider, and the session reader.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributeScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    @Override
    public void inject(Object object) {
        // Because the raw AndroidInjector type lets any object reach this method, an object that
        // is not a DistributeScreen throws ClassCastException on this cast.
        DistributeScreen distributeScreen = (DistributeScreen)object;
        distributeScreen.androidInjector = this.screenComponent.activityInjector();
        distributeScreen.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.screenComponent.lnsDistributeViewModelFactory2));
        distributeScreen.sessionReader = this.appComponent.sessionManagerProvider.get();
    }

    public DistributeScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }
}
