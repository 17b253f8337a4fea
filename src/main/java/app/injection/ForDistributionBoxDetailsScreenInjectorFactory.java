/*
 * Creates the injector for the box-details screen, pairing the stored components with the screen
 * instance and a new StorageModule.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import injection.AppComponent;

public final class ForDistributionBoxDetailsScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public final ActivityComponent subcomponent;

  public ForDistributionBoxDetailsScreenInjectorFactory(AppComponent component,
      ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance throws NullPointerException here; a non-null instance of another type fails
    // at the cast below with ClassCastException.
    Objects.requireNonNull(instance);
    return new ForDistributionBoxDetailsScreenInjector(component, subcomponent, new datamodules.StorageModule(), (ForDistributionBoxDetailsScreen) instance);
  }
}
