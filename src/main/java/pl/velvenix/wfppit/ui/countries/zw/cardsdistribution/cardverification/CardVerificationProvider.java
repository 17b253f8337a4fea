/*
 * Supplies a new ZWCardVerificationViewModel on each get() call, with one shared factory instance
 * kept in InstanceHolder.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification;

public final class CardVerificationProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ZWCardVerificationViewModel();
  }

  public static final class InstanceHolder {
    public static final CardVerificationProvider INSTANCE = new CardVerificationProvider();
  }
}
