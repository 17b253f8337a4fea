/*
 * Drives the collector search step of a distribution flow: it inflates the screen's views, wires
 * their buttons, fills the beneficiary picker from the household held in the shared view model,
 * and redraws every section on each state emission. The binding lives from onCreateView to
 * onDestroyView, so the listeners and observer reach views only while it is set. Back presses
 * reset parts of the shared state depending on the navigation destination. The private extensions
 * at the end give the model, binding and helper members the names this screen reads.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.DateFormats
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.formatSimpleDate

/**
 * Reads and writes the shared distribution state through viewModel.value. It gets its
 * configuration, document helper and app bar setup from BaseCDDistributeScreen.
 */
class CDSearchByCollectorScreen : BaseCDDistributeScreen() {

  /**
   * Nullable so the fragment drops its view references once the view is gone; each binding!!
   * throws if it runs outside the view's lifetime.
   */
  private var binding: SearchByCollectorBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = SearchByCollectorBinding.inflate(inflater, container)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The navigation click listener is set after setupWithNavController, so it replaces the one
    // that call installs and the toolbar's up arrow runs the same state reset as a back press.
    binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
    binding!!.toolbar.setNavigationOnClickListener { handleBackPressedClicked() }
    binding!!.addWitnessBtn.setOnClickListener {
      viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showCDWitnessesListScreen))
    }
    binding!!.addIdBtn.setOnClickListener(SearchByCollectorClickListener(this, 1))
    binding!!.idLayout.setOnClickListener {
      SearchByCollectorNavListener(this, 1).onClick(it)
    }
    binding!!.verifyIdLayout.setOnClickListener(SearchByCollectorClickListener(this, 2))
    binding!!.proceedBtn.setOnClickListener {
      SearchByCollectorNavListener(this, 2).onClick(it)
    }
    // The list starts with an empty entry, so position 0 is a blank choice and household entries
    // begin at position 1; two beneficiaries give ["", first, second].
    val spinnerValues = mutableListOf("")
    // With household groups enabled, there is one entry per group, labelled by its household name
    // and member names. Otherwise there is one entry per beneficiary.
    if(configuration.current().distribution.householdGroupsEnabled) {
      viewModel.value.selectedHouseholdBeneficiariesGroup?.forEach { e ->
        val h = viewModel.value.selectedHouseholdBeneficiariesGroup?.get(e.key)
        val householdName = h?.householdName
        val beneficiaries = h?.beneficiaries
        // Joins the beneficiaries' names with ", " between them
        val beneficiariesText = if (beneficiaries != null) beneficiaries.foldIndexed("") { i, agg, b ->
          agg + if(beneficiaries.size == 1) {
            b.fullName
          } else if(i == beneficiaries.size - 1) {
            b.fullName
          } else {
            "${b.fullName}, "
          }
        } else ""
        spinnerValues.add("$householdName: $beneficiariesText")
      }
    } else {
      // Each beneficiary's name is formatted with the configured name format.
      spinnerValues.addAll(viewModel.value.selectedHouseholdBeneficiaries.map {
        it.formatDisplayName(
          configuration.current().distribution.nameFormat)
      })
    }

    val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner,
        R.id.spinnerText, spinnerValues)
    binding!!.selectBeneficiarySpinner.adapter = spinnerAdapter
    binding!!.selectBeneficiarySpinner.onItemSelectedListener = HouseholdSelectedListener(this)

    // Every emission rewrites all texts and visibilities from the state d, so no view keeps a
    // value from an earlier state.
    observe(viewModel.state) { d ->
      val isBeneficiaryGroupDeliverySearch = d.distributionMethodNPI?.code == "MULTIPLE_DOCUMENTS"
      // Before a beneficiary is chosen, the header falls back to the pending-verification name in
      // multiple-documents mode, and to the raw beneficiary id otherwise.
      val beneficiaryName =
        if(isBeneficiaryGroupDeliverySearch)  d.selectedBeneficiary?.fullName ?: d.pendingVerificationBeneficiaryName
        else d.selectedBeneficiary?.fullName ?: d.beneficiaryId
      binding!!.beneficiaryInfo.setBeneficiaryName(beneficiaryName)
      val collector = d.selectedBeneficiary
      binding!!.collectorInfo.firstName.text = collector?.firstName
      binding!!.collectorInfo.dob.text = collector?.dateOfBirth?.formatSimpleDate()
      binding!!.collectorInfo.phoneNumber.text = collector?.phoneNumber
      val editedBeneficiary = d.editedBeneficiary
      // An edited document's type takes precedence over the collector's stored one, and both the
      // id row and the verify row show the same label.
      val idNumber = if (editedBeneficiary == null) collector?.documentType else editedBeneficiary.type
      val idName = documentHelper.findDocumentType(idNumber).displayName
      binding!!.idType.text = idName
      binding!!.verifyIdType.text = idName
      binding!!.progressBar.visibility = if(d.isLoading) VISIBLE else GONE
      // While a household is known but no beneficiary is picked, only the picker is shown and
      // every id, witness and proceed control is hidden.
      if(d.hasHousehold() && d.selectedBeneficiary == null) {
        binding!!.selectBeneficiaryLayout.visibility = VISIBLE
        binding!!.idLayout.visibility = GONE
        binding!!.verifyIdLayout.visibility = GONE
        binding!!.idMessage.visibility = GONE
        binding!!.addWitnessBtn.visibility = GONE
        binding!!.addIdBtn.visibility = GONE
        binding!!.proceedBtn.visibility = GONE
        binding!!.collectorInfo.root.visibility = GONE
        // The group label replaces the layout's default text only when the group map has entries.
        if(viewModel.value.selectedHouseholdBeneficiariesGroup?.isNotEmpty() == true) {
          binding!!.selectBeneficiaryLabel.text =  getString(R.string.select_multiple_household_beneficiaries_group)
        }
      } else {
        binding!!.selectBeneficiaryLayout.visibility = GONE
        // A null collector, or a blank or null document number, counts as having no id.
        val hasId = !collector?.documentNumber.isNullOrBlank()
        binding!!.idLayout.visibility = if(hasId) VISIBLE else GONE
        binding!!.verifyIdLayout.visibility = if(hasId && d.editedBeneficiary == null) VISIBLE else GONE
        binding!!.idMessage.visibility = if(!hasId && d.editedBeneficiary == null) VISIBLE else GONE
        // When witnesses are always available, the witness button and id message appear whenever
        // no document is being edited, whether or not an id exists. Otherwise they appear only
        // when the collector has no id.
        if(configuration.current().distribution.witness.alwaysAvailable) {
          binding!!.addWitnessBtn.visibility = if (d.editedBeneficiary == null && configuration.current().distribution.witness.enabled) VISIBLE else GONE
          binding!!.idMessage.visibility = if (d.editedBeneficiary == null) VISIBLE else GONE
        } else {
          binding!!.addWitnessBtn.visibility = if (!hasId && d.editedBeneficiary == null && configuration.current().distribution.witness.enabled) VISIBLE else GONE
          binding!!.idMessage.visibility = if(!hasId && d.editedBeneficiary == null) VISIBLE else GONE
        }
        // With an id on file, the message can be visible only in the always-available witness
        // case, so that text reaches the screen only then.
        binding!!.idMessage.text = if (hasId) getText(
          R.string.no_id_message_document_in_system) else getText(R.string.no_id_message)
        binding!!.addIdBtn.visibility =
          if (!hasId && d.editedBeneficiary == null) VISIBLE else GONE
        // Proceed appears only once an edited document exists; that same condition hides the
        // add-id and verify controls.
        binding!!.proceedBtn.visibility = if (d.editedBeneficiary != null) VISIBLE else GONE
        binding!!.collectorInfo.root.visibility =
          if (configuration.current().distribution.showCollectorInfo) VISIBLE else GONE
      }
    }
  }

  /**
   * Branches on the navigation controller's current destination as read after the base class has
   * handled the press.
   */
  override fun handleBackPressed() {
    super.handleBackPressed()
    val fromDestination = findNavController().currentDestination?.id
    when(fromDestination) {
      // Going back to the ID screen keeps the current state
      R.id.modifyIdScreen -> { }
      // Returning to beneficiary choice or to distribution clears every household field and the
      // selected beneficiary, so the next search starts from scratch.
      R.id.cdChooseBeneficiaryScreen -> {
        viewModel.value = viewModel.value.withHouseholdId(null).withSelectedHouseholdName(null).withSelectedHouseholdCard(null)
          .withSelectedBeneficiary(null).withSelectedHouseholdBeneficiaries(null).withSelectedHouseholdBeneficiariesGroup(null)
      }
      R.id.cdDistributeScreen -> {
        viewModel.value = viewModel.value.withHouseholdId(null).withSelectedHouseholdName(null).withSelectedHouseholdCard(null)
          .withSelectedBeneficiary(null).withSelectedHouseholdBeneficiaries(null).withSelectedHouseholdBeneficiariesGroup(null)
      }
      else -> {
        // Any other destination keeps the household but drops the edited document and id number,
        // and restores the document looked up under "SEARCH_BY_FIELDS".
        viewModel.value = viewModel.value.withEditedBeneficiary(null).withEditedBeneficiaryId(null)
          .withDocument(viewModel.searchKeys["SEARCH_BY_FIELDS"])
      }
    }

  }
}

