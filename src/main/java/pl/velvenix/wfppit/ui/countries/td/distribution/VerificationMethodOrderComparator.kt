/*
 * Orders verification methods by ascending order number, so a lower number comes first.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import java.util.Comparator

class VerificationMethodOrderComparator<T> : Comparator<TDDistributeFragment.VerificationMethod> {
    override fun compare(
        a: TDDistributeFragment.VerificationMethod,
        b: TDDistributeFragment.VerificationMethod
    ): Int = compareValues(a.order, b.order)
}
