/*
 * Dagger factory whose get() returns a new BFAddWitnessViewModel each call, taking no
 * dependencies; InstanceHolder lazily holds a single shared factory.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddWitnessFactory implements Factory {
  @Override
  public final Object get() {
    return new BFAddWitnessViewModel();
  }

  public static final class InstanceHolder {
    public static final AddWitnessFactory INSTANCE = new AddWitnessFactory();
  }
}
