package prinonor;

import app.prinonor.ZWDocumentFlowMapperImpl;

/**
 * Has no dependencies. Each get() call returns a new ZWDocumentFlowMapperImpl, the document mapper of the ZW card distribution.
 */
public final class ZwDefaultMapping implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ZWDocumentFlowMapperImpl();
  }

  /** Created once, on first access, and shared by every component. */
  public static final class InstanceHolder {
    public static final ZwDefaultMapping INSTANCE = new ZwDefaultMapping();
  }
}
