/*
 * Injects a ConfirmationScreen by fetching its fields from application and activity providers at
 * inject() time. The constructor only stores the two components, so nothing is resolved until a
 * screen is injected.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ConfirmationScreenInjector implements AndroidInjector<ConfirmationScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public ConfirmationScreenInjector(AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  /**
   * sessionReader and userSessionReader both come from main.sessionManagerProvider, with a separate get() for
   * each field.
   */
  @Override public final void inject(ConfirmationScreen instance) {
    instance.androidInjector = component.activityInjector();
    instance.sessionReader = main.sessionManagerProvider.get();
    // Unlike the two session readers, the configuration comes from the activity component.
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    // This provider is owned by the activity component rather than built here; each inject() wraps
    // it in a new lazy.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
    instance.userSessionReader = main.sessionManagerProvider.get();
    // Only resolved here; the result is not kept.
    main.officeNameResolver.get();
  }
}
