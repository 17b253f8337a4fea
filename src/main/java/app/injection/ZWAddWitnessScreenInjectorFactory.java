/*
 * Creates a ZWAddWitnessScreenInjector for a ZWAddWitnessScreen and hands the new injector only
 * the ActivityComponent, matching that injector's constructor.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreen;
import injection.AppComponent;

public final class ZWAddWitnessScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final ActivityComponent component;

  public ZWAddWitnessScreenInjectorFactory(AppComponent appComponent, ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (ZWAddWitnessScreen) instance;
    return new ZWAddWitnessScreenInjector(component);
  }
}
