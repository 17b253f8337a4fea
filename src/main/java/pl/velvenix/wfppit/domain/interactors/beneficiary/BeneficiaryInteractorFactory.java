package pl.velvenix.wfppit.domain.interactors.beneficiary;

import q9.b_2;

public final class BeneficiaryInteractorFactory implements b_2 {

    /**
     * The holder class delays creating the shared factory until INSTANCE is first read.
     */
    public static final class Holder {
        public static final BeneficiaryInteractorFactory INSTANCE = new BeneficiaryInteractorFactory();
    }

    @Override
    public final Object get() {
        return new BeneficiaryListMerger();
    }
}
