/*
 * Injects an ETRationDistributionScannerScreen with its child injector, a lazily resolved
 * view-model factory and the session configuration. The app component is needed only while the
 * constructor builds the sync view-model provider, so it is not kept as a field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETRationDistributionScannerScreenInjector implements AndroidInjector {
    public final ActivityComponent screenComponent;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory syncInteractor;

    @Override
    public void inject(Object object) {
        ETRationDistributionScannerScreen screen = (ETRationDistributionScannerScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        screen.androidInjector = screenComponentTmp.activityInjector();
        // syncInteractor is built once in the constructor and shared by every screen this injector
        // fills. Each screen gets its own lazy, which resolves the provider at most once.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
        screen.configuration = screenComponentTmp.sessionProvider.get();
    }

    public ETRationDistributionScannerScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
        // Ten providers feed this factory. Two of them, the site refresh provider and the session
        // manager provider, come from the app component; the rest come from the activity
        // component.
        this.syncInteractor = new pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory(appComponent.distributionSiteRefreshProvider, screenComponent.distributionUseCaseProvider, screenComponent.bfSwitchingProvider, screenComponent.bfSwitchingProvider3, screenComponent.paymentInstrumentUseCaseProvider, appComponent.sessionManagerProvider, screenComponent.stringProvider, screenComponent.feedbackPlayerProvider, screenComponent.distributionSwitchingProvider, screenComponent.sessionProvider, 2);
    }
}
