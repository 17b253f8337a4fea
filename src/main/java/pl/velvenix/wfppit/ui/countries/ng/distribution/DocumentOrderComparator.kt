/*
 * Orders verification methods by ascending order value; equal values compare as 0, so a stable
 * sort keeps them in insertion order.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import java.util.Comparator

class DocumentOrderComparator : Comparator<NGDistributeDocumentsFragment.VerificationMethod> {
    override fun compare(
        o1: NGDistributeDocumentsFragment.VerificationMethod,
        o2: NGDistributeDocumentsFragment.VerificationMethod,
    ): Int {
        return compareValues(o1.order, o2.order)
    }

}
