/*
 * Shows four single-digit fields and passes their texts to the shared distribution view model when
 * OK is clicked. Each field gets a BackspaceKeyListener and a DigitTextWatcher, so typing moves
 * focus right and deleting moves it left. Those helpers read the binding through this screen, so
 * they only work while the view exists. A progress bar follows the shared state's loading flag.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.EnterDigitsScreenBinding
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

/**
 * Collects the four digits in fields firstDigit, secondDigit, thirdDigit and fourthDigit, in that order, and hands them to the shared
 * view model.
 */
class EnterDigitsScreen : BaseDistributeScreen() {

    /**
     * Public so the key listener can read firstDigit. It is set in onCreateView and null again
     * after onDestroyView, so every binding!! here depends on the view being alive.
     */
    var binding: EnterDigitsScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterDigitsScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views that are already destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.toolbar as Toolbar).setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration
        )
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener {
            distributeSharedVm.navigator.navigateUp()
        }
        // Each emitted state shows the progress bar while isLoading is true and hides it
        // otherwise.
        distributeSharedVm.state.observe { state ->
            (binding!!.progressBar as ProgressBar).isVisible = state.isLoading
        }
        (binding!!.firstDigit as EditText).requestFocus()
        activity?.let(NetworkUtils::showKeyboard)
        (binding!!.okBtn as MaterialButton).setOnClickListener {
            // The texts are passed exactly as they stand, so an empty field arrives as an empty
            // string.
            distributeSharedVm.onEnterDigitsScreenOkButtonClicked(
                firstDigit = (binding!!.firstDigit as EditText).text.toString(),
                secondDigit = (binding!!.secondDigit as EditText).text.toString(),
                thirdDigit = (binding!!.thirdDigit as EditText).text.toString(),
                fourthDigit = (binding!!.fourthDigit as EditText).text.toString()
            )
        }
        addEditTextWatchers(binding!!.firstDigit as EditText)
        addEditTextWatchers(binding!!.secondDigit as EditText)
        addEditTextWatchers(binding!!.thirdDigit as EditText)
        addEditTextWatchers(binding!!.fourthDigit as EditText)
        (binding!!.toolbar as Toolbar).setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration
        )
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener { distributeSharedVm.navigator.navigateUp() }
    }

    /**
     * setOnKeyListener replaces any earlier key listener, but addTextChangedListener adds another
     * one. Calling this twice on the same field would run two DigitTextWatchers.
     */
    fun addEditTextWatchers(editText: EditText) {
        editText.setOnKeyListener(BackspaceKeyListener(editText, this))
        editText.addTextChangedListener(DigitTextWatcher(editText, this))
    }
}
