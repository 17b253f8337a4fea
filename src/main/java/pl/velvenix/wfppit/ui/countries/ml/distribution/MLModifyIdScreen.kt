/*
 * Lets the user add or edit a beneficiary's ID document inside the ML distribution flow, with the
 * title chosen by the operation type passed in the navigation arguments. The chosen type and the
 * typed number live in SearchFieldsState, as primaryResults and secondaryResults, rather than in
 * the view. On first display they are pre-filled from the beneficiary in the shared view model.
 * Observed shared data drives the spinner selection and the beneficiary details.
 * updateBeneficiaryData writes the entered values back into that shared data.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.getValue
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.formatSimpleDate

class MLModifyIdScreen : BaseMLDistributeScreen() {

    @Inject
    lateinit var modifyIdScreenRegistry: SearchFieldsState


    val navArgs by navArgs<MLModifyIdScreenArgs>()
    var binding: ModifyIdScreenBinding? = null
    companion object {
        const val OPERATION_INDEX_DEFAULT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModifyIdScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Going back to the search screen clears the entered document fields
        val prevNavEntry = findNavController().previousBackStackEntry
        // The fields are reset only when the entry below this one is the search screen; on any
        // other back stack they are kept.
        prevNavEntry?.let {
            val previousFragment = it.destination
            if (previousFragment != null && previousFragment.id == R.id.mlSearchByScreen) {
                modifyIdScreenRegistry.reset()
            }
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // documentTypes is called with false here and indexOfDocumentType below uses the same
        // flag, so spinner positions and looked-up indices refer to the same list.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.documentTypes(false)
        )
        binding!!.spinner.adapter = adapter

        // The when covers every enum value without an else, so a new operation type fails to
        // compile until it gets a title here.
        binding!!.titleText.text = when (navArgs.operationType) {
            MLModifyIdOperationType.ADD -> getString(R.string.add_id)
            MLModifyIdOperationType.EDIT -> getString(R.string.edit_id)
        }

        binding!!.collectorInfo.root.visibility =
            if (configuration.settings().features.showCollectorInfo) View.VISIBLE else View.GONE

        binding!!.primaryButton.setOnClickListener {
            MLModifyIdClickListener(this, 1).onClick(it)
        }

        binding!!.secondaryButton.setOnClickListener {
            onBackPressed()
        }

        // Pre-fill the fields from the first document with a number, unless they were already set
        val beneficiary = distributeSharedVm.getValue().beneficiary
        // Documents with a blank number are skipped; with no beneficiary, no documents or no
        // numbered document this is null and both fields are filled with "".
        val beneficiaryDocument = beneficiary?.personalDocuments?.firstOrNull { !it.idNumber.isBlank() }

        // isSet guards keep values already held in the registry, for example after the view is
        // recreated, from being overwritten by the beneficiary's data.
        if (!modifyIdScreenRegistry.primaryResults.isSet) {
            modifyIdScreenRegistry.primaryResults.setValue(beneficiaryDocument?.idType ?: "")
        }
        if (!modifyIdScreenRegistry.secondaryResults.isSet) {
            modifyIdScreenRegistry.secondaryResults.setValue(beneficiaryDocument?.idNumber ?: "")
        }

        distributeSharedVm.liveData.observe { bindData(it) }
    }

    private fun bindData(data: MLDistributeSharedData) {
        val beneficiary = data.beneficiary
        val beneficiaryDocument = data.beneficiaryDocument
        val documentTypeIndex = documentHelper.indexOfDocumentType(
            if (beneficiaryDocument == null) beneficiary?.idType else beneficiaryDocument.idType,
            false
        )
        binding!!.spinner.setSelection(documentTypeIndex)

        binding!!.beneficiaryInfo.setBeneficiaryName(
            beneficiary?.name ?: data.pendingVerificationBeneficiaryName
        )
        binding!!.collectorInfo.genderText.text = beneficiary?.gender
        // A missing birth date sets the text to null instead of formatting.
        binding!!.collectorInfo.birthDateText.text = beneficiary?.birthDate?.let { formatSimpleDate(it) }
        binding!!.collectorInfo.phoneText.text = beneficiary?.phoneNumber
    }

    /**
     * Builds the next shared state from the registry fields and clears beneficiaryDocument, so a
     * later bindData takes the document type from the updated beneficiary.
     */
    fun updateBeneficiaryData() {

        val model = distributeSharedVm
        val documentType = modifyIdScreenRegistry.primaryResults.value
        val documentNumber = modifyIdScreenRegistry.secondaryResults.value
        val modelData = model.getValue()

        val newValue = modelData
            .withBeneficiaryDocument(null)
            .withBeneficiary(
                modelData.beneficiary?.copy(
                    idType = documentType,
                    idNumber = documentNumber
                )
            )
            .withDocument(
                modelData.document?.apply { number = documentNumber ?: "" }
            )
        model.setValue(newValue)
    }
}
