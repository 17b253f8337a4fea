/*
 * Fills the injectable fields of a BFAddEditIdScreen from the activity component. The constructor
 * wraps the component's payment-instrument provider once, and every inject call reuses that
 * wrapper, giving the screen a view-model factory around a new lazy handle to it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid.BFAddEditIdScreen;
import dagger.internal.DoubleCheck;

public final class BFAddEditIdScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final PaymentInstrumentUseCaseProvider paymentInstrumentInteractor;

    public BFAddEditIdScreenInjector(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        PaymentInstrumentUseCaseProvider paymentInstruments = activityComponent.paymentInstrumentUseCaseProvider4;
        // Built once per injector from the component's provider plus a fixed int argument, then
        // shared by every inject call.
        this.paymentInstrumentInteractor = new PaymentInstrumentUseCaseProvider(paymentInstruments, 12);
    }

    @Override
    public final void inject(Object screenRaw) {
        BFAddEditIdScreen screen = (BFAddEditIdScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.paymentInstrumentInteractor));
    }
}
