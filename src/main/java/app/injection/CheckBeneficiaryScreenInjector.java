/*
 * Wires the check-beneficiary screen with two view-model factories. One wraps a SyncServiceFactory
 * that the constructor builds from a DistributionUseCaseProvider over the app config repository
 * provider. The other wraps the activity component's lnsDistributeViewModelFactory2. The session
 * provider's value becomes the screen's configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CheckBeneficiaryScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncServiceFactory syncInteractor;

    public CheckBeneficiaryScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        this.syncInteractor = new SyncServiceFactory(15, new DistributionUseCaseProvider(appComponent.configRepositoryProvider, 17));
    }

    @Override
    public final void inject(Object instance) {
        CheckBeneficiaryScreen injectee = (CheckBeneficiaryScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
        // This provider belongs to the activity component rather than to this injector, and
        // TDDistributeScreenInjector wraps the same one.
        injectee.distributeSharedVMFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.component.lnsDistributeViewModelFactory2));
    }
}
