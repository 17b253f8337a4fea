/*
 * Creates a new ZWCardsDistributionConfirmationScreenInjector on each create() call from the
 * application and activity components saved by the constructor, so screens never share an
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationScreen;
import injection.AppComponent;

public final class ZWCardsDistributionConfirmationScreenSubcomponentFactory implements
    AndroidInjector.Factory<ZWCardsDistributionConfirmationScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public ZWCardsDistributionConfirmationScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<ZWCardsDistributionConfirmationScreen> create(
      ZWCardsDistributionConfirmationScreen instance) {
    // A null screen throws NullPointerException and no injector is built; a non-null screen is not
    // read.
    Objects.requireNonNull(instance);

    return new ZWCardsDistributionConfirmationScreenInjector(main, component);
  }
}
