/*
 * Shows the collector picked for a distribution and chooses which ID, witness and proceed controls
 * to show. It decides from the shared distribute view-model state and the current distribution
 * configuration. If household groups are enabled, beneficiaries await verification and no
 * collector is set, a spinner lists the household groups. Picking a group writes its first
 * beneficiary into the view model, and the live-data observer then redraws the screen. Going back
 * clears the chosen beneficiary, ID and documents, unless the new destination is the
 * ID-modification screen.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import app.ui.binding.SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.formatSimpleDate
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView

class TDSearchByCollectorScreen: BaseTDDistributeScreen() {
    companion object {
        /**
         * Spinner position of the empty placeholder entry; a selection at this position changes
         * nothing.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! read below assumes it runs
     * between those two calls.
     */
    private var binding: SearchByCollectorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchByCollectorBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the toolbar is tied to the nav controller, its navigation click is replaced so
        // that toolbar back also runs the state reset in navigateBack.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        binding!!.addWitnessBtn.setOnClickListener {
            findNavController().navigate(R.id.action_tdSearchByCollectorScreen_to_tdWitnessListScreen)
        }

        binding!!.addIdBtn.setOnClickListener {
            findNavController().navigate(R.id.tdModifyIdScreen)
        }

        binding!!.idLayout.setOnClickListener {
            findNavController().navigate(R.id.action_tdSearchByCollectorScreen_to_tdBeneficiaryDueDiligenceScreen)
        }
        binding!!.verifyIdLayout.setOnClickListener {
            findNavController().navigate(R.id.tdModifyIdScreen)
        }

        binding!!.proceedBtn.setOnClickListener {
            findNavController().navigate(R.id.action_tdSearchByCollectorScreen_to_tdBeneficiaryDueDiligenceScreen)
        }

        // Starts with one empty entry, so spinner position n maps to group key n - 1.
        val beneficiariesGroupsNames = listOf("").toMutableList()
        distributeViewModel.value.selectedHouseholdBeneficiariesGroup
            ?.keys
            ?.forEachIndexed { index, groupName ->
                val beneficiaries = distributeViewModel.value.selectedHouseholdBeneficiariesGroup?.get(groupName)
                // Joins the group's names with ", " and no trailing separator: A, B, C gives "A,
                // B, C", a single A gives "A", and a missing group gives "".
                val beneficiariesGroupLabel = beneficiaries?.foldIndexed(""){ innerIndex, acc, item ->
                    acc + when {
                        beneficiaries.size == 1 -> item.name
                        innerIndex == beneficiaries.size - 1 -> item.name
                        else -> "${item.name}, "
                    }
                } ?: ""
                // For the first key (index 0) this adds the household string, then " #1: " and the
                // joined names.
                beneficiariesGroupsNames.add("${getString(R.string.household)} #${index + 1}" + ": $beneficiariesGroupLabel")
            }

        binding!!.selectBeneficiarySpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            R.id.spinnerText,
            beneficiariesGroupsNames
        )
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, pos: Int, id: Long) {
                if (pos != INITIAL_INDEX) {
                    val beneficiariesGroup = distributeViewModel.value.selectedHouseholdBeneficiariesGroup
                    // The first spinner entry is the empty placeholder
                    val groupName = beneficiariesGroup?.keys?.elementAtOrNull(pos - 1)
                    // Uses the same key order that built the labels; an empty or missing group
                    // yields a null beneficiary.
                    val selectedBeneficiary = groupName?.let { beneficiariesGroup[it] }?.firstOrNull()
                    // Assigning a new value makes the observer below render the change.
                    distributeViewModel.value = distributeViewModel.value.withBeneficiary(selectedBeneficiary)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Runs on every state change and redraws all fields and visibilities from the whole state.
        observe(distributeViewModel.liveData) { state ->
            val collector = state.beneficiary
            binding!!.beneficiaryInfo.setBeneficiaryName(collector?.name ?: state.pendingVerificationBeneficiaryName)

            (binding!!.collectorInfo.f as TextView).text = collector?.gender
            (binding!!.collectorInfo.d as TextView).text = collector?.birthDate?.formatSimpleDate()
            (binding!!.collectorInfo.h as TextView).text = collector?.phoneNumber
            val document = state.beneficiaryDocument
            // An attached document's type wins; otherwise the collector's own idType is used for
            // the label.
            val documentTypeKey = if (document == null) collector?.idType else document.type
            val documentName = documentHelper.forKey(documentTypeKey).label
            binding!!.idType.text = documentName
            binding!!.verifyIdType.text = documentName
            binding!!.distributedCardInfo.setDate(state.lastDistributionDate?.value?.formatSimpleDate())
            // A null witness count falls back to 1, which picks the singular plural form.
            val multipleWitnesses = configuration.current().distribution.witness.count ?: 1
            binding!!.addWitnessBtn.text = resources.getQuantityString(R.plurals.add_witness, multipleWitnesses)
            binding!!.progressBar.isVisible = state.isLoading
            with (binding!!) {
                // Group-selection mode shows only the spinner and hides every ID, witness and
                // proceed control until a collector is chosen.
                if (configuration.current().distribution.householdGroupsEnabled && state.hasPendingVerificationBeneficiaries && collector == null) {
                    selectBeneficiaryLayout.visibility = View.VISIBLE
                    idLayout.visibility = View.GONE
                    verifyIdLayout.visibility = View.GONE
                    idMessage.visibility = View.GONE
                    addWitnessBtn.visibility = View.GONE
                    addIdBtn.visibility = View.GONE
                    proceedBtn.visibility = View.GONE
                    collectorInfo.b().visibility = View.GONE
                    // The label text is changed only when multiple groups are allowed; otherwise
                    // the layout's own text stays.
                    if (configuration.current().distribution.multipleBeneficiariesGroups) {
                        val multipleBeneficiariesGroup = getString(R.string.select_multiple_household_beneficiaries_group)
                        selectBeneficiaryLabel.text = multipleBeneficiariesGroup
                    }
                } else {
                    selectBeneficiaryLayout.visibility = View.GONE
                    // True only for a non-blank idNumber; a null collector or "  " gives false.
                    val containID = collector?.idNumber.isNullOrBlank().not()
                    idLayout.visibility = if (containID) View.VISIBLE else View.GONE
                    verifyIdLayout.visibility = if (containID && document == null) View.VISIBLE else View.GONE
                    idMessage.visibility = if (!containID && document == null) View.VISIBLE else View.GONE
                    // When a witness is always required, this overrides the idMessage set just
                    // above. With ID on file but no document, idMessage is shown, and so is the
                    // witness button if witnesses are enabled.
                    if (configuration.current().distribution.witness.alwaysRequired) {
                        addWitnessBtn.visibility = if (document == null && configuration.current().distribution.witness.enabled) View.VISIBLE else View.GONE
                        idMessage.visibility = if (document == null) View.VISIBLE else View.GONE
                    } else {
                        // Here the witness button appears only if there is no ID, no document and
                        // witnesses are enabled.
                        addWitnessBtn.visibility = if (containID || document != null || !configuration.current().distribution.witness.enabled) View.GONE else View.VISIBLE
                        idMessage.visibility = if (containID || document != null) View.GONE else View.VISIBLE
                    }
                    // The text is set even when idMessage is hidden, so it is correct once the
                    // message shows.
                    if (containID) idMessage.text = getText(R.string.no_id_message_document_in_system) else idMessage.text = getText(R.string.no_id_message)
                    addIdBtn.visibility = if (containID || document != null) View.GONE else View.VISIBLE
                    // Proceed becomes available only after a document is attached to the state.
                    proceedBtn.visibility = if (document != null) View.VISIBLE else View.GONE
                    collectorInfo.b().visibility = if (configuration.current().distribution.showCollectorInfo) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun navigateBack() {
        super.navigateBack()
        // Read after super.navigateBack(), so this is the destination being returned to; returning
        // to tdModifyIdScreen keeps the entered values.
        val currentDestinationId = findNavController().currentDestination?.id
        if (currentDestinationId != R.id.tdModifyIdScreen) {
            distributeViewModel.apply {
                // Clears beneficiary, ID number and both documents, and resets the document to the
                // type named SEARCH_BY_FIELDS.
                value = value.withBeneficiaryId(null)
                    .withIdNumber(null)
                    .withBeneficiaryDocument(null)
                    .withBeneficiary(null)
                    .withDocument(documentTypes.byName("SEARCH_BY_FIELDS"))
            }
        }
    }
}

// The views of the search-by-collector binding under the types and names this screen reads them by.
private val SearchByCollectorBinding.selectBeneficiaryLabel get() = selectBeneficiaryFromListLabel
/**
 * Each helper casts its receiver; a view or binding of another type throws ClassCastException.
 */
private fun View.setBeneficiaryName(name: String?) = (this as BeneficiaryInfoView).setBeneficiaryName(name)
private fun ViewGroup.setDate(date: String?) = (this as DistributedCardInfoView).setDate(date)
/**
 * f, d and h return the gender, birthday and phoneNumber views of a LayoutCollectorInfoBinding,
 * and b() returns its root.
 */
private val Any.f get() = (this as LayoutCollectorInfoBinding).gender
private val Any.d get() = (this as LayoutCollectorInfoBinding).birthday
private val Any.h get() = (this as LayoutCollectorInfoBinding).phoneNumber
private fun Any.b() = (this as LayoutCollectorInfoBinding).root
/**
 * Lets the `?.formatSimpleDate()` calls on strings above reach the imported top-level
 * formatSimpleDate.
 */
private fun String.formatSimpleDate() = formatSimpleDate(this)
