/*
 * Creates ZWCardVerificationScreenInjector instances from the activity component only, since that
 * injector's constructor takes nothing else. create rejects a null screen and otherwise returns a
 * new injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen;
import injection.AppComponent;

public final class ZWCardVerificationScreenSubcomponentFactory
    implements AndroidInjector.Factory<ZWCardVerificationScreen> {
  public final ActivityComponent screenComponent;

  public ZWCardVerificationScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<ZWCardVerificationScreen> create(
      ZWCardVerificationScreen instance) {
    // A null screen throws NullPointerException here.
    Objects.requireNonNull(instance);
    return new ZWCardVerificationScreenInjector(screenComponent);
  }
}
