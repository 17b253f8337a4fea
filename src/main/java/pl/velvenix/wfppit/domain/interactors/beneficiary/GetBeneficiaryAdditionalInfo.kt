/*
 * Reads a beneficiary's payment-instrument entries and picks the first card entry and the first
 * pin entry. It resolves each entry's distribution site name and wraps the names in a
 * BeneficiaryAdditionalInfo result, which also reports a 404 or another failure.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.DistributionSiteRepository
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryAdditionalInfo
import retrofit2.HttpException

class GetBeneficiaryAdditionalInfo(
  private val beneficiariesRepository: BeneficiariesRepository,
  private val distributionSiteRepository: DistributionSiteRepository
) {
  suspend fun fetchAdditionalInfo(
    beneficiaryId: String,
    eventId: String
  ): BeneficiaryAdditionalInfo =
    try {
      val list = beneficiariesRepository.getBeneficiaryAdditionalInfo(
        beneficiaryId = beneficiaryId,
        beneficiaryHouseholdId = eventId
      )
      // Only the first entry of each type counts, and later ones are ignored.
      val card = list.firstOrNull { it.paymentInstrumentType == "card" }
      // The site lookup runs even when no card entry exists (id is then null)
      val cardDistributionSite = distributionSiteRepository.getById(card?.distributionSiteId)
      val cardDistributionSiteName = cardDistributionSite?.name
      val cardOfficeName = card?.officeName

      // Mirrors the card lookup, so either half can end with null names when no matching entry
      // exists without affecting the other.
      val pin = list.firstOrNull { it.paymentInstrumentType == "pin" }
      val pinDistributionSite = distributionSiteRepository.getById(pin?.distributionSiteId)
      val pinDistributionSiteName = pinDistributionSite?.name

      val pinOfficeName = pin?.officeName

      BeneficiaryAdditionalInfo.Found(
        cardDistributionSiteName,
        cardOfficeName,
        pinDistributionSiteName,
        pinOfficeName
      )
    } catch (e: Exception) {
      // A 404 gives NoPiDuringEventStatus and any other exception gives Failed, both with all four
      // names null.
      if (e is HttpException && e.code() == 404) {
        BeneficiaryAdditionalInfo.NoPiDuringEventStatus(null, null, null, null)
      } else {
        BeneficiaryAdditionalInfo.Failed(null, null, null, null)
      }
    }
}
