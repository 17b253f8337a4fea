/*
 * Injects a report-card screen with the activity injector and a view-model factory. The
 * constructor wraps the payment-instruments repository provider in a UseCaseProvider and passes
 * it, after the int 18, to a SyncServiceFactory that the view-model factory later resolves lazily.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFReportCardInjector implements AndroidInjector<SRFReportCardScreen> {
    public final ActivityComponent appComponent;

    public final SyncServiceFactory syncInteractor;


    public SRFReportCardInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;

        // Held only in this local variable, so it is reachable afterwards solely through
        // syncInteractor.
        UseCaseProvider dailyCounters = UseCaseProvider.create(sessionComponent.paymentInstrumentsRepositoryProvider);
        syncInteractor = new SyncServiceFactory(18, dailyCounters);
    }

    @Override
    public final void inject(SRFReportCardScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // A new Lazy per inject call defers syncInteractor's get to first use and caches it for
        // this screen.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    }
}
