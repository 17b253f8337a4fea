/*
 * Injects a VerificationScannerScreen with a view-model factory over a BoxInteractorsFactory. The
 * constructor first builds a PaymentInstrumentUseCaseProvider over transferRepositoryProvider. It
 * then feeds that provider into the box interactor together with a BoxUseCaseFactory and the
 * activity-level string and feedback providers. Each inject call sets the injector, the factory
 * and the session.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.verificationflow.scanner.VerificationScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class VerificationScannerScreenMembersInjector implements AndroidInjector {
    public final PaymentInstrumentUseCaseProvider paymentInstrumentInteractor;

    public final BoxInteractorsFactory boxInteractor;

    public final ActivityComponent activityComponent;

    public VerificationScannerScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // This must be assigned before boxInteractor, which reads this field; Java's
        // definite-assignment rule rejects reading the final field before this line.
        this.paymentInstrumentInteractor = new PaymentInstrumentUseCaseProvider(appComponent.transferRepositoryProvider, 5);
        // transferRepositoryProvider also reaches the box interactor through
        // SyncServiceFactory.ofAnalytics, so both interactors share one analytics source.
        this.boxInteractor = new BoxInteractorsFactory(paymentInstrumentInteractor, SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), new BoxUseCaseFactory(appComponent.sessionManagerProvider, appComponent.transferDetailsRepositoryProvider, activityComponent.domainProvider4, appComponent.transferSyncProvider, 7), activityComponent.stringProvider, activityComponent.feedbackPlayerProvider, 5);
    }

    @Override
    public final void inject(Object screen) {
        VerificationScannerScreen injectee = (VerificationScannerScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        // Only boxInteractor is wrapped, so this injector gives the screen
        // paymentInstrumentInteractor only by way of boxInteractor.
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxInteractor));
        injectee.session = activityComponent.sessionConfigProvider.get();
    }
}
