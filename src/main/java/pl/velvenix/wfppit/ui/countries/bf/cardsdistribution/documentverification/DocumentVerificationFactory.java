/*
 * Dagger factory whose get() returns a new BFDocumentVerificationViewModel on every call, with no
 * dependencies; InstanceHolder lazily holds one shared factory instance.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentVerificationFactory implements Factory {
  @Override
  public final Object get() {
    return new BFDocumentVerificationViewModel();
  }

  public static final class InstanceHolder {
    public static final DocumentVerificationFactory INSTANCE = new DocumentVerificationFactory();
  }
}
