/*
 * Adapts a Kotlin (Any?) -> Boolean function to Java's Predicate interface.
 */
package pl.velvenix.wfppit.main.mesh

import java.util.function.Predicate

class FunctionPredicate(val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(arg: Any?): Boolean = function(arg)
}
