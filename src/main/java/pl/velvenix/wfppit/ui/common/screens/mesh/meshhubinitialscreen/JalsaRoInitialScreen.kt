package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen

import a3.c_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.mlkit_vision_barcode.i7_2
import com.google.android.material.button.MaterialButton
import injection.ViewModelFactory
import javax.inject.Inject
import app.jalsaro.JalsaRoViewModelData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.ViewModelCreator
import pl.velvenix.wfppit.ui.common.customviews.ScreenClickListener

class JalsaRoInitialScreen : BaseFragment() {

  @Inject
  lateinit var vmFactory: ViewModelFactory<JalsaRoViewModelData>

  private lateinit var viewModel: JalsaRoViewModelData

  private var binding: i7_2? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // attachToRoot is false because the fragment adds the returned view to the container itself.
    val view = inflater.inflate(R.layout.mesh_hub_initial_screen, container, false)

    // Bind the views by hand; the id of the first missing one is reported.
    var missingId = R.id.searchDevicesBtn
    val searchDevicesBtn = c_2.p0(view, R.id.searchDevicesBtn) as MaterialButton?
    if (searchDevicesBtn != null) {
      missingId = R.id.searchDevicesDescription
      val searchDevicesDescription = c_2.p0(view, R.id.searchDevicesDescription) as TextView?
      if (searchDevicesDescription != null) {
        missingId = R.id.toolbar
        val toolbar = c_2.p0(view, R.id.toolbar) as Toolbar?
        if (toolbar != null) {
          missingId = R.id.toolbarTitle
          val toolbarTitle = c_2.p0(view, R.id.toolbarTitle) as TextView?
          if (toolbarTitle != null) {
            // Needs a ConstraintLayout root, like the dialog binding.
            binding = i7_2(view as ConstraintLayout, searchDevicesBtn, searchDevicesDescription, toolbar,
              toolbarTitle, 7)
            return binding!!.c()
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * The binding is dropped here and rebuilt in the next onCreateView, so views are not held after
   * destruction.
   */
  override fun onDestroyView() {
    this.W = true
    binding = null
  }

  /**
   * onViewCreated runs after onCreateView has returned, so binding is already set for the listener
   * below.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val factory = vmFactory
    val controller = w_2.r(this)
    val mainView = this.view

    viewModel = ViewModelCreator.createViewModel(ViewModelProvider(this, factory),
        JalsaRoViewModelData::class.java, controller, mainView)

    (binding!!.u as MaterialButton).setOnClickListener(ScreenClickListener(5, this))
  }
}
