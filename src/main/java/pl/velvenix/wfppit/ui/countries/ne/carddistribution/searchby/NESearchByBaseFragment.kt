package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import injection.ViewModelFactory

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel

/**
 * Screens that share one NESearchByZenraVikViewModel. viewModel is assigned only in
 * onViewCreated, so subclasses may use it only after super.onViewCreated has run.
 */
abstract class NESearchByBaseFragment : BaseFragment() {

  lateinit var vmFactory: ViewModelFactory<NESearchByZenraVikViewModel>
  lateinit var viewModel: NESearchByZenraVikViewModel

  /** The flow's shared view model, as the beneficiary screen and its helpers read it. */
  fun flowViewModel(): NESearchByZenraVikViewModel = viewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val factory = vmFactory
    val navController = findNavController()
    val fragmentView = this.view
    // The view model is scoped to the card distribution navigation graph.
    val backStackEntry = lazy {
      findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation)
    }
    val storeProducer: () -> ViewModelStore = { backStackEntry.value.viewModelStore }

    viewModel = createViewModel(
      ViewModelProvider(storeProducer(), factory),
      NESearchByZenraVikViewModel::class.java,
      navController,
      fragmentView
    )
  }
}
