/*
 * Creates injectors for SRFCardsHeldScreen, checking the instance type before returning a new
 * CardsHeldScreenInjector over the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen;
import injection.AppComponent;

public final class CardsHeldScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  public CardsHeldScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
  }

  /**
   * A non-SRFCardsHeldScreen argument throws ClassCastException; each successful call builds a new
   * injector and DomainProvider.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    // Throws on a null instance.
    ((SRFCardsHeldScreen) screen).getClass();
    return new CardsHeldScreenInjector(mainComponent, parent);
  }
}
