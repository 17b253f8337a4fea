/*
 * Fragment holding the login form, sharing the activity's LoginViewModel. It mirrors the view
 * model's loading flag in a progress bar and in both login buttons. It sends credentials or an
 * OAuth start to the view model, lets the user save a custom environment URL, and changes the app
 * language from a spinner by recreating the activity. Logging in and moving on to the main screen
 * are handled by the activity, not here.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LoginScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.EnvironmentConfig
import java.util.Locale
import javax.inject.Inject

class LoginScreen : BaseFragment() {
    @Inject
    lateinit var localeHelper: LocaleHelper
    @Inject
    lateinit var vmFactory: ViewModelFactory<LoginViewModel>
    @Inject
    lateinit var userSessionReader: UserSessionReader
    @Inject
    lateinit var appEnvironmentHelper: EnvironmentConfig
    lateinit var vm: LoginViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below depends on
     * running within that window.
     */
    private var binding: LoginScreenBinding? = null
    /** The form's binding, for the screen's older click listener. */
    internal val loginBinding get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.login_screen, container, false)
        binding = LoginScreenBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it sits on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The view model is shared with the hosting activity
        vm = createViewModel(ViewModelProvider(requireActivity(), vmFactory), LoginViewModel::class.java,
            findNavController(), this.view)

        // This observer only drives the loading UI; the activity observes the same data for
        // navigation after login.
        vm.liveData.observe {
            val data = it as LoginActivityData
            val isLoading = data.isLoading
            binding!!.progressBar.isVisible = isLoading
            // While loading, both login buttons are disabled, so a second login cannot be started
            // from the form during a request.
            binding!!.loginButton.isEnabled = !isLoading
            binding!!.oauthLoginButton.isEnabled =
                !isLoading
        }

        // The description label is shown in every environment except MASTER.
        binding!!.appDescriptionLabel.isVisible = appEnvironmentHelper.environment != AppEnvironment.MASTER
        binding!!.loginButton.setOnClickListener {
            // text?.toString() can yield null; performLogin rejects null and empty input alike
            // with the required-fields label.
            val login = binding!!.login.text?.toString()
            val password = binding!!.password.text?.toString()
            vm.launchLoadingSingular { vm.performLogin(login, password) }
        }
        binding!!.oauthLoginButton.setOnClickListener {
            // Only asks the view model for a request; the activity's authRequestEvent observer
            // then opens the authorization intent.
            vm.loginWithOAuth()
        }
        binding!!.enterUrlButton.setOnClickListener {
            // The current customUrl is passed to the dialog; on confirm, the entered text is
            // stored on the session reader and confirmed with a non-error label.
            DialogUtils.showEnterTextDialog(requireContext(), R.string.environment_url,
                R.string.what_is_url_that_you_want_to_use,
                userSessionReader.customUrl, { enteredUrl: String ->
                    userSessionReader.customUrl = enteredUrl
                    vm.errorSink.showLabel(LabelSink.ErrorMessage(R.string.url_saved))
                }, true)
        }

        // The two arrays are paired by index: languages holds the shown labels, and locales holds
        // the codes at the same positions.
        val languages = resources.getStringArray(R.array.languages)
        val localesValues = resources.getStringArray(R.array.locales)
        ArrayAdapter<String>(requireContext(), R.layout.item_spinner, R.id.spinnerText,
            languages
        ).apply {
            setDropDownViewResource(R.layout.item_spinner_dropdown)
            binding!!.languageSpinner.adapter = this
        }
        // Preselects the entry whose code matches the language part of the saved locale; for
        // example, a saved "pl" selects the index where locales holds "pl". false means no
        // animation.
        binding!!.languageSpinner.setSelection(
            localesValues.indexOf(Locale(localeHelper.language).language),
            false
        )
        binding!!.languageSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner can also report its initial selection here; this comparison makes
                // that call do nothing, so a recreate happens only for a different choice and does
                // not loop after restart.
                if (Locale(localeHelper.language).language != localesValues[position]) {
                    localeHelper.setLanguage(requireActivity(), localesValues[position])
                    requireActivity().recreate()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The intent may carry a string resource id under logout_message_arg; getInt returns 0
        // when the key is missing, and 0 means no message.
        requireActivity().intent?.extras?.getInt("logout_message_arg")
            ?.takeIf { it != 0 }
            ?.apply {
                vm.errorSink.showLabel(LabelSink.ErrorMessage(this), isError = true)
            }
    }
}
