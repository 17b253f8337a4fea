package mapping;

import app.witness.DistributionConstant;

/**
 * The name ActivityComponent reads the add-witness factory under; it holds the one shared
 * DistributionConstant.
 */
public final class FlowMapping {
  public static final class InstanceHolder {
    public static final DistributionConstant INSTANCE = DistributionConstant.InstanceHolder.INSTANCE;
  }
}
