/*
 * Fills an NESearchByBeneficiaryScreen's fields from the activity component alone. The constructor
 * builds two shared sources, a MultiCountrySyncProvider through create and a SyncServiceFactory
 * over the document helper provider. Each inject call wraps both with DoubleCheck.lazy and reads
 * the document helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen;
import dagger.internal.DoubleCheck;

public final class SearchByBeneficiaryInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;

    public final MultiCountrySyncProvider synchronizer;

    public final SyncServiceFactory syncInteractor;

    public SearchByBeneficiaryInjector(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // No provider is called here; dailyCountersUseCaseProvider3, 5 and 6 are three separate
        // arguments and must keep their positions.
        this.synchronizer = MultiCountrySyncProvider.create(activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, activityComponent.sessionProvider);
        this.syncInteractor = new SyncServiceFactory(11, activityComponent.documentHelperProvider);
    }

    @Override
    public final void inject(Object _instance) {
        // A non-matching object throws ClassCastException before any field is set.
        injectNESearchByBeneficiaryScreen((NESearchByBeneficiaryScreen) _instance);
    }

    private NESearchByBeneficiaryScreen injectNESearchByBeneficiaryScreen(
            NESearchByBeneficiaryScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        // vmFactory wraps the sync provider and viewModelFactory wraps the sync
        // service factory. Swapping them would give the screen the wrong source.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
        // Read now, so the screen keeps whatever documentHelperProvider returns at injection time,
        // while syncInteractor holds the provider itself.
        instance.documentHelper = activityComponent.documentHelperProvider.get();
        // Like vmFactory, this Lazy calls get at most once, on first use, and reuses that result
        // afterwards.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
        return instance;
    }
}
