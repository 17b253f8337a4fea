package activityproviders;

import modules.ActivityContextFactory;
import pl.velvenix.wfppit.utils.InactivityInteractorImpl;

/**
 * Provides the factory MainActivityViewModel builds its inactivity timer with. The activity
 * module is only checked for presence; the factory itself holds no state.
 */
public final class ContextProvider implements dagger.internal.Factory<Object> {
  public final ActivityContextFactory module;

  public ContextProvider(ActivityContextFactory module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    module.getClass();
    return InactivityInteractorImpl.Factory;
  }
}
