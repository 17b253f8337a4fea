/*
 * Validates the compound field by loading beneficiaries for the input through the repository held
 * by the injected interactor, storing them, and then either marking the field valid or resetting
 * every later check.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderF as GetBeneficiariesByLast3DigitsOfHouseholdName
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state

class CheckBeneficiaryViewModel(
    private val getBeneficiariesByLast3DigitsOfHouseholdName: GetBeneficiariesByLast3DigitsOfHouseholdName,
) : BaseViewModelData<CheckBeneficiaryData>(CheckBeneficiaryData()) {

    fun validateCompoundField(input: String) {
        // Runs in viewModelScope, so the result arrives after this call returns and is dropped if
        // the view model is cleared.
        viewModelScope.launch {
            val householdBeneficiaries =
                getBeneficiariesByLast3DigitsOfHouseholdName.beneficiariesRepository.getBeneficiariesByLast3DigitsOfHouseholdName(input)
            setState(state.copy(beneficiaries = householdBeneficiaries))
            // Matches only on a beneficiary's first household membership name, for example
            // "HH-0427" with input "427"; a missing membership or name never matches.
            if (state.beneficiaries.any { it.householdMembership.firstOrNull()?.name?.takeLast(3) == input }) {
                setState(state.copy(isCompoundFieldValid = true))
            } else {
                // A failed field also clears the document id and date-of-birth results and the
                // selection, so none of them outlive the input they were checked against.
                setState(
                    state.copy(isCompoundFieldValid = false, isDocumentIdValid = null)
                        .withDateOfBirthValid(null)
                        .withSelectedBeneficiaries(emptyList())
                )
            }
        }
    }
}
