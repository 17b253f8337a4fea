package pl.velvenix.domain.countries.bf.usecase

import beneficiary.Beneficiary

interface CardTypeClassifier {
    /**
     * The return type is nested in CardTypeClassifierImpl, so the interface depends on it.
     */
    fun classify(b: Beneficiary): CardTypeClassifierImpl.CardKind
}
