package bfmapping;

import app.mapping.DefaultWitnessFlowMapper;

/**
 * Has no dependencies. Each get() call returns a new DefaultWitnessFlowMapper, the witness mapper of the BF card distribution.
 */
public final class BfDefaultMapping implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new DefaultWitnessFlowMapper();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final BfDefaultMapping INSTANCE = new BfDefaultMapping();
  }
}
