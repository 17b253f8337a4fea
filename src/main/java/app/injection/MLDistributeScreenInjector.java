/*
 * Injects an MLDistributeScreen with its child injector, the session manager and a view-model
 * factory. This injector builds no view-model provider of its own. It wraps the activity
 * component's lnsDistributeViewModelFactory2 field, so every screen injected under that component
 * shares one provider, each through its own lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLDistributeScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    @Override
    public void inject(Object object) {
        MLDistributeScreen mldistributeScreen = (MLDistributeScreen)object;
        mldistributeScreen.androidInjector = this.screenComponent.activityInjector();
        mldistributeScreen.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.screenComponent.lnsDistributeViewModelFactory2));
        mldistributeScreen.sessionManager = this.appComponent.sessionManagerProvider.get();
    }

    public MLDistributeScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }
}
