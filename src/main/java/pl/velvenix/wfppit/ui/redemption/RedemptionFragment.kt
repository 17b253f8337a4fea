/*
 * Gives each redemption screen the single RedemptionSharedViewModel of the redemption flow. When a
 * subclass's view is created, the injected factory builds the view model in the view model store
 * of the flow graph's back-stack entry, so every fragment in that graph gets the same instance.
 */
package pl.velvenix.wfppit.ui.redemption

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import app.injection.ViewModelFactory

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig

abstract class RedemptionFragment : BaseFragment() {

  @Inject
  lateinit var vmFactory: ViewModelFactory<RedemptionSharedViewModel>

  lateinit var configuration: CountrySessionConfig
  lateinit var redemptionSharedVM: RedemptionSharedViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val factory = vmFactory
    val navController = findNavController()
    val fragmentView = this.view
    // The shared view model is scoped to the redemption flow's navigation graph.
    val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.redemption_flow_navigation) }
    // The lazy entry is resolved only when this producer runs, right below. getBackStackEntry
    // throws if the redemption flow graph is not on the back stack, so subclasses must be shown
    // inside it.
    val storeProducer: () -> ViewModelStore = { backStackEntry.viewModelStore }
    redemptionSharedVM = createViewModel(
      ViewModelProvider(storeProducer(), factory),
      RedemptionSharedViewModel::class.java,
      navController,
      fragmentView
    )
  }
}
