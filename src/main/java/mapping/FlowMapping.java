package mapping;

import app.witness.AddWitness;

/**
 * Has no dependencies. Each get() call returns a new AddWitness, the witness-adding step of the distribute flows.
 */
public final class FlowMapping implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new AddWitness();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final FlowMapping INSTANCE = new FlowMapping();
  }
}
