/*
 * Gives access to a verification data repository through one public property.
 */
package pl.velvenix.wfppit.domain.interactors.verification

import pl.velvenix.wfppit.data.VerificationDataRepository

class VerificationDataHolder(val verificationDataRepository: VerificationDataRepository)
