/*
 * Creates a PersonalIdScreenInjector for an NEPersonalIdBeneficiaryScreen and hands the new
 * injector only the ActivityComponent, because that injector's constructor takes nothing else.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen;
import injection.AppComponent;

public final class PersonalIdScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final ActivityComponent component;

  public PersonalIdScreenInjectorFactory(AppComponent appComponent, ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (NEPersonalIdBeneficiaryScreen) instance;
    return new PersonalIdScreenInjector(component);
  }
}
