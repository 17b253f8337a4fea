/*
 * Stores one scanned barcode as a device daily counter row, with the caller's date, subtype, user
 * and idToken, and a status taken from the counter type.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import app.data.entity.DeviceDailyCounterEntity
import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

class SaveDeviceDailyCounter(
        private val deviceDailyCountersRepository: DeviceDailyCountersRepository
) {

    suspend operator fun invoke(barcode: String,
                                date: String,
                                subTypeCode: String?,
                                userId: String?,
                                idToken: String,
                                counterType: DailyCountersType) {
        // Nothing is saved and no error is raised when the subtype code or the user id is null or
        // blank; the barcode, date and idToken are stored without being checked.
        if (subTypeCode != null && !subTypeCode.isBlank() && userId != null && !userId.isBlank()) {
            // The status is DISTRIBUTED for the DISTRIBUTION counter type and REDEEMED for any
            // other type.
            deviceDailyCountersRepository.deviceDailyCounterDao.insertBeneficiary(DeviceDailyCounterEntity(
                    barcode = barcode,
                    date = date,
                    subType = subTypeCode,
                    user = userId,
                    siteId = idToken,
                    status = if (counterType == DailyCountersType.DISTRIBUTION) {
                        DeviceDailyCounterStatus.DISTRIBUTED.code
                    } else {
                        DeviceDailyCounterStatus.REDEEMED.code
                    }
            ))
        }
    }

}
