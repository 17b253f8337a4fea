/*
 * Creates a CardDetailsInjector for a CardDetailsScreen from the two stored components; each
 * create call returns a new injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import injection.AppComponent;

public final class CardDetailsInjectorFactory implements AndroidInjector.Factory<CardDetailsScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public CardDetailsInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<CardDetailsScreen> create(CardDetailsScreen instance) {
      // A null screen is rejected with NullPointerException before any injector is built; a
      // non-null screen is only checked.
      Preconditions.checkNotNull(instance);
      return new CardDetailsInjector(module, component);
    }
}
