/*
 * Injects an SYScopecardsDistributionBeneficiaryScreen. A SynchronizationScopeProvider is built
 * once in the constructor from activity providers plus the app component's session manager
 * provider. Each inject call sets the activity injector, session, configuration and document
 * helper from the components and gives the screen a view-model factory around a new Lazy of that
 * provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SYScopecardsDistributionBeneficiaryScreenMembersInjector implements AndroidInjector {
    public final SynchronizationScopeProvider synchronizer;

    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public SYScopecardsDistributionBeneficiaryScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Only providers are passed here and none of them is called, so building this injector
        // resolves no dependency.
        this.synchronizer = new SynchronizationScopeProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.bfSwitchingProvider3, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 1);
    }

    @Override
    public final void inject(Object screen) {
        SYScopecardsDistributionBeneficiaryScreen injectee = (SYScopecardsDistributionBeneficiaryScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.session = appComponent.sessionManagerProvider.get();
        injectee.configuration = activityComponent.sessionConfigProvider.get();
        // This documentHelper and the synchronizer's documentHelperProvider draw on the same
        // activity provider; whether they share one instance depends on that provider's scope.
        injectee.documentHelper = activityComponent.documentHelperProvider.get();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
    }
}
