package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification;

import q9.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentVerificationFactory implements b_2 {
  @Override
  public final Object get() {
    return new BFDocumentVerificationViewModel();
  }

  // The holder class defers creating INSTANCE until first use, and the JVM runs that only once.
  public static final class InstanceHolder {
    public static final DocumentVerificationFactory INSTANCE = new DocumentVerificationFactory();
  }
}
