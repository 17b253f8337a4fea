/*
 * Injects a PSLNSDistributionBasketScreen with the activity injector, a view-model factory and a
 * session value. The DistributeViewModelFactory behind the view-model factory is built once in the
 * constructor, mostly from app-level providers, and is wrapped in a fresh Lazy on every inject
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionBasketScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSLNSDistributionBasketScreenMembersInjector implements AndroidInjector {
    public final DistributeViewModelFactory presenter;

    public final ActivityComponent activityComponent;

    public PSLNSDistributionBasketScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // DisbursementProviderFactory is passed as its shared INSTANCE, so every injector receives
        // the same object in that slot; the other arguments are providers read from the two
        // components.
        this.presenter = new DistributeViewModelFactory(appComponent.psCountersListProvider, appComponent.disbursementItemsUseCaseProvider, appComponent.distributionSiteRefreshProvider, appComponent.psDisbursementInteractorProvider, activityComponent.dailyCountersUseCaseProvider2, activityComponent.distributionUseCaseProvider3, DisbursementProviderFactory.InstanceHolder.INSTANCE, activityComponent.syncServiceFactory, activityComponent.feedbackPlayerProvider, appComponent.sessionManagerProvider, activityComponent.sessionConfigProvider, appComponent.meshProcessorProvider, 0);
    }

    @Override
    public final void inject(Object screen) {
        PSLNSDistributionBasketScreen injectee = (PSLNSDistributionBasketScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        // The field named sessionManager receives the value of the activity component's
        // sessionConfigProvider.
        injectee.sessionManager = activityComponent.sessionConfigProvider.get();
    }
}
