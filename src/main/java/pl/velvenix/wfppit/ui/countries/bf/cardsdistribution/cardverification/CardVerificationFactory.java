/*
 * Dagger factory whose get() returns a new BFCardVerificationViewModel each call, taking no
 * dependencies; InstanceHolder lazily holds a single shared factory.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardVerificationFactory implements Factory {
  @Override
  public final Object get() {
    return new BFCardVerificationViewModel();
  }

  public static final class InstanceHolder {
    public static final CardVerificationFactory INSTANCE = new CardVerificationFactory();
  }
}
