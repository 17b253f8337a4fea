/*
 * Shows one box taken from the navigation arguments and lets the user deny its payment instruments
 * with an optional reason, or cancel. onCreateView inflates the binding. onViewCreated then builds
 * the view model, seeds its state with the argument box, and redraws every widget from each state
 * emitted on liveData. Deny and cancel clicks go to the view model, which receives the nav
 * controller and view. onResume relies on vm having been created in onViewCreated first.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import databinding.SrfDenyCardsScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.formatCounter as formatToUnicodeWithoutSpaces
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.formatDateTimeWithOffset
import pl.velvenix.wfppit.utils.setSubTypeText

class SRFDenyCardsScreen : BaseFragment() {

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<SRFDenyCardsScreenViewModel>
    @Inject
    internal lateinit var configuration: CountrySessionConfig

    private var binding: SrfDenyCardsScreenBinding? = null

    internal lateinit var vm: SRFDenyCardsScreenViewModel
    private val navArgs by navArgs<SRFDenyCardsScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.srf_deny_cards_screen, container, false).also { rootView ->
            binding = SrfDenyCardsScreenBinding.bind(rootView)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so vm is set here; a null box falls back to
        // showCardsScreen, the same call the cancel button makes.
        if (vm.value.selectedBox == null) {
            vm.showCardsScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        vm = createViewModel(ViewModelProvider(this, vmFactory),
            SRFDenyCardsScreenViewModel::class.java,
            findNavController(),
            this.view,
        )
        // The argument box is put into the state before observing, so the onResume check finds a
        // box already selected.
        vm.value = vm.value.copy(selectedBox = navArgs.box)
        observe(vm.liveData) {
            with(binding!!) {
                progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                boxDetails.bindBox(it.selectedBox, "")
                numberOfValue.text = it.selectedBox?.paymentInstrumentsCounter.formatToUnicodeWithoutSpaces()
                setSubTypeText(boxCardType, it.selectedBox?.subType, it.selectedBox?.paymentInstrumentsCounter)

                // singleOrNull gives null when no office, or more than one office, has the box's
                // last sender id; for example, two offices both with id 7 leave the from text
                // empty.
                val office = it.offices.singleOrNull { office ->
                    office.id == it.selectedBox?.lastFromOfficeId
                }
                toFromText.text = office?.name
                date.text = it.selectedBox?.lastActionDate?.let(::formatDateTimeWithOffset)
                // 2 and 3 are the voucher and token payment instrument types
                when (configuration.getPaymentInstrumentType().ordinal) {
                    2 -> toolbarTitle.setText(R.string.deny_vouchers)
                    3 -> toolbarTitle.setText(R.string.deny_tokens)
                    else -> toolbarTitle.setText(R.string.deny_cards)
                }

                // Controls are disabled while loading, so no second deny or cancel can start
                // during a request.
                cancelBtn.isEnabled = !it.isLoading
                denyBtn.isEnabled = !it.isLoading
                reason.isEnabled = !it.isLoading
            }
        }
        binding!!.denyBtn.setOnClickListener {
            // Blank input becomes null: "   " is sent as no reason, while "damaged" is sent as
            // "damaged".
            vm.deny(navArgs.box, binding!!.reason.text.takeUnless { it.isNullOrBlank() }?.toString())
        }
        binding!!.cancelBtn.setOnClickListener { vm.showCardsScreen() }
    }

    companion object {
        /** The deny button's action, as the shared click dispatcher calls it. */
        fun onDenyClicked(screen: SRFDenyCardsScreen) {
            screen.vm.deny(screen.navArgs.box, screen.binding!!.reason.text.takeUnless { it.isNullOrBlank() }?.toString())
        }
    }
}
