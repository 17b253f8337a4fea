/*
 * Supplies injectors for MZScopecardsAddWitnessScreen. Each create() returns a
 * ScopecardsAddWitnessInjector, built fresh from the application and activity components held
 * since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsAddWitnessScreen;
import injection.AppComponent;

public final class MZScopecardsAddWitnessScreenSubcomponentFactory
    implements AndroidInjector.Factory<MZScopecardsAddWitnessScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public MZScopecardsAddWitnessScreenSubcomponentFactory(
      AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<MZScopecardsAddWitnessScreen> create(
      MZScopecardsAddWitnessScreen instance) {
    // A null screen throws NullPointerException; the screen is not passed on to the injector.
    Objects.requireNonNull(instance);

    return new ScopecardsAddWitnessInjector(main, component);
  }
}
