/*
 * Hands out a new PhoneNumberUtilHolder on each get(), while InstanceHolder keeps one shared
 * factory object for callers to reuse.
 */
package pl.velvenix.wfppit.domain.interactors.updatesimcards;

public final class UpdateSimCardsUseCaseFactory implements dagger.internal.Factory<PhoneNumberUtilHolder> {
  @Override
  public final PhoneNumberUtilHolder get() {
    return new PhoneNumberUtilHolder();
  }

  public static final class InstanceHolder {
    public static final UpdateSimCardsUseCaseFactory INSTANCE = new UpdateSimCardsUseCaseFactory();
  }
}
