/*
 * Lets the user add or edit a beneficiary's id document inside the TD distribution flow. The id
 * type and number live in an injected SearchFieldsState, which is prefilled once from the shared
 * beneficiary. The shared live data then drives the spinner selection and the beneficiary details.
 * Save hands off to TDModifyIdClickListener. navigateBack copies the registry values into the
 * shared view model.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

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
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding as y8_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.DateFormats

class TDModifyIdScreen : BaseTDDistributeScreen() {

    private val navArgs by navArgs<TDModifyIdScreenArgs>()

    /** The screen's arguments, as its click listener reads them. */
    val args: Lazy<TDModifyIdScreenArgs> get() = lazyOf(navArgs)

    @Inject
    lateinit var modifyIdScreenRegistry: SearchFieldsState

    var binding: y8_2? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = y8_2.inflate(inflater, container, false)

        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only when the destination left showing is tdSearchByScreen is the registry reset; any
        // other destination keeps the entered values for the next visit.
        findNavController().currentBackStackEntry?.destination?.run {
            if (id == R.id.tdSearchByScreen) {
                modifyIdScreenRegistry.reset()
            }
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.k as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)

        (binding!!.k as Toolbar).setNavigationOnClickListener {
            findNavController().navigateUp(appBarConfiguration)
        }

        (binding!!.i as Spinner).adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentTypes(isLocalMode = false)
        )

        (binding!!.l as TextView).text = when (navArgs.operationType) {
            // The when is exhaustive over the enum, so a new operation type needs a title branch
            // here.
            TDModifyIdOperationType.ADD -> getString(R.string.add_id)
            TDModifyIdOperationType.EDIT -> getString(R.string.edit_id)
        }
        (binding!!.e as n5_2).b().visibility =
            if (configuration.settings().collectorInfo.isVisible) View.VISIBLE else View.GONE

        (binding!!.d as Button).setOnClickListener {
            // Save delegates to navigateForward rather than handling the click inline.
            navigateForward()
        }

        (binding!!.j as Button).setOnClickListener {
            /* Go back. */
            findNavController().navigateUp(appBarConfiguration)
        }

        // The isSet checks keep values already entered when the view is recreated; a missing
        // beneficiary or id is stored as "".
        if (!modifyIdScreenRegistry.primaryResults.isSet) {
            modifyIdScreenRegistry.primaryResults.value =
                distributeViewModel.value.beneficiary?.idType ?: ""
        }

        if (!modifyIdScreenRegistry.secondaryResults.isSet) {
            modifyIdScreenRegistry.secondaryResults.value =
                distributeViewModel.value.beneficiary?.idNumber ?: ""
        }

        // Runs on every emission, so the spinner selection and details follow each change to the
        // shared state.
        observeData(distributeViewModel.liveData) { data ->
            // A scanned document takes precedence over the beneficiary's stored id type.
            val documentType = data.beneficiaryDocument.let { document ->
                if (document != null) document.type else data.beneficiary?.idType
            }
            // Passes false like the getDocumentTypes call that filled the spinner, so the index
            // points into the same list; the two flags must match.
            val idIndex = documentHelper.getDocumentTypeIndex(documentType, false)

            (binding!!.i as Spinner).setSelection(idIndex)

            (binding!!.c as BeneficiaryInfoView).setBeneficiaryName(
                data.beneficiary?.name ?: data.pendingVerificationBeneficiaryName
            )
            ((binding!!.e as n5_2).f as TextView).text = data.beneficiary?.gender
            ((binding!!.e as n5_2).d as TextView).text = data.beneficiary?.birthDate?.let {
                // A null birthDate leaves the birthday text null.
                DateFormats.formatSimpleDate(it)
            }
            ((binding!!.e as n5_2).h as TextView).text = data.beneficiary?.phoneNumber
        }
    }

    private fun navigateForward() {
        // The click is handled by a TDModifyIdClickListener built with this screen and 1, with the
        // save button passed as the clicked view.
        TDModifyIdClickListener(this, 1).onClick(binding!!.d)
    }

    /**
     * The base navigation runs first, then the registry values are written back: clearing
     * beneficiaryDocument makes the observer fall back to beneficiary.idType. For example, type T
     * and number "42" give a beneficiary with idType T and idNumber "42", and set the document's
     * number to "42".
     */
    override fun navigateBack() {
        super.navigateBack()

        val documentType = modifyIdScreenRegistry.primaryResults.value
        val idNumber = modifyIdScreenRegistry.secondaryResults.value

        distributeViewModel.setValue(
            distributeViewModel.value
                .withBeneficiaryDocument(null)
                .withBeneficiary(
                    distributeViewModel.value.beneficiary?.copy(
                        idType = documentType,
                        idNumber = idNumber
                    )
                )
                .withDocument(distributeViewModel.value.document?.apply { number = idNumber ?: "" })
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

// The binding's views under the short names this screen reads them by.
private fun y8_2.a() = root
private val y8_2.c get() = beneficiaryInfo
// d goes forward (navigateForward) and j back: the save and cancel buttons.
private val y8_2.d get() = saveBtn
private val y8_2.e get() = collectorInfo
/**
 * i and f are internal, unlike the other accessors, so code elsewhere in the module can reach the
 * spinner and the number field.
 */
internal val y8_2.i get() = documentTypeSpinner
private val y8_2.j get() = cancelBtn
/**
 * The document number field is not read in this file.
 */
internal val y8_2.f get() = documentNumberEditText
private val y8_2.k get() = toolbar
private val y8_2.l get() = toolbarTitle
private fun n5_2.b() = root
private val n5_2.d get() = birthday
private val n5_2.f get() = gender
private val n5_2.h get() = phoneNumber
