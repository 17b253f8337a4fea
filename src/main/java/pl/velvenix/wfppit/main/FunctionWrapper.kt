/*
 * Adapts a Kotlin lambda to AppBarConfiguration.OnNavigateUpListener while exposing the lambda
 * through FunctionAdapter. Equality and hashing use the wrapped function, so two wrappers around
 * the same lambda compare equal.
 */
package pl.velvenix.wfppit.main

import androidx.navigation.ui.AppBarConfiguration

class FunctionWrapper(val function: () -> Any?, private val kind: Int) : AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The result does not depend on kind: both branches call function and cast its result to
     * Boolean, so a non-Boolean return throws ClassCastException.
     */
    override fun onNavigateUp(): Boolean {
        return when (kind) {
            0 -> {
                function!!() as Boolean
            }
            else -> {
                function!!() as Boolean
            }
        }
    }

    /**
     * Matches any listener that is also a FunctionAdapter whose delegate equals this function, not
     * only other FunctionWrapper instances.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                other is AppBarConfiguration.OnNavigateUpListener &&
                    other is kotlin.jvm.internal.FunctionAdapter &&
                    function == other.functionDelegate
            }
            else -> {
                other is AppBarConfiguration.OnNavigateUpListener &&
                    other is kotlin.jvm.internal.FunctionAdapter &&
                    function == other.functionDelegate
            }
        }
    }

    /**
     * Hashes the function itself, consistent with equals comparing functions.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                function!!.hashCode()
            }
            else -> {
                function!!.hashCode()
            }
        }
    }
}
