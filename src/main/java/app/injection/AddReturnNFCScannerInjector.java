/*
 * Injects an AddReturnNFCScannerScreen. The constructor wires one DistributionSwitchingProvider
 * from a mix of app-level and activity-level providers. inject then gives the screen the
 * activity's injector and a view-model factory backed by that provider. The provider graph is
 * built once per injector, so every inject call on the same instance reuses it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnNFCScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class AddReturnNFCScannerInjector implements AndroidInjector {
    public final ActivityComponent screenComponent;

    public final DistributionSwitchingProvider interactor;

    public AddReturnNFCScannerInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
        screenComponent = paramActivityComponent;
        // Both factories are created here rather than read from either component, so each injector
        // instance owns its own pair. The trailing integers are passed through unchanged.
        interactor = new DistributionSwitchingProvider(paramActivityComponent.boxPiSwitchingProvider, new BoxUseCaseFactory(paramAppComponent.paymentInstrumentsRepositoryProvider, paramAppComponent.beneficiaryCountersProvider, paramActivityComponent.bfSwitchingProvider3, paramActivityComponent.sessionProvider, 0), new BoxInteractorsFactory(paramAppComponent.boxRepositoryProvider, paramAppComponent.paymentInstrumentsRepositoryProvider, paramAppComponent.beneficiaryCountersProvider, paramActivityComponent.bfSwitchingProvider3, paramActivityComponent.sessionProvider, 0), paramActivityComponent.boxInteractorFactory, paramActivityComponent.bfSwitchingProvider3, paramActivityComponent.sessionProvider, paramAppComponent.sessionManagerProvider, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.stringProvider, 3);
    }

    @Override
    public void inject(Object paramObject) {
        AddReturnNFCScannerScreen paramObjectCasted = (AddReturnNFCScannerScreen) paramObject;
        paramObjectCasted.androidInjector = screenComponent.activityInjector();
        // DoubleCheck.lazy memoizes the first get on interactor. A new Lazy and ViewModelFactory
        // are made on each inject call, so that caching spans one injected screen only.
        paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
    }
}
