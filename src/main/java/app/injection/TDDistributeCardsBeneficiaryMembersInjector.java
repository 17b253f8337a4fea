/*
 * Injects the TD distribute cards beneficiary screen. A single TDDistributeViewModelProvider is
 * built in the constructor from twelve providers. Each inject sets the activity injector, copies
 * session, configuration and document helper from their providers, and wraps the view-model
 * provider in a DoubleCheck lazy for a new ViewModelFactory. The app component is kept because
 * inject reads its sessionManagerProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDDistributeCardsBeneficiaryMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public final TDDistributeViewModelProvider screenPresenterFactory;

    public TDDistributeCardsBeneficiaryMembersInjector(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
        // Only sessionManagerProvider comes from the app component, and the other eleven are
        // activity providers. Positions must match the TDDistributeViewModelProvider constructor.
        screenPresenterFactory = new TDDistributeViewModelProvider(sessionComponent.bfSwitchingProvider,sessionComponent.paymentInstrumentUseCaseProvider,sessionComponent.distributionSwitchingProvider,sessionComponent.distributionUseCaseProvider,sessionComponent.dailyCountersUseCaseProvider3,sessionComponent.searchFieldsProvider,appComponent.sessionManagerProvider,sessionComponent.documentHelperProvider,sessionComponent.sessionProvider,sessionComponent.bfSwitchingProvider3,sessionComponent.feedbackPlayerProvider,sessionComponent.stringProvider);
    }

    @Override
    public void inject(Object object) {
        TDDistributeCardsBeneficiaryScreen screen = (TDDistributeCardsBeneficiaryScreen) object;
        ((TDDistributeCardsBeneficiaryScreen) object).androidInjector = sessionComponent.activityInjector();
        // Each of these three is a get call made during inject, not a value stored when the
        // injector was built.
        screen.session = appComponent.sessionManagerProvider.get();
        screen.configuration = sessionComponent.sessionProvider.get();
        screen.documentHelper = sessionComponent.documentHelperProvider.get();
        // The target field is distributeSharedScannerVmFactory rather than vmFactory, unlike the
        // other screens injected here.
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenPresenterFactory));
    }
}
