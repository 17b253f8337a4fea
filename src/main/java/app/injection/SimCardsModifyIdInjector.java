/*
 * Fills an MZSimCardsModifyIdScreen's fields: one SwitchingSyncFactory is made in the constructor
 * and shared through DoubleCheck.lazy on each inject call, while configuration, document helper
 * and registry are read from providers at injection time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SimCardsModifyIdInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;

    public final SwitchingSyncFactory synchronizer;

    public SimCardsModifyIdInjector(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Only providers are passed and none is called, so building this injector resolves no
        // dependency.
        this.synchronizer = SwitchingSyncFactory.create(activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.documentHelperProvider, activityComponent.searchFieldsProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, appComponent.sessionManagerProvider, activityComponent.sessionProvider);
    }

    @Override
    public final void inject(Object _instance) {
        injectMZSimCardsModifyIdScreen((MZSimCardsModifyIdScreen) _instance);
    }

    private MZSimCardsModifyIdScreen injectMZSimCardsModifyIdScreen(
            MZSimCardsModifyIdScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        instance.configuration = activityComponent.sessionProvider.get();
        instance.documentHelper = activityComponent.documentHelperProvider.get();
        // The Lazy calls the synchronizer's get at most once, on first use, and reuses that result
        // afterwards.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
        // modifyIdScreenRegistry comes from searchFieldsProvider, the same provider handed to the
        // synchronizer, read here at injection time.
        instance.modifyIdScreenRegistry = activityComponent.searchFieldsProvider.get();
        return instance;
    }
}
