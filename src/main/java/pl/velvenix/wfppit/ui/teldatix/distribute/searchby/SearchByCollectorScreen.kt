/*
 * Drives the collector step of a distribution flow. It inflates its view binding, wires the
 * toolbar and buttons to navigation destinations, and fills a spinner with households or
 * individual beneficiaries taken from the shared distribution view model. Whatever the user picks
 * in the spinner is written back into that model. An observer on the shared data then redraws the
 * collector details and decides which ID, witness and proceed controls are visible. Going back
 * clears the search state unless the navigator now sits on the ID modification screen.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import app.ui.binding.SearchByCollectorBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.utils.DateFormats

class SearchByCollectorScreen : BaseDistributeScreen()  {

    /**
     * Holds the binding only between onCreateView and onDestroyView; every access uses the
     * non-null assertion, so it assumes the view exists at that moment.
     */
    private var binding: SearchByCollectorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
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
        
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // This listener is set after setupWithNavController and replaces its navigation click
        // handler, so the up arrow runs this screen's onBackPressed and the state reset inside it.
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Witness capture and ID scanning share one destination and differ only in documentType;
        // every navigation from here passes postponeImport = true.
        binding!!.addWitnessBtn.setOnClickListener {
            findNavController().navigate(
                R.id.downSyncIdScreen,
                DownSyncDocumentFragmentArgs(postponeImport = true, documentType = DocumentType.WITNESS_DOCUMENT).toBundle()
            )
        }
        binding!!.addIdBtn.setOnClickListener { findNavController().navigate(R.id.modifyIdScreen, ModifyIdScreenArgs(postponeImport = true).toBundle()) }
        
        binding!!.idLayout.setOnClickListener {
            findNavController().navigate(
                R.id.downSyncIdScreen,
                DownSyncDocumentFragmentArgs(postponeImport = true, documentType = DocumentType.STANDARD_DOCUMENT).toBundle()
            )
        }
        
        binding!!.verifyIdLayout.setOnClickListener { findNavController().navigate(R.id.verifyIdScreen, VerifyIdScreenArgs(postponeImport = true, beneficiaryGroupVerification = false).toBundle()) }
        binding!!.proceedBtn.setOnClickListener(SearchByCollectorNavClickListener(this, 0))

        val config = configuration.currentModel()

        // SIM cards are only loaded when the configured payment instrument subtypes include
        // SIMCARD.
        if (config.paymentInstrumentSubTypes.contains(PaymentInstrumentSubType.SIMCARD)) {
            distributeSharedVm.loadSimCards()
        }

        // Starts with an empty string so position DEFAULT_INDEX is a blank placeholder and real
        // entries begin at 1, which is why the selection listener subtracts one.
        val adapterData = mutableListOf("")
        if (config.distributionSettings.householdsEnabled) {
            // One spinner entry per household, listing the names of its members
            distributeSharedVm.value.households?.keys?.forEachIndexed { index, key ->
                val beneficiaries = distributeSharedVm.value.households?.get(key)
                var value = ""
                // Joins member names with ", " and adds no separator after the last one, so
                // members Ana and Ben give "Ana, Ben" and the entry reads like "Household #1: Ana,
                // Ben".
                beneficiaries?.forEachIndexed { idx, beneficiary ->
                    value += if (beneficiaries.size == 1) beneficiary.name
                    else if (idx == beneficiaries.size - 1) beneficiary.name
                    else beneficiary.name + ", "
                }
                adapterData.add(getString(R.string.household) + " #" + (index + 1) + ": $value")
            }
        } else {
            // Without households, each beneficiary becomes one entry, formatted with the
            // configured name format so the listener can match on the same text later.
            adapterData.addAll(
                distributeSharedVm.value.beneficiaries.map {
                    it.formatDisplayName(configuration.currentModel().distributionSettings.nameFormat)
                }
            )
        }

        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner, R.id.spinnerText, adapterData
        )

        binding!!.selectBeneficiarySpinner.adapter = adapter
        binding!!.selectBeneficiarySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Picking the placeholder does nothing, so it never clears a beneficiary
                    // chosen earlier.
                    if (position != DEFAULT_INDEX) {
                        if (configuration.currentModel().distributionSettings.householdsEnabled) {
                            // The position maps to a household by iteration order: position 2
                            // reads entries.elementAt(1), the second household. The whole member
                            // list is stored, and its first member becomes the selected
                            // beneficiary.
                            distributeSharedVm.selectBeneficiaryHousehold = distributeSharedVm.value.households?.entries?.elementAt(position - 1)?.value?.toMutableList()
                            distributeSharedVm.value = distributeSharedVm.value.withSelectedBeneficiary(distributeSharedVm.value.households?.entries?.elementAt(position - 1)?.value?.first())
                        } else {
                            // Finds the beneficiary whose formatted name equals the spinner text;
                            // if two beneficiaries format to the same text, find returns the first
                            // of them.
                            distributeSharedVm.value = distributeSharedVm.value.withSelectedBeneficiary(
                                distributeSharedVm.value.beneficiaries.find { beneficiary -> beneficiary.formatDisplayName(configuration.currentModel().distributionSettings.nameFormat) == parent?.getItemAtPosition(position) })
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Runs on every change of the shared data and recomputes all displayed values and
        // visibilities from it, so the screen holds no state of its own.
        observe(distributeSharedVm.sharedData) { data ->
            with(binding!!) {
                val beneficiary = data.selectedBeneficiary
                // With no beneficiary selected, the header falls back to the collector name.
                val beneficiaryName = beneficiary?.name ?: data.collectorName
                beneficiaryInfo.setBeneficiaryName(beneficiaryName)

                collectorInfo.f.text = beneficiary?.gender
                collectorInfo.d.text = beneficiary?.birthDate?.let { date ->
                    DateFormats.formatDate(date)
                }

                collectorInfo.h.text = beneficiary?.phoneNumber

                val document = data.document
                // A captured document's type takes precedence over the ID type stored on the
                // beneficiary.
                val individualIdType = if (document == null) beneficiary?.idType else document.type

                val idType = documentHelper.findType(individualIdType).displayName()
                // Written through binding!! because the local idType string shadows the binding's
                // idType view inside the with block.
                binding!!.idType.text = idType
                verifyIdType.text = idType

                distributedCardInfo.setDate(
                    data.lastDistribution?.date?.let { date ->
                        DateFormats.formatDate(
                            date
                        )
                    })

                progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE

                // Selection mode applies only when selection is enabled, search results exist and
                // nobody is chosen yet; it hides every ID, witness and proceed control so the
                // spinner must be used first.
                if (configuration.currentModel().distributionSettings.beneficiarySelectionEnabled && data.hasSearchResults() && beneficiary == null) {
                    selectBeneficiaryLayout.visibility = View.VISIBLE

                    idLayout.visibility = View.GONE
                    verifyIdLayout.visibility = View.GONE
                    idMessage.visibility = View.GONE
                    addWitnessBtn.visibility = View.GONE
                    addIdBtn.visibility = View.GONE
                    proceedBtn.visibility = View.GONE
                    collectorInfo.b().visibility = View.GONE

                    if (configuration.currentModel().distributionSettings.householdsEnabled) {
                        selectBeneficiaryLabel.text =
                            getString(R.string.select_multiple_household_beneficiaries_group)
                    }
                } else {
                    selectBeneficiaryLayout.visibility = View.GONE

                    // False when the beneficiary is null or its idNumber is null or blank.
                    val hasIdNumber = !beneficiary?.idNumber.isNullOrBlank()

                    idLayout.isVisible = hasIdNumber
                    verifyIdLayout.isVisible = hasIdNumber && document == null
                    idMessage.isVisible = !hasIdNumber && document == null

                    // Both branches overwrite the idMessage visibility set just above. For
                    // example, with witnesses allowed alongside an ID, an existing ID number and
                    // no document, the message stays visible.
                    if (configuration.currentModel().distributionSettings.witness.allowedWithId) {
                        addWitnessBtn.isVisible = document == null && configuration.currentModel().distributionSettings.witness.enabled
                        idMessage.isVisible = document == null
                    } else {
                        addWitnessBtn.isVisible =
                            !hasIdNumber && document == null && configuration.currentModel().distributionSettings.witness.enabled
                        idMessage.isVisible = !hasIdNumber && document == null
                    }

                    // The message text depends only on hasIdNumber: the in-system-document wording
                    // when an ID number exists, the plain no-ID wording otherwise.
                    idMessage.text =
                        if (hasIdNumber) getText(R.string.no_id_message_document_in_system) else getText(
                            R.string.no_id_message
                        )

                    addIdBtn.isVisible = !hasIdNumber && document == null
                    // Proceeding becomes possible only once a document has been captured.
                    proceedBtn.isVisible = document != null

                    collectorInfo.b().isVisible = configuration.currentModel().distributionSettings.showCollectorInfo
                }
            }
        }
    }

    /**
     * Runs the base back handling first, then inspects the new destination. Unless it is
     * modifyIdScreen, it clears households, collector name, document and selection, and restores
     * the last distribution stored under "SEARCH_BY_FIELDS".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (findNavController().currentDestination?.id != R.id.modifyIdScreen) {
            val viewModel = distributeSharedVm
            viewModel.value = viewModel.value
                .withHouseholds(null)
                .withCollectorName(null)
                .withDocument(null)
                .withSelectedBeneficiary(null)
                .withLastDistribution(viewModel.lastDistributions.find("SEARCH_BY_FIELDS"))
        }
    }

    companion object {
        // Position of the empty placeholder entry in the spinner
        const val DEFAULT_INDEX = 0
    }
}
