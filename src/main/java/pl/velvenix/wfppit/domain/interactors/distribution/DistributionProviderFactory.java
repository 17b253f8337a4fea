package pl.velvenix.wfppit.domain.interactors.distribution;

/**
 * Each get() returns the one BeneficiaryDocumentFactory object. InstanceHolder shares the factory
 * itself.
 */
public final class DistributionProviderFactory implements dagger.internal.Factory {
    @Override
    public final Object get(){
        return BeneficiaryDocumentFactory.INSTANCE;
    }

    // Holds the shared factory instance.
    public static final class InstanceHolder {
        public static final DistributionProviderFactory INSTANCE = new DistributionProviderFactory();
    }
}
