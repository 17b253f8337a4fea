package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

class CardTypeClassifierImpl : CardTypeClassifier {

    // A missing membership list is treated like more than one card.
    override fun classify(b: BFBeneficiaryData): CardKind = when (b.householdMembership?.size) {
        0 -> CardKind.NoCards
        1 -> CardKind.SingleCard
        else -> CardKind.MultipleCards
    }

    /**
     * It is sealed with three singletons, so a when over CardKind can cover every case without an
     * else.
     */
    sealed class CardKind {
        object MultipleCards : CardKind()
        object SingleCard : CardKind()
        object NoCards : CardKind()
    }
}
