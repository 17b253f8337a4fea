/*
 * Handles clicks on the card report screen: actionType picks the behaviour, and the listener
 * toggles the screen's shared isLoaded flag along with its bound views.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class SrfReportCardClickListener(private val  screen: SRFReportCardScreen, private val actionType: Int)
    : View.OnClickListener {

    // 0 navigates back; any other value shows or hides the extra cards.
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                screen.findNavController().popBackStack()
            }
            else -> {
                // isLoaded true means the extra cards are showing, so this click hides them and
                // offers see_more; binding must be non-null here or !! throws.
                if (screen.isLoaded) {
                    screen.binding!!.moreCardGroup.visibility = View.GONE
                    screen.binding!!.messageText.text = screen.getString(R.string.see_more)
                } else {
                    screen.binding!!.moreCardGroup.visibility = View.VISIBLE
                    screen.binding!!.messageText.text = screen.getString(R.string.see_less)
                }
                // The flag flips after the views change, so the next click does the opposite.
                screen.isLoaded = !screen.isLoaded
            }
        }
    }
}
