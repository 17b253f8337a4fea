/*
 * Builds one MultiCountryDistributeViewModelProvider through createMl when constructed, then on
 * each inject gives an MLDistributeCardsBeneficiaryScreen the android injector, the
 * session-manager, session and document-helper values read fresh from their providers, and a
 * view-model factory over that shared provider. The constructor runs initialize before returning,
 * so beneficiaryPresenter is set before inject can dereference it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Injects MLDistributeCardsBeneficiaryScreen. Both components are kept because inject reads
 * module.sessionManagerProvider as well as component providers.
 */
public final class MlDistributeCardsBeneficiaryInjector implements AndroidInjector<MLDistributeCardsBeneficiaryScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    /**
     * Shared across inject calls; set by initialize during construction.
     */
    public MultiCountryDistributeViewModelProvider beneficiaryPresenter;

    public MlDistributeCardsBeneficiaryInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        // Two arguments, sessionManagerProvider and configValuesProvider, come from AppComponent;
        // the other ten come from ActivityComponent, in the order createMl expects.
        this.beneficiaryPresenter =
            MultiCountryDistributeViewModelProvider.createMl(
                component.bfSwitchingProvider,
                component.bfSwitchingProvider3,
                component.boxInteractorFactory2,
                component.distributionSwitchingProvider,
                component.dailyCountersUseCaseProvider3,
                component.searchFieldsProvider,
                module.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.feedbackPlayerProvider,
                component.stringProvider,
                module.configValuesProvider
            );
    }

    @Override
    public void inject(MLDistributeCardsBeneficiaryScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.sessionStore = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // Wraps the shared provider in a fresh DoubleCheck lazy per inject, which defers its get
        // until the screen's factory first reads it.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(beneficiaryPresenter));
    }
}
