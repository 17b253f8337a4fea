package app.witness;

/**
 * The factory of the remove-witness use case that the distribute view-model providers hold; it
 * takes no dependencies, so one shared instance serves every provider.
 */
public final class DateConstant implements dagger.internal.Factory<RemoveWitness> {
  @Override
  public RemoveWitness get() {
    return new RemoveWitness();
  }

  public static final class InstanceHolder {
    public static final DateConstant INSTANCE = new DateConstant();
  }

  /** The same shared instance, under the holder name the Niger provider reads. */
  public static final class SingletonHolder {
    public static final DateConstant INSTANCE = InstanceHolder.INSTANCE;
  }
}
