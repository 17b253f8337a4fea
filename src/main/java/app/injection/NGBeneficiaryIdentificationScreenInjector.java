/*
 * Injects the NG beneficiary-identification screen with a MultiCountryDistributeViewModelProvider
 * built by createNg. The constructor passes fifteen providers, all from the activity component
 * except the app-level session manager, including three daily-counters providers and a second
 * payment-instrument provider. inject sets the session manager, session and document helper values
 * and adds a lazy view-model factory over the presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGBeneficiaryIdentificationScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final MultiCountryDistributeViewModelProvider presenter;

    public NGBeneficiaryIdentificationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        // The daily-counters providers appear out of numeric order (plain, then 3, then 2) and
        // several names differ only by suffix, so check each position against createNg's signature
        // when editing.
        this.presenter = MultiCountryDistributeViewModelProvider.createNg(activityComponent.analyticsProvider, activityComponent.bfSwitchingProvider, activityComponent.dailyCountersProvider, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersProvider3, activityComponent.dailyCountersProvider2, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.paymentInstrumentUseCaseProvider2, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object instance) {
        NGBeneficiaryIdentificationScreen injectee = (NGBeneficiaryIdentificationScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.session = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // A fresh lazy per inject means each screen triggers presenter.get at most once.
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
