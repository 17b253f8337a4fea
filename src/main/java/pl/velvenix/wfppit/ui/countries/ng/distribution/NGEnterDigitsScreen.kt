/*
 * Asks the user to type four single digits, one per field, and checks them against the last digits
 * of the selected household PIN held in the shared distribution view model. The view observes the
 * shared live data to show or hide a progress bar, focuses the first field, shows the keyboard and
 * gives each field a backspace listener plus a watcher that keeps one character and moves focus
 * right. Tapping the button runs the companion check: a match records the card as matched, adds
 * CARD_SCANNED to the scanned elements and launches processCardLastDigits through
 * launchLoadingSingular. A mismatch records the card as not matched and shows an incorrect-number
 * message.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsBinding as b_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.customviews.BackspaceKeyListener
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus

class NGEnterDigitsScreen : BaseNGDistributeScreen() {

    /**
     * Internal so the companion check can read the fields; it is non-null only between
     * onCreateView and the override that clears it, so the check must run while the view exists.
     */
    internal var binding: b_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = b_2.b(inflater, container)
        return binding!!.a()
    }

    override fun F() {
        super.F()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.i as Toolbar, findNavController(), appBarConfiguration())
        (binding!!.i as Toolbar).setNavigationOnClickListener { findNavController().popBackStack() }
        // The progress bar follows isLoading, which the loading launched by the check can change.
        observe(getDistributeSharedVm().liveData) { data: DistributeSharedData ->
            (binding!!.f as ProgressBar).isVisible = data.isLoading
        }

        (binding!!.c as EditText).requestFocus()
        j()?.let { NetworkUtils.showKeyboard(it) }

        (binding!!.e as MaterialButton).setOnClickListener {
            checkEnteredDigits(this)
        }

        (binding!!.c as EditText).attachDigitInput()
        (binding!!.g as EditText).attachDigitInput()
        (binding!!.h as EditText).attachDigitInput()
        (binding!!.d as EditText).attachDigitInput()
        NavigationUI.setupWithNavController(binding!!.i as Toolbar, findNavController(), appBarConfiguration())
    }

    private fun EditText.attachDigitInput() {
        setOnKeyListener(BackspaceKeyListener(this, this@NGEnterDigitsScreen, 1))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: the field holds "3" and "7" is typed after it, so s is "37", start is 1
                // and count is 1, and the field is set to "7". That setText fires this method
                // again with a length of 1, so the else branch then moves focus to the next field.
                if (s != null && s.length == 2) {
                    // Keep only the most recently typed digit
                    val input = s.subSequence(start, start + count).toString()
                    setText("${input.last()}")
                } else if (!text.isNullOrBlank()) {
                    // Move on to the next digit field
                    (V().currentFocus?.focusSearch(View.FOCUS_RIGHT))?.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * The four fields are joined in layout order, so entries 1, 2, 3 and 4 give "1234", which
         * must equal the PIN's lastDigits exactly.
         */
        private fun checkEnteredDigits(screen: NGEnterDigitsScreen) {
            val viewModel = screen.getDistributeSharedVm()
            val digitcheckString = with(screen.binding!!) {
                (c as EditText).text.toString() + (g as EditText).text + (h as EditText).text + (d as EditText).text
            }
            val hhCard = viewModel.getValue().selectedHouseholdCard
            val hhCardNumber: String? = hhCard?.number
            val hhPinCode = viewModel.getValue().selectedHouseholdPin
            val hhPin = hhPinCode?.lastDigits

            // The length check requires all four fields to be filled; a null PIN or null
            // lastDigits never equals the string, so it takes the mismatch branch.
            if (digitcheckString.length == 4 && digitcheckString == hhPin) {
                // The card number is stored in both branches; only the matched flag differs.
                viewModel.updateDistributeSharedData(
                    viewModel.getValue().withCardNumber(hhCardNumber).withIsCardMatched(true)
                )
                // If there is no scanned-elements list, the safe call yields null instead of a
                // one-item list.
                val scanStatus: List<ScanStatus>? = viewModel.getValue().scannedElements?.plus(ScanStatus.CARD_SCANNED)
                // processCardLastDigits is evaluated as an argument first, after the shared data
                // above has already been updated, and its result is handed to
                // launchLoadingSingular.
                launchLoadingSingular(
                    viewModel,
                    processCardLastDigits(viewModel, scanStatus)
                )
            } else {
                viewModel.updateDistributeSharedData(
                    viewModel.getValue().withCardNumber(hhCardNumber).withIsCardMatched(false)
                )
                viewModel.showMessage(R.string.incorrect_number, false)
            }
        }
    }

}
