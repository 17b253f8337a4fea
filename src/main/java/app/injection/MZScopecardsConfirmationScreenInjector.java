/*
 * Injects an MZScopecardsConfirmationScreen from both components. The constructor builds one
 * MultiCountryDistributeViewModelProvider through createMz. Each inject call wraps it in a new
 * lazy handle behind a single ViewModelFactory that is stored in two screen fields. The screen
 * receives the session manager twice, as sessionReader and as session, each from a separate get
 * call on the same provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.network.OfficeNameResolver;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsConfirmationScreenInjector implements AndroidInjector {

    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final MultiCountryDistributeViewModelProvider interactor;

    public MZScopecardsConfirmationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // createMz takes twelve providers. Only sessionManagerProvider comes from the app
        // component; the other eleven come from the activity component, in the order createMz
        // declares.
        this.interactor = MultiCountryDistributeViewModelProvider.createMz(
                activityComponent.bfSwitchingProvider,
                activityComponent.paymentInstrumentUseCaseProvider,
                activityComponent.distributionSwitchingProvider,
                activityComponent.distributionUseCaseProvider,
                activityComponent.dailyCountersUseCaseProvider3,
                activityComponent.searchFieldsProvider,
                appComponent.sessionManagerProvider,
                activityComponent.documentHelperProvider,
                activityComponent.sessionProvider,
                activityComponent.bfSwitchingProvider3,
                activityComponent.feedbackPlayerProvider,
                activityComponent.stringProvider
        );
    }

    @Override
    public void inject(Object screenRaw) {
        MZScopecardsConfirmationScreen screen = (MZScopecardsConfirmationScreen) screenRaw;

        // These locals only shorten the reads below; both still refer to the injector's own
        // fields.
        ActivityComponent activity = activityComponent;
        AppComponent app = appComponent;
        screen.androidInjector = activity.activityInjector();
        screen.sessionReader = app.sessionManagerProvider.get();
        screen.configuration = activity.sessionProvider.get();
        screen.documentHelper = activity.documentHelperProvider.get();
        // Must be assigned before the alias below, which copies this same reference.
        screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        // The flow's base screen builds its view model from this factory, under its own name.
        screen.distributeSharedScannerVmFactory = screen.viewModelFactory;
        screen.session = app.sessionManagerProvider.get();
        OfficeNameResolver officeNameResolver = app.officeNameResolver.get();
    }
}
