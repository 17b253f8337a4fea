/*
 * On each create call, null-checks the ChooseTypeScreen and returns a new ChooseTypeScreenInjector
 * over the app and activity components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import injection.AppComponent;

public final class ChooseTypeScreenSubcomponentFactory
    implements AndroidInjector.Factory<ChooseTypeScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public ChooseTypeScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<ChooseTypeScreen> create(
      ChooseTypeScreen instance) {
    // The screen is not passed to the injector; this check is its only use here.
    Objects.requireNonNull(instance);
    return new ChooseTypeScreenInjector(component, screenComponent);
  }
}
