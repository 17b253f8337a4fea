/*
 * Turns a BFAddWitnessScreen seed into a BFAddWitnessInjector bound to the parent activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreen;
import injection.AppComponent;

public final class BFAddWitnessMembersInjectorFactory implements AndroidInjector.Factory {
  public final ActivityComponent parentComponent;

  public BFAddWitnessMembersInjectorFactory(AppComponent appComponent,
      ActivityComponent parentComponent) {
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for any other type, and getClass() throws
    // NullPointerException on a null seed, so create() fails before any injector is built.
    BFAddWitnessScreen instance = (BFAddWitnessScreen) seedInstance;
    instance.getClass();
    return new BFAddWitnessInjector(parentComponent);
  }
}
