/*
 * Supplies the paging load-state row as a separate adapter. The paging base class decides for
 * which states the row appears. Every state uses the same item_load_state layout.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R

class LoadStateAdapter : androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {
    /**
     * Nothing is bound, so the inflated layout looks the same for loading and error states.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_load_state,
                parent,
                false
            )
        )
    }

    class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
