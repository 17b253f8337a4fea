/*
 * Shows the bank card step of the verification flow: the user types the card's digits, which are
 * checked against the numeric code in the shared verification response, and then confirms through
 * chips whether the photo matches. onCreateView builds the view binding by hand, onViewCreated
 * wires the toolbar, view model, back handler and input callbacks, and onDestroyView drops the
 * binding. BankCardViewModel holds the state, and the observer and updateViewState redraw the
 * views from it; the chips stay disabled until the digits have matched. The binding and
 * bankCardViewModel must both be set before any callback reads them.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.LayoutVerificationLabelsBinding as i7_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.cbt.databinding.JoBankCardVerificationScreenBinding as SearchByScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.main.createViewModel as obtainViewModel
import pl.velvenix.wfppit.mvvm.getValue
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFragment
import state.JOBankCardState
import state.JOVerificationState

class JOBankCardVerificationScreen : JOVerificationFragment() {

    /**
     * Must be assigned before onViewCreated, which passes it to ViewModelProvider; reading it
     * while unset throws UninitializedPropertyAccessException.
     */
    lateinit var bankCardVmFactory: ViewModelFactory<BankCardViewModel>

    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! elsewhere
     * assumes the view exists and throws outside that window.
     */
    var binding: SearchByScreenBinding? = null

    /**
     * Assigned in onViewCreated and read there, in updateViewState and by ChipSelectionListener.
     */
    lateinit var bankCardViewModel: BankCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching to group; the fragment framework attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.jo_bank_card_verification_screen, group, false)
        // Required child views are looked up in turn; the id of the first missing one is reported
        var id = R.id.cardDigitalInputView
        val cardDigitalInputView = ViewBindings.findChildViewById<DigitsInputView>(view, id)
        if (cardDigitalInputView != null) {
            id = R.id.cardFieldLabel
            val cardFieldLabel = ViewBindings.findChildViewById<TextView>(view, id)
            if (cardFieldLabel != null) {
                id = R.id.cardFieldLayout
                val cardFieldLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (cardFieldLayout != null) {
                    id = R.id.cardValidationImageView
                    val cardValidationImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (cardValidationImageView != null) {
                        id = R.id.digitsInputContainer
                        // digitsInputContainer, documentIcon and documentLabel are only checked
                        // for presence; none of them is passed into the binding.
                        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                            id = R.id.documentIcon
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.documentLabel
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.documentLayout
                                    val documentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (documentLayout != null) {
                                        id = R.id.documentValue
                                        val documentValue = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (documentValue != null) {
                                            id = R.id.photoMatchLayout
                                            val photoMatchLayout = ViewBindings.findChildViewById<View>(view, id)
                                            if (photoMatchLayout != null) {
                                                // photoMatchLayout is an included layout, so it gets
                                                // its own nested binding, which holds the label,
                                                // chip group and chips used later.
                                                val photoMatchBinding = i7_2.bind(photoMatchLayout)
                                                id = R.id.sendResultBtn
                                                val sendResultBtn =
                                                    ViewBindings.findChildViewById<MaterialButton>(view, id)
                                                if (sendResultBtn != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                                    if (toolbar != null) {
                                                        id = R.id.toolbarTitle
                                                        val toolbarTitle =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (toolbarTitle != null) {
                                                            // The root must itself be a ConstraintLayout; any
                                                            // other root type makes this cast throw.
                                                            val root = view as ConstraintLayout
                                                            binding = SearchByScreenBinding(
                                                                root,
                                                                cardDigitalInputView,
                                                                cardFieldLabel,
                                                                cardFieldLayout,
                                                                cardValidationImageView,
                                                                documentLayout,
                                                                documentValue,
                                                                photoMatchBinding,
                                                                sendResultBtn,
                                                                toolbar,
                                                                toolbarTitle
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id; for
        // example, if only the toolbar is missing, the message names the resource for
        // R.id.toolbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps nothing from the destroyed hierarchy;
        // later binding!! calls throw until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onCreateView either stored it or threw.
        with(binding!!) {

            // Ties the toolbar's title and up navigation to the fragment's nav controller.
            NavigationUI.setupWithNavController(toolbar, this@JOBankCardVerificationScreen.findNavController(), appBarConfiguration)

            // The view model has to exist before every step below, since they all read
            // bankCardViewModel.
            bankCardViewModel = obtainViewModel(
                ViewModelProvider(this@JOBankCardVerificationScreen, bankCardVmFactory),
                BankCardViewModel::class.java,
                this@JOBankCardVerificationScreen.findNavController(),
                this@JOBankCardVerificationScreen.view
            )

            // Copies the document response from the shared verification state into the card state;
            // both the document number shown and the code the digits are compared with come from
            // it.
            bankCardViewModel.setValue(
                bankCardViewModel.getValue().copy(response = getViewModel().getValue().response)
            )

            // Resets both the card state and the shared state before navigating, so a later visit
            // starts empty. The callback is bound to this fragment's view lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                bankCardViewModel.setValue(JOBankCardState())
                val sharedViewModel = getViewModel()
                sharedViewModel.setValue(JOVerificationState())
                sharedViewModel.navigator.navigate(R.id.joVerificationScreen)
            }

            sendResultBtn.setOnClickListener(ScreenClickListener(3, this@JOBankCardVerificationScreen))

            // Runs on every card state change and redraws the screen from the new state.
            observeLiveData(bankCardViewModel.liveData) {
                // The send button is visible only while progress is true, and its title comes from
                // the interactor applied to the current status.
                binding!!.sendResultBtn.visibility =
                    if (it.progress) View.VISIBLE else View.GONE
                binding!!.sendResultBtn.text =
                    bankCardViewModel.getVerifyButtonTitleInteractor(bankCardViewModel.getValue().status)

                binding!!.documentValue.text = it.response?.number

                // A new ChipSelectionListener is set on each emission; a ChipGroup keeps only one
                // such listener, so the new one replaces the old rather than adding to it.
                val chipGroup = binding!!.photoMatchLayout.chipGroup as ChipGroup
                chipGroup.setOnCheckedChangeListener(
                    ChipSelectionListener(this@JOBankCardVerificationScreen)
                )

                // photoMatched has three cases: null means no verdict yet or a reset, true means
                // the digits equal the response code, and false means they do not.
                val isPhotoMatched = bankCardViewModel.getValue().photoMatched
                if (isPhotoMatched != null) {
                    binding!!.cardValidationImageView.visibility = View.VISIBLE
                    // On a match, the field shows success and is locked so the digits can't be
                    // edited, and the label turns dark gray.
                    if (isPhotoMatched) {
                        binding!!.cardValidationImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_accepted_24dp
                            )
                        )
                        binding!!.cardDigitalInputView.showSuccessState()
                        binding!!.cardDigitalInputView.setInputEnabled(false)
                        binding!!.cardFieldLabel.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.textDarkGray)
                        )
                    } else {
                        // On a mismatch, the field shows its error state and the icon switches to
                        // the denied drawable.
                        binding!!.cardDigitalInputView.showErrorState()
                        binding!!.cardValidationImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_denied_24dp
                            )
                        )
                    }
                } else {
                    // With no verdict, the field returns to its default look and the icon is
                    // hidden.
                    binding!!.cardDigitalInputView.showDefaultState()
                    binding!!.cardValidationImageView.visibility = View.GONE
                }

                // Keeps chip enablement and button visibility in step with the new state.
                updateViewState()
            }

            // Called on each edit with the digits typed so far; with fewer than three digits the
            // state is left untouched.
            binding!!.cardDigitalInputView.onInputChanged = { number ->
                val fieldCompleted = binding!!.cardDigitalInputView.isComplete()
                if (number.length >= 3) {
                    // Three or more digits but an incomplete field clears any earlier verdict and
                    // the completed flag, so the icon and chips reset while the user is still
                    // typing.
                    if (!fieldCompleted) {
                        bankCardViewModel.setValue(
                            bankCardViewModel.getValue().copy(photoMatched = null).withCompleted(false)
                        )
                    } else {
                        // A complete entry is compared as a string with numericCode; if the
                        // response or the code is null, nothing can equal it, so the entry counts
                        // as a mismatch. For example, with code "4821", typing "4821" matches and
                        // "4820" does not.
                        val correctNumber = bankCardViewModel.getValue().response?.numericCode

                        if (number == correctNumber) {
                            // A match clears the failure flag and reason and leaves the step not
                            // completed; setPhotoMatched, reachable only once the chips are
                            // enabled, is what later marks it completed.
                            bankCardViewModel.soundResources.playSuccess()
                            bankCardViewModel.setValue(
                                bankCardViewModel.getValue().copy(cardNumber = number)
                                    .copy(photoMatched = true)
                                    .copy(unsuccessfulField = false)
                                    .withCompleted(false)
                                    .withUnsuccessfulReason(null)
                            )
                        } else {
                            // A mismatch ends the step at once: it is marked completed and
                            // UNSUCCESSFUL with CARD_NOT_MATCHED, and the chips stay disabled.
                            bankCardViewModel.soundResources.playError()
                            bankCardViewModel.setValue(
                                bankCardViewModel.getValue().copy(cardNumber = number)
                                    .copy(photoMatched = false)
                                    .withCompleted(true)
                                    .copy(unsuccessfulField = true)
                                    .copy(status = JOVerificationStatusType.UNSUCCESSFUL)
                                    .withUnsuccessfulReason(JOVerificationUnsuccessfulReason.CARD_NOT_MATCHED)
                            )
                        }
                    }
                }

                if (fieldCompleted) {
                    // finishInput runs only after a match; a mismatch is handled instead by
                    // onInputComplete, which empties the field.
                    if (bankCardViewModel.getValue().photoMatched == true) {
                        binding!!.cardDigitalInputView.finishInput()
                    }

                    // Refreshes chip enablement immediately after a complete entry, in addition to
                    // the observer's refresh.
                    updateViewState()
                }
            }

            // After a complete mismatch, hides the keyboard and empties the field so the digits
            // can be entered again.
            binding!!.cardDigitalInputView.onInputComplete = {
                val fieldCompleted = binding!!.cardDigitalInputView.isComplete()
                if (fieldCompleted && bankCardViewModel.getValue().photoMatched == false) {
                    NetworkUtils.hideKeyboard(requireActivity())
                    binding!!.cardDigitalInputView.clearInput()
                }
            }

            // Input starts only after both callbacks above are attached.
            binding!!.cardDigitalInputView.startInput()

            // Sets the chip look and button visibility from the current state, independently of
            // the observer.
            updateViewState()
        }
    }

    /**
     * The chips and their label are enabled and fully opaque only when photoMatched is true; null
     * and false both dim them to half alpha and disable them, so a photo verdict can be given only
     * after the card digits match. The send-button visibility follows the same progress rule the
     * observer uses.
     */
    fun updateViewState() {
        if (bankCardViewModel.getValue().photoMatched == true) {
            (binding!!.photoMatchLayout.labelText as TextView).alpha = 1f
            (binding!!.photoMatchLayout.chipGroup as ChipGroup).alpha = 1f
            (binding!!.photoMatchLayout.chipOne as Chip).isEnabled = true
            (binding!!.photoMatchLayout.chipTwo as Chip).isEnabled = true
        } else {
            (binding!!.photoMatchLayout.labelText as TextView).alpha = 0.5f
            (binding!!.photoMatchLayout.chipGroup as ChipGroup).alpha = 0.5f
            (binding!!.photoMatchLayout.chipOne as Chip).isEnabled = false
            (binding!!.photoMatchLayout.chipTwo as Chip).isEnabled = false
        }

        binding!!.sendResultBtn.visibility = if (bankCardViewModel.getValue().progress) View.VISIBLE else View.GONE
    }

    companion object {
        const val ZERO = 0
    }

}
