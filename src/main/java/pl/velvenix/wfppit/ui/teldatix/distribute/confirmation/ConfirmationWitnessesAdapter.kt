/*
 * Renders each witness in the confirmation list as a ConfirmationScreenItem with a title, a full
 * name and one identity document line. The ListAdapter diffs items by idNumber through
 * IdDiffCallback. witnessCount comes from the caller and decides whether titles carry a number.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.IdDiffCallback

class ConfirmationWitnessesAdapter(val documentResolver: DocumentHelper, val witnessCount: Int) :
    ListAdapter<Witness, ConfirmationWitnessesAdapter.WitnessViewHolder>(IdDiffCallback { it.idNumber }) {

    class WitnessViewHolder(val item: ConfirmationScreenItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WitnessViewHolder {
        /**
         * The cast requires the root of item_confirmation_screen to be a ConfirmationScreenItem;
         * any other root would throw ClassCastException.
         */
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_confirmation_screen, parent, false) as ConfirmationScreenItem
        return WitnessViewHolder(item)
    }

    override fun onBindViewHolder(holder: WitnessViewHolder, position: Int) {
        val witness = getItem(position)
        holder.item.apply {
            val context = holder.item.context
            // A lone witness gets the plain title. Otherwise titles are numbered from one, so
            // position 0 is formatted as witness 1.
            if (witnessCount == 1) {
                setTitle(context.getString(R.string.witness))
            } else {
                setTitle(context.getString(R.string.witness_number, position + 1))
            }
            nameLine = witness.firstName + " " + witness.lastName
            // The label comes from the document type created for the witness's idType, and the
            // value is the raw idNumber.
            addLine(documentResolver.createDocument(witness.idType).label(), witness.idNumber)
        }
    }
}
