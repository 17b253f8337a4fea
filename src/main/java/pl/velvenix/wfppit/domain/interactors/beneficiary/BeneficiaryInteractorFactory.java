/*
 * Dagger factory whose get() always returns the shared BeneficiaryListMerger.INSTANCE; its own
 * single instance lives in Holder and is created when Holder is first used.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary;

import dagger.internal.Factory;

public final class BeneficiaryInteractorFactory implements Factory {

    public static final class Holder {
        public static final BeneficiaryInteractorFactory INSTANCE = new BeneficiaryInteractorFactory();
    }

    @Override
    public final Object get() {
        return BeneficiaryListMerger.INSTANCE;
    }
}
