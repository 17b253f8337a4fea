/*
 * One object serves as a success, completion and refresh listener, and each callback casts the one
 * stored target to a different type. A caller must pass a target that fits the callback it
 * registers for, since a mismatch throws ClassCastException when that callback fires.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import androidx.camera.core.ImageProxy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/** binding class for implementing callbacks  */
class ReceiveCardsCallbacks(private val target: Any) : OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Any?> {
    /**
     * The result is handed on to the target function, and whatever that function returns is
     * dropped.
     */
    override fun onSuccess(arg0: Any?) {
        (target as Function1<Any?, Any?>).invoke(arg0)
    }

    override fun onComplete(task: Task<Any?>) {
        // The analysed frame is released once its processing task completes
        (target as ImageProxy).close()
    }

    /**
     * This relies on the target being the receive-cards screen, whose refresh helper reloads the
     * data.
     */
    override fun onRefresh() {
        (target as SRFReceiveCardsScreen).srfRefreshHelper.refresh()
    }
}
