/*
 * Routes clicks on the personal-ID beneficiary screen by an action code fixed at construction: 0
 * steps back and clears the photo-match chip selection, 1 passes the flow's beneficiary and
 * selected household card to the shared distribution view model and then distributes, and any
 * other code opens the leave dialog.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.view.View
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.utils.DialogUtils

class NEPersonalIdBeneficiaryClickListener(
    private val screen: NEPersonalIdBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                screen.viewModel.onBack()
                (screen.binding!!.photoMatchLayout.v as ChipGroup).clearCheck()
            }
            1 -> {
                val flowData = screen.flowData
                // A missing beneficiary or card throws IllegalArgumentException before anything is
                // distributed; if flowData itself is null, this check already throws, so the !!
                // below never fails.
                val beneficiary = flowData?.beneficiary
                    ?: throw IllegalArgumentException("Beneficiary can not be null")
                val selectedCard = (flowData!!.selectedHouseholdCard)
                    ?: throw IllegalArgumentException("Card can not be null")
                screen.cardDistributionSharedVM.setDistributionData(
                    beneficiary,
                    selectedCard,
                    null
                )
                // Runs only after the shared view model has received the beneficiary and card.
                screen.viewModel.onDistribute()
            }
            else -> {
                DialogUtils.showLeaveDialog(
                    screen.requireContext(),
                    LeaveDialogCallback(
                        screen
                    )
                )
            }
        }
    }
}

/** The beneficiary screen's binding, read under the name above. */
internal val NEPersonalIdBeneficiaryScreen.binding get() = beneficiaryBinding
