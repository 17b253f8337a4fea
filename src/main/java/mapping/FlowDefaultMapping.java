package mapping;

import app.witness.DateConstant;

/**
 * The name ActivityComponent reads the remove-witness factory under; it holds the one shared
 * DateConstant.
 */
public final class FlowDefaultMapping {
  public static final class InstanceHolder {
    public static final DateConstant INSTANCE = DateConstant.InstanceHolder.INSTANCE;
  }
}
