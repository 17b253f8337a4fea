/*
 * Inflates the card details layout, looks up each required child view by hand and fails with the
 * resource name of the first one that is missing. The found views feed two bindings, one for the
 * screen and one for the nested card info layout. onViewCreated connects the toolbar to
 * navigation, creates the view model and fills the fields from the navigation arguments. A payment
 * instrument takes priority over a nested one. onDestroyView clears both bindings, so their
 * getters throw until the next onCreateView.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import app.ui.binding.CardDetailsScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils
import viewbinding.NfcScanLayoutBinding
import viewutils.ViewLookup

class CardDetailsScreen : BaseFragment() {

    /**
     * The androidx navArgs delegate builds this lazily from the fragment arguments through
     * CardDetailsScreenArgs.fromBundle on first access.
     */
    private val navArgs: CardDetailsScreenArgs by navArgs()
    private var _binding: CardDetailsScreenBinding? = null
    /**
     * Valid only between a successful onCreateView and onDestroyView, and throws
     * NullPointerException outside that window.
     */
    private val binding get() = _binding!!
    private var _cardInfoBinding: NfcScanLayoutBinding? = null
    private val cardInfoBinding get() = _cardInfoBinding!!
    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<CardDetailsViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.card_details_screen, container, false)

        // Every required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.boxNo
        // Each return@run leaves only this block and falls through to the throw below, while full
        // success returns from onCreateView directly.
        run {
            val boxNo = ViewLookup.findChildViewById(view, R.id.boxNo) as TextView? ?: return@run
            missingId = R.id.boxNoLabel
            val boxNoLabel = ViewLookup.findChildViewById(view, R.id.boxNoLabel) as TextView? ?: return@run
            missingId = R.id.cardActivation
            val cardActivation = ViewLookup.findChildViewById(view, R.id.cardActivation) as TextView? ?: return@run
            missingId = R.id.cardActivationLabel
            val cardActivationLabel =
                ViewLookup.findChildViewById(view, R.id.cardActivationLabel) as TextView? ?: return@run
            missingId = R.id.cardDate
            val cardDate = ViewLookup.findChildViewById(view, R.id.cardDate) as TextView? ?: return@run
            missingId = R.id.cardDetails
            val cardDetailsView = ViewLookup.findChildViewById(view, R.id.cardDetails) ?: return@run
            val cardDetails = NfcScanLayoutBinding.bind(cardDetailsView)
            missingId = R.id.cardExpire
            val cardExpire = ViewLookup.findChildViewById(view, R.id.cardExpire) as TextView? ?: return@run
            missingId = R.id.cardExpireLabel
            val cardExpireLabel = ViewLookup.findChildViewById(view, R.id.cardExpireLabel) as TextView? ?: return@run
            missingId = R.id.cardStatus
            val cardStatus = ViewLookup.findChildViewById(view, R.id.cardStatus) as TextView? ?: return@run
            missingId = R.id.cardStatusLabel
            val cardStatusLabel = ViewLookup.findChildViewById(view, R.id.cardStatusLabel) as TextView? ?: return@run
            missingId = R.id.cardType
            val cardType = ViewLookup.findChildViewById(view, R.id.cardType) as TextView? ?: return@run
            missingId = R.id.cardTypeLabel
            val cardTypeLabel = ViewLookup.findChildViewById(view, R.id.cardTypeLabel) as TextView? ?: return@run
            missingId = R.id.guideline
            val guideline = ViewLookup.findChildViewById(view, R.id.guideline) as Guideline? ?: return@run
            missingId = R.id.itemDetailsLayout
            // Checked for presence only; the result is not passed to the binding.
            ViewLookup.findChildViewById(view, R.id.itemDetailsLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewLookup.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            _binding = CardDetailsScreenBinding(
                view as ConstraintLayout,
                boxNo,
                boxNoLabel,
                cardActivation,
                cardActivationLabel,
                cardDate,
                cardDetails,
                cardExpire,
                cardExpireLabel,
                cardStatus,
                cardStatusLabel,
                cardType,
                cardTypeLabel,
                guideline,
                toolbar,
                toolbarTitle
            )

            // Binds the card info layout from the included binding's root, which this cast
            // requires to be a LinearLayout.
            _cardInfoBinding = NfcScanLayoutBinding.bind(cardDetails.rootLayout as LinearLayout)

            return binding.root
        }
        // For example, if cardDate is absent, missingId still holds R.id.cardDate and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NavigationUI updates the toolbar's navigation icon for each destination and handles up
        // navigation.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)

        val navController = findNavController()

        val viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            CardDetailsViewModel::class.java,
            navController,
            this.view
        )

        val paymentInstrument = navArgs.paymentInstrument
        val nestedPaymentInstrument = navArgs.nestedPaymentInstrument

        // If both arguments are null, neither branch runs and the fields keep their layout
        // defaults.
        if(navArgs.paymentInstrument != null) {
            val subType = PaymentInstrumentUtils.getSubTypeText(
                requireContext(),
                paymentInstrument?.subType,
                1
            )
            // The title reads as the subtype text followed by " #: " and the number, or nothing
            // after it when displayNumber is null.
            binding.toolbarTitle.text = "$subType #: ${paymentInstrument?.displayNumber() ?: ""}"

            cardInfoBinding.cardNumberLabel.text = "$subType #:"
            cardInfoBinding.cardNumber.text = paymentInstrument?.displayNumber()

            PaymentInstrumentUtils.setSubTypeText(binding.cardType, paymentInstrument?.subType, 1)
            binding.cardStatus.text = "status"
            binding.cardActivation.text = "activation"
            binding.cardExpire.text = "expire"
            binding.boxNo.text = paymentInstrument?.boxNumber
            // The date is formatted only when custodianship and its date are both non-null, and
            // the text is cleared otherwise.
            binding.cardDate.text = paymentInstrument?.custodianship?.date()?.let { DateFormats.formatDate(it) }
        }
        else if (navArgs.nestedPaymentInstrument != null) {
            // Quantity 1 selects the singular form of the hot_meal_vouchers plural.
            val instrumentName = resources.getQuantityString(R.plurals.hot_meal_vouchers, 1)
            binding.toolbarTitle.text  = "$instrumentName #: ${nestedPaymentInstrument?.number ?: ""}"
            cardInfoBinding.cardNumberLabel.text = "$instrumentName #:"
            cardInfoBinding.cardNumber.text = nestedPaymentInstrument?.number
            binding.cardType.text  = instrumentName
            // The nested branch has no box number to show, so the label and the value are both
            // hidden.
            binding.boxNoLabel.visibility  = View.GONE
            binding.boxNo.visibility  = View.GONE
            binding.cardDate.text = nestedPaymentInstrument?.date?.let { DateFormats.formatDate(it) }

        }

        // Applied in every case, including when neither argument was supplied.
        cardInfoBinding.contentLayout.background = ContextCompat.getDrawable(requireContext() , R.drawable.background_round_lightgray_border)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings releases the destroyed view hierarchy while the fragment itself
        // may live on.
        _binding = null
        _cardInfoBinding = null
    }
}
