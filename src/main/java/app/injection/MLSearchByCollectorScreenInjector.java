/*
 * Injects the ML search-by-collector screen. The constructor builds one
 * MultiCountryDistributeViewModelProvider through its createMl factory, which also takes the
 * app-level configValuesProvider, unlike the MZ and NG variants built with createMz and createNg.
 * inject then stores the session manager, session and document helper values and adds a lazy
 * view-model factory over that presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLSearchByCollectorScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final MultiCountryDistributeViewModelProvider presenter;

    public MLSearchByCollectorScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        this.presenter = MultiCountryDistributeViewModelProvider.createMl(activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, appComponent.configValuesProvider);
    }

    @Override
    public final void inject(Object instance) {
        MLSearchByCollectorScreen injectee = (MLSearchByCollectorScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        // The session manager comes from the app component, while configuration and document
        // helper come from the activity component.
        injectee.sessionStore = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // The lazy defers presenter.get until first use and caches the result for this screen.
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
