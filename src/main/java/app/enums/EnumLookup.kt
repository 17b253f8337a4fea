package app.enums

import app.describe.Describable
import pl.velvenix.codified.enums.CodifiedEnum
import java.util.concurrent.ConcurrentHashMap

object EnumLookup {

    // Enum constants of each class, keyed by their code
    private val enumCache = ConcurrentHashMap<Class<*>, MutableMap<Any?, Enum<*>>>()

    fun lookup(clazz: Class<*>, value: String): CodifiedEnum<*, *> {
        // Each class's code map is built once, on its first lookup.
        val enumMap = enumCache.getOrPut(clazz) {
            mutableMapOf<Any?, Enum<*>>()
                .apply {
                    @Suppress("UNCHECKED_CAST")
                    clazz.enumConstants
                        .map { it as Enum<*> }
                        .forEach {
                            // Constants must implement Describable; if two descriptions are equal,
                            // the last constant wins.
                            this[(it as Describable<*>).describe()] = it
                        }
                }
        }
        // Codes with no match yield Unknown rather than throwing.
        return enumMap[value]?.let { known<Nothing>(it) } ?: CodifiedEnum.Unknown<Nothing, String>(value)
    }

    // The constant's class is known only at run time; the type argument is erased there.
    @Suppress("UNCHECKED_CAST")
    private fun <T> known(constant: Enum<*>): CodifiedEnum<T, String> where T : Enum<T>, T : Describable<String> =
        CodifiedEnum.Known(constant as T)
}
