/*
 * A comparator whose kind selects one of several orderings, each for a single element type.
 */
package app.callbacks2

import android.util.Size
import androidx.compose.ui.node.LayoutNode
import java.io.File
import reportmodel.CrashReport
import reportstore.ReportPersistence

/**
 * Elements must match the type for kind, or compare throws ClassCastException.
 */
class SortComparator(
    val kind: Int
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                val o1 = o1 as Size
                val o2 = o2 as Size
                // Areas use Long to avoid Int overflow; 640x480 (307200) against 1280x720 (921600)
                // gives -1.
                return java.lang.Long.signum(o1.width.toLong() * o1.height - o2.width.toLong() * o2.height)
            }
            1 -> {
                val o1 = o1 as LayoutNode
                val o2 = o2 as LayoutNode
                val depthA = o1.V
                val depthB = o2.V
                return if (depthA == depthB)
                    compareValues(o1.L, o2.L)
                else
                    java.lang.Float.compare(depthA, depthB)
            }
            2 -> {
                val o1 = o1 as ByteArray
                val o2 = o2 as ByteArray

                // Equal lengths compare byte by byte, otherwise the shorter array sorts first.
                if (o1.size == o2.size) {
                    for (i in o1.indices) {
                        if (o1[i] != o2[i]) {
                            // Bytes compare signed: 127 against -128 gives 255, so -128 sorts
                            // first.
                            return o1[i] - o2[i]
                        }
                    }
                    return 0
                }
                // For example, lengths 3 and 5 give -2.
                return o1.size - o2.size
            }
            3 -> {
                val o1 = o1 as CrashReport.Attribute
                val o2 = o2 as CrashReport.Attribute
                return o1.getKey().compareTo(o2.getKey())
            }
            else -> {
                val o1 = o1 as File
                val o2 = o2 as File
                val length = ReportPersistence.FILE_NAME_PREFIX_LENGTH
                // Both names must be at least the prefix length, or substring throws
                // StringIndexOutOfBoundsException.
                return o1.name.substring(0, length)
                    .compareTo(o2.name.substring(0, length))
            }
        }
    }
}
