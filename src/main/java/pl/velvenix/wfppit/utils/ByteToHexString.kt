/*
 * Formats one byte as two lowercase hex digits; -1 becomes ff.
 */
package pl.velvenix.wfppit.utils

internal object ByteToHexString : Function1<Byte, CharSequence> {
   override operator fun invoke(it: Byte): CharSequence = "%02x".format(it)
}
