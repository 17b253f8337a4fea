/*
 * Fills a CDDistributeCardsBeneficiaryScreen with its dependencies. The constructor assembles one
 * CDDistributeViewModelProvider from providers held by the activity and app components. Each
 * inject call then reads current values from those components and wraps that same presenter in a
 * new view-model factory, so only the presenter is fixed when the injector is built.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDDistributeCardsBeneficiaryScreenMembersInjector implements AndroidInjector {
    public final CDDistributeViewModelProvider presenter;

    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public CDDistributeCardsBeneficiaryScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // These are the providers themselves, not their values, and none of them is called here,
        // so building this injector resolves no dependency.
        this.presenter = new CDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object screen) {
        CDDistributeCardsBeneficiaryScreen injectee = (CDDistributeCardsBeneficiaryScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.session = appComponent.sessionManagerProvider.get();
        injectee.configuration = activityComponent.sessionConfigProvider.get();
        injectee.documentHelper = activityComponent.documentHelperProvider.get();
        // DoubleCheck.lazy makes presenter.get() run at most once per Lazy; a new Lazy is made on
        // every inject call, so that caching covers one screen, not all screens injected by this
        // injector.
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
