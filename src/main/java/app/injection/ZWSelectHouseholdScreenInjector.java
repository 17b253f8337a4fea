/*
 * Gives the ZW select-household screen a lazy view-model factory over one SyncUseCaseFactory. The
 * constructor builds it from two app-level region providers, the activity's
 * paymentInstrumentUseCaseProvider5, feedback and string providers, the shared PrinoNorProvider
 * instance and a trailing 8. inject sets only the android injector and that factory.
 */
package app.injection;

import app.prinonor.PrinoNorProvider;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold.ZWSelectHouseholdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ZWSelectHouseholdScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncUseCaseFactory syncInteractor;

    public ZWSelectHouseholdScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        // Distribution and counters come from ZW app-level providers, while PrinoNorProvider is
        // passed as its shared INSTANCE.
        this.syncInteractor = new SyncUseCaseFactory(appComponent.regionDistributionDetailsProvider, appComponent.regionBeneficiariesUseCaseProvider, activityComponent.paymentInstrumentUseCaseProvider5, PrinoNorProvider.InstanceHolder.INSTANCE, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 8);
    }

    @Override
    public final void inject(Object instance) {
        ZWSelectHouseholdScreen injectee = (ZWSelectHouseholdScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        // Each inject wraps the same factory in a new lazy, so get runs at most once per screen
        // and only on first use.
        injectee.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
    }
}
