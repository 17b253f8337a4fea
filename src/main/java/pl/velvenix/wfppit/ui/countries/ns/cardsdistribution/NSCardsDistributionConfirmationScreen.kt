/*
 * Renders the final confirmation of the NS card distribution flow from the shared view model's
 * state, and returns to the start when OK is pressed. Each emitted state rewrites the success
 * message and fills two ConfirmationScreenItem views. The collector block's lines depend on the
 * configured collector template, and the distributor block is named from the session's current
 * user.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class NSCardsDistributionConfirmationScreen : BaseNSCardsDistributionFragment() {

    private var binding: d7_2? = null

    lateinit var userSessionReader: UserSessionReader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = d7_2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state) { state ->
            (binding!!.message as TextView).text = when (state.flowType) {
                FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
                else -> getString(R.string.pi_successfully_distributed)
            }

            // The multiple-documents template shows no name line. Every other template shows the
            // beneficiary's name, which is null when no beneficiary is loaded.
            if (configuration.current().collectorSettings.template == CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                (binding!!.collectorInfo as ConfirmationScreenItem).setNameLine(null)
            } else {
                (binding!!.collectorInfo as ConfirmationScreenItem).setNameLine(state.beneficiary?.name)
            }
            // Both the household ID and multiple-documents templates add a household line whose
            // value is state.batchNumber, placed before the document line added below.
            if (listOf(
                    *arrayOf(
                        CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                        CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                    )
                ).contains(configuration.current().collectorSettings.template)
            ) {
                (binding!!.collectorInfo as ConfirmationScreenItem).addLine(
                    requireContext().getString(R.string.household), state.batchNumber
                )
            }
            // The label comes from the configured name resource when one is set, and otherwise
            // from R.string.household_name.
            if (configuration.current().collectorSettings.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                (binding!!.collectorInfo as ConfirmationScreenItem).addLine(
                    requireContext().getString(configuration.current().householdSettings.nameSettings.nameResId ?: R.string.household_name), state.householdName
                )
            }
            // The document line is added for every template, using the number held in state.
            val id = state.documentNumber
            // Null when no personal document, or more than one, carries this number; its idType
            // takes precedence over the beneficiary's own below.
            val document = state.beneficiary?.personalDocuments?.singleOrNull { it.idNumber == id }
            (binding!!.collectorInfo as ConfirmationScreenItem).addLine(documentHelper.documentType(document?.idType ?: state.beneficiary?.idType).label, id)

            // The distributor line joins first and last name with a space, read from the session's
            // current user at the time of each emission.
            val user = sessionReader.currentUser.value as User?
            (binding!!.distributorInfo as ConfirmationScreenItem).setNameLine("${user?.firstName} ${user?.lastName}")
        }
        (binding!!.okBtn as MaterialButton).setOnClickListener { viewModel.resetState() }
    }
}
