/*
 * Classifies a beneficiary by the size of its household membership list, mapping the count onto
 * one of three singleton statuses.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

class CardDistributionStatusMapperImpl : CardDistributionStatusMapper {
    sealed class DistributionStatus {
        object SingleCardStatus : DistributionStatus()
        object MultipleCardsStatus : DistributionStatus()
        object NoCardsStatus : DistributionStatus()
    }

    override fun mapStatus(card: ZWBeneficiary): DistributionStatus {
        // A null membership list gives a null size, which lands in the else branch along with
        // sizes of two or more.
        return when (card.householdMembership?.size) {
            0 -> DistributionStatus.NoCardsStatus
            1 -> DistributionStatus.SingleCardStatus
            else -> DistributionStatus.MultipleCardsStatus
        }
    }
}
