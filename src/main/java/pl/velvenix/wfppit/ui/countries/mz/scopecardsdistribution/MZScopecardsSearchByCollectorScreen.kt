/*
 * Shows the beneficiary found by a collector search and lets the user pick a household member,
 * verify or add an ID, add a witness or proceed. The view binding exists only between onCreateView
 * and onDestroyView, so every binding!! call assumes the view is alive. onViewCreated wires the
 * click listeners and fills the selection spinner once from the current state. It then re-renders
 * on every state emission, switching between a pending-selection mode and an ID/witness mode.
 * onBackPressed resets the shared search state unless the destination is the ID modification
 * screen.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.SearchByCollectorScreenBinding as SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.formatSimpleDate

class MZScopecardsSearchByCollectorScreen : BaseMZScopecardsDistributeScreen() {
    /**
     * Nulled in onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    private var binding: SearchByCollectorBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByCollectorBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(
            findNavController(), appBarConfiguration
        )
        binding!!.toolbar.setNavigationOnClickListener(
            SearchByCollectorClickListener(this, 0)
        )
        binding!!.addWitnessBtn.setOnClickListener(
            SearchByCollectorNavClickListener(this, 0)
        )
        binding!!.addIdBtn.setOnClickListener(
            SearchByCollectorClickListener(this, 1)
        )
        binding!!.idLayout.setOnClickListener(
            SearchByCollectorNavClickListener(this, 1)
        )
        binding!!.verifyIdLayout.setOnClickListener(
            SearchByCollectorClickListener(this, 2)
        )
        binding!!.proceedBtn.setOnClickListener(
            SearchByCollectorNavClickListener(this, 2)
        )
        // The first entry is a placeholder, so real groups or beneficiaries start at spinner
        // position 1.
        val items = mutableListOf("")
        if (configuration.configuration.identifyPICollector.householdGrouping) {
            // Each household group is listed as "key: name, name"
            viewModel.currentState().selectedHouseholdBeneficiariesGroup?.keys?.forEach {
                // Sorted so names within a group appear in a stable order.
                val beneficiaries = viewModel.currentState().selectedHouseholdBeneficiariesGroup?.get(it)?.sortedWith(
                    BeneficiaryComparator())
                var names = ""
                // The index check adds a separator after every name but the last. For example, Ana
                // and Ben give "Ana, " + "Ben" = "Ana, Ben", and a lone Ana gives "Ana".
                beneficiaries?.forEachIndexed { index, beneficiary ->
                    names += when {
                        beneficiaries.size == 1 -> beneficiary.name
                        index != beneficiaries.size - 1 -> "${beneficiary.name}, "
                        else -> beneficiary.name
                    }
                }
                items.add("$it: $names")
            }
        } else {
            // Without grouping, each selected beneficiary gets one entry, formatted with the
            // configured household display type.
            items.addAll(viewModel.currentState().selectedHouseholdBeneficiaries.map {
                it.formatDisplayName(configuration.configuration.identifyPICollector.nameSearchDisplayHouseholdType)
            })
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, items)
        binding!!.selectBeneficiarySpinner.adapter = adapter
        binding!!.selectBeneficiarySpinner.onItemSelectedListener =
            HouseholdGroupSelectedListener(this)
        // Each emission rewrites every field and visibility flag, so the screen always reflects
        // the latest state rather than earlier toggles.
        observe(viewModel.state) {
            binding!!.beneficiaryInfo.setBeneficiaryName(
                it.beneficiary?.name ?: it.pendingVerificationBeneficiaryName)
            binding!!.collectorInfo.gender.text = it.beneficiary?.gender
            binding!!.collectorInfo.birthday.text =
                it.beneficiary?.birthDate?.let { date -> formatSimpleDate(date) }
            binding!!.collectorInfo.phoneNumber.text = it.beneficiary?.phoneNumber
            // An attached document's ID type takes precedence over the one stored on the
            // beneficiary.
            val idType = if (it.beneficiaryDocument == null) it.beneficiary?.idType else it.beneficiaryDocument?.idType
            val displayAbrIdType = documentHelper.documentTypeFor(idType).label()
            binding!!.idType.text = displayAbrIdType
            binding!!.verifyIdType.text = displayAbrIdType

            binding!!.distributedCardInfo.setDate(
                it.lastDistributionDate?.value?.let { date -> formatSimpleDate(date) })
            binding!!.progressBar.isVisible = it.isLoading

            // Pending-selection mode shows only the spinner and hides all actions until a
            // beneficiary is set. This holds only while validation is allowed and pending
            // beneficiaries exist.
            if (configuration.configuration.identifyPICollector.allowPendingBeneficiaryValidation &&
                it.hasPendingVerificationBeneficiaries() &&
                it.beneficiary == null
            ) {
                binding!!.selectBeneficiaryLayout.isVisible = true
                binding!!.idLayout.isVisible = false
                binding!!.verifyIdLayout.isVisible = false
                binding!!.idMessage.isVisible = false
                binding!!.addWitnessBtn.isVisible = false
                binding!!.addIdBtn.isVisible = false
                binding!!.proceedBtn.isVisible = false
                binding!!.collectorInfo.root.isVisible = false
                if (configuration.configuration.identifyPICollector.householdGrouping) {
                    binding!!.selectBeneficiaryFromListLabel.text = getString(R.string.select_multiple_household_beneficiaries_group)
                }
            } else {
                binding!!.selectBeneficiaryLayout.isVisible = false
                // A null or blank ID number both count as having no ID.
                val hasIdNumber = !it.beneficiary?.idNumber.isNullOrBlank()
                binding!!.idLayout.isVisible = hasIdNumber
                // With an ID number and no document, the ID row and its verify option show. With
                // neither, the message and add-ID button show instead.
                binding!!.verifyIdLayout.isVisible = hasIdNumber && it.beneficiaryDocument == null
                binding!!.idMessage.isVisible = !hasIdNumber && it.beneficiaryDocument == null
                // With this flag, the witness button and message appear whenever no document is
                // attached, even if an ID number exists. Without it, both also require a missing
                // ID number. Either way, this overrides the message visibility set just above.
                if (configuration.configuration.identifyPICollector.witness.addWitnessIfDocumentAvailable) {
                    binding!!.addWitnessBtn.isVisible =
                        it.beneficiaryDocument == null && configuration.configuration.identifyPICollector.witness.witness
                    binding!!.idMessage.isVisible = it.beneficiaryDocument == null
                } else {
                    binding!!.addWitnessBtn.isVisible =
                        !hasIdNumber && it.beneficiaryDocument == null && configuration.configuration
                            .identifyPICollector.witness.witness
                    binding!!.idMessage.isVisible = !hasIdNumber && it.beneficiaryDocument == null
                }
                // The message shows with an ID number only under the witness flag, and then uses
                // the document-in-system wording.
                binding!!.idMessage.text = if (hasIdNumber)
                    getText(R.string.no_id_message_document_in_system)
                else
                    getText(R.string.no_id_message)

                binding!!.addIdBtn.isVisible =
                    !hasIdNumber && it.beneficiaryDocument == null
                // Proceeding is offered only after a document is attached, so it never shows
                // alongside the add-ID button.
                binding!!.proceedBtn.isVisible = it.beneficiaryDocument != null
                binding!!.collectorInfo.root.isVisible =
                    configuration.configuration.identifyPICollector.showAdditionalCollectorInfo
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving for any screen but ID modification resets the search state
        if (findNavController().currentDestination?.id != R.id.mzScopecardsModifyIdScreen) {
            val model = viewModel
            // Clears the beneficiary, document, last distribution date and household selection,
            // and restores the search-by-fields document so a new search starts empty.
            model.value =
                model.currentState().withBeneficiary(null).withBeneficiaryDocument(null)
                    .clearLastDistributionDate().withSelectedHouseholdBeneficiaries(emptyList())
                    .withDocument(documentHelper.getDocument("SEARCH_BY_FIELDS"))

        }
    }
}
