/*
 * Creates a LoginScreenInjector over the stored app and login components. Every create call
 * returns a new injector sharing those two components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import injection.AppComponent;

public final class LoginScreenSubcomponentFactory
  implements AndroidInjector.Factory {
  public final AppComponent component;
  
  public final LoginComponent loginComponent;
  
  public LoginScreenSubcomponentFactory(final AppComponent paramAppComponent, final LoginComponent paramLoginComponent) {
    component = paramAppComponent;
    loginComponent = paramLoginComponent;
  }
  
  @Override
  public AndroidInjector create(Object paramObject) {
    LoginScreen loginScreen = (LoginScreen)paramObject;
    // Throws NullPointerException for a null screen; the screen is otherwise unused.
    loginScreen.getClass();
    return new LoginScreenInjector(component, loginComponent);
  }
}
