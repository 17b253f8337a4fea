/*
 * Edits a beneficiary's id type and number within the distribution flow. The injected
 * SearchFieldsState holds the entered id type and number, which are seeded once from the shared
 * view model's beneficiary. An observer on the view model's live data keeps the spinner selection
 * and the beneficiary and collector fields in step with the shared data. Going back through the
 * toolbar or the cancel button writes the registry values into that shared data, and saving hands
 * off to ModifyIdClickListener.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding as y8_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.DateFormats
import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.domain.model.Beneficiary

class CDModifyIdScreen : BaseCDDistributeScreen() {
    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! below assumes the screen
     * is inside that window.
     */
    var binding: y8_2? = null
    /**
     * Only operationType is read from these arguments, to choose the title text.
     */
    val args: CDModifyIdScreenArgs by navArgs()

    /**
     * primaryResults holds the entered id type and secondaryResults the id number; this screen
     * resets it only in onDestroyView, so its values can outlive this view.
     */
    @Inject
    lateinit var modifyIdScreenRegistry: SearchFieldsState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = y8_2.inflate(inflater, container, false)
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val backStack = findNavController().currentBackStackEntry
        // Reset only when, at destroy time, the nav controller's current entry is the search-by
        // screen; on any other destination the entered values stay in the registry.
        if (backStack?.destination?.id == R.id.cdSearchByScreen) {
            modifyIdScreenRegistry.reset()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // The navigation click listener is replaced right after setup, so the back arrow goes
            // through handleBackPressed and the edited values are written back.
            NavigationUI.setupWithNavController(k as Toolbar, this@CDModifyIdScreen.findNavController(), appBarConfiguration)
            (k as Toolbar).setNavigationOnClickListener {
                handleBackPressed()
            }
            // Names are listed without the unknown entry, and getDocumentIndex below is called
            // with the same flag, so spinner positions line up.
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, resourceRepository.getDocumentNames(false))
            (i as Spinner).adapter = adapter
            (l as TextView).text = when (args.operationType) {
                CDModifyIdOperationType.ADD -> getString(R.string.add_id)
                CDModifyIdOperationType.EDIT -> getString(R.string.edit_id)
            }
            (e as n5_2).b().isVisible = configuration.settings().collectorInfo.isVisible
            (d as Button).setOnClickListener {
                validateAndGoNext()
            }
            (j as Button).setOnClickListener {
                handleBackPressed()
            }
            // Seeded only when unset, so values the user already changed survive a recreated view
            // instead of reverting to the beneficiary's; a missing beneficiary seeds an empty
            // string.
            if (!modifyIdScreenRegistry.primaryResults.isSet)
                modifyIdScreenRegistry.primaryResults.value = (navArgs.value as CDDistributeSharedData).beneficiary?.idType ?: ""
            if (!modifyIdScreenRegistry.secondaryResults.isSet)
                modifyIdScreenRegistry.secondaryResults.value = (navArgs.value as CDDistributeSharedData).beneficiary?.idNumber ?: ""
        }
        observeLiveData(navArgs.liveData) { data ->
            data as CDDistributeSharedData
            val beneficiary = data.beneficiary
            // A chosen beneficiaryDocument takes precedence over the beneficiary's own id type;
            // e.g. with beneficiaryDocument null and beneficiary idType NATIONAL_ID, the spinner
            // moves to NATIONAL_ID's position.
            val backendIdType = if (data.beneficiaryDocument == null)
                beneficiary?.idType
            else
                data.beneficiaryDocument?.idType
            (binding!!.i as Spinner).setSelection(resourceRepository.getDocumentIndex(backendIdType, false))
            (binding!!.c as BeneficiaryInfoView).setBeneficiaryName(
                beneficiary?.fullName ?: data.legacyBeneficiaryInfo
            )
            ((binding!!.e as n5_2).f as TextView).text =
                beneficiary?.gender
            ((binding!!.e as n5_2).d as TextView).text =
                beneficiary?.birthDate?.let {
                    DateFormats.formatSimpleDate(it)
                }
            ((binding!!.e as n5_2).h as TextView).text =
                beneficiary?.phoneNumber
        }
    }

    // Writes the edited id type and number back into the shared distribution data
    override fun handleBackPressed() {
        super.handleBackPressed()
        val currentData = navArgs
        val idTypePrimaryValue = modifyIdScreenRegistry.primaryResults.value
        val idNumberValue = modifyIdScreenRegistry.secondaryResults.value
        val data = currentData.value as CDDistributeSharedData
        // Clearing beneficiaryDocument makes the observer fall back to the beneficiary's idType,
        // which now holds the edited value; a null beneficiary stays null after copy.
        val updatedData = data.withBeneficiaryDocument(null)
            .withBeneficiary(
                (currentData.value as CDDistributeSharedData).beneficiary?.copy(
                    idType = idTypePrimaryValue,
                    idNumber = idNumberValue
                )
            )
        // The existing document object is changed in place through also, receiving the edited
        // number or an empty string when none was entered.
        val document = (currentData.value as CDDistributeSharedData).document?.also { dto ->
            dto.updateIdNumber(idNumberValue ?: "")
        }
        // Only this assignment stores the rebuilt data back in the view model.
        currentData.value = updatedData.withDocument(document)
    }

    /** Saves the entered id type and number through the screen's own listener. */
    private fun validateAndGoNext() {
        ModifyIdClickListener(this, 1).onClick(binding!!.d)
    }
}

// The binding's views under the short names this screen reads them by.
private fun y8_2.a() = root
private val y8_2.c get() = beneficiaryInfo
// d goes next (validateAndGoNext) and j back (handleBackPressed): the save and cancel buttons.
private val y8_2.d get() = saveBtn
private val y8_2.e get() = collectorInfo
private val y8_2.i get() = documentTypeSpinner
private val y8_2.j get() = cancelBtn
private val y8_2.k get() = toolbar
private val y8_2.l get() = toolbarTitle
private fun n5_2.b() = root
private val n5_2.d get() = birthday
private val n5_2.f get() = gender
private val n5_2.h get() = phoneNumber

/** The flow's document types: the spinner shows their names, the id types (NATIONAL_ID) are their codes. */
private val CDModifyIdScreen.resourceRepository: DocumentHelper get() = documentHelper
private fun DocumentHelper.getDocumentNames(withUnknown: Boolean): List<String> = listDocumentTypes(withUnknown)
/** The spinner position of the id type code [idType], or -1. */
private fun DocumentHelper.getDocumentIndex(idType: String?, withUnknown: Boolean): Int = getDocumentOrder(idType, withUnknown)

/** The flow's shared view model, which holds the data this screen edits. */
private val CDModifyIdScreen.navArgs get() = viewModel

private fun <T> BaseFragment.observeLiveData(liveData: LiveData<T>, callback: (T) -> Unit) = observe(liveData, callback)

/** The name shown for a beneficiary not yet identified. */
private val CDDistributeSharedData.legacyBeneficiaryInfo get() = pendingVerificationBeneficiaryName

/** Sets the document's id number. */
internal fun Document.updateIdNumber(number: String) = updateNumber(number)

/** The beneficiary's name as the info view shows it. */
private val Beneficiary.fullName get() = name
