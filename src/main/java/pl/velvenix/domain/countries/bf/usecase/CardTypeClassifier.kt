package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.Beneficiary2

interface CardTypeClassifier {
    /**
     * The return type is nested in CardTypeClassifierImpl, so the interface depends on it.
     */
    fun classify(b: Beneficiary2): CardTypeClassifierImpl.CardKind
}
