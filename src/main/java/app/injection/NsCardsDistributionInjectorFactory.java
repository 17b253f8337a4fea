/*
 * Creates a new NsCardsDistributionInjector per create call from the stored components, so each
 * call also builds a fresh CardsTeldaTixProvider in that injector's constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionScreen;
import injection.AppComponent;

public final class NsCardsDistributionInjectorFactory implements AndroidInjector.Factory<NSCardsDistributionScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public NsCardsDistributionInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<NSCardsDistributionScreen> create(NSCardsDistributionScreen instance) {
      // Throws NullPointerException for a null screen; the screen is not passed on.
      Preconditions.checkNotNull(instance);
      return new NsCardsDistributionInjector(module, component);
    }
}
