package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import androidx.camera.core.ImageProxy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import w5.c_2
import w5.e_2
import w5.g_2

import z9.l_2

/** binding class for implementing callbacks  */
class ReceiveCardsCallbacks(private val target: Any) : e_2<Any?>, SwipeRefreshLayout.OnRefreshListener, c_2<Any?> {
    /**
     * Each override casts the same target to a different type, so invoking a callback that does
     * not match the target throws ClassCastException.
     */
    override fun a(arg0: Any?) {
        (target as l_2<Any?, Any?>).f0(arg0)
    }

    override fun b(task: g_2<Any?>) {
        // The analysed frame is released once its processing task completes
        (target as ImageProxy).close()
    }

    override fun onRefresh() {
        (target as SRFReceiveCardsScreen).srfRefreshHelper.refresh()
    }
}
