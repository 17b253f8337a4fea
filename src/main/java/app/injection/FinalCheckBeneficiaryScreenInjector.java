/*
 * Injects a FinalCheckBeneficiaryScreen. The session reader, configuration and document helper are
 * fetched eagerly from the two components. The view-model factory wraps the activity component's
 * lnsDistributeViewModelFactory2 provider instead of one built here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class FinalCheckBeneficiaryScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public FinalCheckBeneficiaryScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public void inject(Object paramObject) {
    FinalCheckBeneficiaryScreen paramObjectCasted = (FinalCheckBeneficiaryScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.sessionReader = component.sessionManagerProvider.get();
    paramObjectCasted.configuration = screenComponent.sessionProvider.get();
    paramObjectCasted.documentHelper = screenComponent.documentHelperProvider.get();
    // Because this provider lives on the activity component, screens injected by different
    // injectors over that component share it. The Lazy around it is still new on each call.
    paramObjectCasted.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenComponent.lnsDistributeViewModelFactory2));
  }
}
