/*
 * Shows a screen with a message and a logout button. onCreateView inflates the layout and builds
 * the binding by hand. onViewCreated gets MainActivityViewModel from a provider scoped to the host
 * activity, gives the button a DispatchingClickListener, and enables the button only while
 * NetworkMonitor reports a connection. The binding is set in onCreateView and read with !! later,
 * so onViewCreated relies on onCreateView having returned without throwing.
 */
package pl.velvenix.wfppit.ui.common.screens.noaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.NoAccessScreenBinding
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.DispatchingClickListener
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.utils.NetworkMonitor

class NoAccessScreen : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>
    @Inject
    lateinit var networkStatusHelper: NetworkMonitor
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainActivityViewModel
    /**
     * Stays null unless both required views were found; it is never cleared in this class.
     */
    private var binding: NoAccessScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.no_access_screen, container, false)
        // Binds the required views; a missing one is reported by its resource name.
        var id = R.id.noAccessLogoutBtn
        // id is moved forward before each lookup, so a failed lookup still names the view it was
        // looking for. For example, if the button is found but the text view is not, the error
        // names noAccessTextView.
        val logoutButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.noAccessLogoutBtn)
        if (logoutButton != null) {
            id = R.id.noAccessTextView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.noAccessTextView)
            if (textView != null) {
                // The cast assumes the root of no_access_screen is a ConstraintLayout; any other
                // root type throws ClassCastException here.
                val newBinding = NoAccessScreenBinding(view as ConstraintLayout, logoutButton, textView)
                binding = newBinding
                return newBinding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // The provider is built on requireActivity(), so this view model is shared with anything
        // else that asks the same activity for it.
        viewModel = createViewModel(ViewModelProvider(requireActivity(), vmFactory), MainActivityViewModel::class.java, navController, this.view)
        // The listener gets the number 10 and this fragment; what the number selects is decided
        // inside DispatchingClickListener.
        binding!!.noAccessLogoutBtn.setOnClickListener(DispatchingClickListener(10, this))

        // The button is turned on and off with each connectivity change, so logging out is only
        // possible while connected.
        networkStatusHelper.connected.observe { isConnected -> binding!!.noAccessLogoutBtn.isEnabled = isConnected }
    }

}
