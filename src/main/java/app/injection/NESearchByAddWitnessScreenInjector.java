/*
 * Builds a MultiCountrySyncProvider once, in the constructor, from eleven activity-component
 * providers. On each inject call the screen gets that provider through a ViewModelFactory, along
 * with the activity injector and a document helper. No app-component provider is used.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByAddWitnessScreen;
import dagger.internal.DoubleCheck;

public final class NESearchByAddWitnessScreenInjector implements AndroidInjector<Object> {
    public final ActivityComponent component;
    public final MultiCountrySyncProvider synchronizer;

    public NESearchByAddWitnessScreenInjector(ActivityComponent component) {
        this.component = component;
        // Arguments must follow the parameter order of MultiCountrySyncProvider.create. As
        // TDSearchByCollectorScreenInjector shows, bfSwitchingProvider and bfSwitchingProvider3
        // share a type, so swapping them would still compile.
        this.synchronizer = MultiCountrySyncProvider.create(component.dailyCountersUseCaseProvider3, component.bfSwitchingProvider, component.distributionUseCaseProvider, component.dailyCountersUseCaseProvider6, component.paymentInstrumentUseCaseProvider, component.dailyCountersUseCaseProvider5, component.distributionSwitchingProvider, component.bfSwitchingProvider3, component.feedbackPlayerProvider, component.stringProvider, component.sessionProvider);
    }

    @Override
    public final void inject(Object o) {
        NESearchByAddWitnessScreen screen = (NESearchByAddWitnessScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        // The same synchronizer instance backs every screen this injector injects;
        // DoubleCheck.lazy only delays its first get().
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.synchronizer));
        screen.documentHelper = component.documentHelperProvider.get();
    }
}
