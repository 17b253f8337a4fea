/*
 * Dagger factory whose get() returns a new BFCollectorIdMissingViewModel each call, taking no
 * dependencies; InstanceHolder lazily holds a single shared factory.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectorIdMissingFactory implements Factory {
  @Override
  public final Object get() {
    return new BFCollectorIdMissingViewModel();
  }

  public static final class InstanceHolder {
    public static final CollectorIdMissingFactory INSTANCE = new CollectorIdMissingFactory();
  }
}
