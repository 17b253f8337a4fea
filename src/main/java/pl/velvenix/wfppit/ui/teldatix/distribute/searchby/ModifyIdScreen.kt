/*
 * Lets the user add or edit a beneficiary's id type and number within the distribution flow. The
 * values being edited live in the SearchFieldsState registry. They are seeded from the shared
 * beneficiary only while unset, and cleared when the screen is left toward the search screen. An
 * observer on the shared distribution data refreshes the spinner and the beneficiary details. A
 * back press writes the registry values into the beneficiary and document, and the remove button
 * clears them. Save and cancel are handled by separate listener classes that receive this screen.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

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
import androidx.navigation.fragment.navArgs
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding as y8_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdCancelClickListener as DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.utils.formatSimpleDate

class ModifyIdScreen : BaseDistributeScreen() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: ModifyIdScreenArgs by navArgs()
    /**
     * Must be assigned before the view is created or destroyed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifyIdScreenRegistry: SearchFieldsState
    var binding: y8_2? = null

    /** The operation (add or edit) the screen was opened for, as its save listener reads it. */
    val operationType: ModifyIdOperationType get() = args.operationType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = y8_2.inflate(inflater, container, false)
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The registry is cleared only when the back stack entry below is the search screen.
        // Otherwise its values are kept for a later visit.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.searchByScreen) {
            modifyIdScreenRegistry.reset()
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.k as Toolbar, findNavController(), appBarConfiguration)
        (binding!!.k as Toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Birth certificates are left out here, matching the false flag passed to getIdTypeIndex
        // in the observer, so the index points at the right spinner item.
        val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getIdTypes(withBirthCertificate = false)
        )

        (binding!!.i as Spinner).setAdapter(adapter)
        (binding!!.l as TextView).text = when (args.operationType) {
            ModifyIdOperationType.ADD -> {
                getString(R.string.add_id)
            }
            ModifyIdOperationType.EDIT -> {
                getString(R.string.edit_id)
            }
        }

        // The collector info block is shown only when the collector settings enable it.
        val collectorInfoConfig = configuration.getCollectorSettings().collectorInfo

        (binding!!.e as n5_2).b().visibility = if (!collectorInfoConfig.enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }

        (binding!!.d as Button).setOnClickListener(
                DistributionClickListener(25,
                        this)
        )
        binding!!.saveBtn.setOnClickListener(ModifyIdClickListener(this, 1))
        (binding!!.j as Button).visibility = View.VISIBLE
        (binding!!.j as Button).setOnClickListener {

            // Remove: the registry, the beneficiary's id type and number are all emptied and the
            // document is dropped before going back.
            modifyIdScreenRegistry.primaryResults.value = ""
            modifyIdScreenRegistry.secondaryResults.value = ""

            // copy yields null when there is no beneficiary, so the shared data then keeps a null
            // beneficiary.
            val beneficiary = (distributeSharedVm.value as DistributeSharedData).beneficiary?.copy(
                    idType = "",
                    idNumber = ""
            )

            distributeSharedVm.value = (distributeSharedVm.value as DistributeSharedData)
                    .withDocument(null)
                    .withBeneficiary(beneficiary)

            findNavController().popBackStack()
        }

        // The isSet checks seed the registry only once, so values already edited survive the view
        // being recreated. A null id type or number is stored as "".
        if (!modifyIdScreenRegistry.primaryResults.isSet) {
            val beneficiary = (distributeSharedVm.value as DistributeSharedData).beneficiary

            modifyIdScreenRegistry.primaryResults.setValue(
                    beneficiary?.idType ?: ""
            )
        }

        if (!modifyIdScreenRegistry.secondaryResults.isSet) {
            val beneficiary = (distributeSharedVm.value as DistributeSharedData).beneficiary

            modifyIdScreenRegistry.secondaryResults.setValue(
                    beneficiary?.idNumber ?: ""
            )
        }

        // Runs on every change to the shared data and redraws the spinner and info fields from it.
        observe(distributeSharedVm.liveData) {
            val beneficiary = it.beneficiary
            val beneficiaryDocument = it.beneficiaryDocument

            // A scanned document takes precedence over the beneficiary's stored id type
            val idType = if (beneficiaryDocument == null) beneficiary?.idType else beneficiaryDocument.idType

            // Example: with no scanned document and a beneficiary whose id type is null, the index
            // comes from getIdTypeIndex(null, false).
            val idTypeIndex = documentHelper.getIdTypeIndex(idType, withBirthCertificate = false)
            // With no beneficiary, the name falls back to the pending verification name.
            val beneficiaryName = beneficiary?.name ?: it.pendingVerificationBeneficiaryName

            (binding!!.i as Spinner).setSelection(idTypeIndex)

            (binding!!.c as BeneficiaryInfoView).setBeneficiaryName(beneficiaryName)

            ((binding!!.e as n5_2).f as TextView).setText(beneficiary?.gender)

            // Stays null when there is no beneficiary or birth date, so the field is set to null
            // text.
            val birthDate = beneficiary?.birthDate?.let { birthDate ->
                birthDate.formatSimpleDate()
            }

            ((binding!!.e as n5_2).d as TextView).setText(birthDate)
            ((binding!!.e as n5_2).h as TextView).setText(beneficiary?.phoneNumber)
        }
    }

    /**
     * After the base handling, copies the registry's id type and number onto the beneficiary. A
     * null number is written to the document as "".
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val idType = modifyIdScreenRegistry.primaryResults.value
        val idNumber = modifyIdScreenRegistry.secondaryResults.value

        val beneficiary = (distributeSharedVm.value as DistributeSharedData).beneficiary?.copy(
                idType = idType,
                idNumber = idNumber
        )

        // apply changes the existing document object in place, and that same object is then passed
        // to withDocument.
        val document = (distributeSharedVm.value as DistributeSharedData).document?.apply {
            updateIdNumber(idNumber ?: "")
        }

        // Clearing the beneficiary document means the observer's id type falls back to the
        // beneficiary's stored one.
        distributeSharedVm.value = (distributeSharedVm.value as DistributeSharedData)
                .withBeneficiaryDocument(null)
                .withBeneficiary(beneficiary)
                .withDocument(document)
    }
}
