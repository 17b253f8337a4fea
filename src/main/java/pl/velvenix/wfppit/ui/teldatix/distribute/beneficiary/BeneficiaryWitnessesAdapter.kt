/*
 * Shows a list of witnesses, one row per item, with a heading, the witness's id number and its
 * document type name in brackets. Rows are bound from the submitted list through getItem.
 * witnessCount only chooses the wording of each row's heading.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.cbt.databinding.LayoutItemBeneficiaryWitnessBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.IdDiffCallback

/**
 * Items are diffed by id number, so two witnesses with the same id number are treated as the same
 * row.
 */
class BeneficiaryWitnessesAdapter(
    private val witnessCount: Int?,
    private val documentTypeLookup: DocumentHelper,
) : ListAdapter<Witness, BeneficiaryWitnessesAdapter.WitnessViewHolder>(IdDiffCallback { it.idNumber }) {

    class WitnessViewHolder(val binding: LayoutItemBeneficiaryWitnessBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WitnessViewHolder {
        val binding = LayoutItemBeneficiaryWitnessBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return WitnessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WitnessViewHolder, position: Int) {
        val witness = getItem(position)
        val binding = holder.binding
        // Only a count of exactly 1 gets the unnumbered single-witness heading; null or any other
        // count numbers rows from one, so position 0 shows 1 and position 2 shows 3.
        if(witnessCount == null || witnessCount != 1) {
            binding.witnessNumber.text = binding.root.context.getString(R.string.beneficiary_witness_number, position + 1)
        } else {
            binding.witnessNumber.text = binding.root.context.getString(R.string.beneficiary_single_witness_number)
        }
        binding.witnessIdNumber.text = witness.idNumber
        // The type name is looked up through loadDocument on every bind and wrapped by the
        // brackets placeholder string.
        binding.witnessIdType.text =
            binding.root.context.getString(R.string.brackets_placeholder, documentTypeLookup.loadDocument(witness.idType).name)
    }
}
