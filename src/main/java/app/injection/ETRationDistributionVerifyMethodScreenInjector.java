/*
 * Gives the ET ration-distribution verify-method screen a view-model factory backed by one
 * SyncViewModelFactory. The constructor assembles that factory from eleven arguments: two
 * app-level providers (site refresh and session manager), eight activity-level providers and a
 * trailing integer. inject sets only the android injector and the lazy factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETRationDistributionVerifyMethodScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncViewModelFactory syncInteractor;

    public ETRationDistributionVerifyMethodScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        this.syncInteractor = new SyncViewModelFactory(appComponent.distributionSiteRefreshProvider, activityComponent.distributionUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.paymentInstrumentUseCaseProvider, appComponent.sessionManagerProvider, activityComponent.stringProvider, activityComponent.feedbackPlayerProvider, activityComponent.distributionSwitchingProvider, activityComponent.sessionProvider, 2);
    }

    @Override
    public final void inject(Object instance) {
        ETRationDistributionVerifyMethodScreen injectee = (ETRationDistributionVerifyMethodScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        // Only two fields are set, so the screen gets no session, configuration or document helper
        // from this injector.
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
    }
}
