/*
 * Creates a SelectHouseholdIdScreenInjector for each screen from the activity component alone; the
 * AppComponent constructor argument is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen;
import injection.AppComponent;

public final class SelectHouseholdIdScreenSubcomponentFactory
    implements AndroidInjector.Factory<SelectHouseholdIdScreen> {

  public final ActivityComponent component;

  public SelectHouseholdIdScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.component = component;
  }

  @Override public final AndroidInjector<SelectHouseholdIdScreen> create(
      SelectHouseholdIdScreen instance) {
    // A null screen throws NullPointerException; the instance is not passed to the injector.
    Objects.requireNonNull(instance);

    return new SelectHouseholdIdScreenInjector(component);
  }
}
