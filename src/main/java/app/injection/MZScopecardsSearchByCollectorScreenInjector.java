/*
 * Injects the MZ scope-card search-by-collector screen, reusing the ML package's
 * MultiCountryDistributeViewModelProvider through its createMz factory. The constructor passes
 * twelve providers: eleven are activity-scoped and only the session manager comes from the app
 * component. inject copies the current session manager, session and document helper values into
 * the screen and adds a lazy view-model factory over the presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsSearchByCollectorScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final MultiCountryDistributeViewModelProvider presenter;

    public MZScopecardsSearchByCollectorScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        // Unlike createMl, this variant takes paymentInstrumentUseCaseProvider and
        // distributionUseCaseProvider and no box interactor or config values. Argument order must
        // match createMz's parameters.
        this.presenter = MultiCountryDistributeViewModelProvider.createMz(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object instance) {
        MZScopecardsSearchByCollectorScreen injectee = (MZScopecardsSearchByCollectorScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.session = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
