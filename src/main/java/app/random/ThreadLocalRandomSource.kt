/*
 * Returns the Random from implStorage each time random is read.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSourceBase() {

    @JvmField
    val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get()
}
