/*
 * Turns the two components stored at construction into a new ReturnedDetailsInjector each time
 * create is called for a ReturnedDetailsScreen; nothing is cached between calls.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import injection.AppComponent;

public final class ReturnedDetailsInjectorFactory implements AndroidInjector.Factory<ReturnedDetailsScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public ReturnedDetailsInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<ReturnedDetailsScreen> create(ReturnedDetailsScreen instance) {
      // Rejects a null screen with NullPointerException before building anything; the screen is
      // otherwise unused.
      Preconditions.checkNotNull(instance);
      return new ReturnedDetailsInjector(module, component);
    }
}
