/*
 * Declares the contract for classifying a beneficiary's card distribution status.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

interface CardDistributionStatusMapper {
    fun mapStatus(card: ZWBeneficiary): CardDistributionStatusMapperImpl.DistributionStatus
}
