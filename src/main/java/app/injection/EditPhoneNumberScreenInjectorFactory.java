/*
 * Creates an MZEditPhoneNumberScreenInjector for an MZEditPhoneNumberScreen, passing along the app
 * and activity components given at construction. Each create call builds a new injector.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen;
import injection.AppComponent;

public final class EditPhoneNumberScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public EditPhoneNumberScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails here with ClassCastException.
    var arg = (MZEditPhoneNumberScreen) instance;
    return new MZEditPhoneNumberScreenInjector(appComponent, screenComponent);
  }
}
