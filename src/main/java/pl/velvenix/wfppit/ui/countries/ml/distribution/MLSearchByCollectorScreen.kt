/*
 * Shows the chosen beneficiary's details and decides which identity step the user can take next.
 * onCreateView inflates the binding, and onViewCreated wires the toolbar and buttons to navigation
 * destinations. It then requests the last distribution date from the shared distribution view
 * model and observes its live data. Each emission redraws the name, collector fields, ID type,
 * date and spinner, and sets which rows and buttons are visible. onLeaveScreen clears the
 * beneficiary selection from that shared state unless the current destination is the ID-modify
 * screen.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.utils.formatSimpleDate

class MLSearchByCollectorScreen : BaseMLDistributeScreen() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the `!!` reads here and in the observer
     * assume the view still exists.
     */
    private var binding: SearchByCollectorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchByCollectorBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        this.binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Both the witness button and the add-ID button open the same witness-and-document screen.
        binding.addWitnessBtn.setOnClickListener { findNavController().navigate(R.id.mlWitnessAndDocumentScreen) }
        binding.addIdBtn.setOnClickListener { findNavController().navigate(R.id.mlWitnessAndDocumentScreen) }
        // Tapping either the verify row or the ID row opens the ID verification screen.
        binding.verifyIdLayout.setOnClickListener { findNavController().navigate(R.id.mlVerifyIdScreen) }
        binding.idLayout.setOnClickListener { findNavController().navigate(R.id.mlVerifyIdScreen) }
        binding.proceedBtn.setOnClickListener { findNavController().navigate(R.id.mlConfirmDistributionScreen) }

        val distributeSharedVM = getDistributeSharedVm()
        // The request uses the current beneficiary id, which may be null. Its result comes back in
        // lastDistributionDate through the live data observed below.
        distributeSharedVM.getLastDistributionDate(distributeSharedVM.currentState().beneficiary?.id)
        observe(getDistributeSharedVm().liveData) { data ->
            val binding = this@MLSearchByCollectorScreen.binding!!

            val beneficiary = data.beneficiary
            (binding.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name ?: data.pendingVerificationBeneficiaryName)
            (binding.collectorInfo as LayoutCollectorInfoBinding).gender.text = beneficiary?.gender
            (binding.collectorInfo as LayoutCollectorInfoBinding).birthday.text = beneficiary?.birthDate?.let { formatSimpleDate(it) }
            (binding.collectorInfo as LayoutCollectorInfoBinding).phoneNumber.text = beneficiary?.phoneNumber

            val beneficiaryDocument = data.beneficiaryDocument

            // The ID type comes from the document already chosen in state if there is one, else
            // from the beneficiary's own idType. The same display name fills both idType and
            // verifyIdType.
            val idType = binding.idType
            val verifyIdType = binding.verifyIdType
            (if (beneficiaryDocument == null) beneficiary?.idType else beneficiaryDocument.idType)
                .let(documentHelper::findDocumentByType).displayName()
                .let { idName -> idType.text = idName; verifyIdType.text = idName }

            // The card info date is formatted only when a last distribution date is present;
            // otherwise it is given null.
            val distributedInfo = binding.distributedCardInfo
            (distributedInfo as DistributedCardInfoView).setDate(data.lastDistributionDate?.value
                ?.let { date -> formatSimpleDate(date) })

            val progressBar = binding.progressBar
            progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE

            // A beneficiary still has to be picked from the pending ones, so only the verification entry is shown
            if (configuration.current().distribution.verifyPendingBeneficiaries) {
                if (!data.pendingVerificationBeneficiaries.isNullOrEmpty() && beneficiary == null) {
                    binding.selectBeneficiaryLayout.visibility = View.GONE
                    binding.idLayout.visibility = View.GONE
                    binding.verifyIdLayout.visibility = View.VISIBLE
                    binding.idMessage.visibility = View.GONE
                    binding.addWitnessBtn.visibility = View.GONE
                    binding.addIdBtn.visibility = View.GONE
                    binding.proceedBtn.visibility = View.GONE
                    (binding.collectorInfo as LayoutCollectorInfoBinding).root.visibility = View.GONE
                    // Leaving the observer here keeps the visibility rules below from showing the
                    // rows that were just hidden.
                    return@observe
                }
            }

            binding.selectBeneficiaryLayout.visibility = View.GONE

            // This is true only if some personal document has a non-blank idNumber. A null
            // beneficiary or document list gives false.
            val hasDocument = beneficiary?.personalDocuments?.any { !it.idNumber.isNullOrBlank() } ?: false
            binding.idLayout.visibility = if (hasDocument) View.VISIBLE else View.GONE
            // For example, with hasDocument true and no chosen document, the ID and verify rows
            // show while the message, witness, add-ID and proceed controls are hidden. Once a
            // document is chosen, verify hides and proceed shows.
            binding.verifyIdLayout.visibility =
                if (hasDocument && beneficiaryDocument == null) View.VISIBLE else View.GONE
            binding.idMessage.visibility =
                if (!hasDocument && beneficiaryDocument == null) View.VISIBLE else View.GONE
            // The witness button also needs witness support enabled in the distribution
            // configuration.
            binding.addWitnessBtn.visibility =
                if (!hasDocument && beneficiaryDocument == null && configuration.current().distribution.witness.enabled) View.VISIBLE else View.GONE
            binding.idMessage.visibility =
                if (!hasDocument && beneficiaryDocument == null) View.VISIBLE else View.GONE
            // The message text is picked from hasDocument alone, independently of its visibility
            // above.
            if (hasDocument) {
                binding.idMessage.text = getString(R.string.no_id_message_document_in_system)
            } else
                binding.idMessage.text = getString(R.string.no_id_message)
            binding.addIdBtn.visibility =
                if (!hasDocument && beneficiaryDocument == null) View.VISIBLE else View.GONE
            binding.proceedBtn.visibility =
                if (beneficiaryDocument != null) View.VISIBLE else View.GONE
            (binding.collectorInfo as LayoutCollectorInfoBinding).root.visibility =
                if (configuration.current().distribution.showCollectorInfo) View.VISIBLE else View.GONE
        }
    }

    // Clears the selected beneficiary unless its ID is being modified
    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // The reset also clears the ID number and chosen document, and restores the
        // "SEARCH_BY_FIELDS" document. It leaves every other state field untouched.
        if (findNavController().currentDestination?.id != R.id.mlModifyIdScreen) {
            getDistributeSharedVm().apply {
                updateState(currentState()
                    .withBeneficiaryId(null)
                    .withIdNumber(null)
                    .withBeneficiaryDocument(null)
                    .withBeneficiary(null)
                    .withDocument(documentHelper.getDocument("SEARCH_BY_FIELDS")))
            }
        }
    }
}
