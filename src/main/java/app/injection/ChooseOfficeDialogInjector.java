/*
 * Injects a ChooseOfficeDialog. The constructor builds one SwitchingProvider from the zw
 * cardsdistribution package out of the session manager, a payment-instrument use case,
 * activity-level domain and sync providers, the SRF refresh helper and the session provider.
 * inject casts the target and sets its android injector, a view-model factory that wraps that
 * provider lazily, and an office helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChooseOfficeDialogInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityComponent component;
    public final SwitchingProvider officeInteractor;

    public ChooseOfficeDialogInjector(AppComponent component, ActivityComponent c) {
        super();
        this.appComponent = component;
        this.component = c;
        // The payment-instruments repository reaches the SwitchingProvider only through
        // UseCaseProvider.create.
        SwitchingProvider switchingProvider = new SwitchingProvider(component.sessionManagerProvider, UseCaseProvider.create(component.paymentInstrumentsRepositoryProvider), c.domainProvider2, c.syncUseCaseFactory2, c.syncUseCaseFactory2b, c.domainProvider3, component.srfRefreshHelperProvider, c.sessionProvider, 1);
        this.officeInteractor = switchingProvider;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final ChooseOfficeDialog chooseOfficeDialog;
        chooseOfficeDialog = (ChooseOfficeDialog) object;
        chooseOfficeDialog.androidInjector = this.component.activityInjector();
        chooseOfficeDialog.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.officeInteractor));
        // officeHelper is filled from the app component's authorizationHandlerProvider.
        chooseOfficeDialog.officeHelper = this.appComponent.authorizationHandlerProvider.get();
    }
}
