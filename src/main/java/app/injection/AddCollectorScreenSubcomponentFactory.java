/*
 * Builds the injector for an AddCollectorScreen. create throws NullPointerException for a null
 * screen and otherwise returns a fresh AddCollectorScreenInjector over the two components held
 * here, so each call yields a separate injector and the screen itself is never passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen;
import injection.AppComponent;

public final class AddCollectorScreenSubcomponentFactory
    implements AndroidInjector.Factory<AddCollectorScreen> {
  public final AppComponent parentComponent;

  public final ActivityComponent component;

  public AddCollectorScreenSubcomponentFactory(AppComponent parentComponent, ActivityComponent component) {
    this.parentComponent = parentComponent;
    this.component = component;
  }

  @Override
  public final AndroidInjector create(AddCollectorScreen instance) {
    Objects.requireNonNull(instance);
    return new AddCollectorScreenInjector(parentComponent, component);
  }
}
