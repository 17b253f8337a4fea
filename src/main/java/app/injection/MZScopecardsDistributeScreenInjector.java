/*
 * Injects an MZScopecardsDistributeScreen with its child injector, session manager, session
 * configuration, document helper and a scanner view-model factory. The view-model provider comes
 * from MultiCountryDistributeViewModelProvider.createMz, called once in the constructor. Each
 * inject wraps that provider in a fresh lazy, so a screen resolves it at most once.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsDistributeScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    /**
     * Twelve providers go into this field, all from the activity component except the app
     * component's session manager. It is shared by every screen this injector fills.
     */
    public final MultiCountryDistributeViewModelProvider scopeCardsPresenter;

    @Override
    public void inject(Object object) {
        MZScopecardsDistributeScreen mzscopecardsDistributeScreen = (MZScopecardsDistributeScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        mzscopecardsDistributeScreen.androidInjector = screenComponentTmp.activityInjector();
        // The session manager comes from the app component, while the configuration comes from the
        // activity component's session provider.
        mzscopecardsDistributeScreen.session = this.appComponent.sessionManagerProvider.get();
        mzscopecardsDistributeScreen.configuration = screenComponentTmp.sessionProvider.get();
        mzscopecardsDistributeScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        mzscopecardsDistributeScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.scopeCardsPresenter));
    }

    public MZScopecardsDistributeScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        // The arguments are positional and must match the order createMz declares.
        this.scopeCardsPresenter = MultiCountryDistributeViewModelProvider.createMz(screenComponent.bfSwitchingProvider, screenComponent.paymentInstrumentUseCaseProvider, screenComponent.distributionSwitchingProvider, screenComponent.distributionUseCaseProvider, screenComponent.dailyCountersUseCaseProvider3, screenComponent.searchFieldsProvider, appComponent.sessionManagerProvider, screenComponent.documentHelperProvider, screenComponent.sessionProvider, screenComponent.bfSwitchingProvider3, screenComponent.feedbackPlayerProvider, screenComponent.stringProvider);
    }
}
