/*
 * Shows the payment instruments of one box passed in navigation arguments. onCreateView inflates
 * the screen and binds the toolbar and recycler sub-layouts. onViewCreated wires the toolbar, view
 * model and adapter and fills the header from the argument box. The live-data observer then keeps
 * the progress bar and both instrument lists in step with the loading state. The bindings are
 * nullable and cleared in onDestroyView, so they hold only between those callbacks.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import databinding.ForDistributionBoxDetailsScreenBinding
import app.ui.binding.RecyclerFabBinding
import databinding.ToolbarBinding as ScreenVariantBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.data.network.formatCounter as formatCount
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.utils.setSubTypeText

class ForDistributionBoxDetailsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ForDistributionBoxDetailsScreenViewModel>


    private val navArgs: ForDistributionBoxDetailsScreenArgs by navArgs()

    private var binding: ForDistributionBoxDetailsScreenBinding? = null
    private var toolbarBinding: ScreenVariantBinding? = null
    private var customRecyclerViewBinding: RecyclerFabBinding? = null

    private lateinit var vm: ForDistributionBoxDetailsScreenViewModel

    private var itemsAdapter: CardItemAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ForDistributionBoxDetailsScreenBinding.inflate(inflater, container, false)
        toolbarBinding = ScreenVariantBinding.bind(binding!!.toolbarDetails.container)
        // This binding uses the same root as the screen binding, so its recycler is looked up
        // inside this layout.
        customRecyclerViewBinding = RecyclerFabBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every binding keeps the fragment from holding a destroyed view. The !! accesses
        // in onViewCreated rely on onCreateView having run first.
        binding = null
        toolbarBinding = null
        customRecyclerViewBinding = null
        itemsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarBinding!!.run {
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            moreBtn.visibility = View.GONE
        }

        // Step 2: create and bind ViewModel
        vm = createViewModel(ViewModelProvider(this, vmFactory), ForDistributionBoxDetailsScreenViewModel::class.java, findNavController(), this.view)


        //Step 2.1: Bind adapter
        itemsAdapter = CardItemAdapter(onCardClickListener = { _, _ ->
            // Card clicks are ignored on this screen
        }, onGoToTransactionClickListener = null, onGoToDistributeClickListener ={
            vm.navigator.navigate(GlobalNavigationDirections.showDistributeScreen())
        })

        customRecyclerViewBinding!!.itemsRecyclerView.adapter = itemsAdapter


        // Step3: bind data
        binding!!.boxDetails.run {
            bindBox(navArgs.box,            "")
        }

        binding!!.toolbarDetails.let {
            it.cardType.run {
                // The header is filled from the argument box before any loaded data arrives, using
                // the first instrument's subtype and the box's instrument counter.
                setSubTypeText(navArgs.box.paymentInstruments.firstOrNull()?.subType, navArgs.box.paymentInstrumentsCounter)
            }
            it.detailView.text = navArgs.box.paymentInstrumentsCounter.formatCount()
        }



        observe(vm.liveData) {
            binding!!.progressBar.isVisible = it.isLoading

            // The list is hidden exactly while the progress bar shows, so loading and content
            // never appear together.
            customRecyclerViewBinding!!.itemsRecyclerView.isVisible =
                it.isLoading.not()

            // Each emission builds a new sorted list. The same list goes to the adapter and the
            // custom view, so both show one order.
            val cards = it.paymentInstruments.sortedWith(PaymentInstrumentComparator())

            itemsAdapter?.submitList(cards)

            binding!!.customRecyclerView.setupWithPaymentInstruments(cards)
        }
    }
}
