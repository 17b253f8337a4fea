/*
 * Supplies a new ZWDocumentVerificationViewModel on each get() call, with one shared factory
 * instance kept in its InstanceHolder.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification;

public final class DocumentVerificationProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ZWDocumentVerificationViewModel();
  }

  public static final class InstanceHolder {
    public static final DocumentVerificationProvider INSTANCE = new DocumentVerificationProvider();
  }
}