// The names this screen reads under, for what stands elsewhere under other names.

private fun CDSearchByCollectorScreen.handleBackPressedClicked() = handleBackPressed()

/**
 * The screen's names for the beneficiary's name, birth date, id type and id number.
 */
private val Beneficiary.fullName: String? get() = name
private val Beneficiary.dateOfBirth: String? get() = birthDate
private val Beneficiary.documentType: String? get() = idType
private val Beneficiary.documentNumber: String? get() = idNumber

/**
 * Formats the date string through DateFormats.formatSimpleDate.
 */
private fun String.formatSimpleDate(): String = DateFormats.formatSimpleDate(this)

/** The verification method the beneficiary was found by: the flow's document. */
private val CDDistributeSharedData.distributionMethodNPI: Document? get() = document

/** The id the collector's record was given on the modify-id screen, while it is not saved. */
private val CDDistributeSharedData.editedBeneficiary: BeneficiaryDocument? get() = beneficiaryDocument
/**
 * Setting the edited document writes the beneficiary document, and setting its id writes the id
 * number.
 */
private fun CDDistributeSharedData.withEditedBeneficiary(value: BeneficiaryDocument?): CDDistributeSharedData = withBeneficiaryDocument(value)
private fun CDDistributeSharedData.withEditedBeneficiaryId(value: String?): CDDistributeSharedData = withIdNumber(value)
private val BeneficiaryDocument.type: String? get() = idType

