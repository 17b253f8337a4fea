/*
 * Sorts verification methods by ascending order value, for example 1 before 100.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

class VerificationMethodComparator : Comparator<ScanResultFragment.VerificationMethod> {
    override fun compare(a: ScanResultFragment.VerificationMethod, b: ScanResultFragment.VerificationMethod): Int {
        return a.order.compareTo(b.order)
    }
}
