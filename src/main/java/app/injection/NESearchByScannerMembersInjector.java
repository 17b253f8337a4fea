/*
 * Injects the NE search by scanner screen. The constructor builds one MultiCountrySyncProvider
 * from eleven activity providers. Each inject then sets the activity injector, wraps that object
 * in a DoubleCheck lazy inside a new ViewModelFactory, and copies the current configuration onto
 * the screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen;
import dagger.internal.DoubleCheck;

public final class NESearchByScannerMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public final MultiCountrySyncProvider screenPresenterFactory;

    public NESearchByScannerMembersInjector(ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
        // The arguments are positional and several have near-identical names, such as
        // dailyCountersUseCaseProvider3, 5 and 6, or bfSwitchingProvider and bfSwitchingProvider3.
        // Their order must therefore match the create parameter list exactly.
        screenPresenterFactory = MultiCountrySyncProvider.create(sessionComponent.dailyCountersUseCaseProvider3,sessionComponent.bfSwitchingProvider,sessionComponent.distributionUseCaseProvider,sessionComponent.dailyCountersUseCaseProvider6,sessionComponent.paymentInstrumentUseCaseProvider,sessionComponent.dailyCountersUseCaseProvider5,sessionComponent.distributionSwitchingProvider,sessionComponent.bfSwitchingProvider3,sessionComponent.feedbackPlayerProvider,sessionComponent.stringProvider,sessionComponent.sessionProvider);

    }

    @Override
    public void inject(Object object) {
        NESearchByScannerScreen screen = (NESearchByScannerScreen) object;
        ((NESearchByScannerScreen) object).androidInjector = sessionComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenPresenterFactory));
        // Configuration comes from a fresh get on sessionProvider at each inject, not from a value
        // captured when the injector was built.
        screen.configuration = sessionComponent.sessionProvider.get();
    }
}
