/*
 * Lets RecyclerView diffing treat items with equal selected ids as the same row, and redraws them
 * when equals differs.
 */
package pl.velvenix.wfppit.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class IdDiffCallback<T : Any>(private val idSelector: (obj: T) -> Any) : DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = idSelector(oldItem) == idSelector(newItem)
}
