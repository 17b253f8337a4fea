/*
 * Injects an MZScopecardsDistributeCardsBeneficiaryScreen using one
 * MultiCountryDistributeViewModelProvider built by createMz in the constructor. Each inject reads
 * the android injector, session manager, session and document helper fresh and wraps the shared
 * provider in a new ViewModelFactory. Both components are kept because inject reads
 * module.sessionManagerProvider alongside ActivityComponent providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MzScopecardsBeneficiaryInjector implements AndroidInjector<MZScopecardsDistributeCardsBeneficiaryScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    /**
     * Set during construction and reused by every inject; inject requires it to be non-null.
     */
    public MultiCountryDistributeViewModelProvider beneficiaryPresenter;

    public MzScopecardsBeneficiaryInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        // Only sessionManagerProvider comes from AppComponent; the other eleven arguments are
        // ActivityComponent providers in the order createMz takes them.
        this.beneficiaryPresenter =
            MultiCountryDistributeViewModelProvider.createMz(
                component.bfSwitchingProvider,
                component.paymentInstrumentUseCaseProvider,
                component.distributionSwitchingProvider,
                component.distributionUseCaseProvider,
                component.dailyCountersUseCaseProvider3,
                component.searchFieldsProvider,
                module.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.bfSwitchingProvider3,
                component.feedbackPlayerProvider,
                component.stringProvider
            );
    }

    @Override
    public void inject(MZScopecardsDistributeCardsBeneficiaryScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.session = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // DoubleCheck.lazy defers the provider's get until the Lazy is first read.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(beneficiaryPresenter));
    }
}