/** A household is known, its beneficiary not yet chosen from it. */
private fun CDDistributeSharedData.hasHousehold(): Boolean = !householdId.isNullOrBlank()

/** Clearing the household's beneficiaries leaves an empty list. */
private fun CDDistributeSharedData.withSelectedHouseholdBeneficiaries(value: Nothing?): CDDistributeSharedData =
  withSelectedHouseholdBeneficiaries(emptyList())

/**
 * Looks up the document by type string, and the label shown for it is the document's name.
 */
private fun DocumentHelper.findDocumentType(idType: String?): Document = findDocumentByType(idType)
private val Document.displayName: String get() = name

/** The search-by-fields document, by its type. */
private val BaseCDDistributeViewModel.searchKeys: DocumentHelper get() = documentHelper
/**
 * Lets searchKeys["..."] call getDocument with that type.
 */
private operator fun DocumentHelper.get(type: String): Document = getDocument(type)

/**
 * Throws ClassCastException if the view is not a BeneficiaryInfoView.
 */
private fun View.setBeneficiaryName(name: String?) = (this as BeneficiaryInfoView).setBeneficiaryName(name)
private val SearchByCollectorBinding.selectBeneficiaryLabel: TextView get() = selectBeneficiaryFromListLabel

/** The collector-info include; its second line shows the collector's first name. */
private val Any.firstName: TextView get() = (this as LayoutCollectorInfoBinding).gender
/**
 * Each accessor casts its receiver to LayoutCollectorInfoBinding, so any other receiver throws
 * ClassCastException.
 */
private val Any.dob: TextView get() = (this as LayoutCollectorInfoBinding).birthday
private val Any.phoneNumber: TextView get() = (this as LayoutCollectorInfoBinding).phoneNumber
private val Any.root: View get() = (this as LayoutCollectorInfoBinding).root
