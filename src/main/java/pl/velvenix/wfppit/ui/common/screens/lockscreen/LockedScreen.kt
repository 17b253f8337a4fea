/*
 * Asks the user to unlock with the device's own authentication: the button starts a
 * biometric-or-credential prompt on API 30 and up, or the keyguard credential screen below that.
 * The credential screen's result returns through a launcher registered in onCreate and goes to the
 * activity-scoped view model created in onViewCreated. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.common.screens.lockscreen

import android.app.Activity.RESULT_OK
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import lockscreen.biometric.BackPressCallback
import lockscreen.biometric.BiometricAuthCallback
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LockedScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.UserSessionReader

class LockedScreen : BaseFragment() {
    private var binding: LockedScreenBinding? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var userSessionReader: UserSessionReader

    lateinit var viewModel: MainActivityViewModel
    private lateinit var deviceCredentialResultLauncher: ActivityResultLauncher<Intent>
    private var biometricPrompt: BiometricPrompt? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the session reader's logged-in flag when the fragment is created, before any
        // authentication has run.
        userSessionReader.isLoggedIn = true
        val callback = BackPressCallback(this)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // AndroidX requires registration before the fragment starts; the callback only runs after
        // a launch from authenticate, by which time onViewCreated has set viewModel.
        val startActivityForResult =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                val resultCode = result.resultCode
                // Any other result code, including a cancel, sends the view model back to showing
                // the authentication data.
                if (resultCode == RESULT_OK) {
                    viewModel.setUserCanAuthenticatePostDeviceCredentialSuccess()
                } else {
                    viewModel.setShowAuthenticationData(requireContext())
                }
            }
        deviceCredentialResultLauncher = startActivityForResult
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.locked_screen, container, false)
        // Each lookup fails fast with the missing view's resource name before the binding is made.
        val authenticateButton = root.findViewById<Button>(R.id.authenticateButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.authenticateButton))
        val infoTextView = root.findViewById<TextView>(R.id.infoTextView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.infoTextView))
        val logo = root.findViewById<ImageView>(R.id.logo)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.logo))
        val _binding = LockedScreenBinding.bind(root)
        binding = _binding
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's ViewModelProvider, so this screen shares the view model instance
        // with the activity.
        viewModel = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            MainActivityViewModel::class.java,
            findNavController(),
            this.view,
        )
        binding!!.authenticateButton.setOnClickListener {
            authenticate()
        }
    }


    fun authenticate() {
        if (Build.VERSION.SDK_INT >= 30) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.authentication_prompt_title))
                .setSubtitle(getString(R.string.authentication_prompt_subtitle))
                .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL)
                .build()
            // Created on the first tap and reused afterwards, tied to this fragment and delivering
            // results on the main thread.
            if (biometricPrompt == null) biometricPrompt =
                BiometricPrompt(this, requireContext().mainExecutor, BiometricAuthCallback(this))
            biometricPrompt?.authenticate(promptInfo)
        } else {
            // The result of this intent is handled by the launcher callback registered in
            // onCreate.
            val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(R.string.authentication_prompt_title),
                getString(R.string.authentication_prompt_subtitle)
            )
            deviceCredentialResultLauncher.launch(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no view references after the view is gone; binding!! is only
        // reached while the view exists.
        binding = null
    }


    companion object
}
