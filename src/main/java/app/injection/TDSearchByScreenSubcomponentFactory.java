/*
 * Returns a fresh TDSearchByScreenInjector from each create() call, built from the application and
 * activity components held since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByScreen;
import injection.AppComponent;

public final class TDSearchByScreenSubcomponentFactory
    implements AndroidInjector.Factory<TDSearchByScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public TDSearchByScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<TDSearchByScreen> create(TDSearchByScreen instance) {
    // A null screen throws NullPointerException here; the screen itself is not read further.
    Objects.requireNonNull(instance);

    return new TDSearchByScreenInjector(main, component);
  }
}
