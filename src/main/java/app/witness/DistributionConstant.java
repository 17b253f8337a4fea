package app.witness;

/**
 * Hands the distribution view models their AddWitness use case. It has no dependencies, so one
 * shared provider serves every view-model provider.
 */
public final class DistributionConstant implements dagger.internal.Factory<AddWitness> {
    @Override
    public AddWitness get() {
        return new AddWitness();
    }

    // Holds the shared provider.
    public static final class InstanceHolder {
        public static final DistributionConstant INSTANCE = new DistributionConstant();
    }
}
