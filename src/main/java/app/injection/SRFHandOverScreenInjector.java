/*
 * Injects an SRFHandOverScreen with the activity's injector, a view-model factory backed by a
 * SyncUseCaseFactory, an office helper and the session configuration. The SyncUseCaseFactory is
 * built once in the constructor and shared across inject calls. The helper and configuration are
 * fetched anew on every call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFHandOverScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public final SyncUseCaseFactory syncInteractor;
  
  public SRFHandOverScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
    // UseCaseProvider.create builds a provider here from the payment instruments repository
    // provider. The trailing integer is passed as given.
    syncInteractor = new SyncUseCaseFactory(paramAppComponent.sessionManagerProvider, UseCaseProvider.create(paramAppComponent.paymentInstrumentsRepositoryProvider), paramActivityComponent.domainProvider7, paramAppComponent.authorizationHandlerProvider, paramAppComponent.srfRefreshHelperProvider, paramActivityComponent.sessionProvider, 10);
  }
  
  @Override
  public void inject(Object paramObject) {
    SRFHandOverScreen paramObjectCasted = (SRFHandOverScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    paramObjectCasted.officeHelper = component.officeNameResolver.get();
    paramObjectCasted.configuration = screenComponent.sessionProvider.get();
  }
}
