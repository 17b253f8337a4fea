/*
 * Shows the initial mesh hub screen, whose single button leads on to the next screen. onCreateView
 * inflates the layout, checks the four required views and stores their binding. onViewCreated,
 * which the fragment lifecycle calls after that, creates the JalsaRoViewModelData through the
 * injected factory. It also wires the search button to navigate by the showJalsaRoScreen action
 * through the view model's navigator. onDestroyView clears the binding again.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.cbt.databinding.MeshHubInitialScreenBinding
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.jalsaro.JalsaRoViewModelData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import androidx.navigation.ActionOnlyNavDirections

class JalsaRoInitialScreen : BaseFragment() {

  @Inject
  lateinit var vmFactory: ViewModelFactory<JalsaRoViewModelData>

  lateinit var viewModel: JalsaRoViewModelData

  private var binding: MeshHubInitialScreenBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // attachToRoot is false so that inflate returns the layout's own root, which is the
    // ConstraintLayout cast below and what the fragment hands to its container.
    val view = inflater.inflate(R.layout.mesh_hub_initial_screen, container, false)

    // Bind the views by hand; the id of the first missing one is reported.
    var missingId = R.id.searchDevicesBtn
    val searchDevicesBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.searchDevicesBtn)
    if (searchDevicesBtn != null) {
      missingId = R.id.searchDevicesDescription
      val searchDevicesDescription = ViewBindings.findChildViewById<TextView>(view, R.id.searchDevicesDescription)
      if (searchDevicesDescription != null) {
        missingId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
        if (toolbar != null) {
          missingId = R.id.toolbarTitle
          val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
          if (toolbarTitle != null) {
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            binding = MeshHubInitialScreenBinding(view as ConstraintLayout, searchDevicesBtn, searchDevicesDescription, toolbar,
              toolbarTitle)
            return binding!!.root
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val factory = vmFactory
    val controller = findNavController()
    val mainView = this.view

    // The provider is scoped to this fragment, so the view model lives as long as the fragment
    // rather than only as long as its view.
    viewModel = createViewModel(ViewModelProvider(this, factory),
        JalsaRoViewModelData::class.java, controller, mainView)

    // binding is non-null here because onCreateView set it before returning the root.
    binding!!.searchDevicesBtn.setOnClickListener { viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showJalsaRoScreen)) }
  }
}
