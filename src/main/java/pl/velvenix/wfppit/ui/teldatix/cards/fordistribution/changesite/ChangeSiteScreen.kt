/*
 * Shows a screen where the user picks a distribution site for the payment instruments and boxes
 * handed in through navigation arguments, then confirms the change through the view model.
 * onCreateView binds the views by hand, and onViewCreated seeds the view model's state from the
 * arguments once. It then wires the site dropdown, card list and buttons, and observes liveData to
 * redraw. Clicks and dropdown picks write new copies of vm.value, and the observer turns each new
 * state back into view changes. onDestroyView drops every view reference, while the view model and
 * the list fields stay with the fragment.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.button.MaterialButton
import ui.adapters.FilterableSpinnerAdapter
import pl.velvenix.wfppit.cbt.databinding.ChangeSiteScreenBinding
import app.ui.binding.RecyclerFabBinding
import androidx.viewbinding.ViewBindings
import extensions.showError
import util.displayName
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.payment.DistributionSite
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.scannerutils.addBoxItems
import pl.velvenix.wfppit.ui.common.scannerutils.addInstruments
import pl.velvenix.wfppit.ui.common.scannerutils.removeInstrument

class ChangeSiteScreen : BaseFragment()
{
    companion object {
        const val requestCode = 0

        /**
         * Reads the selected site from the current state; with no site it reports the
         * select_distribution_site error and does nothing else, otherwise it passes the site id to
         * the view model's one-argument confirmChangeSite.
         */
        private fun ChangeSiteScreen.confirmChangeSite() = vm.run {
                    val id = value.selectedDistributionSite?.id
                    if(id == null) errorSink.showError(R.string.select_distribution_site)
                    else confirmChangeSite(id)
                }
    }
    private val navArgs: ChangeSiteScreenArgs by navArgs()
    /**
     * siteAdapter holds this same list, so the observer refills it in place rather than replacing
     * it.
     */
    private val distributionSites = ArrayList<DistributionSite>()
    /**
     * Kept across view recreation; once it holds the argument instruments, onViewCreated does not
     * add them to the state a second time.
     */
    private val selectedInstruments = ArrayList<PaymentInstrument>()
    private val selectedBoxes = ArrayList<Box>()

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var vmFactory: ViewModelFactory<ChangeSiteScreenViewModel>

    /**
     * Assigned in onViewCreated, so click handlers and confirmChangeSite only work after that has
     * run.
     */
    lateinit var vm: ChangeSiteScreenViewModel

    /**
     * Non-null from onCreateView until onDestroyView; the !! reads in onViewCreated and the
     * observer depend on that window.
     */
    var binding : ChangeSiteScreenBinding? = null
    private var recyclerBinding : RecyclerFabBinding? = null
    private var cardAdapter: CardItemAdapter? = null
    var siteAdapter: FilterableSpinnerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.change_site_screen, container, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.cancelBtn
        // A failed lookup leaves the labelled block with missingId naming that view, while success
        // returns from onCreateView directly. For example, a missing toolbar ends with missingId =
        // R.id.toolbar.
        run bind@{
            val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as MaterialButton? ?: return@bind
            missingId = R.id.changeSiteBtn
            val changeSiteBtn = ViewBindings.findChildViewById<View>(view, R.id.changeSiteBtn) as MaterialButton? ?: return@bind
            missingId = R.id.customRecyclerView
            val customRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.customRecyclerView) as CustomRecyclerView? ?: return@bind
            missingId = R.id.distributionSitesSpinner
            val distributionSitesSpinner = ViewBindings.findChildViewById<View>(view, R.id.distributionSitesSpinner) as InstantAutoCompleteTextView? ?: return@bind
            missingId = R.id.itemDetailsLayout
            val itemDetailsLayout = ViewBindings.findChildViewById<View>(view, R.id.itemDetailsLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.officeSpinnerDescription
            val officeSpinnerDescription = ViewBindings.findChildViewById<View>(view, R.id.officeSpinnerDescription) as TextView? ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: return@bind
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView? ?: return@bind
            val newBinding = ChangeSiteScreenBinding(view as ConstraintLayout, cancelBtn, changeSiteBtn,
                    customRecyclerView, distributionSitesSpinner, itemDetailsLayout, officeSpinnerDescription,
                    progressBar, toolbar, toolbarTitle, 1)
            binding = newBinding
            // Binds the recycler layout onto the same root view, so both bindings point into one
            // hierarchy.
            recyclerBinding = RecyclerFabBinding.bind(newBinding.root)
            return binding!!.root
        }
        // Reached only when a lookup inside the block returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs super first, then clears the adapters and bindings so nothing keeps the destroyed view
     * alive.
     */
    override fun onDestroyView() = super.onDestroyView()
        .also {
            cardAdapter = null
            siteAdapter = null
            binding = null
            recyclerBinding = null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from vmFactory for the distribution_cards_navigation graph, not per
        // view.
        vm = getForNavGraph<ChangeSiteScreenViewModel>(R.id.distribution_cards_navigation, vmFactory)
        with(vm) {
            // Starts loading the sites; the list reaches the screen only through the liveData
            // observer below.
            refreshDistributionSites()
            (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)

            val instruments = navArgs.itemsToAdd?.toList()
            val boxArgs = navArgs.boxesToAdd?.toList()

            // The empty check stops a recreated view from adding the same instruments again. A
            // null argument skips seeding.
            if (selectedInstruments.isEmpty() && instruments != null) {
                // addInstruments returns a new state and reports problems through errorSink; the
                // result replaces vm.value.
                value = value.addInstruments(instruments, errorSink)
                selectedInstruments.addAll(instruments)
            }

            if (selectedBoxes.isEmpty() && boxArgs != null) {
                value = value.addBoxItems(boxArgs, errorSink)
                selectedBoxes.addAll(boxArgs)
            }

            // Removing the last card pops back to distributionCardsScreen without popping that
            // screen itself. The info action opens the instrument screen for the tapped item.
            cardAdapter =
                CardItemAdapter(onDocClicked = { value = value.removeInstrument(it)
                    if (value.items.isEmpty()) navigator.popBackStack(R.id.distributionCardsScreen, false)
                }, onInfoClicked = {
                    vm.navigator.navigate(GlobalNavigationDirections.showInstrumentScreen(it))
                }).apply { configuration = this@ChangeSiteScreen.configuration.configuration }

                recyclerBinding!!.recyclerView.adapter = cardAdapter
            // Filters over distributionSites, which is empty until the first observed state fills
            // it.
            siteAdapter = FilterableSpinnerAdapter(requireContext(), distributionSites)
            (binding!!.distributionSitesSpinner as InstantAutoCompleteTextView).also {
                it.setAdapter(siteAdapter)
                // Any touch performs a click and opens the full dropdown at once, and the touch
                // counts as handled when performClick does.
                it.setOnTouchListener { v, _ -> v.performClick().also { _ -> it.showDropDown() } }
                // position indexes siteAdapter's entries, filtered from distributionSites, which the observer refills from each new
                // state.
                it.setOnItemClickListener { _, _, position, _ ->
                    vm.value = vm.value.copy(selectedDistributionSite = siteAdapter?.getItem(position))
                }
            }
            (binding!!.changeSiteBtn as MaterialButton).setOnClickListener { confirmChangeSite() }
            (binding!!.cancelBtn as MaterialButton).setOnClickListener { closeScreen() }
            (binding!!.toolbar as Toolbar).setNavigationOnClickListener { closeScreen() }

            // Bound to this view's lifecycle, so the callback is dropped when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { closeScreen() }

            // Redraws the whole screen from each state.
            observe(liveData) {
                (binding!!.progressBar as ProgressBar).visibility = if (it.isLoading) View.VISIBLE else View.GONE

                // While isLoading is true the progress bar shows and both buttons are disabled, so
                // a second confirm cannot start mid-load.
                listOf(binding!!.cancelBtn as MaterialButton, binding!!.changeSiteBtn as MaterialButton).forEach { button -> button.isEnabled = !it.isLoading
                }
                // Clears the list and refills it in place so the adapter sees the new sites.
                distributionSites.clear()
                distributionSites.addAll(it.distributionSites)
                (binding!!.distributionSitesSpinner as InstantAutoCompleteTextView).setText(value.selectedDistributionSite?.let { d-> d.displayName()})
                // Sorted with PaymentInstrumentComparator so the adapter and the custom recycler
                // view get the same order.
                val instruments = vm.value.items.sortedWith(PaymentInstrumentComparator())
                cardAdapter?.submitList(instruments)
                (binding!!.customRecyclerView as CustomRecyclerView).setupWithPaymentInstruments(instruments)
            }
        }
    }
}
