package pl.velvenix.wfppit.domain.interactors.updatesimcards

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SimCardUpdatesRepository
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.SimCardUpdate
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import usersession.currentUser
import java.net.UnknownHostException
import java.util.Date

class UpdateSimCards(
    private val simCardUpdatesRepository: SimCardUpdatesRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val validatePhoneNumber: PhoneNumberUtilHolder,
    private val validateDuplicatePhoneNumber: ValidateDuplicatePhoneNumber,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val workManager: WorkManager,
    private val coroutinesScopes: CoroutinesScopes) {

  private val logger = LoggerFactory.getLogger(UpdateSimCards::class.java)

  private var forceSync = false

  suspend operator fun invoke(serialNumber: String, phoneNumber: String) {
    // Captured per call because the background coroutine reads it only after the response
    // arrives, not when the send is launched.
    val forceSync = setForceSyncWorker.scheduleForceSyncIfNeeded()

    // Worked example: "  48123 " becomes "+48123". A number that already starts with '+' is left
    // as is.
    var formattedPhoneNumber = phoneNumber.trim()
    if (!formattedPhoneNumber.startsWith("+")) {
      formattedPhoneNumber = "+${formattedPhoneNumber}"
    }

    val phoneNumberUtil = validatePhoneNumber.phoneNumberUtil

    // libphonenumber parses the number with no default region, so it must carry its country code
    // after the '+' (NumberParseException otherwise); a number whose type is UNKNOWN for its
    // region is rejected even when its length is valid.
    val numberProto = phoneNumberUtil.parse(formattedPhoneNumber, null)
    require(phoneNumberUtil.isValidNumber(numberProto)) {
      "Phone number is not valid!"
    }

              // A signed-in user is required. The exception is thrown before anything is stored.
              val userId = sessionReader.currentUser()?.id ?: throw Exception("User ID cannot be empty!")
              val simCardUpdate = SimCardUpdate(
                id = null,
                userId = userId,
                serialNumber = serialNumber,
                phoneNumber = formattedPhoneNumber,
                timestamp = Date())

              // An UnknownHostException anywhere in this block stores the update locally, skips
              // the duplicate check and returns normally. Any other exception is logged and
              // rethrown, including the duplicate-number UseCaseException.
              try {
                val idToken = sessionReader.idToken
                val isDuplicatePhone = validateDuplicatePhoneNumber(formattedPhoneNumber, idToken)
                if (isDuplicatePhone) {
                  throw UseCaseException(R.string.duplicate_phone_number_error, null)
                }
                // The stored result, not simCardUpdate, is what gets sent.
                val storedUpdate = simCardUpdatesRepository.add(simCardUpdate)

                // Send the stored update in the background.
                coroutinesScopes.getScope()
                  .launch {
                    // The caller has already returned by now, so failures here are only logged.
                    try {
                      val response = paymentInstrumentsRepository.updateSimCards(listOf(storedUpdate))
                      // Only on a successful response is the update taken off the pending ones and forceSync
                      // acted on.
                      if (response.isSuccessful) {
                        simCardUpdatesRepository.delete(listOf(storedUpdate))
                        if (forceSync) {
                          workManager.cancelAllWorkByTag("work_manager_force_sync_tag")
                        }
                      }
                    } catch (e: Exception) {
                      logger.error("SIM card update request failed", e)
                    }
                  }
              } catch (e: Exception) {
                when (e) {
                  is UnknownHostException -> {
                    simCardUpdatesRepository.add(simCardUpdate)
                  }
                  else -> {
                    logger.error("SIM card update request failed")
                    throw e
                  }
                }
              }
  }
}
