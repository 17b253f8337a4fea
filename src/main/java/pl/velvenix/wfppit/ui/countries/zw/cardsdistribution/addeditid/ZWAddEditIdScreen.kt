/*
 * Lets the user add or edit an ID document for the beneficiary selected in the cards distribution
 * flow. The fragment inflates its binding and builds a view model shared through the flow's back
 * stack entry. It seeds that view model with the flow data from its navigation arguments. On save
 * it checks the spinner and the number field, and writes the new ID into a copy of the flow data
 * held by the view model. It then hands the save interactor to the view model's scope and moves to
 * card verification with the updated data.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import pl.velvenix.wfppit.cbt.databinding.ZwAddEditIdScreenBinding as AddEditIdScreenBinding

import app.injection.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class ZWAddEditIdScreen : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the forced unwraps in onViewCreated
     * and saveDocument rely on that window.
     */
    private var binding: AddEditIdScreenBinding? = null

    /**
     * Assigned in onViewCreated before the click listeners are set, so saveDocument always finds
     * it initialised.
     */
    lateinit var viewModel: ZWAddEditIdViewModel

    private val navArgsLazy: NavArgsLazy<ZWAddEditIdScreenArgs> = navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWAddEditIdViewModel>

    @Inject
    lateinit var documentHelper: DocumentHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddEditIdScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself may
        // stay on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // The view model is scoped to the cards distribution nav graph.
        viewModel = createViewModel(
            ViewModelProvider(
                run {
                    findNavController().getBackStackEntry(R.id.zw_cards_distribution_flow_navigation).let {
                        it.viewModelStore
                    }
                },
                viewModelFactory
            ), ZWAddEditIdViewModel::class.java, findNavController(), view
        )

        val args = navArgsLazy.value
        // Each time the view is created, the shared view model's flow data is replaced by the
        // value passed in navigation, discarding any earlier in-memory change.
        viewModel.cardTeldaTixData = args.zwCardsTeldaTixData
        // The state is immutable, so clearing the loading flag means storing a copy.
        viewModel.value = viewModel.value.withLoading(false)
        // The spinner lists what getDocumentTypes(true) returns; saveDocument reads the selection
        // back through getDocumentType with the same true flag.
        binding.documentTypeSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentTypes(true)
        )

        // Used as an expression, this when must cover every operation type, so adding one requires
        // a title here.
        binding.toolbarTitle.text = when (args.operationType) {
            ZWAddEditIdOperationType.ADD -> getString(R.string.add_id)
            ZWAddEditIdOperationType.EDIT -> getString(R.string.edit_id)
        }

        binding.saveButton.setOnClickListener {
            saveDocument()
        }
        binding.cancelButton.setOnClickListener {
            // Cancel leaves the view model's flow data as it is and simply pops this screen.
            findNavController().popBackStack()
        }
        binding.beneficiaryInfo.setBeneficiaryName(args.zwCardsTeldaTixData.selectedBeneficiary.name)
    }

    /**
     * Only when both the selected type and the typed number are non-blank is the flow data rebuilt
     * and the screen left; otherwise an error label is shown and the user stays here.
     */
    private fun saveDocument() {
        val binding = binding!!
        val documentType =
            documentHelper.getDocumentType(binding.documentTypeSpinner.selectedItemPosition, true)
        // The document's display name is looked up before the blank check and stored as idTypeName
        // next to the raw type.
        val documentName = documentHelper.getDocument(documentType).name
        val documentNumber = binding.documentNumberEditText.text.toString()
        val operationType = navArgsLazy.value.operationType
        if (documentType.isNotBlank() && documentNumber.isNotBlank()) {
            // Nested copies change only the selected beneficiary's idNumber, idTypeName and
            // addOrEditBeneficiaryId, which also records whether this was an add or an edit.
            viewModel.cardTeldaTixData = viewModel.cardTeldaTixData.copy(
                selectedBeneficiary = viewModel.cardTeldaTixData
                    .selectedBeneficiary.copy(
                        idNumber = documentNumber,
                        idTypeName = documentName,
                        addOrEditBeneficiaryId = ZWBeneficiaryDocumentFlowData(
                            idNumber = documentNumber,
                            idType = documentType,
                            type = operationType
                        )
                    )
            )
            // The save is handed to launchInScope, and the navigation below is issued right after
            // that call returns.
            viewModel.launchInScope {
                viewModel.saveBeneficiaryDocumentInteractor(viewModel.cardTeldaTixData)
            }
            // The verification screen receives the updated flow data through the generated
            // directions.
            viewModel.navigator.navigateDirections(
                ZWAddEditIdScreenDirections.showZWCardVerificationScreen(
                    viewModel.cardTeldaTixData
                )
            )
        } else {
            viewModel.showError(R.string.all_fields_are_required)
        }
    }
}
