package bfmapping;

import app.mapping.DefaultDocumentFlowMapper;

/**
 * Has no dependencies. Each get() call returns a new DefaultDocumentFlowMapper, the document mapper of the BF card distribution.
 */
public final class BfMapping implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new DefaultDocumentFlowMapper();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final BfMapping INSTANCE = new BfMapping();
  }
}
