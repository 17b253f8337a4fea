/*
 * Shows the collector step of a card-distribution search. It binds the screen's views by hand,
 * fills a spinner with household beneficiaries, and redraws every section from the shared view
 * model's state on each liveData emission. The views are found in onCreateView, stored in binding,
 * wired up in onViewCreated and released in onDestroyView, so binding is non-null only between
 * those calls. What the screen shows depends on three things: whether a beneficiary is chosen,
 * whether an ID document is attached, and whether the search document is of type HOUSEHOLD_NAME.
 * System back presses go to goBack, which resets or trims the state to match the search mode
 * before it navigates.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

import pl.velvenix.wfppit.cbt.databinding.NeSearchByCollectorScreenBinding as SearchByCollectorBinding
import pl.velvenix.wfppit.mvvm.state
import javax.inject.Inject
import app.searchverify.SearchByZenraVikData

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.formatSimpleDate

class NESearchByCollectorScreen : NESearchByBaseFragment() {

    /**
     * Builds the household-name document and turns ID types into display labels inside the state
     * observer, so it must be injected before onViewCreated runs.
     */
    @Inject
    lateinit var documentHelper: DocumentHelper

    /**
     * Holds the views from onCreateView until onDestroyView; every binding!! access between those
     * points relies on it being set.
     */
    var binding: SearchByCollectorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment, so
        // system back calls goBack instead of the default pop while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ne_search_by_collector_screen, container, false)
        // Looks up every required child view; the first one missing leaves the block and is reported below.
        var id = R.id.addIdBtn
        run {
            val addIdBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.addWitnessBtn
            val addWitnessBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.beneficiaryInfo
            val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, id) ?: return@run
            id = R.id.buttonsContainer
            val buttonsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.collectorInfo
            val collectorInfoView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The included collector layout gets its own binding, which is why its fields are
            // reached later as collectorInfo.gender, birthday and phoneNumber.
            val collectorInfo = LayoutCollectorInfoBinding.bind(collectorInfoView)
            id = R.id.distributedCardInfo
            val distributedCardInfo = ViewBindings.findChildViewById<DistributedCardInfoView>(view, id) ?: return@run
            id = R.id.editIdBtn
            // This view, toolbarTitle and verifyIdTitle are only checked for presence, because the
            // binding constructor takes no argument for them.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.idLayout
            val idLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.idMessage
            val idMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.idType
            val idType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.messageBarrier
            val messageBarrier = ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.proceedBtn
            val proceedBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id) ?: return@run
            id = R.id.selectBeneficiaryFromListLabel
            val selectBeneficiaryFromListLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.selectBeneficiaryLayout
            val selectBeneficiaryLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.selectBeneficiarySpinner
            val selectBeneficiarySpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.toolbarTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.verifyIdLayout
            val verifyIdLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.verifyIdTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.verifyIdType
            val verifyIdType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // Arguments are positional and must follow the binding constructor's parameter order;
            // the cast assumes the inflated root is a ConstraintLayout.
            binding = SearchByCollectorBinding(
                view as ConstraintLayout,
                addIdBtn,
                addWitnessBtn,
                beneficiaryInfo,
                buttonsContainer,
                collectorInfo,
                distributedCardInfo,
                idLayout,
                idMessage,
                idType,
                messageBarrier,
                proceedBtn,
                progressBar,
                selectBeneficiaryFromListLabel,
                selectBeneficiaryLayout,
                selectBeneficiarySpinner,
                toolbar,
                verifyIdLayout,
                verifyIdType,
            )
            return binding!!.root
        }
        // Reached only after a lookup returned null, since the success path returns from inside
        // run. id still holds the ID that failed, so if only proceedBtn is missing the message
        // names R.id.proceedBtn.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any binding!! use after this point
        // would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupWithNavController installs its own navigation click handler on the toolbar, so the
        // listener set on the next line must come after it to replace that handler.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(CollectorClickListener(this, 0))

        binding!!.addWitnessBtn.setOnClickListener(NESearchByCollectorClickListener(this, 0))

        binding!!.addIdBtn.setOnClickListener(CollectorClickListener(this, 1))

        binding!!.idLayout.setOnClickListener(NESearchByCollectorClickListener(this, 1))

        binding!!.verifyIdLayout.setOnClickListener(CollectorClickListener(this, 2))

        binding!!.proceedBtn.setOnClickListener(NESearchByCollectorClickListener(this, 2))

        // The spinner list always starts with an empty entry.
        val houseHoldBeneficiaries = listOf("").toMutableList().apply {
            val document = viewModel.state.document
            // Outside household-name mode, each household group becomes one entry; in
            // household-name mode, each beneficiary becomes its own entry.
            if (document?.type != "HOUSEHOLD_NAME") {
                viewModel.state.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { _, householdId ->
                    val selectedHousehold = viewModel.state.selectedHouseholdBeneficiariesGroup?.get(householdId)
                    val selectedHouseholdName = selectedHousehold?.householdName
                    val selectedHouseholdBeneficiaries = selectedHousehold?.beneficiaries

                    var beneficiaryNames = ""

                    // Joins the names with ", " and adds no trailing separator, so [Ana, Ben]
                    // gives "Ana, Ben" and a single beneficiary gives just the name.
                    selectedHouseholdBeneficiaries?.forEachIndexed { index, beneficiary ->
                        beneficiaryNames += if (selectedHouseholdBeneficiaries.size == 1) {
                            beneficiary.name

                        } else {
                            if (index == selectedHouseholdBeneficiaries.size - 1) {
                                beneficiary.name
                            } else {
                                beneficiary.name + ", "
                            }
                        }
                    }

                    // For household H1 with Ana and Ben, the entry is the household string
                    // resource followed by " H1: Ana, Ben".
                    add("${getString(R.string.household)} $selectedHouseholdName: $beneficiaryNames")
                }
            } else {
                viewModel.state.selectedHouseholdBeneficiaries.forEach {
                    add(it.formatDisplayName(NameSearchDisplayHouseholdType.HOUSEHOLD_NAME))
                }
            }
        }

        // Position 0 is the empty entry, so spinner position n matches the (n-1)th household or
        // beneficiary added above.
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, houseHoldBeneficiaries)
        binding!!.selectBeneficiarySpinner.adapter = adapter
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = NESearchByHouseholdSpinnerListener(this)

        observe(viewModel.liveData) { state ->
            binding!!.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.name ?: state.pendingVerificationBeneficiaryName)

            // A new household-name document is built on every emission, with an empty value when
            // no household name is selected, and passed as a one-element list.
            if (viewModel.state.document?.type == "HOUSEHOLD_NAME") {
                val document = documentHelper.createDocument("HOUSEHOLD_NAME")
                document.value = state.selectedHouseholdName ?: ""
                binding!!.beneficiaryInfo.addDocuments(
                    null,
                    listOf(document),
                )
            }

            binding!!.collectorInfo.gender.setText(state.beneficiary?.gender)
            binding!!.collectorInfo.birthday.setText(state.beneficiary?.birthDate?.let { formatSimpleDate(it) })
            binding!!.collectorInfo.phoneNumber.setText(state.beneficiary?.phoneNumber)

            val beneficiaryDocument = state.beneficiaryDocument
            // An attached beneficiary document takes precedence; otherwise the beneficiary's own
            // idType is used to look up the label.
            val idType = if (beneficiaryDocument == null) state.beneficiary?.idType else beneficiaryDocument.idType
            val idName = documentHelper.findDocumentByType(idType).label

            binding!!.idType.setText(idName)
            binding!!.verifyIdType.setText(idName)

            binding!!.progressBar.setVisibility(
                if (state.isLoading) View.VISIBLE else View.GONE,
            )

            // Because && binds tighter than ||, this reads as (pending list non-empty and no
            // beneficiary) or (household selection non-empty and no beneficiary), so the picker
            // shows only while no beneficiary is set.
            if (!state.pendingVerificationBeneficiaries.isNullOrEmpty() && state.beneficiary == null || state.selectedHouseholdBeneficiaries.isNotEmpty() && state.beneficiary == null) {
                binding!!.selectBeneficiaryLayout.setVisibility(View.VISIBLE)

                // The label asks for a household group outside household-name mode and for a
                // single beneficiary inside it, matching how the spinner entries were built.
                if (viewModel.state.document?.type != "HOUSEHOLD_NAME") {
                    binding!!.selectBeneficiaryFromListLabel.text = getString(R.string.select_multiple_household_beneficiaries_group)
                } else {
                    binding!!.selectBeneficiaryFromListLabel.text = getString(R.string.select_beneficiary_from_list)
                }

                binding!!.idLayout.setVisibility(View.GONE)
                binding!!.verifyIdLayout.setVisibility(View.GONE)
                binding!!.idMessage.setVisibility(View.GONE)
                binding!!.addWitnessBtn.setVisibility(View.GONE)
                binding!!.addIdBtn.setVisibility(View.GONE)
                binding!!.proceedBtn.setVisibility(View.GONE)
                binding!!.collectorInfo.root.setVisibility(View.GONE)
            } else {
                binding!!.selectBeneficiaryLayout.setVisibility(View.GONE)
                // False when there is no beneficiary, or when its idNumber is null or blank.
                val hasIdNumber = !state.beneficiary?.idNumber.isNullOrBlank()

                // Example: with an ID number and no document, idLayout, verifyIdLayout and
                // addWitnessBtn show, while addIdBtn and proceedBtn stay hidden. Once a document
                // is attached, only proceedBtn among the buttons shows.
                binding!!.idLayout.setVisibility(if (hasIdNumber) View.VISIBLE else View.GONE)
                binding!!.verifyIdLayout.setVisibility(if (hasIdNumber && beneficiaryDocument == null) View.VISIBLE else View.GONE)
                binding!!.idMessage.setVisibility(if (!hasIdNumber && beneficiaryDocument == null) View.VISIBLE else View.GONE)
                binding!!.addWitnessBtn.setVisibility(if (beneficiaryDocument == null) View.VISIBLE else View.GONE)
                binding!!.idMessage.setVisibility(if (beneficiaryDocument == null) View.VISIBLE else View.GONE)

                // The message differs depending on whether the beneficiary already has an ID
                // number recorded.
                if (hasIdNumber) {
                    binding!!.idMessage.text = getText(R.string.no_id_message_document_in_system)
                } else {
                    binding!!.idMessage.text = getText(R.string.no_id_message)
                }

                binding!!.addIdBtn.setVisibility(if (!hasIdNumber && beneficiaryDocument == null) View.VISIBLE else View.GONE)
                // Proceeding is offered only once a beneficiary document is attached.
                binding!!.proceedBtn.setVisibility(if (beneficiaryDocument == null) View.GONE else View.VISIBLE)
                binding!!.collectorInfo.root.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Picks how far to go back from the search mode and from what the navigator reports about
     * neModifyIdScreen.
     */
    fun goBack() {
        val model = viewModel
        val document = model.state.document

        if (document?.type == "HOUSEHOLD_NAME") {
            // Household-name mode replaces the whole state with a fresh value and pops to the
            // verify-method screen, keeping that screen on the stack because inclusive is false.
            model.setValue(SearchByZenraVikData.create())
            model.navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false)
        } else if (model.navigator.hasDestination(R.id.neModifyIdScreen)) {
            model.navigator.navigateBack()
        } else {
            // Otherwise the chosen beneficiary, its ID, its ID number and its document are cleared
            // before going back, so the previous screen starts without a selection.
            model.setValue(
                model.state
                    .withBeneficiaryId(null)
                    .copy(
                        idNumber = null,
                    )
                    .withBeneficiaryDocument(null)
                    .withBeneficiary(null),
            )
            model.navigator.navigateBack()
        }
    }
}
