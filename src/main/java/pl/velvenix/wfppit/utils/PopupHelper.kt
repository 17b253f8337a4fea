/*
 * Shows a small popup anchored to a view, with one or two buttons whose callbacks receive the
 * PopupWindow. Each call inflates the layout, fills the buttons, measures the root to size the
 * window, attaches listeners and shows it with its top-right corner at the anchor's center. A
 * button click does not close the popup by itself, so callbacks get the window to do it.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import popup.PopupLayoutBinding

class PopupHelper {

    companion object {

        fun showPopup(context: Context, anchor: View, text: String, onButtonClick: (PopupWindow) -> Unit) {

            val popupBinding = PopupLayoutBinding.inflate(LayoutInflater.from(context))
            popupBinding.firstBtn.text = text
            // Zero specs are UNSPECIFIED, so the root reports its natural size, which becomes the
            // window's fixed width and height.
            popupBinding.root.measure(0, 0)
            val popup = PopupWindow(
                popupBinding.root,
                popupBinding.root.measuredWidth,
                popupBinding.root.measuredHeight,
                true
            )
            popup.elevation = 10.0F

            // secondBtn is not set up here, so its text and visibility come from the layout.
            popupBinding.firstBtn.setOnClickListener(PopupButtonListener(onButtonClick, popup, 0))

            // Places the popup's top-right corner at the anchor's center.
            popup.showAsDropDown(
                anchor,
                (popupBinding.root.measuredWidth - (anchor.width / 2)) * -1,
                (anchor.height / 2) * -1
            )
        }

        /**
         * Like showPopup, but shows a second button, secondBtn, with its own callback and optional
         * start icons.
         */
        fun showTwoButtonPopup(context: Context, anchor: View, text: String,secondText: String, onFirstBtnClick: (PopupWindow) -> Unit,onSecondBtnClick: (PopupWindow) -> Unit, drawable: Drawable?, drawableSecond: Drawable?) {

            val popupBinding = PopupLayoutBinding.inflate(LayoutInflater.from(context))
            popupBinding.firstBtn.text = text
            // A non-null drawable goes at the button's start at its intrinsic size; a null one
            // leaves the layout's own drawables in place.
            if (drawable != null) {
                popupBinding.firstBtn.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
            popupBinding.secondBtn.text = secondText
            if (drawableSecond != null) {
                popupBinding.secondBtn.setCompoundDrawablesWithIntrinsicBounds(
                    drawableSecond,
                    null,
                    null,
                    null
                )
            }
            // secondBtn is made visible before measuring so the popup height includes it.
            popupBinding.secondBtn.visibility = View.VISIBLE
            popupBinding.root.measure(0, 0)
            val popup = PopupWindow(
                popupBinding.root,
                popupBinding.root.measuredWidth,
                popupBinding.root.measuredHeight,
                true
            )
            popup.elevation = 10.0F

            popupBinding.firstBtn.setOnClickListener(PopupFirstButtonListener(onFirstBtnClick, popup, 0))
            popupBinding.secondBtn.setOnClickListener(PopupButtonListener(onSecondBtnClick, popup, 1))

            // Example: a 300 px wide popup and a 100 px wide anchor give an x offset of -250, so
            // the right edge lands 50 px right of the anchor's left edge, at its center; the y
            // offset of minus half the anchor height lifts the top from the anchor's bottom to its
            // middle.
            popup.showAsDropDown(
                anchor,
                (popupBinding.root.measuredWidth - (anchor.width / 2)) * -1,
                (anchor.height / 2) * -1
            )
        }
    }
}
