/*
 * Injects an MZEditPhoneNumberScreen with its android injector and a view-model factory. The
 * constructor builds one BoxInteractorsFactory that nests an UpdateSimCardsProvider, which itself
 * takes a SyncUseCaseFactory2, and a PaymentInstrumentUseCaseProvider. All of them are fed from
 * app-component repositories plus activity-level analytics, domain, feedback and string providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCardsProvider;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZEditPhoneNumberScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    /**
     * Created once per injector, so every injected screen gets a factory over this same object.
     */
    public final BoxInteractorsFactory phoneNumberInteractor;

    public MZEditPhoneNumberScreenInjector(AppComponent component, ActivityComponent activityComponent) {
        super();
        BoxInteractorsFactory boxInteractorsFactory;
        this.component = activityComponent;
        // configRepositoryProvider, paymentInstrumentsRepositoryProvider and
        // recordsUseCaseProvider each feed two of the nested objects, so a change to one of those
        // providers is seen by both.
        boxInteractorsFactory = new BoxInteractorsFactory(activityComponent.analyticsSwitchingProvider, new UpdateSimCardsProvider(component.recordsUseCaseProvider, component.paymentInstrumentsRepositoryProvider, new SyncUseCaseFactory2(component.configRepositoryProvider, component.paymentInstrumentsRepositoryProvider, component.recordsUseCaseProvider, 5), component.sessionManagerProvider, activityComponent.domainProvider3, component.workManagerProvider, component.syncStateProvider), new PaymentInstrumentUseCaseProvider(component.configRepositoryProvider, 4), activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 4);
        this.phoneNumberInteractor = boxInteractorsFactory;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final MZEditPhoneNumberScreen mZEditPhoneNumberScreen;
        // Throws ClassCastException for any other type of object.
        mZEditPhoneNumberScreen = (MZEditPhoneNumberScreen) object;
        mZEditPhoneNumberScreen.androidInjector = this.component.activityInjector();
        mZEditPhoneNumberScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.phoneNumberInteractor));
    }
}
