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
import com.google.android.material.datepicker.b_2
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

/**
 * Collects the four digits in fields c, g, h and d, in that order, and hands them to the shared
 * view model.
 */
class EnterDigitsScreen : BaseDistributeScreen() {

    var binding: b_2? = null

    /**
     * binding exists only between onCreateView and onDestroyView; every binding!! below relies on
     * that window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = b_2.b(inflater, container)
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the fragment's view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.i as Toolbar).setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration
        )
        (binding!!.i as Toolbar).setNavigationOnClickListener {
            // Up goes through the shared navigator instead of the NavController.
            distributeSharedVm.navigator.navigateUp()
        }
        // The progress bar follows the shared loading flag.
        distributeSharedVm.state.observe { state ->
            (binding!!.f as ProgressBar).isVisible = state.isLoading
        }
        (binding!!.c as EditText).requestFocus()
        // Focus goes to the first digit before the keyboard opens, so typing starts there.
        activity?.let(NetworkUtils::showKeyboard)
        (binding!!.e as MaterialButton).setOnClickListener {
            // Each field's text is passed as is; an empty field arrives as an empty string.
            distributeSharedVm.onEnterDigitsScreenOkButtonClicked(
                firstDigit = (binding!!.c as EditText).text.toString(),
                secondDigit = (binding!!.g as EditText).text.toString(),
                thirdDigit = (binding!!.h as EditText).text.toString(),
                fourthDigit = (binding!!.d as EditText).text.toString()
            )
        }
        // Every digit field gets the same backspace and auto-advance handling.
        addEditTextWatchers(binding!!.c as EditText)
        addEditTextWatchers(binding!!.g as EditText)
        addEditTextWatchers(binding!!.h as EditText)
        addEditTextWatchers(binding!!.d as EditText)
        (binding!!.i as Toolbar).setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration
        )
    }

    fun addEditTextWatchers(editText: EditText) {
        editText.setOnKeyListener(BackspaceKeyListener(editText, this))
        editText.addTextChangedListener(DigitTextWatcher(editText, this))
    }
}
