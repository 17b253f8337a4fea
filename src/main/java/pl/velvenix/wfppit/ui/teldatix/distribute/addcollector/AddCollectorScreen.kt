/*
 * Collects a new collector's details from a form, builds a Collector from the field values and
 * passes it to the shared distribute view model for validation and saving. On view creation the
 * shared model is switched into collector-creation mode. Toolbar navigation, back, cancel and a
 * null validation result all go through returnToSelectCollector, which switches that mode off
 * before navigating to the select-collector screen. A non-null validation result instead marks the
 * offending fields and keeps the screen open.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.addcollector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import app.ui.binding.AddCollectorScreenBinding as SearchByCollectorBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Collector
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

class AddCollectorScreen : BaseDistributeScreen() {

    companion object {
        /**
         * Stands in for day and year when their text is empty or not a number, so such input
         * reaches validation as 0 instead of failing to parse.
         */
        const val DEFAULT_VALUE = 0
    }

    private var _binding: SearchByCollectorBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = SearchByCollectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the binding from outliving the view; the binding getter
        // then throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Set after setupWithNavController so it replaces that default up handling, ensuring
        // creation mode is also switched off when leaving this way.
        binding.toolbar.setNavigationOnClickListener {
            returnToSelectCollector()
        }
        distributeSharedVm.collectorCreationMode(true)

        // The selection is later cast to Int, so the items returned by idsWithAll must be Int
        // values.
        binding.selectBeneficiarySpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.idsWithAll(true)
        )

        binding.addBtn.setOnClickListener {
            val newCollector = Collector(
                id = binding.collectorsIdEditText.text.toString(),
                firstName = binding.firstNameEditText.text.toString(),
                middleName = "",
                lastName = binding.lastNameEditText.text.toString(),
                phoneNumber = binding.phoneNumberEditText.text.toString(),
                day = binding.dayOfBirth.text.toString().toIntOrNull() ?: DEFAULT_VALUE,
                month = (binding.monthOfBirth.selectedItem as String).toInt(),
                year = binding.yearOfBirth.text.toString().toIntOrNull() ?: DEFAULT_VALUE,
                female = binding.femaleButton.isChecked,
                documentTypeId = binding.selectBeneficiarySpinner.selectedItem as Int
            )
            // Null means the collector was accepted and the screen closes. Otherwise each field's
            // flag either shows its message or clears an earlier one.
            distributeSharedVm.validateAndSaveNewCollector(newCollector)?.let {
                binding.maleButton.setErrorIf(it.errorGenderId, R.string.invalid_gender)
                binding.collectorsIdEditText.setErrorIf(it.errorCollectorId, R.string.invalid_id)
                binding.phoneNumberEditText.setErrorIf(it.errorPhoneNumber, R.string.collector_phone_number)
                binding.firstNameEditText.setErrorIf(it.errorCollectorFirstName, R.string.collector_first_name)
                binding.lastNameEditText.setErrorIf(it.errorCollectorLastName, R.string.collector_last_name)
                binding.dateOfBirthLabel.setErrorIf(it.errorBirthDate, R.string.invalid_date_of_birth)
            } ?: returnToSelectCollector()
        }

        binding.cancelBtn.setOnClickListener { returnToSelectCollector() }
    }


    /**
     * Passing false sets error to null, so a field corrected since the last submit loses its old
     * message.
     */
    private fun TextView.setErrorIf(hasError: Boolean, id: Int) {
        error = if (hasError) getString(id) else null
    }

    override fun onBackPressed() {
        returnToSelectCollector()
    }

    /**
     * Resets creation mode before navigating so the shared model is not left in creation mode
     * after this screen closes.
     */
    fun returnToSelectCollector() {
        distributeSharedVm.collectorCreationMode(false)
        distributeSharedVm.navigator.navigateTo(R.id.selectCollectorScreen, false)
    }
}
