/*
 * Fills a JO SIM card verification comment dialog with the activity injector and two view-model
 * factories. Both source objects are built once in the constructor from providers on the app and
 * activity components, so every dialog injected by one instance receives the same two sources.
 * Inject then wraps each source in a DoubleCheck lazy and hands it to a new ViewModelFactory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JOSimCardVerificationMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public final SyncUseCaseFactory simCardsVerificationRepository;

    public final DomainProvider simCardsRepository;

    public JOSimCardVerificationMembersInjector(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;

        // SyncServiceFactory.ofAnalytics wraps the transfer repository provider before
        // SyncUseCaseFactory.create receives it along with five further app and activity
        // providers. Their positions must follow the create parameter list.
        simCardsVerificationRepository = SyncUseCaseFactory.create(SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), appComponent.transferListProvider, appComponent.transferInteractorProvider, appComponent.sessionManagerProvider, sessionComponent.feedbackPlayerProvider, sessionComponent.syncServiceFactory3);

        // Shares syncServiceFactory3 with the source above, so both view-model factories draw on
        // the same activity provider.
        simCardsRepository = new DomainProvider(appComponent.transferFetchProvider,appComponent.transferStatusProvider,sessionComponent.syncServiceFactory3, 16);
    }

    @Override
    public void inject(Object object) {
        JOSimCardVerificationAddCommentDialog dialog = (JOSimCardVerificationAddCommentDialog) object;
        ((JOSimCardVerificationAddCommentDialog) object).androidInjector = sessionComponent.activityInjector();
        // Each inject builds a new DoubleCheck lazy, which calls the source's get at most once and
        // then caches the result. The cache therefore lives per dialog, not per injector.
        dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(simCardsVerificationRepository));
        dialog.simCardVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(simCardsRepository));
    }
}
