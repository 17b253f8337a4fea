/*
 * Injects an SRFReceiveCardsScreen. The constructor chains two providers: an analytics
 * SwitchingProvider over the box repository, then the zw interactor SwitchingProvider, which takes
 * the first among its nine arguments. Each inject call wraps the interactor in a fresh lazy handle
 * for the view-model factory. It then sets the refresh helper, configuration and session reader
 * from their providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFReceiveCardsScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final SwitchingProvider analytics;
    public final pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider interactor;

    public SRFReceiveCardsScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Must run before the interactor line, because that constructor reads this.analytics;
        // reversing the two lines would pass null.
        this.analytics = new SwitchingProvider(appComponent.boxRepositoryProvider, activityComponent.bfSwitchingProvider3, 14);
        // UseCaseProvider.create is applied here to the payment-instruments repository provider,
        // and its result goes fifth. The trailing int is passed unchanged.
        this.interactor = new pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider(appComponent.sessionManagerProvider, this.analytics, activityComponent.syncUseCaseFactory2c, activityComponent.sessionProvider, UseCaseProvider.create(appComponent.paymentInstrumentsRepositoryProvider), activityComponent.boxPiSwitchingProvider, appComponent.officeNameResolver, appComponent.srfRefreshHelperProvider, 2);
    }

    @Override
    public final void inject(Object screenRaw) {
        SRFReceiveCardsScreen screen = (SRFReceiveCardsScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.interactor));
        screen.srfRefreshHelper = this.appComponent.srfRefreshHelperProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.sessionReader = this.appComponent.sessionManagerProvider.get();
    }
}
