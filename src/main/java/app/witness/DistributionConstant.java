package app.witness;

/**
 * The factory of the add-witness use case that the distribute view-model providers hold; it takes
 * no dependencies, so one shared instance serves every provider.
 */
public final class DistributionConstant implements dagger.internal.Factory<AddWitness> {
  @Override
  public AddWitness get() {
    return new AddWitness();
  }

  public static final class InstanceHolder {
    public static final DistributionConstant INSTANCE = new DistributionConstant();
  }

  /** The same shared instance, under the holder name the Niger provider reads. */
  public static final class SingletonHolder {
    public static final DistributionConstant INSTANCE = InstanceHolder.INSTANCE;
  }
}
