/*
 * Wires an SRFCardsScreen. The constructor nests a SwitchingProvider inside one BoxUseCaseFactory;
 * the SwitchingProvider is built from the app component's payment instruments repository, the
 * activity component's bfSwitchingProvider3 and the literal 12, and the BoxUseCaseFactory adds
 * further providers and the literal 9. inject sets the android injector, a lazy view-model factory
 * over that object, the SRF refresh helper and the configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFCardsScreenInjector implements AndroidInjector<SRFCardsScreen> {

    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final BoxUseCaseFactory interactor;

    public SRFCardsScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        this.interactor =
                new BoxUseCaseFactory(
                        new SwitchingProvider(
                                parentComponent.paymentInstrumentsRepositoryProvider,
                                component.bfSwitchingProvider3,
                                12),
                        component.domainProvider6,
                        parentComponent.logoutHelperProvider,
                        component.sessionProvider,
                        9);
    }

    @Override
    public final void inject(SRFCardsScreen instance) {
        injectSRFCardsScreen(instance, component);
    }

    private SRFCardsScreen injectSRFCardsScreen(SRFCardsScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        // srfRefreshHelper comes from the app component and configuration from the activity
        // component, each read by a get call at injection time.
        instance.srfRefreshHelper = parentComponent.srfRefreshHelperProvider.get();
        instance.configuration = component.sessionProvider.get();
        return instance;
    }
}
