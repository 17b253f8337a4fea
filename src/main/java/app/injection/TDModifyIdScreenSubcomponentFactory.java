/*
 * Holds the app and activity components. Every create call with a non-null screen returns a new
 * TDModifyIdScreenInjector over them.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDModifyIdScreen;
import injection.AppComponent;

public final class TDModifyIdScreenSubcomponentFactory
    implements AndroidInjector.Factory<TDModifyIdScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public TDModifyIdScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<TDModifyIdScreen> create(TDModifyIdScreen instance) {
    // A null screen throws NullPointerException; the screen is not handed to the injector.
    Objects.requireNonNull(instance);
    return new TDModifyIdScreenInjector(component, screenComponent);
  }
}
