/*
 * Reacts to a household being picked in the household dropdown. It finds the current beneficiary
 * inside that household and maps it, stores the result in view model state, and asks for the card
 * to distribute. It then either navigates onward or plays an error sound and shows an error label.
 * The work runs in nested launchLoadingSingular blocks on the screen's view model. The navigation
 * target depends on whether a document was already verified and whether the mapped beneficiary has
 * an ID number.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import pl.velvenix.wfppit.mvvm.LabelSink
import android.view.View
import android.widget.AdapterView
import pl.velvenix.domain.countries.zw.usecase.ZWGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class HouseholdSelectionListener(val screen: ZWSelectHouseholdScreen) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 holds no household, so household keys are offset by one
        if (position != 0) {
            val viewModel = screen.viewModel
            // The index walks the map's key iteration order, so that order must match the order of
            // the dropdown entries. For example, position 3 picks the key at index 2. If the map
            // is null or has too few keys, the result is null and the selection is ignored.
            viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.elementAtOrNull(position - 1)?.let { selectedHouseholdId ->
                viewModel.launchLoadingSingular {
                    // The beneficiary is matched by name, ignoring case, against the already
                    // selected beneficiary. A null group or a missing key gives null, but first
                    // throws if the household holds no matching name.
                    val beneficiary = viewModel.value.selectedHouseholdBeneficiariesGroup?.get(selectedHouseholdId)?.first {
                        it.name.equals(viewModel.value.selectedBeneficiary?.name, ignoreCase = true)
                    }?.copy(householdId = selectedHouseholdId)

                    if (beneficiary != null) {
                        viewModel.launchLoadingSingular {
                            val mappedBeneficiary = viewModel.beneficiaryMapper.toFlowDataFromRecord(beneficiary)
                            // State is updated before the card lookup, so selectedBeneficiary
                            // keeps the mapped beneficiary even when the lookup returns WrongTab
                            // or NotFound.
                            viewModel.value = viewModel.value.copy(selectedBeneficiary = mappedBeneficiary)

                            // The lookup is keyed by the householdId that the copy above set to
                            // the selected map key and that the mapper carried over.
                            when (val result = viewModel.getCardToDistributionUseCase.invoke(mappedBeneficiary.householdId)) {
                                is ZWGetCardForDistributionUseCaseImpl.CardResult.Success -> {
                                    // The witness starts empty, and the flow data passed on
                                    // carries only the beneficiary and the mapped card.
                                    val flowData = ZWCardsTeldaTixData(
                                        selectedBeneficiary = mappedBeneficiary,
                                        cardToDistribution = viewModel.itemMapper.map(result.card),
                                        witness = null
                                    )
                                    // A document verified earlier skips the document and ID checks
                                    // and goes straight to card verification.
                                    if (viewModel.value.hasAlreadyVerifiedDocument) {
                                        viewModel.navigator.navigateDirections(
                                            ZWSelectHouseholdScreenDirections.showZWCardVerificationScreen(
                                                zwCardsTeldaTixData = flowData
                                            )
                                        )
                                    } else {
                                        val beneficiaryIdNumber = mappedBeneficiary.idNumber

                                        // A null, empty or whitespace-only ID number goes to the
                                        // missing-ID screen, and any other value goes to document
                                        // verification.
                                        if (beneficiaryIdNumber.isNullOrBlank()) {
                                            viewModel.navigator.navigateDirections(
                                                ZWSelectHouseholdScreenDirections.showZWCollectorIdMissingScreen(
                                                    zwCardsTeldaTixData = flowData
                                                )
                                            )
                                        } else {
                                            viewModel.navigator.navigateDirections(
                                                ZWSelectHouseholdScreenDirections.showZWDocumentVerificationScreen(
                                                    zwCardsTeldaTixData = flowData
                                                )
                                            )
                                        }
                                    }
                                }
                                is ZWGetCardForDistributionUseCaseImpl.CardResult.WrongTab -> {
                                    // The failure branches stay on this screen and differ only in
                                    // the message shown.
                                    viewModel.soundResources.playError()
                                    viewModel.errorSink.showLabel(LabelSink.ErrorMessage(R.string.payment_instrument_already_distributed), isError = true)
                                }
                                is ZWGetCardForDistributionUseCaseImpl.CardResult.NotFound -> {
                                    viewModel.soundResources.playError()
                                    viewModel.errorSink.showLabel(LabelSink.ErrorMessage(R.string.payment_instrument_not_found), isError = true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the view model state unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
