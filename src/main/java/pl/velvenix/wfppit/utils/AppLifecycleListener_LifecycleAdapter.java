/*
 * Forwards lifecycle events to a held AppLifecycleListener. ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground. Any other event, and any call flagged onAny, does nothing.
 */
package pl.velvenix.wfppit.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleListener listener;

    public AppLifecycleListener_LifecycleAdapter(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The listener has no handler meant for every event, so the onAny pass returns before any
        // event check.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // With no logger the handler always runs; otherwise approveCall decides whether it
            // runs for this event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.listener.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                this.listener.onMoveToBackground();
            }
            return;
        }
    }
}
