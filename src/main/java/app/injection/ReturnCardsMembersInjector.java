/*
 * Injects a ReturnCardsScreen. The constructor builds a ReturnItemsViewModelFactory from app-level
 * session, transactions, box and daily-counters-sync providers plus the activity's domain and
 * bfSwitchingProvider3, then wraps it inside a SyncServiceFactory. inject() sets the activity
 * injector, a lazy view-model factory over that object, officeHelper and configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsViewModelFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ReturnCardsMembersInjector implements AndroidInjector {
  public final SyncServiceFactory returnCardsUseCase;

  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public ReturnCardsMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.componentImpl = appComponent;
    this.parentComponent = activityComponent;
    // The ReturnItemsViewModelFactory is created once here, and every later inject() shares it
    // through returnCardsUseCase.
    this.returnCardsUseCase = new SyncServiceFactory(16, new ReturnItemsViewModelFactory(appComponent.sessionManagerProvider, appComponent.transactionsRepositoryProvider, appComponent.boxRepositoryProvider, activityComponent.domainProvider, activityComponent.bfSwitchingProvider3, appComponent.dailyCountersSyncProvider, 0));
  }

  @Override
  public void inject(Object seedInstance) {
    ReturnCardsScreen instance = (ReturnCardsScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(returnCardsUseCase));
    // officeHelper is taken from authorizationHandlerProvider. DistributeScreenMembersInjector, by
    // contrast, fills its officeHelper from officeNameResolver.
    instance.officeHelper = componentImpl.authorizationHandlerProvider.get();
    instance.configuration = parentComponent.sessionProvider.get();
  }
}
