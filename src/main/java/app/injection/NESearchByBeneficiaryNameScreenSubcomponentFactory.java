/*
 * Creates an NESearchByBeneficiaryNameScreenInjector for each screen from the activity component
 * only; the constructor also takes an AppComponent but does not store it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen;
import injection.AppComponent;

public final class NESearchByBeneficiaryNameScreenSubcomponentFactory implements
    AndroidInjector.Factory<NESearchByBeneficiaryNameScreen> {

  public final ActivityComponent component;

  public NESearchByBeneficiaryNameScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.component = component;
  }

  @Override public final AndroidInjector<NESearchByBeneficiaryNameScreen> create(
      NESearchByBeneficiaryNameScreen instance) {
    // A null screen throws NullPointerException; the screen is not otherwise used.
    Objects.requireNonNull(instance);

    return new NESearchByBeneficiaryNameScreenInjector(component);
  }
}
