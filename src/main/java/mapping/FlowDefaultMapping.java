package mapping;

import app.witness.RemoveWitness;

/**
 * Has no dependencies. Each get() call returns a new RemoveWitness, the witness-removing step of the distribute flows.
 */
public final class FlowDefaultMapping implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new RemoveWitness();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final FlowDefaultMapping INSTANCE = new FlowDefaultMapping();
  }
}
