/*
 * Builds a dialog from a hand-bound layout with cancel and connect buttons. onCreateDialog
 * inflates the layout, checks each required view, stores the binding and wraps its root in an
 * AlertDialog. onCreateView then creates the MeshDisconnectedViewModel through the injected
 * factory and attaches the two button listeners through that stored binding, so it relies on
 * onCreateDialog having run first. onDestroyView drops the binding.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.cbt.databinding.LayoutMeshDisconnectedDialogBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.elteto.MeshDisconnectedViewModel
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.DispatchingClickListener
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedClickListener as ScreenClickListener
import keys.StringBuilderFactory as WindowStyling

class MeshDisconnectedDialog : BaseDialogFragment() {

  @Inject
  lateinit var vmFactory: ViewModelFactory<MeshDisconnectedViewModel>
  lateinit var viewModel: MeshDisconnectedViewModel

  /**
   * Set only in onCreateDialog and cleared in onDestroyView; every !! read throws while it is
   * null.
   */
  private var binding: LayoutMeshDisconnectedDialogBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val factory = vmFactory
    val controller = findNavController()
    val mainView = view

    viewModel = createViewModel(ViewModelProvider(this, factory),
      MeshDisconnectedViewModel::class.java, controller, mainView)

    // Each listener gets this fragment and an integer code.
    binding!!.cancelBtn.setOnClickListener(ScreenClickListener(4, this))
    binding!!.connectBtn.setOnClickListener(DispatchingClickListener(6, this))

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing it lets the inflated views be collected after the view is destroyed.
    binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val view = LayoutInflater.from(context).inflate(R.layout.layout_mesh_disconnected_dialog, null, false)

    // Bind the views by hand; the id of the first missing one is reported.
    var missingId = R.id.cancelBtn
    val cancelBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cancelBtn)
    if (cancelBtn != null) {
      missingId = R.id.connectBtn
      val connectBtn = ViewBindings.findChildViewById<TextView>(view, R.id.connectBtn)
      if (connectBtn != null) {
        missingId = R.id.description
        // description and divider are only checked for presence; the binding takes the root, both
        // buttons and the title.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
          missingId = R.id.divider
          if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
              binding = LayoutMeshDisconnectedDialogBinding(view as ConstraintLayout, cancelBtn, connectBtn, title)
              val dialog = AlertDialog.Builder(requireContext()).apply {
                setView(binding!!.root)
              }.create()

              // The background call runs only when the dialog has a window.
              dialog.window?.let { WindowStyling.setBackgroundColor(0, it) }
              return dialog
            }
          }
        }
      }
    }
    // Example: with cancelBtn and connectBtn present but description missing, missingId is
    // R.id.description, so its resource name goes into the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
