/*
 * Creates an injector for an AddWitnessScreen and hands it the same two components this factory
 * was built with. The screen instance is only checked, not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreen;
import injection.AppComponent;

public final class AddWitnessScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public final ActivityComponent subcomponent;

  public AddWitnessScreenInjectorFactory(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Casting and null-checking first means a wrong type fails with ClassCastException and null
    // fails with NullPointerException, both before any injector is built.
    Objects.requireNonNull((AddWitnessScreen) instance);
    return new AddWitnessScreenInjector(component, subcomponent);
  }
}
