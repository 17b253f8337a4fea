package pl.velvenix.wfppit.domain.interactors.sync

import pl.velvenix.wfppit.data.network.VerificationDataResponse

/** A page of verification data under the names SyncVerificationData reads: its cycle, its records and whether more follow. */
val VerificationDataResponse.number: String get() = currentCycle

val VerificationDataResponse.verificationCode get() = data

val VerificationDataResponse.hasNext: Boolean get() = hasNextPage
