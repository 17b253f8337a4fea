package adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.l_2
import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter

/**
 * Construction throws ClassCastException if binding.t is not a LinearLayout.
 */
class TextItemViewHolder(val binding: l_2) : RecyclerView.ViewHolder(binding.t as LinearLayout), BasketAdapter.ItemClickListener {

    /**
     * Shows name and subtitle; each cast throws if the view is not a TextView.
     */
    override fun onItemClick(item: BasketItem) {
        with(item) {
            (binding.u as TextView).text = name
            (binding.v as TextView).text = subtitle()
        }
    }

}
