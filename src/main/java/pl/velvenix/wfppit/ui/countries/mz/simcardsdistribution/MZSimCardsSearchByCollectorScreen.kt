/*
 * Shows the chosen collector in the Mozambique SIM card distribution flow and guides the user to
 * confirm their identity before going on. Buttons navigate to the add-witness screen, the add or
 * edit ID screen, or the scanner for the personal ID document, while proceed routes by the current
 * flow type. The state observer fills in the beneficiary details. It decides which ID actions to
 * show from two facts: whether the beneficiary has an ID number, and whether a document is already
 * attached. Going back clears the beneficiary data and restores the search-by-fields document,
 * unless the user is now on the modify-ID screen.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isGone
import androidx.core.view.isVisible
import pl.velvenix.wfppit.cbt.databinding.SearchByCollectorScreenBinding as SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.formatSimpleDate
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class MZSimCardsSearchByCollectorScreen : BaseMZSimCardsDistributionScreen() {

    private var _binding: SearchByCollectorBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchByCollectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is tied to the nav controller, but its navigation click is replaced so that
        // back goes through the view model's navigator.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigator.navigateBack()
        }

        binding.addWitnessBtn.setOnClickListener {
            viewModel.navigator.navigateDirections(MZSimCardsDistributionNavDirections.showAddWitnessScreenAction())
        }

        binding.addIdBtn.setOnClickListener {
            viewModel.navigator.navigateDirections(MZSimCardsDistributionNavDirections.showModifyIdScreenAction(MZSimCardsModifyIdOperationType.ADD))
        }

        binding.idLayout.setOnClickListener {
            viewModel.navigator.navigateDirections(MZSimCardsDistributionNavDirections.showModifyIdScreenAction(MZSimCardsModifyIdOperationType.EDIT))
        }

        binding.verifyIdLayout.setOnClickListener {
            // Opens the scanner in document-verification mode with the PERSONAL_ID document.
            viewModel.navigateToScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.getDocument("PERSONAL_ID"))
        }

        binding.proceedBtn.setOnClickListener {
            viewModel.navigateByFlowType(viewModel.value.flowType)
        }

        // Requested once per created view; the result comes back through the lastDistributionDate
        // field of the state.
        viewModel.getLastDistributionDate(viewModel.value.beneficiaryId)

        observe(viewModel.state) {
            binding.beneficiaryInfo.setBeneficiaryName(it.beneficiary?.name)

            binding.collectorInfo.gender.text = it.beneficiary?.gender

            binding.collectorInfo.birthday.text =
                it.beneficiary?.birthDate?.let { date -> formatSimpleDate(date) }

            binding.collectorInfo.phoneNumber.text = it.beneficiary?.phoneNumber

            val document = it.beneficiaryDocument
            // An attached document's idType takes priority over the idType recorded on the
            // beneficiary.
            val docType = if (document == null) it.beneficiary?.idType else document.idType
            val documentType = documentHelper.documentTypeFor(docType).name
            binding.idType.text = documentType
            binding.verifyIdType.text = documentType

            binding.distributedCardInfo.setDate(it.lastDistributionDate?.value?.let { date -> formatSimpleDate(date) })

            binding.progressBar.isVisible = it.isLoading
            binding.selectBeneficiaryLayout.isGone = true
            // A null or blank idNumber counts as having no ID.
            val hasIdNumber = !it.beneficiary?.idNumber.isNullOrBlank()
            binding.idLayout.isVisible = hasIdNumber
            // Example: with an ID number and no document, the ID row and the verify row show while
            // proceed stays hidden; once a document is attached, only the ID row and proceed
            // remain.
            binding.verifyIdLayout.isVisible = hasIdNumber && document == null
            binding.idMessage.isVisible = !hasIdNumber && document == null
            binding.addWitnessBtn.isVisible =
                !hasIdNumber && document == null && configuration.configuration.identifyPICollector.witness.witness
            binding.idMessage.isVisible = !hasIdNumber && document == null
            binding.idMessage.text =
                getString(if (hasIdNumber) R.string.no_id_message_document_in_system else R.string.no_id_message)
            binding.addIdBtn.isVisible = !hasIdNumber && document == null
            binding.proceedBtn.isVisible = document != null
            binding.collectorInfo.root.isVisible = configuration.configuration.identifyPICollector.showAdditionalCollectorInfo
        }
    }

    override fun navigateBack() {
        super.navigateBack()

        // Checked after the base back navigation; when the current destination is the modify-ID
        // screen, the collector data is kept.
        val currentDestinationId = findNavController().currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.mzSimCardsModifyIdScreen)
            return

        // Clears the beneficiary, ID number and document, and restores the search-by-fields
        // document so that the flow returns to having no selected collector.
        viewModel.value = viewModel.value
            .withBeneficiaryId(null)
            .withIdNumber(null)
            .withBeneficiaryDocument(null)
            .withBeneficiary(null)
            .withDocument(viewModel.documentHelper.getDocument("SEARCH_BY_FIELDS"))
    }

}
