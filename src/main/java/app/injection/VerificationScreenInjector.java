/*
 * Injects the verification-flow screen with a lazy view-model factory over one
 * BoxInteractorsFactory. The constructor first builds a PaymentInstrumentUseCaseProvider over the
 * transfer repository. It then passes that provider, an analytics SyncServiceFactory, a
 * BoxUseCaseFactory over the session, transfer details, domain and transfer-sync providers, and
 * the activity's string and feedback providers into the box factory. inject adds the activity
 * session.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class VerificationScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final BoxInteractorsFactory boxInteractor;
    /**
     * inject never reads this field; the box factory is its only consumer in this class.
     */
    public final PaymentInstrumentUseCaseProvider paymentInstrumentInteractor;

    public VerificationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        // This must run before boxInteractor is built, because that constructor reads the field;
        // assigned later, it would pass null.
        this.paymentInstrumentInteractor = new PaymentInstrumentUseCaseProvider(appComponent.transferRepositoryProvider, 5);
        // transferRepositoryProvider feeds both the payment-instrument provider above and
        // SyncServiceFactory.ofAnalytics here.
        this.boxInteractor = new BoxInteractorsFactory(this.paymentInstrumentInteractor, SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), new BoxUseCaseFactory(appComponent.sessionManagerProvider, appComponent.transferDetailsRepositoryProvider, activityComponent.domainProvider, appComponent.transferSyncProvider, 7), activityComponent.stringProvider, activityComponent.feedbackPlayerProvider, 5);
    }

    @Override
    public final void inject(Object obj) {
        VerificationScreen verificationScreen = (VerificationScreen) obj;
        verificationScreen.androidInjector = this.component.activityInjector();
        verificationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.boxInteractor));
        verificationScreen.session = this.component.sessionProvider.get();
    }
}
