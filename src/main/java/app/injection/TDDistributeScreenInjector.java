package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * No presenter is built here. The factory wraps the activity component's
 * lnsDistributeViewModelFactory2, the same provider CheckBeneficiaryScreen uses, so both screens are
 * backed by one provider.
 */
public final class TDDistributeScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;

    public TDDistributeScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
    }

    @Override
    public final void inject(Object obj) {
        TDDistributeScreen screen = (TDDistributeScreen) obj;
        screen.androidInjector = this.component.activityInjector();
        screen.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.component.lnsDistributeViewModelFactory2));
        screen.session = this.parentComponent.sessionManagerProvider.get();
    }
}
