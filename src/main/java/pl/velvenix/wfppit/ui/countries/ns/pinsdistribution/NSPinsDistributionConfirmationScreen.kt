/*
 * Shows the result of a distribution. On each state update it fills the screen with the success
 * text, the beneficiary name, household details chosen by the collector template, the collector's
 * document line and the signed-in user's name as distributor. The view binding exists only between
 * onCreateView and onDestroyView, and the button click hands off to gotoFinalScreen.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class NSPinsDistributionConfirmationScreen : AbstractScreenFragment() {

    var _binding: d7_2? = null
    /**
     * Throws if read before onCreateView sets the backing field or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sessionScope: UserSessionReader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstance: Bundle?
    ): View {
        val inflated = d7_2.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for each state emission while the view is observed, rebuilding the lines from that
        // state.
        observe(viewModel.stateLiveData) { viewState ->
            (binding.g as TextView).text = getString(R.string.pin_successfully_distributed)
            val selectedBeneficiary = viewState.selectedBeneficiary
            // The multiple-documents template passes null for the name line; every other template
            // shows the selected beneficiary's name, which may itself be null.
            if (configuration.value.collectorConfig.template != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                (binding.c as ConfirmationScreenItem).setNameLine(selectedBeneficiary?.name)
            } else {
                (binding.c as ConfirmationScreenItem).setNameLine(null)
            }

            // The household id is added for the household-id and multiple-documents templates. The
            // name template below is a separate case, so any one template adds at most one
            // household line.
            if (listOf(
                    CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                    CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                )
                    .contains(configuration.value.collectorConfig.template)
            ) {
                (binding.c as ConfirmationScreenItem).addLine(
                    requireContext().getString(R.string.household), viewState.householdId
                )
            }
            // The label comes from the configured name field's label resource. When that resource
            // is null, the generic household-name string is used instead.
            if (configuration.value.collectorConfig.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                (binding.c as ConfirmationScreenItem).addLine(
                    requireContext().getString(
                        configuration.value.householdConfig.nameField.labelRes ?: R.string.household_name
                    ),
                    viewState.householdName
                )
            }

            val collectorDocument = viewState.collectorDocumentNumber
            // singleOrNull gives null when no document, or more than one, matches the collector's
            // document number. The matched document's type takes precedence over the
            // beneficiary's own document type.
            val document = selectedBeneficiary?.personalDocuments?.singleOrNull { it.idNumber == collectorDocument }

            (binding.c as ConfirmationScreenItem).addLine(documentHelper.getDocumentType(
                document?.documentType
                    ?: selectedBeneficiary?.documentType
            ).label, collectorDocument)

            // The current user is read from the session LiveData on each emission and may be null.
            val distributor = sessionScope.userLiveData.value as User?
            val distributorName =
                "${distributor?.firstName} ${distributor?.lastName}"
            (binding.f as ConfirmationScreenItem).setNameLine(distributorName)
        }

        (binding.i as MaterialButton).setOnClickListener {
            gotoFinalScreen()
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
