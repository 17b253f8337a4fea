package color.resources

import java.lang.ref.WeakReference

internal class VectorCache {
    /**
     * Values are weak references, so an entry can be collected while its key stays in the map.
     */
    val entries = HashMap<Any, WeakReference<ImageVectorEntry>>()

    class ImageVectorEntry {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageVectorEntry) return false
            // An entry holds no image vector, so any two entries compare equal
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "ImageVectorEntry(imageVector=null, configFlags=0)"
    }
}
