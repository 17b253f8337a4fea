/*
 * Contract that maps a beneficiary's data to one card kind.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface CardTypeClassifier {
    fun classify(b: BFBeneficiaryData): CardTypeClassifierImpl.CardKind
}
