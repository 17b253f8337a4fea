package util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child-view lookup the hand-written bindings call: the view with [id] under [rootView]'s
 * children, untyped, as androidx's ViewBindings finds it; the caller casts it to its own type.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
