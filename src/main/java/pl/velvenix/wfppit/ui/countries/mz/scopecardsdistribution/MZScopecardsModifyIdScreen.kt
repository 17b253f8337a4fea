/*
 * Fragment that adds or edits a beneficiary's ID type and number. The navigation argument picks
 * the title, a spinner lists document names, and a SearchFieldsState registry holds the ID type as
 * primaryResults and the ID number as secondaryResults. The registry is seeded from the view model
 * only when unset. An observer on the view model's live data keeps the spinner and beneficiary
 * details in step. Back press writes the registry values back into the shared data, and the
 * registry is reset only when leaving back to the search-by screen.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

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
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding as y8_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdCancelListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.a
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.b
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.c
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.d
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.e
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.f
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.h
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.i
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.j
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.k
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.l
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.indexOf
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.DateFormats

internal class MZScopecardsModifyIdScreen : BaseMZScopecardsDistributeScreen() {

    var binding: y8_2? = null
    /**
     * Read lazily from the fragment's arguments, so the first access in onViewCreated needs the
     * navigation arguments to be present.
     */
    val args by navArgs<MZScopecardsModifyIdScreenArgs>()

    /**
     * Must be assigned before onViewCreated reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifyIdScreenRegistry: SearchFieldsState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = y8_2.b(inflater, container)
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // At this point the current back-stack entry is where navigation went; any other
        // destination keeps the registry, so values entered here are still there on return.
        val backStackEntry = findNavController().currentBackStackEntry
        if (backStackEntry?.destination?.id == R.id.mzScopecardsSearchByScreen) {
            // Clearing registry when navigating back to SearchBy screen.
            modifyIdScreenRegistry.reset()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        // Initialization of toolbar.
        (binding.k as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
        (binding.k as Toolbar).setNavigationOnClickListener(ModifyIdClickListener(this, 0))

        // Initialization of combo box.
        (binding.i as Spinner).adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.documentNames(false)
            )

        // Initialization of headers.
        val title = when (args.operationType) {
            // The when is exhaustive over both enum values, so adding an operation type will not
            // compile until it gets a title here.
            MZScopecardsModifyIdOperationType.ADD -> getString(R.string.add_id)
            MZScopecardsModifyIdOperationType.EDIT -> getString(R.string.edit_id)
        }
        (binding.l as TextView).text = title

        // Collector info is shown only when enabled in the configuration.
        (binding.e as n5_2).b().visibility =
            if (configuration.settings().distributionSettings.showCollectorInfo) View.VISIBLE
            else View.GONE

        // Initialization of buttons.
        (binding.d as Button).setOnClickListener(ScreenClickListener(7, this))
        (binding.j as Button).setOnClickListener(ModifyIdClickListener(this, 1))

        // Initialization of primary and secondary results.
        if (!modifyIdScreenRegistry.primaryResults.isSet) {
            // Seeding only unset fields keeps edits across view recreation; a missing beneficiary
            // seeds an empty string.
            modifyIdScreenRegistry.primaryResults.value = viewModel.value.beneficiary?.idType ?: ""
        }
        if (!modifyIdScreenRegistry.secondaryResults.isSet) {
            modifyIdScreenRegistry.secondaryResults.value =
                viewModel.value.beneficiary?.idNumber ?: ""
        }

        // The callback rebuilds the spinner selection and beneficiary details from each
        // shared-data value it receives.
        observe(viewModel.liveData) { sharedData: MZScopecardsDistributeSharedData ->
            // Binding data from the viewModel.
            val beneficiary = sharedData.beneficiary
            val basicBeneficiaryDocument = sharedData.beneficiaryDocument
            // A beneficiary document's idType takes precedence: with a document of type A and a
            // beneficiary of type B the spinner selects A, and only without a document does it
            // fall back to the beneficiary's idType.
            val idTypeIndex = documentHelper.indexOf(
                if (basicBeneficiaryDocument == null) beneficiary?.idType else basicBeneficiaryDocument.idType,
                false
            )
            // Reads the field again rather than the outer local; a null beneficiary shows the
            // pending-verification name and leaves the collector fields empty.
            val binding = this.binding!!
            (binding.i as Spinner).setSelection(idTypeIndex)
            (binding.c as BeneficiaryInfoView)
                .setBeneficiaryName(beneficiary?.name ?: sharedData.pendingVerificationBeneficiaryName)
            ((binding.e as n5_2).f as TextView).text =
                beneficiary?.gender
            ((binding.e as n5_2).d as TextView).text =
                beneficiary?.birthDate?.let(DateFormats::formatSimpleDate)
            ((binding.e as n5_2).h as TextView).text =
                beneficiary?.phoneNumber
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the beneficiary document and copies the registry values into the beneficiary's
        // idType and idNumber; with no beneficiary it stays null.
        viewModel.setData(
            viewModel.value
                .withBeneficiaryDocument(null)
                .withBeneficiary(
                    viewModel.value.beneficiary?.copy(
                        idType = modifyIdScreenRegistry.primaryResults.value,
                        idNumber = modifyIdScreenRegistry.secondaryResults.value
                    )
                )
                .withDocument(viewModel.value.document?.apply {
                    // apply changes the existing document object in place, and a null ID number
                    // becomes an empty string.
                    number = modifyIdScreenRegistry.secondaryResults.value ?: ""
                })
        )
    }
}
