/*
 * Injects a distribution fragment with the activity injector, a view-model factory, configuration
 * and document helper. The constructor builds one TDDistributeViewModelProvider from twelve
 * providers, with only the session manager coming from the session-level component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeFragment;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDDistributionInjector implements AndroidInjector<TDDistributeFragment> {

    public final ActivityComponent appComponent;
    public final TDDistributeViewModelProvider distributionPresenter;

    public TDDistributionInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;
        // Arguments bind by position. The list matches the createMz call in the MZ scope-cards
        // injector provider for provider, so a shared parameter change would need edits in both
        // places.
        distributionPresenter = new TDDistributeViewModelProvider(appComponent.bfSwitchingProvider,
                appComponent.paymentInstrumentUseCaseProvider, appComponent.distributionSwitchingProvider,
                appComponent.distributionUseCaseProvider, appComponent.dailyCountersUseCaseProvider3,
                appComponent.searchFieldsProvider, sessionComponent.sessionManagerProvider,
                appComponent.documentHelperProvider, appComponent.sessionProvider,
                appComponent.bfSwitchingProvider3, appComponent.feedbackPlayerProvider,
                appComponent.stringProvider);
    }

    @Override
    public final void inject(TDDistributeFragment instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Wraps the presenter in a fresh Lazy, resolved on first use and then cached for this
        // fragment.
        instance.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionPresenter));
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();
    }

}
