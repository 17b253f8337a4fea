/*
 * Injects an NESearchByWitnessesListScreen using only the activity component; no app component is
 * passed in. The constructor builds one MultiCountrySyncProvider through its static create method.
 * Each inject call sets the activity injector, a view-model factory that lazily draws on that
 * provider, and a document helper fetched from the activity component at that moment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen;
import dagger.internal.DoubleCheck;

public final class NESearchByWitnessesListScreenMembersInjector implements AndroidInjector {
    public final MultiCountrySyncProvider countriesSynchronizer;

    public final ActivityComponent activityComponent;

    public NESearchByWitnessesListScreenMembersInjector(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Arguments are positional. The numbered providers of one family
        // (dailyCountersUseCaseProvider3, ...6, ...5) must stay in the slots create expects.
        this.countriesSynchronizer = MultiCountrySyncProvider.create(activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, activityComponent.sessionProvider);
    }

    @Override
    public final void inject(Object screen) {
        NESearchByWitnessesListScreen injectee = (NESearchByWitnessesListScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        // A new Lazy per inject call means countriesSynchronizer.get() runs at most once per
        // screen, and only when that Lazy is first read.
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(countriesSynchronizer));
        injectee.documentHelper = activityComponent.documentHelperProvider.get();
    }
}
