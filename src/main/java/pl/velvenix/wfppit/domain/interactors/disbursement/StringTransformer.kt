/*
 * Declares a contract that maps one input string to an output string.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface StringTransformer {
    fun transform(input: String): String
}
