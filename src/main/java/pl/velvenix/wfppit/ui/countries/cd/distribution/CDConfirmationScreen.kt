/*
 * Shows the end-of-distribution confirmation. On each state emission from the shared view model it
 * sets a success title by flow type and rebuilds the beneficiary summary lines from scratch. Which
 * lines appear depends on the country's collector template and its config flags: household id or
 * name, one document line, booklet and ID digits, birth date, card number and serial number.
 * Witnesses are listed only when there are any, and the signed-in user's name goes into another
 * summary item. The button starts a new delivery, and a back press resets the whole view model
 * state.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.AuthSession as SessionHolder
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.ml.distribution.a
import pl.velvenix.wfppit.ui.countries.ml.distribution.c
import pl.velvenix.wfppit.ui.countries.ml.distribution.f
import pl.velvenix.wfppit.ui.countries.ml.distribution.g
import pl.velvenix.wfppit.ui.countries.ml.distribution.i
import pl.velvenix.wfppit.ui.countries.ml.distribution.l
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.documentFor
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate
import usersession.currentUser

class CDConfirmationScreen : BaseCDDistributeScreen() {

    /**
     * Lateinit and injected, so reading it before injection throws.
     */
    @Inject
    lateinit var sessionHolder: SessionHolder

    /**
     * Holds the binding only from onCreateView to onDestroyView; binding throws at any other time.
     */
    private var _binding: d7_2? = null
    private val binding get() = _binding!!

    /** The signed-in user's session, under the name onViewCreated reads it by. */
    private val sessionReader get() = sessionHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment attaches the returned root.
        _binding = d7_2.inflate(inflater, container, false)
        return binding.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe {
            binding.run {
                (g as TextView).text =
                    when (it.flowType) {
                        // Only the cards-distribution flow gets the card message; every other flow
                        // type gets the generic one.
                        FlowType.CARDS_DISTRIBUTION -> {
                            getString(R.string.card_successfully_distributed)
                        }
                        else -> getString(R.string.pi_successfully_distributed)
                    }
                val beneficiary = it.beneficiary
                // The added lines are dropped first, so each emission shows each line once.
                (c as ConfirmationScreenItem).binding.rootView.removeAllViews()

                // The multiple-documents template clears the name line by passing null. Every
                // other template shows the beneficiary name, which may itself be null.
                if (configuration.countryConfiguration().collectorConfig.template != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    (c as ConfirmationScreenItem).setNameLine(beneficiary?.name)
                } else {
                    (c as ConfirmationScreenItem).setNameLine(null)
                }

                // Household id is listed only for the household-id and multiple-documents
                // templates.
                if (listOf(
                        CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                        CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                    ).contains(
                        configuration.countryConfiguration().collectorConfig.template
                    )
                ) {
                    (c as ConfirmationScreenItem).addLine(
                        requireContext().getString(R.string.household),
                        it.selectedHouseholdId
                    )
                }

                // Uses the country's own household-name label when one is set, otherwise the
                // generic household name string.
                if (configuration.countryConfiguration().collectorConfig.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                    (c as ConfirmationScreenItem).addLine(
                        requireContext().getString(
                            configuration.countryConfiguration().beneficiaryConfig.householdName.labelRes
                                ?: R.string.household_name
                        ),
                        it.selectedHouseholdName

                    )
                }

                val beneficiaryDocument = it.beneficiaryDocument
                val document = it.document
                // Exactly one document line is added, chosen in this order: a confirmed
                // beneficiary document; else the scanned document, but only in the
                // add-new-collector flow; else the state's idNumber.
                if (beneficiaryDocument != null) {
                    val confirmedDocument = documentHelper
                        .documentFor(beneficiaryDocument.idType)
                        .apply { applyNumber(beneficiaryDocument.idNumber) }
                    (c as ConfirmationScreenItem).addLine(confirmedDocument.label(), confirmedDocument.number())
                } else if (it.isAddNewCollectorFlow && document != null) {
                    val confirmedDocument = documentHelper
                        .documentFor(document.idType())
                        .apply { applyNumber(document.number()) }
                    (c as ConfirmationScreenItem).addLine(confirmedDocument.label(), confirmedDocument.number())
                } else {
                    val idNumber = it.idNumber
                    // singleOrNull gives null when no document matches or more than one does. The
                    // label still prefers the beneficiary's own id type over the matched
                    // document's.
                    val personalDocument =
                        beneficiary?.personalDocuments?.singleOrNull { personalDocument -> personalDocument.idNumber == idNumber }
                    (c as ConfirmationScreenItem).addLine(
                        documentHelper.documentFor(beneficiary?.idType ?: personalDocument?.idType).label(),
                        idNumber
                    )
                }

                // Each value shows only its last three characters; e.g. membership number 12345
                // shows 345, and a value shorter than three shows whole. The booklet number comes
                // from the last household membership.
                if (configuration.countryConfiguration().collectorConfig.template == CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    (c as ConfirmationScreenItem).addLine(
                        "${requireContext().getString(R.string.last_3_digits_of_family_booklet)}",
                        beneficiary?.householdMembership?.lastOrNull()?.membershipNumber?.takeLast(3)
                    )
                    (c as ConfirmationScreenItem).addLine(
                        "${requireContext().getString(R.string.last_3_digits_of_national_id)}",
                        beneficiary?.idNumber?.takeLast(3)

                    )
                    (c as ConfirmationScreenItem).addLine(
                        "${requireContext().getString(R.string.date_of_birth)}",
                        beneficiary?.birthDate?.let { date -> formatSimpleDate(date) }

                    )
                }

                // The card number appears only under the personal-id template with showCardNumber
                // on; the serial number below needs showSerialNumber in the same way.
                if (configuration.countryConfiguration().collectorConfig.template == CollectorTemplate.PERSONAL_ID_TEMPLATE
                    && configuration.countryConfiguration().collectorConfig.showCardNumber
                ) {
                    (c as ConfirmationScreenItem).addLine("${requireContext().getString(R.string.scopecard_number)}", it.cardNumber)
                }

                if (configuration.countryConfiguration().collectorConfig.template == CollectorTemplate.PERSONAL_ID_TEMPLATE
                    && configuration.countryConfiguration().collectorConfig.showSerialNumber
                ) {
                    (c as ConfirmationScreenItem).addLine("${getString(R.string.serial_number)}", it.cardPaymentInstrument?.serialNumber)
                }

                // The witness list is shown only when the list is non-null and non-empty, and
                // hidden otherwise.
                if (!it.witnesses.isNullOrEmpty()) {
                    (binding.l as RecyclerView).visibility = View.VISIBLE
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
                    // The observer runs on every emission, so the divider is added only when no
                    // decoration exists yet; otherwise the dividers would stack up.
                    if ((binding.l as RecyclerView).itemDecorationCount == 0) {
                        (binding.l as RecyclerView).addItemDecoration(DrawableDividerDecoration(drawable))
                    }

                    // A new adapter is built on every emission and given the witness count;
                    // submitList then supplies the items.
                    val adapter = ConfirmationWitnessesAdapter(documentHelper, it.witnesses?.size ?: 0)

                    (binding.l as RecyclerView).adapter = adapter
                    adapter.submitList(it.witnesses)
                } else {
                    (binding.l as RecyclerView).visibility = View.GONE
                }

                // A null user gives the text "null null", because both name parts are interpolated
                // directly.
                val user = sessionReader.currentUser()
                val name = "${user?.firstName} ${user?.lastName}"
                (f as ConfirmationScreenItem).setNameLine(name)
            }
        }
        (binding.i as MaterialButton).setOnClickListener {
            // Leaves this screen's content to the view model, which starts a new delivery.
            viewModel.newDelivery()
        }
    }

    override fun handleBackPressed() {
        // Resets the whole shared state and does not call the base back handling.
        viewModel.resetState()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
