package pl.velvenix.wfppit.domain.interactors.sync.cg

import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

// The session and repository calls of the CG sync use cases, under the names they use. The
// verification site is the session's idToken, as the generic verification data sync sends it.

internal val UserSessionReader.flowType: FlowType get() = flow

internal val UserSessionReader.token: String get() = idToken

internal suspend fun VerificationDataRepository.dropVerificationData() = deleteAll()

/** One page of the site's CG verification data, with the current cycle. */
internal suspend fun VerificationDataRepository.getCGVerificationData(verificationSiteId: String, page: Int) =
    verificationApi.getCgVerificationData(verificationSiteId, page)
