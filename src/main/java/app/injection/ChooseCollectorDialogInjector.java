/*
 * Injects an ETRationDistributionChooseCollectorDialog: the constructor builds one
 * SyncViewModelFactory from providers of both components, and inject gives each dialog a
 * view-model factory over it plus the activity's android injector. AppComponent is read only while
 * constructing and is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import interactors.GetNameWithBeneficiaryStatusInteractor;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChooseCollectorDialogInjector implements AndroidInjector<ETRationDistributionChooseCollectorDialog> {
    public final ActivityComponent component;

    /**
     * Built once in the constructor and shared by every dialog this injector fills; inject relies
     * on it being non-null.
     */
    public pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory syncInteractor;

    public ChooseCollectorDialogInjector(AppComponent module, ActivityComponent component) {
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        // Only distributionSiteRefreshProvider and sessionManagerProvider come from AppComponent;
        // the rest are ActivityComponent providers.
        this.syncInteractor = new pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory(module.distributionSiteRefreshProvider, component.distributionUseCaseProvider, component.bfSwitchingProvider, component.bfSwitchingProvider3, component.paymentInstrumentUseCaseProvider, module.sessionManagerProvider, component.stringProvider, component.feedbackPlayerProvider, component.distributionSwitchingProvider, component.sessionProvider, 2);
    }

    @Override
    public void inject(ETRationDistributionChooseCollectorDialog instance) {
        instance.androidInjector = component.activityInjector();
        // A new ViewModelFactory and DoubleCheck lazy are made per inject, so each dialog's
        // factory defers and keeps its own result from syncInteractor.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
        // The string value is fetched on each inject, so each dialog gets its own interactor.
        instance.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(component.stringProvider.get());
    }
}
