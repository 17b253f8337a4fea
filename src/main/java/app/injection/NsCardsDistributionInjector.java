/*
 * Builds one CardsTeldaTixProvider in the constructor and, on each inject, sets an
 * NSCardsDistributionScreen's android injector, session-manager value, session value and document
 * helper, all fetched fresh from their providers, plus a view-model factory over the shared
 * CardsTeldaTixProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Injects NSCardsDistributionScreen. Both components are kept because inject reads module.sessionManagerProvider
 * alongside the component providers.
 */
public final class NsCardsDistributionInjector implements AndroidInjector<NSCardsDistributionScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    /**
     * Created during construction and reused for every screen this injector fills; inject needs it
     * already set.
     */
    public CardsTeldaTixProvider presenter;

    public NsCardsDistributionInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        // Ten ActivityComponent providers and AppComponent's sessionManagerProvider are passed in
        // the order the CardsTeldaTixProvider constructor declares.
        this.presenter =
            new CardsTeldaTixProvider(
                    component.paymentInstrumentUseCaseProvider,
                    component.bfSwitchingProvider,
                    component.bfSwitchingProvider3,
                    component.distributionSwitchingProvider,
                    component.dailyCountersUseCaseProvider3,
                    module.sessionManagerProvider,
                    component.documentHelperProvider,
                    component.sessionProvider,
                    component.searchFieldsProvider,
                    component.feedbackPlayerProvider,
                    component.stringProvider,
                    0
            );
    }

    @Override
    public void inject(NSCardsDistributionScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.session = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();

        // Each inject wraps the same presenter in a new DoubleCheck lazy, deferring its get until
        // the screen's factory first reads it.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
