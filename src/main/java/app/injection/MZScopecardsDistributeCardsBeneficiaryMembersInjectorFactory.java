/*
 * Checks that the seed is a non-null MZScopecardsDistributeCardsBeneficiaryScreen and returns a
 * new MzScopecardsBeneficiaryInjector over the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class MZScopecardsDistributeCardsBeneficiaryMembersInjectorFactory implements
    AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public MZScopecardsDistributeCardsBeneficiaryMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for any other type, and getClass() throws
    // NullPointerException when the seed is null.
    MZScopecardsDistributeCardsBeneficiaryScreen instance = (MZScopecardsDistributeCardsBeneficiaryScreen) seedInstance;
    instance.getClass();
    // Each create() call returns a separate injector.
    return new MzScopecardsBeneficiaryInjector(componentImpl, parentComponent);
  }
}
