/*
 * Shows the completed ration card distribution. It builds its view binding by hand, checking for
 * each required view, then fills in the title, the message, and the collector and distributor name
 * lines. onViewCreated depends on onCreateView having built the binding. A data observer refreshes
 * the names on each emission, and system back finishes the whole flow instead of popping this
 * screen.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.EtRationDistributionConfirmationScreenBinding as ConfirmationScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ConfirmationOkClickListener as DispatchingClickListener
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import androidx.viewbinding.ViewBindings

class ETRationDistributionConfirmationScreen : ETRationTeldaTixFragment() {

	/**
	 * Supplies the distributor's name. Its current userLiveData value is read directly inside the
	 * data observer and is not observed itself.
	 */
	@Inject
	lateinit var sessionReader: UserSessionReader

	/**
	 * onCreateView either sets binding or throws, so binding!! cannot be null when this runs after
	 * it.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding!!.run{
			toolbarTitle.text = getString(R.string.distribution_complete)
			message.text = getString(R.string.card_successfully_distributed)
			okBtn.setOnClickListener(DispatchingClickListener(23, this@ETRationDistributionConfirmationScreen))
		}
		// Runs on each flow data emission. A user change alone does not refresh the distributor
		// line; it appears only with the next data emission.
		observe(flowViewModel.data) {
			binding!!.run {
				collectorInfo.run {
					setNameLineData(
						getString(R.string.name),
						it.selectedBeneficiary?.name
					)
				}
				distributorInfo.run {
					setNameLineData(
						getString(R.string.name),
						(sessionReader.userLiveData.value as User?).let { user -> "${user?.firstName} ${user?.lastName}" }
					)
				}
			}
		}
	}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it intercepts system back only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            flowViewModel.finishFlow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Set in onCreateView only when every required view is found, and cleared in onDestroyView.
     */
    private var binding: ConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, so the caller attaches the returned root.
        val view = inflater.inflate(R.layout.et_ration_distribution_confirmation_screen, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.collectorInfo
        // missingId moves forward before each check. If collectorInfo and confirmationInfoList
        // exist but confirmationInfoScrollView does not, the exception names
        // confirmationInfoScrollView.
        val collectorInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.collectorInfo)
        if (collectorInfo != null) {
            missingId = R.id.confirmationInfoList
            // confirmationInfoList, confirmationInfoScrollView, messageContainer, okBtnContainer
            // and toolbar only have to be present; the binding keeps none of them.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.confirmationInfoList) != null) {
                missingId = R.id.confirmationInfoScrollView
                if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.confirmationInfoScrollView) != null) {
                    missingId = R.id.distributorInfo
                    val distributorInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.distributorInfo)
                    if (distributorInfo != null) {
                        missingId = R.id.message
                        val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                        if (message != null) {
                            missingId = R.id.messageContainer
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.messageContainer) != null) {
                                missingId = R.id.okBtn
                                val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                                if (okBtn != null) {
                                    missingId = R.id.okBtnContainer
                                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.okBtnContainer) != null) {
                                        missingId = R.id.toolbar
                                        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                            if (toolbarTitle != null) {
                                                // If the layout's top-level view is not a
                                                // ConstraintLayout, this cast throws a
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                val root = view as ConstraintLayout
                                                // Arguments are positional, so their order must
                                                // match the binding constructor's parameters.
                                                binding = ConfirmationScreenBinding(
                                                    root,
                                                    collectorInfo,
                                                    distributorInfo,
                                                    message,
                                                    okBtn,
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
