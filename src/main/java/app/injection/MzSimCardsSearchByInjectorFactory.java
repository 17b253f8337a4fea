/*
 * Builds a new MZSimCardsSearchByInjector for each MZSimCardsSearchByScreen, passing on the two
 * components kept since construction, so each call returns a distinct injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByScreen;
import injection.AppComponent;

public final class MzSimCardsSearchByInjectorFactory implements AndroidInjector.Factory<MZSimCardsSearchByScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public MzSimCardsSearchByInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<MZSimCardsSearchByScreen> create(MZSimCardsSearchByScreen instance) {
      // A null screen raises NullPointerException before any injector exists; otherwise the screen
      // is not used.
      Preconditions.checkNotNull(instance);
      return new MZSimCardsSearchByInjector(module, component);
    }
}
