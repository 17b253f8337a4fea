/*
 * Returns a new MZModifyPhoneNumberConfirmationScreenInjector for each create call, built from the
 * app and activity components given at construction. The passed screen only goes through a type
 * cast and a null check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberConfirmationScreen;
import injection.AppComponent;

public final class MZModifyPhoneNumberConfirmationScreenSubcomponentFactory
  implements AndroidInjector.Factory {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public MZModifyPhoneNumberConfirmationScreenSubcomponentFactory(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public AndroidInjector create(Object paramObject) {
    MZModifyPhoneNumberConfirmationScreen paramObjectCasted = (MZModifyPhoneNumberConfirmationScreen)paramObject;
    // getClass serves as the null check: a null argument throws NullPointerException before any
    // injector is created.
    paramObjectCasted.getClass();
    return new MZModifyPhoneNumberConfirmationScreenInjector(component, screenComponent);
  }
}
