/*
 * Fragment screen in a card distribution flow that shows the current beneficiary, the selected
 * household card and witnesses, lets the user pick a household beneficiary from a spinner, and
 * enables distribution once a card payment instrument is present. Each emission of the shared
 * distribution view model's liveData is stored in distributionState and redrawn into the bound
 * views, ending with updateVisibility. goBack and updateVisibility read that snapshot, so they
 * work from the last emitted state. The binding exists only between onCreateView and
 * onDestroyView, and every view access uses binding!! inside that window.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGCardsBeneficiaryBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.DialogUtils

class NGDistributeCardsBeneficiaryScreen : BaseNGDistributeScreen() {

    private var binding: DistributeScreensBinding? = null
    /**
     * Latest snapshot received from the shared view model's liveData. It stays null until the
     * first emission, and the null-safe checks in goBack and updateVisibility then treat it as
     * having no card and no beneficiaries.
     */
    internal var distributionState: DistributeSharedData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreensBinding.inflateDistributeCards(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed releases the view tree; any later
        // binding!! access would throw instead of touching stale views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind actionbar
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener { goBack() }

        // The adapter gets the configured required witness count; its witness list is refilled on
        // each state emission.
        val adapter = BeneficiaryWitnessesAdapter(configuration.model.identifyPICollector.witnessSettings.requiredCount, documentHelper)
        // The spinner list starts with one blank entry, so real choices begin at position 1 and
        // goBack can return the spinner to position 0.
        val dropMethods = listOf<String>("" ).toMutableList()
        binding!!.witnessesRecyclerView.adapter = adapter
        setOnClickListeners()
        // Household-group mode applies only when household search is enabled and the scanned
        // document is not of type HOUSEHOLD_NAME; otherwise the spinner lists individual
        // beneficiaries.
        if (configuration.model.identifyPICollector.householdSearch &&
            distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME"
        ) {
            distributeSharedVm.value.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, groupId ->
                val foundBeneficiariesFromList =
                    distributeSharedVm.value.selectedHouseholdBeneficiariesGroup?.get(groupId)
                // Each group becomes one entry joining its members' names with ", ", so group keys
                // [g1] with members A, B, C give the household label followed by " #1: A, B, C"; a
                // single member gives just " #1: A".
                dropMethods.add(
                    "${getString(R.string.household)} #${index + 1}: ${
                        foundBeneficiariesFromList?.foldIndexed("") { position, acc, person ->
                            if (foundBeneficiariesFromList.size == 1) {
                                acc + person.name
                            } else {
                                if (position == foundBeneficiariesFromList.size - 1) {
                                    acc + person.name
                                } else {
                                    "$acc${person.name}, "
                                }
                            }
                        } ?: ""
                    }"
                )
            }
        } else {
            //This items are displays when a beneficiary with multiple household is found
            val householdBeneficiaries =
                distributeSharedVm.value.selectedHouseholdBeneficiaries.map {
                    // Names are formatted with the configured name display type, in the order of
                    // selectedHouseholdBeneficiaries.
                    it.formatDisplayName(configuration.model.identifyPICollector.nameDisplayType)
                }
            dropMethods.addAll(householdBeneficiaries)
        }
        val dropAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.spinnerText,
                dropMethods
            )
        binding!!.scannerProgress.adapter = dropAdapter
        // The listener receives this fragment, so it can reach distributionState and the view
        // model when a spinner row is picked.
        binding!!.scannerProgress.onItemSelectedListener =
            CardsBeneficiaryItemSelectedListener(this)

        binding!!.photoMatchLayout.v.setOnCheckedChangeListener { _, _ ->
            updateVisibility()
        }

        if (configuration.model.availablePISubTypes.contains(PaymentInstrumentSubType.SIMCARD)) {
            // The last distribution date is fetched only when SIMCARD is an available subtype; it
            // comes back through liveData and is shown by distributedCardInfo.
            distributeSharedVm.getLastDistributionDate(distributeSharedVm.value.beneficiary?.id)
        }

        observe(distributeSharedVm.liveData) {
            distributionState = it

            binding!!.progressBar.isVisible = it.isLoading

            adapter.witnesses = it.witnesses

            // The beneficiary's name wins, with the pending verification name as the fallback
            // while no beneficiary is set.
            binding!!.beneficiaryInfoView.beneficiaryName =
                it.beneficiary?.name ?: it.pendingVerificationBeneficiaryName
            // For VIBES_CARD the name is replaced by the first household member's name when one
            // exists and no documents are added; other subtypes list the document followed by any
            // unique identifiers.
            if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) {
//                set beneficiary name
                it.beneficiary?.householdMembership?.firstOrNull()?.name
                    ?.let { name -> binding!!.beneficiaryInfoView.beneficiaryName = name }
            } else {
                binding!!.beneficiaryInfoView.addDocuments(
                    documentHelper.findDocument(it.beneficiary?.idType).title,
                    listOf(
                        it.document,
                    ).plus(
                        it.uniqueIdentifiers ?: listOf(),
                    )
                )
            }

            // VIBES_CARD shows the formatted primary number, falling back to the secondary number;
            // other subtypes fill the batch placeholder with the card's prefix and suffix.
            val showingNumber: String? =
                if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) {
                    NetworkUtils.formatCardNumber(
                        it.selectedHouseholdCard?.primaryNumber
                            ?: it.selectedHouseholdCard?.secondaryNumber
                    )
                } else {
                    getString(
                        R.string.batch_placeholder,
                        it.selectedHouseholdCard?.prefix,
                        it.selectedHouseholdCard?.suffix
                    )
                }

            val cardNumber: String? =
                if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) {
                    // For VIBES_CARD the first three characters of the formatted number are
                    // dropped; other subtypes keep the full formatted number.
                    NetworkUtils.formatCardNumber(
                        it.selectedHouseholdCard?.primaryNumber ?: it.selectedHouseholdCard?.secondaryNumber
                    )?.drop(3)
                } else {
                    NetworkUtils.formatCardNumber(
                        it.selectedHouseholdCard?.primaryNumber ?: it.selectedHouseholdCard?.secondaryNumber
                    )
                }

            // With masking enabled the serial number is passed to padToLength with length 11;
            // otherwise the card's issue date is passed in this slot.
            val maskedCardNumber = if (configuration.model.verifyPreAssignedPI.maskedCardNumber) {
                it.selectedHouseholdCard?.serialNumber?.let { serial ->
                    NetworkUtils.padToLength(
                        11,
                        serial
                    )
                }
            } else {
                it.selectedHouseholdCard?.issueDate
            }

            binding!!.cardInfo.setCardDetails(
                configuration.model.verifyPreAssignedPI.showSerialNumber,
                it.selectedHouseholdId,
                showingNumber,
                cardNumber,
                it.selectedHouseholdCard?.expiryDate,
                maskedCardNumber,
                configuration.model.verifyPreAssignedPI.maskedCardNumber
            )

            binding!!.distributedCardInfo.setDate(it.lastDistributionDate?.value?.let { date ->
                DateFormats.formatSimpleDate(
                    date
                )
            })

            // Runs after every emission so visibility follows the newest card and beneficiary
            // state.
            updateVisibility()
        }
    }

    private fun setOnClickListeners() {
        // Tapping the scan card area starts scanning.
        binding!!.scanCardLayout.setOnClickListener { launchStartGoogleScanAndMove() }
        binding!!.cameraScanButton.setOnClickListener {
            // The view model fields are reset only when the user confirms the leave dialog.
            DialogUtils.showLeaveDialog(requireContext()) {
                distributeSharedVm.resetFields()
            }
        }
        binding!!.distributeBtn.setOnClickListener { navigateToNext() }
    }

    override fun goBack() {
        // Back navigation first undoes the latest step: a matched card is cleared and the check
        // group reset, keeping the user on this screen.
        if (distributionState?.isCardMatched == true) {
            distributeSharedVm.value =
                distributeSharedVm.value.withCardNumber(null).withCardPaymentInstrument(null)
                    .withIsCardMatched(false).withCardStatus(null)
            binding!!.photoMatchLayout.v.clearCheck()
        } else
            if (configuration.model.identifyPICollector.multipleBeneficiaries.enabled &&
                distributionState?.selectedHouseholdBeneficiaries?.size  ?: 0 > 1 &&
                distributionState?.selectedHouseholdBeneficiaries?.all {
                    it.idNumber == distributionState?.selectedHouseholdBeneficiaries?.firstOrNull()?.idNumber
                } == true &&
                distributionState?.beneficiary != null
            ) {
                distributeSharedVm.value =
                    distributeSharedVm.value.withBeneficiary(null).withBeneficiaryId(null)
                        .withSelectedHouseholdId(null).withLastDistributionDate(null)
                        .withSelectedHouseholdCard(null)
                binding!!.scannerProgress.setSelection(0)
            } else {
                // Only when neither case applies does the screen actually leave, after which the
                // view model's selection is cleared.
                super.goBack()
                distributeSharedVm.clearSelection()
            }
    }

    fun updateVisibility() {

        // A non-null card payment instrument is what shows the scanned-card section and the
        // distribute button.
        val paymentInstrument = distributionState?.cardPaymentInstrument != null

        binding!!.distributeBtn.isVisible = if (configuration.model.verifyPreAssignedPI.enabled) {
            // With pre-assigned verification enabled, distribute also needs the check on
            // photoMatchLayout.x; without it the instrument alone is enough.
            paymentInstrument && binding!!.photoMatchLayout.x.isChecked
        } else {
            paymentInstrument
        }

        binding!!.cardScannedLayout.isVisible = paymentInstrument
        binding!!.photoMatchLayout.c().isVisible =
            paymentInstrument && configuration.model.verifyPreAssignedPI.enabled
        val hasWitnessSetting = configuration.model.identifyPICollector.witnessSettings.enabled
        // This is true only when the list is non-null and non-empty.
        val hasWitnesses = distributeSharedVm.value.witnesses?.isNullOrEmpty() == false
        binding!!.cardInfo.isVisible = configuration.model.identifyPICollector.showCardInfo
        // The list stays visible unless witnesses are disabled while some exist: setting off and
        // witnesses present hides it, and every other combination shows it.
        binding!!.witnessesRecyclerView.isVisible = !(!hasWitnessSetting && hasWitnesses)
        //        Show multiple beneficiaries group if beneficiary has multiple beneficiaries in a group/household
//          or if beneficiary has multiple households and beneficiaries
        val hasMultipleBeneficiaryGroup = if (configuration.model.identifyPICollector.householdSearch && (
                    distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME")
        ) {
            // The selection layout shows only while candidates exist and no beneficiary has been
            // chosen yet, and the scan card area is hidden meanwhile so scanning waits for a
            // choice.
            distributionState?.selectedHouseholdBeneficiariesGroup?.isNotEmpty() == true && distributionState?.beneficiary == null
        } else {
            distributionState?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && distributionState?.beneficiary == null
        }
        // In household-group mode the note title asks for a group instead of its layout default.
        if (configuration.model.identifyPICollector.householdSearch && (distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME")) {
            binding!!.noteTitle.text =
                getString(R.string.select_multiple_household_beneficiaries_group)
        }
        binding!!.selectBeneficiaryLayout.isVisible = hasMultipleBeneficiaryGroup
        binding!!.scanCardLayout.isVisible = !(hasMultipleBeneficiaryGroup)
    }

    private fun navigateToNext() {
        // Forward navigation goes to the payment instrument selection screen through the generated
        // directions.
        val directions =
            NGDistributeCardsBeneficiaryScreenDirections.actionBeneficiaryScanCardsScreenToSelectPaymentInstrumentBeneficiaryScreen()
        findNavController().navigate(directions)
    }

    companion object
}
