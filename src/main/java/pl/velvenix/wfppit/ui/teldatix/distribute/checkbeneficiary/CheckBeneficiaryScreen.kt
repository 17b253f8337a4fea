/*
 * Runs a three-step check of a beneficiary before a distribution: the last three digits of a
 * compound field, then of a document ID, then a date of birth. Each step unlocks the next when it
 * matches, and a failed step locks and clears the steps after it. The check results live in the
 * view model's data, and one observer turns them into the UI state. The continue button hands off
 * to the shared distribute view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import databinding.CheckBeneficiaryScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import pl.velvenix.wfppit.utils.showAcceptedStatus
import pl.velvenix.wfppit.utils.showDeniedStatus

class CheckBeneficiaryScreen : BaseFragment() {
  companion object {
    // index of the first element in months spinner
    const val DEFAULT_INDEX = 0
  }

  @Inject
  lateinit var configuration: CountrySessionConfig

  @Inject
  lateinit var vmFactory: ViewModelFactory<CheckBeneficiaryViewModel>
  lateinit var vm: CheckBeneficiaryViewModel

  @Inject
  lateinit var distributeSharedVMFactory: ViewModelFactory<BaseDistributeViewModel>
  private lateinit var distributeViewModel: BaseDistributeViewModel

  /**
   * Set when the view is inflated and cleared in onDestroyView, so each binding!! holds only while
   * a view exists.
   */
  var binding: CheckBeneficiaryScreenBinding? = null

  /** The shared view model and the up configuration under the names the listeners read them by. */
  val distributeSharedVM: BaseDistributeViewModel get() = distributeViewModel
  val defaultAppBarConfiguration get() = appBarConfiguration

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    CheckBeneficiaryScreenBinding.inflate(inflater, container, false).also { binding = it }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both view models are fetched with the distribute flow graph id rather than per fragment.
    vm = getForNavGraph(vmFactory, R.id.distribute_flow_navigation)
    distributeViewModel =
      getForNavGraph(distributeSharedVMFactory, R.id.distribute_flow_navigation)
    // Replaces the view model's value with fresh data whose isLoading is false each time the view
    // is created.
    vm.setValue(
      CheckBeneficiaryData(
        isLoading = false,
      )
    )

    with(binding!!) {
      toolbar.setupWithNavController(findNavController(), defaultAppBarConfiguration)

      // Only the first compound field label is used; if there is none, the label reads with an
      // empty name.
      val compoundData = configuration.getConfiguration().fields.compoundField.labelResIds
      val compoundString =
        compoundData?.firstOrNull()?.let { getString(it) }.orEmpty()
      compoundFieldLabel.text = getString(R.string.last_3_digits_of, compoundString)

      val documentIdLabelResId = configuration.getConfiguration().fields.documentId.labelResId
      val documentIdString = documentIdLabelResId?.let { getString(it) }.orEmpty()
      documentIdLabel.text = getString(R.string.last_3_digits_of, documentIdString)

      monthSpinner.isEnabled = false
      monthSpinner.onItemSelectedListener = HouseholdSpinnerListener(this@CheckBeneficiaryScreen)

      cancelBtn.setOnClickListener { findNavController().navigateUp() }
      continueBtn.setOnClickListener { distributeViewModel.goConfirmDistributionScreen() }

      // Each check flag is tri-state: true or false changes the UI, while null leaves that step's
      // views as they are.
      observe(vm.liveData) { data ->
        progressBar.isVisible = data.isLoading

        if (data.isCompoundFieldValid == true) {
          compoundFieldStatus.isVisible = true
          showAcceptedStatus(compoundFieldStatus, R.string.matched)
          documentIdLabel.alpha = 1f
          documentIdInput.setInputEnabled(true)
          documentIdInput.alpha = 1f
        } else if (data.isCompoundFieldValid == false) {
          compoundFieldStatus.isVisible = true
          showDeniedStatus(compoundFieldStatus, R.string.id_does_not_match_or_cannot_be_found)
          documentIdLabel.alpha = 0.5f
          documentIdInput.setInputEnabled(false)
          documentIdInput.alpha = 0.5f
          // A failed compound field cascades: the document ID is emptied and its status hidden,
          // the date inputs are reset and continue is disabled.
          documentIdInput.clearAll()
          documentIdStatus.isVisible = false
          resetDateInputs()
          disableContinue()
        }

        if (data.isDocumentIdValid == true) {
          documentIdStatus.isVisible = true
          showAcceptedStatus(documentIdStatus, R.string.matched)
          dateOfBirthLabel.alpha = 1f
          dayEditText.alpha = 1f
          monthSpinner.alpha = 1f
          yearEditText.alpha = 1f
          dayEditText.isEnabled = true
          monthSpinner.isEnabled = true
          yearEditText.isEnabled = true
        } else if (data.isDocumentIdValid == false) {
          documentIdStatus.isVisible = true
          showDeniedStatus(documentIdStatus, R.string.id_does_not_match_or_cannot_be_found)
          resetDateInputs()
          disableContinue()
        }

        if (data.isDateOfBirthValid == true) {
          dateOfBirthStatus.isVisible = true
          showAcceptedStatus(dateOfBirthStatus, R.string.matched)
          continueBtn.alpha = 1f
          continueBtn.isEnabled = true
        } else if (data.isDateOfBirthValid == false) {
          dateOfBirthStatus.isVisible = true
          showDeniedStatus(dateOfBirthStatus, R.string.date_does_not_match_or_cannot_be_found)
          disableContinue()
        }
      }

      compoundFieldInput.onInputChanged = { input ->
        if (compoundFieldInput.isComplete() || vm.value.isCompoundFieldValid != null) {
          vm.validateCompoundField(input)
        }
      }

      documentIdInput.onInputChanged = { input ->
        if (documentIdInput.isComplete() || vm.value.isDocumentIdValid != null) {
          // The typed digits are matched against the last three digits of each beneficiary's ID
          val data = if (vm.value.beneficiaries.any { it.idNumber?.takeLast(3) == input }) {
            vm.value.copy(isDocumentIdValid = true)
          } else {
            // A mismatch also clears the date verdict and the selected beneficiaries so no earlier
            // match survives a changed ID.
            vm.value.copy(isDocumentIdValid = false)
              .withDateOfBirthValid(null)
              .withSelectedBeneficiaries(emptyList())
          }
          vm.setValue(data)
          // Re-checks any typed date against the new ID, since the date match depends on the
          // document ID digits.
          validateDateOfBirth()
        }
      }

      dayEditText.addTextChangedListener(SearchTextWatcher(this@CheckBeneficiaryScreen))
      yearEditText.addTextChangedListener(DocumentIdTextWatcher(this@CheckBeneficiaryScreen))
    }
  }

  /** The day and year fields' watchers and the month spinner check the date of birth. */
  fun checkBeneficiary() = validateDateOfBirth()

  /**
   * Checks whether a beneficiary has the typed date of birth and the document ID ending typed on
   * this screen. On a match, that beneficiary becomes selected.
   */
  fun validateDateOfBirth() {
    // With the day or year blank, the data is left unchanged.
    if (binding!!.dayEditText.text.isNullOrBlank() || binding!!.yearEditText.text.isNullOrBlank()) {
      return
    }
    val dayOfBirth = binding!!.dayEditText.text.toString().toInt()
    // Spinner positions are zero-based, so position 0 gives month 1.
    val monthOfBirth = binding!!.monthSpinner.selectedItemPosition + 1
    val yearOfBirth = binding!!.yearEditText.text.toString().toInt()
    val data = try {
      val datesOfBirth = vm.value.beneficiaries.map { it.dateOfBirth }
      val dateOfBirth =
        DateTime(yearOfBirth, monthOfBirth, dayOfBirth, 0, 0, DateTimeZone.UTC).toString()
      val matchingBeneficiaries = vm.value.beneficiaries.filter {
        // A beneficiary must match both the date and the document ID ending, so one person's date
        // cannot pair with another's ID.
        it.dateOfBirth == dateOfBirth && it.idNumber?.takeLast(3) == binding!!.documentIdInput.input
      }
      if (datesOfBirth.contains(dateOfBirth) && matchingBeneficiaries.isNotEmpty()) {
        vm.value.withDateOfBirthValid(true).withSelectedBeneficiaries(matchingBeneficiaries)
      } else {
        vm.value.withDateOfBirthValid(false).withSelectedBeneficiaries(emptyList())
      }
    } catch (e: IllegalFieldValueException) {
      // The typed day, month and year do not form a valid date
      vm.value.withDateOfBirthValid(false)
    }
    vm.setValue(data)
  }

  private fun resetDateInputs() {
    with(binding!!) {
      dateOfBirthLabel.alpha = 0.5f
      dayEditText.alpha = 0.5f
      monthSpinner.alpha = 0.5f
      yearEditText.alpha = 0.5f

      dayEditText.isEnabled = false
      monthSpinner.isEnabled = false
      yearEditText.isEnabled = false

      dayEditText.text.clear()
      // Resets the month to the first entry, January.
      monthSpinner.setSelection(DEFAULT_INDEX)
      yearEditText.text.clear()

      dateOfBirthStatus.isVisible = false
    }
  }

  /**
   * Leaves continue visibly dimmed as well as disabled, matching the look of the other locked
   * steps.
   */
  private fun disableContinue() {
    with(binding!!) {
      continueBtn.alpha = 0.5f
      continueBtn.isEnabled = false
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view binding, because the view hierarchy no longer exists after this point.
    binding = null
  }
}
