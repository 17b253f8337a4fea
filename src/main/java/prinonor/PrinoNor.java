package prinonor;

import app.prinonor.ZWWitnessFlowMapperImpl;

/**
 * Has no dependencies. Each get() call returns a new ZWWitnessFlowMapperImpl, the witness mapper of the ZW card distribution.
 */
public final class PrinoNor implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ZWWitnessFlowMapperImpl();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final PrinoNor INSTANCE = new PrinoNor();
  }
}
