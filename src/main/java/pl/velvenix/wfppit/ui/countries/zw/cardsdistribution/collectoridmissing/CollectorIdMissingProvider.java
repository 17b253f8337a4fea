/*
 * Supplies a new CollectorIdMissingViewModel on each get() call, with one shared factory instance
 * kept in InstanceHolder.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing;

public final class CollectorIdMissingProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new CollectorIdMissingViewModel();
  }

  public static final class InstanceHolder {
    public static final CollectorIdMissingProvider INSTANCE = new CollectorIdMissingProvider();
  }
}
