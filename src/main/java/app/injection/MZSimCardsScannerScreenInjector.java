/*
 * Injects an MZSimCardsScannerScreen. The constructor builds one SwitchingSyncFactory through
 * create from eleven providers. Each inject call gives the screen the activity injector, the
 * current configuration and document helper, and a view-model factory around a fresh lazy handle
 * to that one factory. The field is named synchronizer, but the shown code uses it only as the
 * view-model factory's source.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsScannerScreenInjector implements AndroidInjector {

    public final SwitchingSyncFactory synchronizer;
    public final ActivityComponent activityComponent;

    public MZSimCardsScannerScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Every argument except appComponent.sessionManagerProvider comes from the activity component. The order
        // must match SwitchingSyncFactory.create.
        this.synchronizer = SwitchingSyncFactory.create(
                activityComponent.distributionSwitchingProvider,
                activityComponent.dailyCountersUseCaseProvider3,
                activityComponent.bfSwitchingProvider,
                activityComponent.bfSwitchingProvider3,
                activityComponent.boxInteractorFactory2,
                activityComponent.documentHelperProvider,
                activityComponent.searchFieldsProvider,
                activityComponent.feedbackPlayerProvider,
                activityComponent.stringProvider,
                appComponent.sessionManagerProvider,
                activityComponent.sessionProvider
        );
    }

    @Override
    public void inject(Object object) {
        MZSimCardsScannerScreen screen = (MZSimCardsScannerScreen) object;
        // The local alias only shortens the reads below.
        ActivityComponent activity = activityComponent;
        screen.androidInjector = activity.activityInjector();
        screen.configuration = activity.sessionProvider.get();
        screen.documentHelper = activity.documentHelperProvider.get();
        // DoubleCheck.lazy calls the factory's get at most once per handle, so each injected
        // screen sees a single cached result.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
    }
}
