/*
 * Injects the home type-choice screen with its view-model factories and several application
 * services. The constructor builds one PsSwitchingProvider and passes it sessionManagerProvider in
 * two argument positions. inject wraps that provider in a new DoubleCheck lazy on each call. It
 * fetches the session reader, connectivity monitor, sync helper and authorization handler at
 * injection time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChooseTypeScreenInjector implements AndroidInjector {
  public final PsSwitchingProvider chooseTypeInteractor;

  public final AppComponent component;

  public final ActivityComponent subcomponent;

  public ChooseTypeScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    this.chooseTypeInteractor = new PsSwitchingProvider(component.sessionManagerProvider, subcomponent.sessionProvider, component.logoutHelperProvider, component.sessionManagerProvider, component.synchronizerSelectorProvider, 
            subcomponent.syncViewModelFactory, component.syncHelperProvider, 2);
  }

  @Override
  public final void inject(Object instance) {
    ChooseTypeScreen target = (ChooseTypeScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(chooseTypeInteractor));
    // mainViewModelProvider is a method on the subcomponent, called once per injection rather than
    // stored in this injector.
    target.mainActivityVMFactory = subcomponent.mainViewModelProvider();
    target.sessionReader = component.sessionManagerProvider.get();
    target.networkStatusHelper = component.connectivityMonitorProvider.get();
    target.configuration = subcomponent.sessionProvider.get();
    target.syncHelper = component.syncHelperProvider.get();
    target.officeHelper = component.authorizationHandlerProvider.get();
  }
}
