/*
 * Injects a document scanner screen with the activity injector, configuration and a view-model
 * factory. The constructor builds a SyncUseCaseFactory from seven arguments: two region use-case
 * providers from the session component, two providers read from static InstanceHolder.INSTANCE
 * fields, two activity-component providers and the int 6.
 */
package app.injection;

import app.prinonor.PrinoNorProvider;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.zw.usecase.ZwUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner.ZWDocumentScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ZWDocumentScannerInjector implements AndroidInjector<ZWDocumentScannerScreen> {
    public final ActivityComponent appComponent;
    public final SyncUseCaseFactory syncInteractor;

    public ZWDocumentScannerInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;

        // The InstanceHolder.INSTANCE providers are read from static fields rather than from a
        // component, so they do not depend on either component passed in.
        this.syncInteractor = new SyncUseCaseFactory(
                sessionComponent.regionDistributionsUseCaseProvider,
                sessionComponent.regionBeneficiariesUseCaseProvider,
                ZwUseCaseProvider.InstanceHolder.INSTANCE,
                appComponent.paymentInstrumentUseCaseProvider5,
                PrinoNorProvider.InstanceHolder.INSTANCE,
                appComponent.feedbackPlayerProvider,
                6
        );
    }

    @Override
    public final void inject(ZWDocumentScannerScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        instance.configuration = appComponent.sessionProvider.get();
        // The factory resolves syncInteractor through a new Lazy, calling get once on first use.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    }
}
