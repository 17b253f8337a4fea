package pl.velvenix.wfppit.domain.interactors.distribution;

/**
 * Each get() returns a new BeneficiaryDocumentFactory. InstanceHolder shares only the factory
 * itself.
 */
public final class DistributionProviderFactory implements dagger.internal.Factory {
    @Override
    public final Object get(){
        return new BeneficiaryDocumentFactory();
    }

    // Holds the shared factory instance.
    public static final class InstanceHolder {
        public static final DistributionProviderFactory INSTANCE = new DistributionProviderFactory();
    }
}
