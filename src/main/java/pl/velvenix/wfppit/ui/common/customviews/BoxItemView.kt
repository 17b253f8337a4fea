/*
 * Renders one box row in the box lists, switching its visible controls, status label, icon and
 * coloured stroke by BoxItemViewType and by the box's status and action strings. The constructor
 * inflates layout_item_box, looks up each child and builds LayoutItemBoxBinding by hand, so
 * binding is usable as soon as the view exists. Adapters call bind or bindBoxAdapter per row. The
 * type branch then calls bindBox for the shared fields, setDateTextView for the date and
 * setVerticalStroke for the colour. On a rejected hand-over row the more button opens a popup
 * whose accept item runs onAcceptClickListener, which the owner sets.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.LayoutItemBoxBinding
import org.joda.time.format.DateTimeFormat
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.colorFilter
import pl.velvenix.wfppit.data.network.formatCounter
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.utils.PopupHelper
import pl.velvenix.wfppit.utils.setSubTypeText

class BoxItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Assigned once in init from the looked-up views; if any lookup throws, construction fails, so
     * a constructed view has a non-null binding.
     */
    private val _binding: LayoutItemBoxBinding?
    val binding: LayoutItemBoxBinding
        get() = _binding!!
    /**
     * Status colours and icons are loaded once per view and reused by the HAND_OVER branch on
     * every bind.
     */
    private val greenColor = resources.getColor(R.color.buttonGreen, null)
    private val redColor = resources.getColor(R.color.buttonRed, null)
    private val orangeColor = resources.getColor(R.color.buttonOrange, null)
    private val acceptedIcon = resources.getDrawable(R.drawable.ic_accepted, null)
    private val pendingIcon = resources.getDrawable(R.drawable.ic_pending, null)
    private val deniedIcon = resources.getDrawable(R.drawable.ic_denied, null)

    /**
     * Set by the owner and invoked from the popup that the more button opens on a rejected
     * hand-over row; if it is null, choosing accept only dismisses the popup.
     */
    var onAcceptClickListener: (() -> Unit)? = null
    var onReportAsLostClickListener: (() -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root and can be cast to ConstraintLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_box, this, false)
        addView(view)
        // Views are looked up one by one; the first missing one is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val acceptBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.acceptBtn) ?: throw missingView(R.id.acceptBtn)
        val actionIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.actionIcon) ?: throw missingView(R.id.actionIcon)
        val actionLabel = ViewBindings.findChildViewById<TextView>(view, R.id.actionLabel) ?: throw missingView(R.id.actionLabel)
        val boxDetails = ViewBindings.findChildViewById<BoxDetailsView>(view, R.id.boxDetails) ?: throw missingView(R.id.boxDetails)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        val buttonsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsLayout) ?: throw missingView(R.id.buttonsLayout)
        val cancelHandOverBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.cancelHandOverBtn) ?: throw missingView(R.id.cancelHandOverBtn)
        val cardType = ViewBindings.findChildViewById<TextView>(view, R.id.cardType) ?: throw missingView(R.id.cardType)
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.date) ?: throw missingView(R.id.date)
        val deniedTextView = ViewBindings.findChildViewById<TextView>(view, R.id.deniedTextView) ?: throw missingView(R.id.deniedTextView)
        val denyBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.denyBtn) ?: throw missingView(R.id.denyBtn)
        val handOverBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.handOverBtn) ?: throw missingView(R.id.handOverBtn)
        val handOverViewGroup = ViewBindings.findChildViewById<Group>(view, R.id.handOverViewGroup) ?: throw missingView(R.id.handOverViewGroup)
        val moreBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.moreBtn) ?: throw missingView(R.id.moreBtn)
        val numberOfValue = ViewBindings.findChildViewById<TextView>(view, R.id.numberOfValue) ?: throw missingView(R.id.numberOfValue)
        val toFromLabel = ViewBindings.findChildViewById<TextView>(view, R.id.toFromLabel) ?: throw missingView(R.id.toFromLabel)
        val toFromText = ViewBindings.findChildViewById<TextView>(view, R.id.toFromText) ?: throw missingView(R.id.toFromText)
        val toFromTextAndDate = ViewBindings.findChildViewById<Group>(view, R.id.toFromTextAndDate) ?: throw missingView(R.id.toFromTextAndDate)
        val undoBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.undoBtn) ?: throw missingView(R.id.undoBtn)
        val goToDetailsButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.goToDetailsButton) ?: throw missingView(R.id.goToDetailsButton)
        val boxContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.boxContainer) ?: throw missingView(R.id.boxContainer)
        val scanButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.scanButton) ?: throw missingView(R.id.scanButton)
        // A received box is received by its accept button, and its denial undone by its undo button.
        val receiveButton = acceptBtn
        val undoDenialButton = undoBtn
        val showBoxDetailsBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.showBoxDetailsBtn) ?: throw missingView(R.id.showBoxDetailsBtn)
        val btnActionCardContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnActionCardContainer) ?: throw missingView(R.id.btnActionCardContainer)
        val btnSelectCardContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnSelectCardContainer) ?: throw missingView(R.id.btnSelectCardContainer)
        val layoutCardContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutCardContainer) ?: throw missingView(R.id.layoutCardContainer)
        // Arguments are positional, so their order must match LayoutItemBoxBinding's constructor;
        // swapping two views of the same type would still compile but bind the wrong view.
        _binding = LayoutItemBoxBinding(
            rootLayout, acceptBtn, actionIcon, actionLabel, boxDetails, rootLayout, buttonsLayout,
            cancelHandOverBtn, cardType, date, deniedTextView, denyBtn, handOverBtn, handOverViewGroup,
            moreBtn, numberOfValue, toFromLabel, toFromText, toFromTextAndDate, undoBtn, goToDetailsButton, boxContainer, scanButton, receiveButton, undoDenialButton, showBoxDetailsBtn, btnActionCardContainer, btnSelectCardContainer, layoutCardContainer
        )
    }

    /**
     * Does nothing when the box or its lastActionDate is null, so the previous date text stays in
     * place. Otherwise it parses a timestamp with milliseconds and a zone offset and prints it as
     * day.month.year. A string that does not match the input pattern makes parseDateTime throw
     * IllegalArgumentException.
     */
    private fun setDateTextView(box: Box?) {
        val dateTimeString = box?.lastActionDate ?: return
        val input = DateTimeFormat.forPattern(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        )
        val dateTime = input.parseDateTime(dateTimeString)
        val fmt = DateTimeFormat.forPattern("dd.MM.yyyy")
        val dateString = fmt.print(dateTime)
        binding.date.text = dateString
    }

    /**
     * Used for CARDS_HELD rows: hides the more button, shows the hand-over button, fills the
     * shared box fields and draws a gray stroke.
     */
    private fun setSimpleBoxItems(box: Box?) {
        binding.moreBtn.visibility = GONE
        binding.handOverBtn.visibility = VISIBLE
        bindBox(box)
        setVerticalStroke(R.color.backgroundGray)
    }

    /**
     * Used for FOR_DISTRIBUTION rows: fills only the shared box fields and changes no visibility
     * or stroke, so those keep the state from the layout or from an earlier bind.
     */
    private fun setForDistributionBoxItems(box: Box?) {
        bindBox(box)
    }

    private fun setVerticalStroke(@ColorRes color: Int) {
        // The boxDetails background has to be a LayerDrawable; any other drawable makes this cast
        // throw ClassCastException. The colour resource id, not a resolved colour, is handed to
        // the colorFilter extension together with the context.
        val strokeDrawable = binding.boxDetails.background as LayerDrawable
        strokeDrawable.colorFilter(context, color)
    }

    /**
     * Each branch sets only the views it names; every other view keeps whatever state the layout
     * or a previous bind gave it. showActions gates the cancel and more buttons of HAND_OVER rows,
     * and showDenyButton gates the deny button of RECEIVE rows. offices is searched only for the
     * to or from office name. searchedBoxNumber reaches boxDetails only in the HAND_OVER branch.
     */
    fun bindBoxAdapter(viewType: BoxItemViewType, box: Box?, showActions: Boolean = true, offices: List<Office> = listOf(), showDenyButton: Boolean = true, searchedBoxNumber: String = "") {
        when (viewType) {
            // A box this office sent (handed-over and returned rows): where it went, its state, and
            // the sender's cancel and accept-back.
            BoxItemViewType.HAND_OVER -> {
                binding.toFromTextAndDate.visibility = VISIBLE
                binding.handOverViewGroup.visibility = VISIBLE
                bindBox(box, searchedBoxNumber)
                binding.toFromLabel.text = context.getString(R.string.to_label)
                // A distribution box that has just been created goes to the site of its first
                // payment instrument. All other boxes look up their last receiving office.
                if (box?.status == "DISTRIBUTION" &&  box.action == "CREATE") {
                    // When no office matches, or more than one does, singleOrNull gives null and
                    // no office name is shown.
                    binding.toFromText.text = offices.singleOrNull { it.id == box.paymentInstruments.firstOrNull()?.siteId }?.name
                } else {
                    binding.toFromText.text = offices.singleOrNull{ it.id == box?.lastToOfficeId }?.name
                }
                setDateTextView(box)
                // The action decides the status shown: CREATE shows pending in orange, REJECT
                // shows denied in red and ACCEPT shows accepted in green. Any other or null action
                // hides the hand-over group and clears the label, but leaves the icon as it was.
                when(box?.action) {
                    "CREATE" -> {
                        binding.moreBtn.visibility = GONE
                        // Only a still-pending hand-over offers cancel, and only when the caller
                        // allows actions.
                        binding.cancelHandOverBtn.visibility = if (showActions) VISIBLE else GONE
                        binding.actionIcon.setImageDrawable(pendingIcon)
                        binding.actionLabel.setTextColor(orangeColor)
                        binding.actionLabel.text = resources.getString(R.string.pending)
                        setVerticalStroke( R.color.buttonOrange)
                    }
                    "REJECT" -> {
                        binding.moreBtn.visibility = if (showActions) VISIBLE else GONE
                        // This popup is the only path in this view that reaches
                        // onAcceptClickListener.
                        binding.moreBtn.setOnClickListener { openPopup(it) }
                        binding.cancelHandOverBtn.visibility = GONE
                        binding.actionIcon.setImageDrawable(deniedIcon)
                        binding.actionLabel.setTextColor(redColor)
                        binding.actionLabel.text = resources.getString(R.string.denied)
                        setVerticalStroke( R.color.buttonRed)
                    }
                    "ACCEPT" -> {
                        binding.moreBtn.visibility = GONE
                        binding.cancelHandOverBtn.visibility = GONE
                        binding.actionIcon.setImageDrawable(acceptedIcon)
                        binding.actionLabel.setTextColor(greenColor)
                        binding.actionLabel.text = resources.getString(R.string.accepted)
                        setVerticalStroke( R.color.buttonGreen)
                    }
                    else -> {
                        binding.moreBtn.visibility = GONE
                        binding.cancelHandOverBtn.visibility = GONE
                        binding.handOverViewGroup.visibility = GONE
                        binding.actionLabel.text = ""
                        setVerticalStroke(R.color.backgroundGray)
                    }
                }
            }
            // A box sent to this office (receive rows): where it came from, accept and deny, or undo
            // once denied.
            BoxItemViewType.RECEIVE -> {
                binding.toFromTextAndDate.visibility = VISIBLE
                binding.buttonsLayout.visibility = VISIBLE
                // && binds tighter than ||, so this reads as a REJECT action on either a HANDOVER
                // or a RETURN box. A null box fails both sides and takes the else branch.
                if (box?.status == "HANDOVER" && box.action == "REJECT" || box?.status == "RETURN" && box.action == "REJECT" ) {
                    binding.deniedTextView.visibility = VISIBLE
                    binding.undoBtn.visibility = VISIBLE
                    binding.denyBtn.visibility = GONE
                    binding.acceptBtn.visibility = GONE
                } else {
                    binding.deniedTextView.visibility = GONE
                    binding.undoBtn.visibility = GONE
                    // Accept is always offered for a box that was not rejected; deny is offered
                    // only when the caller allows it.
                    binding.denyBtn.visibility = if (showDenyButton) VISIBLE else GONE
                    binding.acceptBtn.visibility = VISIBLE
                }
                bindBox(box)
                binding.toFromLabel.text = context.getString(R.string.from_label)
                // Same lookup as in the hand-over case, but by the office the box last came from.
                binding.toFromText.text = offices.singleOrNull{ it.id == box?.lastFromOfficeId }?.name
                setDateTextView(box)
                setVerticalStroke(R.color.backgroundGray)
            }
            BoxItemViewType.CARDS_HELD -> {
                setSimpleBoxItems(box)
            }
            BoxItemViewType.FOR_DISTRIBUTION -> {
                setForDistributionBoxItems(box)
            }
        }
    }

    /** The adapters' form of [bindBoxAdapter]: the list of offices comes before showActions. */
    fun bind(type: BoxItemViewType, item: Box?, offices: List<Office> = listOf(), showActions: Boolean = true, searchedBoxNumber: String = "", changePadding: Boolean = true) =
        bindBoxAdapter(type, item, showActions, offices, searchedBoxNumber = searchedBoxNumber)

    /**
     * Fills the fields that every row type shares: the box details, the card-type text and the
     * formatted instrument count. A null box is passed on unchanged to each of them.
     */
    fun bindBox(box: Box?, searchedBoxNumber: String? = "") {
        binding.boxDetails.bindBox(box, searchedBoxNumber)
        binding.cardType.setSubTypeText(box?.subType, box?.paymentInstrumentsCounter)
        binding.numberOfValue.text = formatCounter(box?.paymentInstrumentsCounter)
    }

    /**
     * Shows a popup anchored at the pressed view with the accept label. Choosing it runs
     * onAcceptClickListener and then dismisses that popup.
     */
    private fun openPopup(anchorView: View) {
        PopupHelper.showPopup(context, anchorView, context.getString(R.string.accept)) { popupWindow ->
            onAcceptClickListener?.invoke()
            popupWindow.dismiss()
        }
    }

}
