/*
 * Builds injectors for SRFReceiveCardsDetailsScreen: the constructor keeps the application and
 * activity components, and each create() turns them into a new
 * SRFReceiveCardsDetailsScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;
import injection.AppComponent;

public final class SRFReceiveCardsDetailsScreenSubcomponentFactory
    implements AndroidInjector.Factory<SRFReceiveCardsDetailsScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public SRFReceiveCardsDetailsScreenSubcomponentFactory(
      AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<SRFReceiveCardsDetailsScreen> create(
      SRFReceiveCardsDetailsScreen instance) {
    // A null screen throws NullPointerException before anything is built; otherwise the screen is
    // only checked.
    Objects.requireNonNull(instance);

    return new SRFReceiveCardsDetailsScreenInjector(main, component);
  }
}
