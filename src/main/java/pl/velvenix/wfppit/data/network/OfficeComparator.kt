/*
 * Orders offices by the natural ordering of their names.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.domain.common.types.Office

class OfficeComparator : Comparator<Office> {
    override fun compare(a: Office, b: Office): Int = compareValues(a.name, b.name)
}
