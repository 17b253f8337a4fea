/*
 * Merges backend-cached collectors, converted to Beneficiary, with the selected household's
 * beneficiaries, and drops repeats that share a name, birth date and phone number.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import app.payment.Collector
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership

object BeneficiaryListMerger {
  fun mergeBeneficiaries(
    selectedHouseholdBeneficiaries: List<Beneficiary>,
    backendCachedBeneficiaries: List<Collector>?
  ): ArrayList<Beneficiary> {
    // Keep only beneficiaries with at least one identifying field filled in
    val filteredSelectedHouseholdBeneficiaries = selectedHouseholdBeneficiaries.filter {
      !it.name.isNullOrBlank() || !it.birthDate.isNullOrBlank() || !it.phoneNumber.isNullOrBlank()
    }
    // A null backend list adds nothing, and a collector's household id, when present, becomes its
    // single membership.
    val mappedBackendBeneficiaries = backendCachedBeneficiaries?.map {
      Beneficiary(
        id = "",
        name = it.name.orEmpty(),
        householdMembership = listOfNotNull(
          it.householdId?.let { id ->
            HouseholdMembership(householdId = id, householdName = "")
          }
        ),
        birthDate = it.birthDate,
        phoneNumber = it.phoneNumber,
        gender = it.gender,
        idType = it.idType,
        idNumber = it.idNumber
      )
    } ?: emptyList()
    val result = mappedBackendBeneficiaries + filteredSelectedHouseholdBeneficiaries
    val resultWithoutDuplicates = arrayListOf<Beneficiary>()
    val filters = hashSetOf<Any>()

    result.forEach {
      // The key is a list compared by value, and backend entries come before local ones, so the
      // backend copy of a repeated person is the one kept.
      if (filters.add(listOf(it.name, it.birthDate, it.phoneNumber))) {
        resultWithoutDuplicates.add(it)
      }
    }
    return resultWithoutDuplicates
  }
}
