/*
 * Wires a beneficiary-choosing distribution screen from two components. The session-level
 * AppComponent supplies the session manager, and the ActivityComponent supplies everything else.
 * The constructor assembles one CDDistributeViewModelProvider from fourteen providers. Inject
 * gives the screen the activity injector, three values fetched from providers, and a view-model
 * factory over the assembled provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDChooseBeneficiaryInjector implements AndroidInjector<CDChooseBeneficiaryScreen> {
    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;
    public final CDDistributeViewModelProvider presenter;

    public CDChooseBeneficiaryInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
        // Arguments bind to the constructor's parameters by position, so keep this order when
        // adding or removing one. The three dailyCounters providers (5, 6 and 3) are separate
        // fields, and each goes to its own slot.
        presenter = new CDDistributeViewModelProvider(appComponent.bfSwitchingProvider, appComponent.paymentInstrumentUseCaseProvider,
                appComponent.dailyCountersUseCaseProvider5, appComponent.distributionSwitchingProvider, appComponent.distributionUseCaseProvider,
                appComponent.dailyCountersUseCaseProvider6, appComponent.dailyCountersUseCaseProvider3, appComponent.searchFieldsProvider,
                sessionComponent.sessionManagerProvider, appComponent.documentHelperProvider, appComponent.sessionProvider,
                appComponent.bfSwitchingProvider3, appComponent.feedbackPlayerProvider, appComponent.stringProvider);
    }

    @Override
    public final void inject(CDChooseBeneficiaryScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Fetched once per inject call from the session-level component. The same
        // sessionManagerProvider also feeds the presenter built in the constructor.
        instance.session = sessionComponent.sessionManagerProvider.get();
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();
        // The presenter is wrapped in a new Lazy on every call. It is resolved only when the
        // factory first needs it, and then reused for this screen.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
