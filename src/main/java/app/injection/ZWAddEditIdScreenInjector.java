/*
 * Wires a ZWAddEditIdScreen. inject sets the android injector and the document helper, then builds
 * a new PaymentInstrumentUseCaseProvider over the activity component's syncServiceFactory4 with
 * the literal 15 and wraps it in a lazy view-model factory, so each injected screen gets its own
 * provider object.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen;
import dagger.internal.DoubleCheck;

public final class ZWAddEditIdScreenInjector implements AndroidInjector<ZWAddEditIdScreen> {
    public final ActivityComponent component;

    public final PaymentInstrumentUseCaseProvider interactor;

    public ZWAddEditIdScreenInjector(ActivityComponent component) {
        this.component = component;
        this.interactor =
                new PaymentInstrumentUseCaseProvider(component.syncServiceFactory2, 15);
    }

    @Override
    public final void inject(ZWAddEditIdScreen instance) {
        injectZWAddEditIdScreen(instance, component);
    }

    /**
     * inject discards the returned screen; only the field assignments matter, and the document
     * helper is read by a get call at injection time.
     */
    private ZWAddEditIdScreen injectZWAddEditIdScreen(ZWAddEditIdScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.documentHelper = component.documentHelperProvider.get();
        // Case 15 takes the ZWSaveBeneficiaryDocumentInteractor that syncServiceFactory4 builds.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(
                new PaymentInstrumentUseCaseProvider(component.syncServiceFactory4, 15)));
        return instance;
    }
}
