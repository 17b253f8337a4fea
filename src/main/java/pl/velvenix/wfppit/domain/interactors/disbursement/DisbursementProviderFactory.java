/*
 * Factory whose get() returns a new Sha1UuidGenerator on every call, while InstanceHolder keeps
 * one shared factory.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement;

public final class DisbursementProviderFactory implements dagger.internal.Factory {
    @Override
    public final Object get(){
        return new Sha1UuidGenerator();
    }

    // Holds the shared factory instance.
    public static final class InstanceHolder {
        public static final DisbursementProviderFactory INSTANCE = new DisbursementProviderFactory();
    }
}
