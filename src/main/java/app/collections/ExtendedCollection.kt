/*
 * Adds to ExtendedSet two calls that take an element or an item and return an optional
 * ModifiedSet.
 */
package app.collections

import androidx.compose.runtime.Recomposer
import app.sets.ModifiedSet

interface ExtendedCollection<E> : ExtendedSet<E> {
    fun newComposition(element: Recomposer.c_2): ModifiedSet?
    fun removeComposition(item: Any): ModifiedSet?
}
