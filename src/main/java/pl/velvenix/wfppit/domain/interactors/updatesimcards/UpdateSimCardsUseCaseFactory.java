package pl.velvenix.wfppit.domain.interactors.updatesimcards;

public final class UpdateSimCardsUseCaseFactory implements q9.b_2 {
  @Override
  public final Object get() {
    return new PhoneNumberUtilHolder();
  }

  /**
   * INSTANCE is created only when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final UpdateSimCardsUseCaseFactory INSTANCE = new UpdateSimCardsUseCaseFactory();
  }
}
