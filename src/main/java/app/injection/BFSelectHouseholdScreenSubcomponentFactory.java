/*
 * Creates injectors for BFSelectHouseholdScreen: it stores the two components at construction, and
 * each create() call returns a new BFSelectHouseholdScreenInjector built from them.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold.BFSelectHouseholdScreen;
import injection.AppComponent;

public final class BFSelectHouseholdScreenSubcomponentFactory
    implements AndroidInjector.Factory<BFSelectHouseholdScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public BFSelectHouseholdScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<BFSelectHouseholdScreen> create(
      BFSelectHouseholdScreen instance) {
    // A null screen throws NullPointerException here; apart from this check the instance is not
    // used.
    Objects.requireNonNull(instance);

    return new BFSelectHouseholdScreenInjector(main, component);
  }
}
