/*
 * Supplies a new ZWAddWitnessViewModel on each get() call, with one shared factory instance kept
 * in InstanceHolder.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness;

public final class AddWitnessProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ZWAddWitnessViewModel();
  }

  public static final class InstanceHolder {
    public static final AddWitnessProvider INSTANCE = new AddWitnessProvider();
  }
}
