/*
 * Injects an SRFAddCardsScreen. The constructor builds one SwitchingProvider from app and activity
 * providers, including a UseCaseProvider created over the payment-instruments repository. Each
 * inject call wraps that provider in a new Lazy for the screen's view-model factory and also sets
 * the activity injector and configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFAddCardsScreenMembersInjector implements AndroidInjector {
    public final SwitchingProvider interactor;

    public final ActivityComponent activityComponent;

    public SRFAddCardsScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        this.interactor = new SwitchingProvider(appComponent.sessionManagerProvider, UseCaseProvider.create(appComponent.paymentInstrumentsRepositoryProvider), activityComponent.domainProvider2, activityComponent.syncUseCaseFactory2, activityComponent.syncUseCaseFactory2b, activityComponent.domainProvider3, appComponent.srfRefreshHelperProvider, activityComponent.sessionConfigProvider, 1);
    }

    @Override
    public final void inject(Object screen) {
        SRFAddCardsScreen injectee = (SRFAddCardsScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        // The configuration comes from sessionProvider, while the interactor above was given
        // sessionConfigProvider; these are two separate providers of the activity component.
        injectee.configuration = activityComponent.sessionProvider.get();
    }
}
