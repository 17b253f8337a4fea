/*
 * Pairs a found Box with the box number that was searched.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.domain.model.Box

data class GetBoxByNumberResult(
    val box: Box,
    val searchedBoxNumber: String
)
