package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification;

import q9.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardVerificationFactory implements b_2 {
  @Override
  public final Object get() {
    return new BFCardVerificationViewModel();
  }

  // INSTANCE is created once, when this holder class is first accessed.
  public static final class InstanceHolder {
    public static final CardVerificationFactory INSTANCE = new CardVerificationFactory();
  }
}
