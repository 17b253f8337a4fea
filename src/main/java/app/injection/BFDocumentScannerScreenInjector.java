/*
 * Injects a BFDocumentScannerScreen. The constructor assembles one SyncUseCaseFactory from
 * app-level and activity-level providers, and inject casts the target and fills its android
 * injector, session configuration and view-model factory. The use-case factory is built once per
 * injector and shared by every inject call, while DoubleCheck.lazy is called anew on each call.
 */
package app.injection;

import app.mapping.MapperFactory;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.bf.usecase.BfUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.BFDocumentScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BFDocumentScannerScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncUseCaseFactory documentScannerInteractor;

    public BFDocumentScannerScreenInjector(AppComponent component, ActivityComponent c) {
        super();
        this.component = c;
        // Mixes providers from the app component and the activity component with two shared
        // objects read from InstanceHolder.INSTANCE fields.
        SyncUseCaseFactory syncUseCaseFactory = new SyncUseCaseFactory(component.countryDistributionsCountersProvider, component.countryBeneficiariesUseCaseProvider, BfUseCaseProvider.InstanceHolder.INSTANCE, c.syncServiceFactory2, MapperFactory.InstanceHolder.INSTANCE, c.feedbackPlayerProvider, 3);
        this.documentScannerInteractor = syncUseCaseFactory;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final BFDocumentScannerScreen bFDocumentScannerScreen;
        // Throws ClassCastException if the object is not a BFDocumentScannerScreen, before any
        // field is set.
        bFDocumentScannerScreen = (BFDocumentScannerScreen) object;
        bFDocumentScannerScreen.androidInjector = this.component.activityInjector();
        bFDocumentScannerScreen.configuration = this.component.sessionProvider.get();
        bFDocumentScannerScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.documentScannerInteractor));
    }
}
