/*
 * Checks that the seed is a non-null CGVerificationScreen and returns a new
 * CGVerificationMembersInjector over the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import injection.AppComponent;

public final class CGVerificationMembersInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public CGVerificationMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type fails the cast with ClassCastException, and a null seed fails getClass() with
    // NullPointerException, so neither case builds an injector.
    CGVerificationScreen instance = (CGVerificationScreen) seedInstance;
    instance.getClass();
    // Each create() call builds a fresh injector, and that injector's constructor builds a fresh
    // BoxPiSwitchingProvider.
    return new CGVerificationMembersInjector(componentImpl, parentComponent);
  }
}
