/*
 * Supplies the calling thread's ThreadLocalRandom, giving each thread its own generator.
 */
package random

import app.random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
