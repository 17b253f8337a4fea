/*
 * After each scroll, compares the last fully visible row with half the payment instrument count,
 * then stores either the last index or 0 in scrollPosition and sets the arrow icon to match.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R

class ArrowScrollListener(private val recyclerView: CustomRecyclerView) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val findLastCompletelyVisibleItemPosition = (rv.layoutManager
                as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        // Integer division: with 7 instruments the threshold is 3, so row 3 gives 6 with a down
        // arrow and row 4 gives 0 with an up arrow.
        if (findLastCompletelyVisibleItemPosition
            <= recyclerView.paymentInstruments.size / 2
        ) {
            recyclerView.scrollPosition = recyclerView.paymentInstruments.size - 1
            recyclerView.binding.scrollButton.setImageResource(R.drawable.arrow_drop_down)
        } else {
            recyclerView.scrollPosition = 0
            recyclerView.binding.scrollButton.setImageResource(R.drawable.arrow_drop_up)
        }
    }
}
