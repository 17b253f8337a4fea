/*
 * Shows the success screen that follows a distribution: a message chosen by flow type and selected
 * subtype, a collector card built line by line from the shared distribution data according to the
 * configured collector template, an optional witness list, and the signed-in distributor's name.
 * The view binding exists from onCreateView until onDestroyView, and all rendering happens inside
 * the observer of distributeSharedVm.getSharedData(). The toolbar navigation icon and the OK
 * button both go through onBackPressed, which calls distributeSharedVm.confirm() instead of
 * popping the back stack.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.utils.formatSimpleDate
import usersession.currentUser

class ConfirmationScreen :
    BaseDistributeScreen() {
    @Inject
    lateinit var userSessionReader: UserSessionReader
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access below assumes
     * the view currently exists.
     */
    private var binding: LayoutConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutConfirmationScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance stays alive; any binding!!
        // access after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // Every emission of the shared data re-renders the message, collector card, witnesses and
        // distributor line.
        observe(distributeSharedVm.getSharedData()) {
            (binding!!.message as TextView).text = when (it.flowType) {
                // For example, CARDS_DISTRIBUTION with RTE_VOUCHER gives the voucher message,
                // while any other subtype, including null, falls back to the card message.
                FlowType.CARDS_DISTRIBUTION -> when (userSessionReader.selectedSubType) {
                    PaymentInstrumentSubType.RTE_VOUCHER -> getString(R.string.voucher_successfully_distributed)
                    PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> getString(R.string.voucher_sheet_successfully_distributed)
                    else -> getString(R.string.card_successfully_distributed)
                }

                FlowType.PINS_DISTRIBUTION -> getString(R.string.pin_successfully_distributed)
                else -> getString(R.string.pi_successfully_distributed)
            }
            // With additional collector info turned off, only the short form is shown. For
            // VOUCHER_TEMPLATE that is a single-voucher title, the card number labelled as
            // barcode, and hidden witnesses. The distributor line is shown in every case.
            if (!configuration.configuration.identifyPICollector.showAdditionalCollectorInfo) {
                if (configuration.configuration.confirmation.collectorTemplate == CollectorTemplate.VOUCHER_TEMPLATE) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).setTitle(resources.getQuantityString(R.plurals.vouchers, 1))
                    (binding!!.collectorInfo as ConfirmationScreenItem).setNameLineData(
                        requireContext().getString(R.string.barcode), it.cardNumber
                    )
                    (binding!!.witnessesRecyclerView as RecyclerView).visibility = View.GONE
                }
                showDistributorInfo()
            } else {
                val beneficiary = it.beneficiary
                val idNumber = it.idNumber

                // MULTIPLE_DOCUMENTS_TEMPLATE clears the name line and identifies the collector
                // through the partial-digit lines added further down.
                if (configuration.configuration.confirmation.collectorTemplate != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).nameLine = beneficiary?.name
                } else {
                    (binding!!.collectorInfo as ConfirmationScreenItem).nameLine = null
                }
                if (configuration.configuration.confirmation.collectorTemplate in listOf(
                        CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                        CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                    )
                ) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(requireContext().getString(R.string.household),
                        it.selectedHouseholdId)
                }
                // A household name label from configuration overrides the default household_name
                // string when it is non-null.
                if (configuration.configuration.confirmation.collectorTemplate == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(requireContext().getString(
                        configuration.configuration.identifyPICollector.verifyHouseholdName.householdNameLabel
                            ?: R.string.household_name),
                        it.selectedHouseholdName)
                }
                // The document line is chosen in priority order: the explicit beneficiaryDocument
                // first, then the document entered in the add-new-collector flow, then a lookup
                // among the beneficiary's personal documents by idNumber.
                if (it.beneficiaryDocument != null) {
                    val document = documentHelper.createDocument(it.beneficiaryDocument!!.idType)
                    document.idNumber = it.beneficiaryDocument!!.idNumber
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(document.label(), document.value())
                } else if (it.isAddNewCollectorFlow && it.document != null) {
                    val document = documentHelper.createDocument(it.document!!.idType())
                    document.idNumber = it.document!!.value()
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(document.label(), document.value())
                } else {
                    // singleOrNull yields null on zero matches and also on several, so two
                    // documents sharing the same idNumber fall back to the beneficiary's idType.
                    val document = beneficiary?.personalDocuments?.singleOrNull { it.idNumber == idNumber }
                    // The matched document's type wins over the beneficiary's idType.
                    val type = document?.idType ?: beneficiary?.idType
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(documentHelper.createDocument(type).label(), idNumber)
                }
                // takeLast(3) keeps only the tail, so "123456" becomes "456", and strings shorter
                // than three characters come back whole.
                if (configuration.configuration.confirmation.collectorTemplate == CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(getString(R.string.last_3_digits_of_family_booklet),
                        beneficiary?.householdMembership?.firstOrNull()?.householdName?.takeLast(3))

                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(getString(R.string.last_3_digits_of_national_id),
                        beneficiary?.idNumber?.takeLast(3))

                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(getString(R.string.date_of_birth),
                        beneficiary?.birthDate?.let { formatSimpleDate(it) })
                }

                // Extra unique identifiers each get their own document line, after all the
                // template-specific lines.
                it.uniqueIdentifiers?.forEach { document ->
                    (binding!!.collectorInfo as ConfirmationScreenItem).addDocumentLine(document)
                }

                // Each of these two lines needs PERSONAL_ID_TEMPLATE and also its own
                // configuration flag.
                if (configuration.configuration.confirmation.collectorTemplate == CollectorTemplate.PERSONAL_ID_TEMPLATE && configuration.configuration.confirmation.showScopecardNumber) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(requireContext().getString(R.string.scopecard_number), it.cardNumber)
                }

                if (configuration.configuration.confirmation.collectorTemplate == CollectorTemplate.PERSONAL_ID_TEMPLATE && configuration.configuration.confirmation.showSerialNumber) {
                    (binding!!.collectorInfo as ConfirmationScreenItem).addLine(getString(R.string.serial_number), it.cardPaymentInstrument?.sequence)
                }

                if (!it.witnesses.isNullOrEmpty()) {
                    (binding!!.witnessesRecyclerView as RecyclerView).visibility = View.VISIBLE
                    val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
                    val dividerItemDecoration = DrawableDividerDecoration(dividerDrawable)
                    // The divider is added only when no decoration exists yet, so repeated
                    // emissions don't stack dividers on the same RecyclerView.
                    if ((binding!!.witnessesRecyclerView as RecyclerView).itemDecorationCount == 0) {
                        (binding!!.witnessesRecyclerView as RecyclerView).addItemDecoration(dividerItemDecoration)
                    }
                    // A new adapter is created per emission and receives the witness count, which
                    // lets it number titles only when there is more than one witness.
                    val witnessesAdapter =
                        ConfirmationWitnessesAdapter(documentHelper, it.witnesses?.size ?: 0)
                    (binding!!.witnessesRecyclerView as RecyclerView).adapter = witnessesAdapter
                    witnessesAdapter.submitList(it.witnesses)
                } else {
                    (binding!!.witnessesRecyclerView as RecyclerView).visibility = View.GONE
                }
                // The distributor line is filled in this branch too, so it appears whichever form
                // of the collector card is shown.
                showDistributorInfo()
            }
        }
        (binding!!.okBtn as MaterialButton).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Both back navigation and the OK button end here, handing completion to the shared view
        // model.
        distributeSharedVm.confirm()
    }

    private fun showDistributorInfo() {
        val user = sessionReader.currentUser()
        // The first and last names are joined with a single space into one display line.
        val distributorName = user?.firstName + " " + user?.lastName

        (binding!!.distributorInfo as ConfirmationScreenItem).nameLine = distributorName
    }
}
