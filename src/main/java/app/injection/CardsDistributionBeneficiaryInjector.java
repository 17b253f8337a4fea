/*
 * Fills an NSCardsDistributionBeneficiaryScreen's fields: one CardsTeldaTixProvider is built in
 * the constructor and reused by every inject call, while the other fields are read from providers
 * at injection time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CardsDistributionBeneficiaryInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public final CardsTeldaTixProvider presenter;

    public CardsDistributionBeneficiaryInjector(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Only provider objects go in here and none is called, so building this injector resolves
        // no dependency.
        this.presenter = new CardsTeldaTixProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.searchFieldsProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 0);
    }

    @Override
    public final void inject(Object _instance) {
        // A non-matching object fails the cast with ClassCastException before any field is set.
        injectNSCardsDistributionBeneficiaryScreen((NSCardsDistributionBeneficiaryScreen) _instance);
    }

    private NSCardsDistributionBeneficiaryScreen injectNSCardsDistributionBeneficiaryScreen(
            NSCardsDistributionBeneficiaryScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        instance.session = appComponent.sessionManagerProvider.get();
        instance.configuration = activityComponent.sessionProvider.get();
        instance.documentHelper = activityComponent.documentHelperProvider.get();
        // DoubleCheck.lazy yields a Lazy that calls the presenter's get at most once, on first
        // use, and returns that same result afterwards.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
