/*
 * Supplies the BF card-distribution confirmation screen with its injector, document helper and
 * view-model factory. The constructor builds one SyncServiceFactory over the app-level session
 * manager provider, and each inject call reuses it, so all screens injected by one instance share
 * that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BFCardsDistributionConfirmationScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncServiceFactory syncInteractor;

    public BFCardsDistributionConfirmationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        this.syncInteractor = new SyncServiceFactory(8, appComponent.sessionManagerProvider);
    }

    @Override
    public final void inject(Object instance) {
        BFCardsDistributionConfirmationScreen injectee = (BFCardsDistributionConfirmationScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // The lazy wrapper calls the provider at most once, on first use, and caches the result
        // for this screen.
        injectee.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
    }
}
