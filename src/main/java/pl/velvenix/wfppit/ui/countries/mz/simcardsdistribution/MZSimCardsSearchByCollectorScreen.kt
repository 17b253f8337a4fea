package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.formatSimpleDate

class MZSimCardsSearchByCollectorScreen : BaseMZSimCardsDistributionScreen() {

    private var _binding: SearchByCollectorBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchByCollectorBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigator.navigateBack()
        }

        binding.addWitnessBtn.setOnClickListener {
            viewModel.navigator.witnessDataFragment()
        }

        binding.addIdBtn.setOnClickListener {
            viewModel.navigator.modifyIdScreen()
        }

        binding.idLayout.setOnClickListener {
            viewModel.navigator.modifyIdScreen()
        }

        binding.verifyIdLayout.setOnClickListener {
            viewModel.navigator.distributionVerifyIdScreen()
        }

        binding.proceedBtn.setOnClickListener {
            viewModel.navigator.distributionReviewDataScreen()
        }

        // The request is made once per view creation, and its result arrives through the state
        // observer below.
        viewModel.getLastDistributionDate()

        observe(viewModel.state) {
            binding.beneficiaryInfo.setBeneficiaryName(it.beneficiary?.name)

            binding.collectorInfo.f.text = it.beneficiary?.gender

            binding.collectorInfo.d.text =
                it.beneficiary?.birthDate?.formatSimpleDate()

            binding.collectorInfo.h.text = it.beneficiary?.phoneNumber

            val document = it.beneficiaryDocument
            // The scanned or added document takes priority. The beneficiary's registered idType is
            // used only when no document exists yet.
            val docType = if (document == null) it.beneficiary?.idType else document.idType
            val documentType = documentTypes.getByCodeOrNamePart(docType).name
            binding.idType.text = documentType
            binding.verifyIdType.text = documentType

            binding.distributedCardInfo.setDate(it.lastDistributionDate?.value?.formatSimpleDate())

            binding.progressBar.isVisible = it.isLoading
            binding.selectBeneficiaryLayout.isGone = true
            val hasIdNumber = !it.beneficiary?.idNumber.isNullOrBlank()
            binding.idLayout.isVisible = hasIdNumber
            // The layouts follow three states. With an ID number and no document, the ID can be
            // verified. With neither, an ID can be added. Once a document exists, only proceeding
            // is offered.
            binding.verifyIdLayout.isVisible = hasIdNumber && document == null
            binding.idMessage.isVisible = !hasIdNumber && document == null
            binding.addWitnessBtn.isVisible =
                !hasIdNumber && document == null && flowStore().currentConfig().settings.witness.enabled
            binding.idMessage.isVisible = !hasIdNumber && document == null
            binding.idMessage.text =
                getString(if (hasIdNumber) R.string.no_id_message_document_in_system else R.string.no_id_message)
            binding.addIdBtn.isVisible = !hasIdNumber && document == null
            binding.proceedBtn.isVisible = document != null
            binding.collectorInfo.b().isVisible = flowStore().currentConfig().settings.showCollectorInfo
        }
    }

    override fun resetSearchOnReturn() {
        super.resetSearchOnReturn()

        // Returning from mzSimCardsModifyIdScreen keeps the current search state, so the ID being
        // edited is not discarded.
        val currentDestinationId = findNavController().g()?.z
        if (currentDestinationId != null && currentDestinationId == R.id.mzSimCardsModifyIdScreen)
            return

        // In every other case, the beneficiary, its ID and its document are cleared, and the
        // document is reset to the search-by-fields one.
        viewModel.value = viewModel.value
            .withBeneficiaryId(null)
            .withIdNumber(null)
            .withBeneficiaryDocument(null)
            .withBeneficiary(null)
            .withDocument(viewModel.documentHelper.toDocument("SEARCH_BY_FIELDS"))
    }

}
