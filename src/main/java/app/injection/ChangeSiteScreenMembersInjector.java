/*
 * Supplies a ChangeSiteScreen with its activity injector, a session configuration and a view-model
 * factory. The ChangeSiteViewModelProvider is built once in the constructor, mostly from app-level
 * providers plus two activity-level ones, and each inject call wraps it in a new memoizing Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChangeSiteScreenMembersInjector implements AndroidInjector {
    public final ChangeSiteViewModelProvider presenter;

    public final ActivityComponent activityComponent;

    public ChangeSiteScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // A new DistributionUseCaseProvider over paymentInstrumentsRepositoryProvider is made here
        // for this injector rather than taken from the activity component. The app component is
        // not stored; the providers read from it are kept only through the presenter.
        this.presenter = new ChangeSiteViewModelProvider(appComponent.synchronizerSelectorProvider, appComponent.distributionSiteUseCaseProvider, new DistributionUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 28), activityComponent.domainProvider5, activityComponent.sessionProvider, appComponent.syncHelperProvider, appComponent.sessionManagerProvider, 0);
    }

    @Override
    public final void inject(Object screen) {
        ChangeSiteScreen injectee = (ChangeSiteScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.configuration = activityComponent.sessionProvider.get();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
