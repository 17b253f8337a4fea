package enums

import app.describe.Describable
import app.enums.EnumLookup
import pl.velvenix.codified.enums.CodifiedEnum

/** Looks this code up among T's constants; a code no constant describes gives Unknown. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> String.lookup(): CodifiedEnum<T, String> where T : Enum<T>, T : Describable<String> =
    EnumLookup.lookup(T::class.java, this) as CodifiedEnum<T, String>

/** The known constant, or null for an unknown code. */
val <T, C> CodifiedEnum<T, C>.enumOrNull: T? where T : Enum<T>, T : Describable<C>
    get() = getEnumOrNull()
