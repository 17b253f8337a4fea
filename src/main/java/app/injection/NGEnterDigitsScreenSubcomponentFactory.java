/*
 * Produces a fresh NGEnterDigitsScreenInjector on each create() call, built from the application
 * and activity components captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen;
import injection.AppComponent;

public final class NGEnterDigitsScreenSubcomponentFactory
    implements AndroidInjector.Factory<NGEnterDigitsScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public NGEnterDigitsScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<NGEnterDigitsScreen> create(
      NGEnterDigitsScreen instance) {
    // A null screen fails here with NullPointerException; the screen itself is not passed on.
    Objects.requireNonNull(instance);

    return new NGEnterDigitsScreenInjector(main, component);
  }
}
