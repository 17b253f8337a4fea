/*
 * Creates an MZSimCardsBeneficiaryScreenInjector over the stored app and activity components each
 * time create is called. The screen argument is checked but not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsBeneficiaryScreen;
import injection.AppComponent;

public final class MZSimCardsBeneficiaryScreenSubcomponentFactory
  implements AndroidInjector.Factory {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public MZSimCardsBeneficiaryScreenSubcomponentFactory(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public AndroidInjector create(Object paramObject) {
    MZSimCardsBeneficiaryScreen paramObjectCasted = (MZSimCardsBeneficiaryScreen)paramObject;
    // The result is unused; on a null screen this call throws NullPointerException.
    paramObjectCasted.getClass();
    return new MZSimCardsBeneficiaryScreenInjector(component, screenComponent);
  }
}
