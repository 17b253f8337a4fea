/*
 * Shows messages to the user on a weakly held anchor view, styled as a top-centred Snackbar in the
 * accent colour. When building or styling the Snackbar throws IllegalArgumentException, the same
 * message is shown as a long Toast. showResource always uses a Toast. If the anchor view has been
 * collected, neither method shows anything.
 */
package pl.velvenix.wfppit.mvvm

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference
import pl.velvenix.wfppit.cbt.R

data class WeakSnackbarMessenger(
        private val anchorView: WeakReference<View>
) : LabelSink {

    constructor(anchorView : View) : this(WeakReference(anchorView))

    override fun showLabel(labelProvider: LabelSink.LabelProvider,
                           indefinite: Boolean,
                           duration: Int?) {

        val anchor = anchorView.get() ?: return

        val resources = anchor.resources

        val message = labelProvider.resolve(resources)

        // Indefinite takes priority over duration; for example, indefinite false with duration
        // null gives LENGTH_LONG.
        val timeout = if (indefinite) {
            Snackbar.LENGTH_INDEFINITE
        } else {
            duration ?: Snackbar.LENGTH_LONG
        }

        // Snackbar.make throws IllegalArgumentException when it finds no suitable parent for the
        // anchor, which leads to the Toast fallback.
        val snackbar = try {
            Snackbar.make(anchor, message, timeout)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(anchor.context, message, Toast.LENGTH_LONG).show()
            return
        }

        val snackbarView = snackbar.view as ViewGroup

        // An indefinite bar never times out, so it gets an OK action that lets the user dismiss
        // it.
        if (indefinite) {
            try {
                snackbar.setAction(R.string.ok_btn, NoOpClickListener())
                val actionTextColor = anchor.context.getColor(R.color.white)
                ((snackbarView.getChildAt(0) as SnackbarContentLayout).actionView)
                        .setTextColor(actionTextColor)
            } catch (e: IllegalArgumentException) {
                Toast.makeText(anchor.context, message, Toast.LENGTH_LONG).show()
                return
            }
        }

        try {
            snackbarView.setBackgroundColor(ContextCompat.getColor(anchor.context, R.color.colorAccent))
            snackbarView.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 6

            // Gravity is set on the bar's layout params so it appears at the top centre.
            val params = snackbarView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            snackbarView.layoutParams = params

            snackbar.show()
        } catch (e: IllegalArgumentException) {
            Toast.makeText(anchor.context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showResource(message: LabelSink.ErrorMessage) {
        val anchor = anchorView.get() ?: return
        val resources = anchor.resources
        val messageText = message.resolve(resources)
        Toast.makeText(anchor.context, messageText, Toast.LENGTH_LONG).show()
    }
}
