/*
 * Walks a ViewGroup's children by position and can remove the child just returned.
 */
package view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {

    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Steps back first, so the next call returns the child that shifts into the removed place.
        --index
        group.removeViewAt(index)
    }
}
