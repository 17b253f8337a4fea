/*
 * Shows the result of a distribution using the shared flow state and the signed-in user. The Done
 * button returns to the distribute screen and resets the flow.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.mlkit_vision_common.LayoutMlConfirmationScreenBinding as d7_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.FlowType

class SYScopecardsDistributionConfirmationScreen : BaseSYScopecardsDistributionScreen() {
    private var binding: d7_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = d7_2.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.sharedState) { state ->
            binding!!.successText.text =
                when (state.flowType) {
                    // Card distribution gets its own success text, and every other flow type shows
                    // the payment-instrument message.
                    FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
                    else -> getString(R.string.pi_successfully_distributed)
                }

            binding!!.collectorInfo.setNameLine(state.beneficiary?.name)
            // singleOrNull yields null when no personal document, or more than one, matches the
            // distributed number.
            val documentType =
                state.beneficiary?.personalDocuments?.singleOrNull {
                    it.idNumber == state.idNumber
                }

            // The beneficiary's idType wins, and the matched document's type is used only when
            // idType is null.
            binding!!.collectorInfo.addLine(
                documentHelper.findDocumentByType(state.beneficiary?.idType ?: documentType?.idType).label,
                state.idNumber,
            )

            val user = sessionReader.userLiveData.value as User?
            binding!!.distributorInfo.setNameLine("${user?.firstName} ${user?.lastName}")
        }
        // Pops to the distribute screen and keeps it, then clears the state, in the same order as
        // resetAndPopBack.
        binding!!.doneButton.setOnClickListener {
            viewModel.navigator.popBackStack(R.id.syScopecardsDistributeScreen, false)
            viewModel.resetState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
