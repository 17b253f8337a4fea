package extensions

import app.describe.Describable
import pl.velvenix.codified.enums.CodifiedEnum

/** Wraps this constant as a known codified value, the form the network models carry. */
fun <T> T.toKnownCodified(): CodifiedEnum<T, String> where T : Enum<T>, T : Describable<String> = CodifiedEnum.Known(this)
