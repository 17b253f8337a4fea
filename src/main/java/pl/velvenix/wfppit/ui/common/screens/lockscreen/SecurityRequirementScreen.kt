/*
 * Keeps the user on this screen with an enabled back callback that does nothing, and offers one
 * button that opens system settings for biometric enrolment or device security, depending on API
 * level. The binding is held only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.common.screens.lockscreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.SecurityRequirementsScreenBinding
import pl.velvenix.wfppit.main.BaseFragment

class SecurityRequirementScreen : BaseFragment() {
    private var binding: SecurityRequirementsScreenBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so the dispatcher sends back presses to its empty handler
        // instead of the default action.
        val callback = BackPressedCallback(true)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.security_requirements_screen, container, false)
        // Both lookups throw with the resource name if the layout lacks the view, before the
        // binding is made.
        val goToSettingsButton = root.findViewById<MaterialButton>(R.id.goToSettingsButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.goToSettingsButton))
        val securityRequirementsTextView = root.findViewById<TextView>(R.id.securityRequirementsTextView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.securityRequirementsTextView))

        val _binding = SecurityRequirementsScreenBinding.bind(root)
        binding = _binding
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.goToSettingsButton.setOnClickListener {
            gotToSecuritySettingsIntent()
        }
    }

    private fun gotToSecuritySettingsIntent() {
        // The biometric enrolment action exists only from API 30 (R); older versions open the
        // general security settings screen.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        else
            Intent(Settings.ACTION_SECURITY_SETTINGS)

        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object

    /**
     * Consumes back presses without acting on them while the fragment is alive.
     */
    private class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // disable back key
        }
    }
}
