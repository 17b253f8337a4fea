/*
 * Shows the confirmation step of a distribution flow, filled from the shared view model's
 * distribute data each time that data is observed. A success message is picked from the flow type
 * and the session's instrument sub type. Confirmation items are then filled with beneficiary,
 * household, document, card and witness details, chosen by the current collector's template.
 * Single-collector setups show only voucher barcode details and the distributor. The binding
 * exists only between onCreateView and onDestroyView, so every !! read assumes the view is alive.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationBinding as d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate

class NGConfirmationScreen : BaseNGDistributeScreen() {

    /**
     * Nulled in onDestroyView so the fragment, which can outlive its view, keeps no reference to
     * destroyed views.
     */
    var binding: d7_2? = null

    @Inject
    lateinit var userSessionReader: UserSessionReader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Created here so that onViewCreated and the observer can read it; the view returned comes
        // from this binding.
        binding = d7_2.b(inflater, container)
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding!!.k as Toolbar
        // Setting a click listener after NavigationUI replaces the one it installed, so the
        // toolbar's navigation icon calls goBack() instead of navigating up.
        NavigationUI.setupWithNavController(toolbar, findNavController(), appBarConfiguration)
        (binding!!.k as Toolbar).setNavigationOnClickListener { goBack() }
        // Runs on every emission of distributeData, and each branch reads the current collector's
        // template at that moment.
        observe(distributeSharedVm.distributeData) { data ->
            (binding!!.g as TextView).text = when (data.flowType){
                // Voucher sheets and vouchers get their own messages; any other sub type,
                // including null, falls through to the card message.
                FlowType.CARDS_DISTRIBUTION -> when (userSessionReader.selectedSubType){
                    PaymentInstrumentSubType.VOUCHER_SHEETS -> getString(R.string.voucher_sheet_successfully_distributed)
                    PaymentInstrumentSubType.VOUCHER -> getString(R.string.voucher_successfully_distributed)
                    else -> getString(R.string.card_successfully_distributed)
                }
                FlowType.PINS_DISTRIBUTION -> getString(R.string.pin_successfully_distributed)
                else -> getString(R.string.pi_successfully_distributed)
            }
            // With a single collector, only a voucher template changes the main item, and the
            // distributor line is always shown.
            if (configuration.isSingleCollector()) {
                // The title uses the quantity-1 plural form and the barcode line shows the card
                // number, while the RecyclerView used for witnesses elsewhere is hidden.
                if (configuration.currentCollector().template.type === CollectorTemplate.VOUCHER_TEMPLATE){
                    (binding!!.c as ConfirmationScreenItem).setTitle(resources.getQuantityString(R.plurals.vouchers, 1))
                    (binding!!.c as ConfirmationScreenItem).setNameLineData(
                        requireContext().getString(R.string.barcode),
                        data.cardNumber
                    )
                    (binding!!.l as RecyclerView).visibility = View.GONE
                }
                showDistributorInfo()
            } else {
                val beneficiary = data.beneficiary
                // The multiple documents template clears the name line; every other template shows
                // the beneficiary's name, which is null when there is no beneficiary.
                if (configuration.currentCollector().template.type !=
                    CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE){
                    (binding!!.c as ConfirmationScreenItem).setNameLine(beneficiary?.name)
                } else {
                    (binding!!.c as ConfirmationScreenItem).setNameLine(null)
                }
                // Household id and multiple documents templates both show the selected household
                // id.
                if (listOf(CollectorTemplate.HOUSEHOLD_ID_TEMPLATE, CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE)
                        .contains(configuration.currentCollector().template.type)) {
                    (binding!!.c as ConfirmationScreenItem).addLine(
                        requireContext().getString(R.string.household),
                        data.selectedHouseholdId
                    )
                }
                // The label is the collector's configured name label resource, or household_name
                // when that resource id is null.
                if (configuration.currentCollector().template.type ===
                    CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE
                ) {
                    (binding!!.c as ConfirmationScreenItem).addLine(
                        requireContext().getString(
                            configuration.currentCollector().labels.nameLabel.labelResId
                                ?: R.string.household_name
                        ),
                        data.selectedHouseholdName
                    )
                }

                val beneficiaryDocument = data.beneficiaryDocument
                // Exactly one document line is added, taken from the first available source: the
                // beneficiary document, then the document entered in an add-new-collector flow,
                // then the plain id number.
                if (beneficiaryDocument != null) {
                    // The line's label and value come from the helper's document after the id
                    // number has been set on it.
                    val document = documentHelper.documentFor(beneficiaryDocument.idType)
                    document.setIdNumber(beneficiaryDocument.idNumber)
                    (binding!!.c as ConfirmationScreenItem).addLine(document.label(), document.value())
                } else if (data.isAddNewCollectorFlow && data.document != null) {
                    val currentDocument = data.document
                    val document = documentHelper.documentFor(currentDocument.type())
                    document.setIdNumber(currentDocument.value())
                    (binding!!.c as ConfirmationScreenItem).addLine(document.label(), document.value())
                }  else {
                    val idNumber = data.idNumber
                    // The label comes from the one document matching the id number, else from the beneficiary's id type
                    val document = beneficiary?.personalDocuments?.singleOrNull { it.idNumber == idNumber }
                    // The type of the matched document wins over the beneficiary's own id type.
                    val idType = document?.idType ?: beneficiary?.idType
                    (binding!!.c as ConfirmationScreenItem).addLine(
                        documentHelper.documentFor(idType).label(),
                        idNumber
                    )
                }
                // Partial identifiers: the last three characters of the first household number and
                // of the national id. For example, "12345" gives "345", while "42" stays "42". A
                // null anywhere in the chain leaves the value null.
                if (configuration.currentCollector().template.type ===
                    CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                ) {
                    (binding!!.c as ConfirmationScreenItem).addLine(requireContext().getString(R.string.last_3_digits_of_family_booklet),
                        beneficiary?.householdMembership?.firstOrNull()?.householdNumber?.takeLast(3))
                    (binding!!.c as ConfirmationScreenItem).addLine(requireContext().getString(R.string.last_3_digits_of_national_id),
                        beneficiary?.idNumber?.takeLast(3))
                    (binding!!.c as ConfirmationScreenItem).addLine(requireContext().getString(R.string.date_of_birth), beneficiary?.birthDate?.formatSimpleDate())
                }
                // Adds one document line per unique identifier; a null list adds nothing.
                data.uniqueIdentifiers?.forEach {
                        uniqueIdentifier->(binding!!.c as ConfirmationScreenItem).addDocumentLine(uniqueIdentifier)
                }
                // The scopecard and serial number lines each need the personal id template plus
                // their own template flag.
                if (configuration.currentCollector().template.type === CollectorTemplate.PERSONAL_ID_TEMPLATE
                    && configuration.currentCollector().template.showScopecardNumber) {
                    (binding!!.c as ConfirmationScreenItem).addLine(requireContext().getString(R.string.scopecard_number), data.cardNumber)
                }
                if (configuration.currentCollector().template.type === CollectorTemplate.PERSONAL_ID_TEMPLATE
                    && (configuration.currentCollector().template.showSerialNumber)) {
                    (binding!!.c as ConfirmationScreenItem).addLine(getString(R.string.serial_number), data.cardPaymentInstrument?.serialNumber )
                }

                // A null or empty witness list hides the RecyclerView entirely.
                if (data.witnesses == null || data.witnesses.isEmpty()) {
                    (binding!!.l as RecyclerView).visibility = View.GONE
                } else {
                    (binding!!.l as RecyclerView).visibility = View.VISIBLE
                    // The RecyclerView keeps its decorations between emissions, so without this
                    // check each emission would stack another divider.
                    if ((binding!!.l as RecyclerView).itemDecorationCount == 0) {
                        (binding!!.l as RecyclerView).addItemDecoration(
                            DrawableDividerDecoration(
                                ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
                            )
                        )
                    }
                    // A fresh adapter is built on each emission with the current witness count,
                    // then given the list.
                    val witnessAdapter = ConfirmationWitnessesAdapter(documentHelper, data.witnesses.size)
                    (binding!!.l as RecyclerView).adapter = witnessAdapter
                    witnessAdapter.submitList(data.witnesses)
                }
                showDistributorInfo()
            }
        }
        (binding!!.i as MaterialButton).setOnClickListener { confirm() }
    }

    /**
     * Back handling here only resets the shared view model's fields.
     */
    override fun goBack() {
        distributeSharedVm.resetFields()
    }

    fun showDistributorInfo() {
        // Reads the LiveData's current value once, without observing; with no user the
        // interpolation yields the text "null null".
        val user = sessionReader.userLiveData.value
        (binding!!.f as ConfirmationScreenItem).setNameLine("${user?.firstName} ${user?.lastName}")
    }

}
