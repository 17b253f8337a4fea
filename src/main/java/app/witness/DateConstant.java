package app.witness;

/**
 * Hands the distribution view models their RemoveWitness use case. It has no dependencies, so one
 * shared provider serves every view-model provider.
 */
public final class DateConstant implements dagger.internal.Factory<RemoveWitness> {
    @Override
    public RemoveWitness get() {
        return new RemoveWitness();
    }

    // Holds the shared provider.
    public static final class InstanceHolder {
        public static final DateConstant INSTANCE = new DateConstant();
    }
}
