/*
 * Injects an MLDistributeVerificationFragment. The constructor builds one
 * MultiCountryDistributeViewModelProvider through createMl, mostly from activity-component
 * providers. The fragment gets the activity injector, the current configuration and document
 * helper, and a view-model factory around a fresh lazy handle to that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeVerificationFragment;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLDistributionScreenInjector implements AndroidInjector {

    public final ActivityComponent activityComponent;
    public final MultiCountryDistributeViewModelProvider interactor;

    public MLDistributionScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // createMl takes twelve providers in a fixed order. Ten come from the activity component;
        // sessionManagerProvider and configValuesProvider come from the app component. Swapping
        // two arguments of the same type would wire the wrong dependency without a compile error.
        this.interactor = MultiCountryDistributeViewModelProvider.createMl(
                activityComponent.bfSwitchingProvider,
                activityComponent.bfSwitchingProvider3,
                activityComponent.boxInteractorFactory2,
                activityComponent.distributionSwitchingProvider,
                activityComponent.dailyCountersUseCaseProvider3,
                activityComponent.searchFieldsProvider,
                appComponent.sessionManagerProvider,
                activityComponent.documentHelperProvider,
                activityComponent.sessionProvider,
                activityComponent.feedbackPlayerProvider,
                activityComponent.stringProvider,
                appComponent.configValuesProvider
        );
    }

    @Override
    public void inject(Object object) {
        MLDistributeVerificationFragment fragment = (MLDistributeVerificationFragment) object;

        fragment.androidInjector = activityComponent.activityInjector();
        fragment.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        fragment.configuration = activityComponent.sessionProvider.get();
        fragment.documentHelper = activityComponent.documentHelperProvider.get();
    }
}
