/*
 * RecyclerView list adapter that shows witnesses, each row with a title, a document label, the ID
 * number and a more button. Items are diffed through IdDiffCallback keyed on idNumber.
 * onCreateViewHolder builds the row binding by hand. onBindViewHolder fills the row and wires the
 * more button to WitnessMenuClickListener with the holder, the adapter, the current position and
 * the witness.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import layouts.FoodDistributionManageScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.IdDiffCallback

/**
 * The two callbacks are supplied by the owner and invoked through popup actions such as
 * WitnessPopupAction, which also dismiss the popup.
 */
class WitnessesAdapter(
    displayType: Int?,
    val witnessLookup: DocumentHelper,
    val onWitnessPositionAction: (Int?, Witness) -> Unit,
    val onWitnessAction: (Witness) -> Unit
) :
    ListAdapter<Witness, WitnessesAdapter.WitnessViewHolder>(IdDiffCallback { witness: Witness -> witness.idNumber }) {

    // When equal to 1, each row is titled with the plain witness string instead of a number.
    val singleWitnessMode = displayType

    class WitnessViewHolder(val binding: FoodDistributionManageScreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Resolves each required child of the inflated row in order; missingId always holds the id
    // being checked, so the thrown exception names the first one absent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WitnessViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_witness, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.witnessIdNumberLabel
        val witnessIdNumberLabel = ViewBindings.findChildViewById<TextView>(view, R.id.witnessIdNumberLabel)
        if (witnessIdNumberLabel != null) {
            missingId = R.id.witnessIdNumberValue
            val witnessIdNumberValue = ViewBindings.findChildViewById<TextView>(view, R.id.witnessIdNumberValue)
            if (witnessIdNumberValue != null) {
                missingId = R.id.witnessMoreBtn
                val witnessMoreBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.witnessMoreBtn)
                if (witnessMoreBtn != null) {
                    missingId = R.id.witnessNumber
                    val witnessNumber = ViewBindings.findChildViewById<TextView>(view, R.id.witnessNumber)
                    if (witnessNumber != null) {
                        val binding = FoodDistributionManageScreenBinding(
                            view as ConstraintLayout,
                            witnessIdNumberLabel,
                            witnessIdNumberValue,
                            witnessMoreBtn,
                            witnessNumber,
                            8
                        )
                        return WitnessViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: WitnessViewHolder, position: Int) {
        val witness = getItem(position)
        val binding = holder.binding
        // Null and any value other than 1 both number rows from 1, so position 0 shows as witness
        // 1.
        if (singleWitnessMode == null || singleWitnessMode != 1) {
            binding.witnessNumber.text =
                binding.root.context.getString(R.string.witness_number, position + 1)
        } else {
            binding.witnessNumber.text =
                binding.root.context.getString(R.string.witness)
        }
        // The label is the document type label from witnessLookup for the witness's documentType,
        // followed by a colon.
        binding.witnessIdNumberLabel.text = "${witnessLookup.documentTypeFor(witness.documentType).label()}:"
        binding.witnessIdNumberValue.text = witness.idNumber
        // A new listener is set on every bind and captures this witness; the position is read from
        // the holder at click time. It replaces the listener left by an earlier bind of a recycled holder.
        binding.witnessMoreBtn.setOnClickListener { clickedView ->
            WitnessMenuClickListener(
                holder,
                this@WitnessesAdapter,
                holder.bindingAdapterPosition,
                witness
            ).onClick(clickedView)
        }
    }

}
