/*
 * Lets the user pick a distribution site in a dialog and hands the chosen site id back to the
 * caller as a fragment result. onCreateDialog inflates the binding and wraps it in an AlertDialog.
 * onStart then dereferences that binding with `!!`, so it depends on onCreateDialog having run
 * first. onStart also builds the view model, requests a site refresh and observes its state,
 * switching between the progress bar and the dropdown. The dropdown's callback writes into
 * selectedSite, and the confirm button reads it.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.LayoutChooseDistributionSiteDialogBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.ui.common.customviews.DistributionSiteDropdown

class ChooseSiteDialog : BaseDialogFragment() {
  /**
   * customTitle overrides the title text, and flowType is passed back unchanged in the result
   * bundle.
   */
  val navArgs: ChooseSiteDialogArgs by navArgs()
  /**
   * Both lateinit fields must be assigned before onStart, or reading them throws
   * UninitializedPropertyAccessException.
   */
  lateinit var vmFactory: ViewModelFactory<HomeScreenViewModel>
  lateinit var sessionReader: SessionStore
  lateinit var vm: HomeScreenViewModel
  var binding: LayoutChooseDistributionSiteDialogBinding? = null
  var uiState: HomeScreenData? = null

  /**
   * Shared between the dropdown callback, which writes it, and the confirm listener, which reads
   * it.
   */
  var selectedSite: String? = null

  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Inflated with a null parent because the AlertDialog owns the view, which is why
    // InflateParams is suppressed.
    binding =
        LayoutChooseDistributionSiteDialogBinding.inflate(
            LayoutInflater.from(context), null, false)
    return AlertDialog.Builder(requireContext())
        .setView(binding!!.root)
        .create()
        .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
  }

  override fun onStart() {
    super.onStart()

    // The provider is scoped to this dialog, so repeated onStart calls get back the same view
    // model instance.
    vm =
        createViewModel(
            ViewModelProvider(this, vmFactory),
            HomeScreenViewModel::class.java,
            findNavController(),
            view)
    vm.refreshDistributionSites()

    navArgs.customTitle?.let {
      binding!!.chooseDistributionSiteDialogTitle.text = it
    }
    binding!!.chooseSiteCancelBtn.setOnClickListener { dismiss() }
    // Confirm does nothing while no site is chosen. A chosen site goes back to the home screen,
    // which switches the flow and shows its errors on its own view.
    binding!!.chooseSiteConfirmBtn.setOnClickListener {
      if (!selectedSite.isNullOrBlank()) {
        setFragmentResult("choose_site_request_key", bundleOf("site_id_key" to selectedSite, "flow_type_key" to navArgs.flowType))
        dialog?.dismiss()
      }
    }
    vm.liveData.observe(this) { uiState ->
      this@ChooseSiteDialog.uiState = uiState
      // The progress bar and the dropdown are never shown together, so the dropdown appears only
      // once loading ends.
      binding!!.progressBar.isVisible = uiState.isLoading
      binding!!.dropdown.isVisible = !uiState.isLoading

      binding!!.dropdown.setContent {
        val sites = this@ChooseSiteDialog.uiState?.distributionSites ?: emptyList()
        val customTitle = navArgs.customTitle ?: getString(R.string.choose_distribution_site)
        val sessionSite =
            sessionReader.idToken.ifBlank { sessionReader.accessToken }
        // singleOrNull gives null when no site or more than one site matches, and the dropdown
        // then starts with no initial selection.
        val selected =
            this@ChooseSiteDialog.uiState?.distributionSites?.singleOrNull { it.id == sessionSite }
        selectedSite = sessionSite

        DistributionSiteDropdown(
            distributionSites = sites,
            hint = customTitle,
            initialDistributionSite = selected,
            onItemSelection = {
              selectedSite = it
            })
      }
    }
  }

  companion object
}
