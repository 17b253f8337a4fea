/*
 * Injects a ChooseSiteDialog with the activity's injector, the app's session reader, and a
 * view-model factory backed by a SyncViewModelFactory that is built once in the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChooseSiteDialogInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public final SyncViewModelFactory syncInteractor;
  
  public ChooseSiteDialogInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
    // sessionManagerProvider appears in both the first and seventh positions, so both parameters
    // receive the same provider. The DistributionUseCaseProvider is created here over the site
    // repository rather than taken from a component. The trailing integers are passed as given.
    syncInteractor = new SyncViewModelFactory(paramAppComponent.sessionManagerProvider, paramAppComponent.endpointResolverProvider, new DistributionUseCaseProvider(paramAppComponent.distributionSiteRepositoryProvider, 25), paramAppComponent.distributionSiteUseCaseProvider, paramAppComponent.distributionSiteSyncProvider, paramAppComponent.synchronizerSelectorProvider, paramAppComponent.sessionManagerProvider, paramActivityComponent.sessionProvider, paramAppComponent.syncHelperProvider, paramActivityComponent.syncViewModelFactory, 1);
  }
  
  @Override
  public void inject(Object paramObject) {
    ChooseSiteDialog paramObjectCasted = (ChooseSiteDialog)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    // Each call wraps the shared syncInteractor in a new Lazy, so its get runs at most once per
    // dialog.
    paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    paramObjectCasted.sessionReader = component.sessionManagerProvider.get();
  }
}
