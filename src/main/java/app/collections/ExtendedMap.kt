/*
 * A Map interface with one extra call that returns a MapView.
 */
package app.collections

import app.maps.MapView

interface ExtendedMap<K,V> : Map<K, V> {
    fun view(): MapView
}
