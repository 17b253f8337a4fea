/*
 * Lets the user add or edit an identity document for the beneficiary during card distribution.
 * When the view is created, it stores the incoming flow data in a view model obtained for the
 * distribution navigation graph, fills the document-type spinner and titles the toolbar by
 * operation type. On save, it builds an updated beneficiary carrying the entered document and
 * writes it back to the view model. It then starts the save interactor and navigates to the
 * distribution screen with that data.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.BfAddEditIdScreenBinding as AddEditIdScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class BFAddEditIdScreen : BaseFragment() {

    @Inject lateinit var documentHelper: DocumentHelper
    @Inject lateinit var viewModelFactory: ViewModelFactory<BFAddEditIdViewModel>
    lateinit var viewModel: BFAddEditIdViewModel
    private var _binding: AddEditIdScreenBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; outside that window _binding is
     * null and access throws.
     */
    private val binding get() = _binding!!
    private val args by navArgs<BFAddEditIdScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddEditIdScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            // The view model is fetched for the flow's navigation graph id rather than for this
            // fragment.
            viewModel = getForNavGraph(viewModelFactory, R.id.bf_cards_distribution_flow_navigation)
            val flowData = args.flowData
            // Each time the view is created, whatever flow data the view model held is replaced
            // with the navigation argument.
            viewModel.cardTeldaTixData = flowData
            viewModel.state = viewModel.state.copy(false)

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getDocumentTypeNames(true)
            )
            documentTypeSpinner.setAdapter(adapter)

            // This when has no else branch, so any new operation type needs its own title here.
            toolbarTitle.setText(
                when (args.operationType) {
                    BFAddEditIdOperationType.ADD -> getString(R.string.add_id)
                    BFAddEditIdOperationType.EDIT -> getString(R.string.edit_id)
                }
            )

            saveButton.setOnClickListener { onSaveClick() }
            cancelButton.setOnClickListener { onCancelClick() }

            beneficiaryInfo.setBeneficiaryName(flowData.selectedBeneficiary.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    private fun onCancelClick() {
        viewModel.navigator.navigateUp()
    }

    private fun onSaveClick() = with(binding) {
        val documentType = documentHelper.getDocumentType(documentTypeSpinner.selectedItemPosition, true)
        val documentTypeName = documentHelper.getDocumentTypeInfo(documentType).name
        val documentNumber = documentNumberEditText.text.toString()
        val operationType = args.operationType
        // Both values must be non-blank; whitespace-only input counts as blank and shows the
        // required-fields message instead.
        if (!documentType.isBlank() && !documentNumber.isBlank()) {
            val flowData = viewModel.cardTeldaTixData
            val document = BFBeneficiaryDocumentFlowData(documentNumber, documentType, operationType)
            val beneficiary = flowData.selectedBeneficiary
            // The existing id, name, household fields and membership pass through unchanged. The
            // entered number and resolved type name take their places, and the new document record
            // is the last argument.
            val updatedBeneficiary = BFBeneficiaryFlowData(
                beneficiary.id,
                beneficiary.name,
                beneficiary.householdId,
                beneficiary.householdName,
                documentNumber,
                documentTypeName,
                beneficiary.householdMembership,
                document
            )
            // The updated data is written back first, so both the save and the navigation argument
            // see the new beneficiary.
            viewModel.cardTeldaTixData = viewModel.cardTeldaTixData.copy(selectedBeneficiary = updatedBeneficiary)
            // Stores the document in the background while the flow moves on
            viewModel.launch {
                // The block reads cardTeldaTixData when it runs, not a value captured at click
                // time.
                viewModel.saveDocumentInteractor.execute(viewModel.cardTeldaTixData)
            }
            // Navigation does not wait for the save to finish.
            viewModel.navigator.navigate(
                BFAddEditIdScreenDirections.actionBfAddEditIdScreenToBfCardsDistributionScreen(viewModel.cardTeldaTixData)
            )
        } else {
            viewModel.messageDispatcher.showMessage(R.string.all_fields_are_required)
        }
    }
}
