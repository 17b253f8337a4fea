/*
 * Keeps the app and activity components. For each non-null PSChooseSubFlowScreen given to create,
 * it returns a new PSChooseSubFlowScreenInjector built from both.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen;
import injection.AppComponent;

public final class PSChooseSubFlowScreenSubcomponentFactory
    implements AndroidInjector.Factory<PSChooseSubFlowScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public PSChooseSubFlowScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<PSChooseSubFlowScreen> create(
      PSChooseSubFlowScreen instance) {
    // A null screen throws NullPointerException; the screen is not passed on.
    Objects.requireNonNull(instance);
    return new PSChooseSubFlowScreenInjector(component, screenComponent);
  }
}
