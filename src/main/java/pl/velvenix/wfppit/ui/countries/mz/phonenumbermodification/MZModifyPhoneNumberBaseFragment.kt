/*
 * Base for the fragments of the phone-number modification flow: once the view is created, it gets
 * the shared view model through createViewModel, using a provider backed by the flow graph's back
 * stack entry and the injected factory. Subclasses may read viewModel only after onViewCreated has
 * run.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel

abstract class MZModifyPhoneNumberBaseFragment: BaseFragment() {
    @Inject lateinit var vmFactory: ViewModelFactory<MZModifyPhoneNumberSharedViewModel>

    lateinit var viewModel: MZModifyPhoneNumberSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view

        // The view model is shared by all screens of the phone modification flow graph
        val backStackEntry by lazy {
            findNavController().getBackStackEntry(R.id.mz_phone_modification_flow_navigation)
        }
        val storeProducer = { backStackEntry.viewModelStore }

        viewModel = createViewModel(
            ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = storeProducer() }, factory),
            MZModifyPhoneNumberSharedViewModel::class.java, navController, rootView
        )
    }
}
