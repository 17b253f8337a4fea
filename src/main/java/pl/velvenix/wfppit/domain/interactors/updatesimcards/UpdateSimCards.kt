package pl.velvenix.wfppit.domain.interactors.updatesimcards

import androidx.work.WorkManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import concurrency.CoroutinesScopes
import extensions.currentUser
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SimCardUpdatesRepository
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.SimCardUpdate
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import java.net.UnknownHostException
import java.util.Date
import java.util.logging.Level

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
    // Kept on the instance because the background coroutine reads it only after the response
    // arrives, not when the send is launched.
    forceSync = setForceSyncWorker.scheduleForceSyncIfNeeded()

    // Worked example: "  48123 " becomes "+48123". A number that already starts with '+' is left
    // as is.
    var formattedPhoneNumber = phoneNumber.trim()
    if (!formattedPhoneNumber.startsWith("+")) {
      formattedPhoneNumber = "+${formattedPhoneNumber}"
    }

    val phoneNumberUtil = validatePhoneNumber.phoneNumberUtil

    val numberProto = Phonenumber.PhoneNumber()
    // The 250-character cap applies after trimming and adding '+', and before any scanning.
    if (formattedPhoneNumber.length > 250) {
      throw NumberParseException(
        NumberParseException.ErrorType.TOO_LONG,
        "The string supplied was too long to parse.")
    } else {
      val nationalNumber = StringBuilder()
      val indexOfPhoneContext = formattedPhoneNumber.indexOf(";phone-context=")
      var extension = ""

      if (indexOfPhoneContext >= 0) {
        val phoneContextStart = indexOfPhoneContext + ";phone-context=".length
        // The context is used only if it starts with '+' and has at least two characters.
        // Otherwise it is dropped, but the text before it is still kept.
        if (phoneContextStart < formattedPhoneNumber.length - 1 && formattedPhoneNumber[phoneContextStart] == '+') {
          val phoneContextEnd = formattedPhoneNumber.indexOf(';', phoneContextStart)
          // With no later ';', the context runs to the end of the string.
          if (phoneContextEnd > 0) {
            nationalNumber.append(formattedPhoneNumber.substring(phoneContextStart, phoneContextEnd))
          } else {
            nationalNumber.append(formattedPhoneNumber.substring(phoneContextStart))
          }
        }

        val indexOfTel = formattedPhoneNumber.indexOf("tel:")
        nationalNumber.append(formattedPhoneNumber.substring(
          if (indexOfTel >= 0) indexOfTel + 4 else 0,
          indexOfPhoneContext))
      } else {
        val startsAsNationalNumberMatcher = PhoneNumberUtil.r.matcher(formattedPhoneNumber)
        var numberToParse: CharSequence
        if (startsAsNationalNumberMatcher.find()) {
          numberToParse = formattedPhoneNumber.subSequence(
            startsAsNationalNumberMatcher.start(),
            formattedPhoneNumber.length)
          val trailingMatcher = PhoneNumberUtil.t.matcher(numberToParse)
          if (trailingMatcher.find()) {
            numberToParse = numberToParse.subSequence(0, trailingMatcher.start())
          }

          val tailMatcher = PhoneNumberUtil.s.matcher(numberToParse)
          if (tailMatcher.find()) {
            numberToParse = numberToParse.subSequence(0, tailMatcher.start())
          }
        } else {
          numberToParse = ""
        }
        nationalNumber.append(numberToParse)
      }

      val indexOfIsdn = nationalNumber.indexOf(";isub=")
      // The check is "> 0", so a ";isub=" at position 0 is left in place.
      if (indexOfIsdn > 0) {
        nationalNumber.delete(indexOfIsdn, nationalNumber.length)
      }

      if (nationalNumber.length < 2 || !PhoneNumberUtil.w.matcher(nationalNumber).matches()) {
        throw NumberParseException(
          NumberParseException.ErrorType.NOT_A_NUMBER,
          "The string supplied did not seem to be a phone number.")
      } else {
        if (nationalNumber.length == 0 || !PhoneNumberUtil.p.matcher(nationalNumber).lookingAt()) {
          throw NumberParseException(
            NumberParseException.ErrorType.INVALID_COUNTRY_CODE,
            "Missing or invalid default region.")
        }

        val extensionMatcher = PhoneNumberUtil.v.matcher(nationalNumber)
        if (extensionMatcher.find()) {
          val potentialNationalNumber = nationalNumber.substring(0, extensionMatcher.start())
          // The extension is split off only if what remains is still at least 2 characters and
          // matches w. The first non-null group wins.
          if (potentialNationalNumber.length >= 2 && PhoneNumberUtil.w.matcher(potentialNationalNumber).matches()) {
            val groupCount = extensionMatcher.groupCount()

            for (group in 1..groupCount) {
              if (extensionMatcher.group(group) != null) {
                extension = extensionMatcher.group(group)
                nationalNumber.delete(extensionMatcher.start(), nationalNumber.length)
                break
              }
            }
          }
        }

        if (extension.length > 0) {
          numberProto.f(extension)
        }

        var metadata = phoneNumberUtil.c(null)
        var normalizedNationalNumber = StringBuilder()
        val countryCode = try {
          phoneNumberUtil.i(nationalNumber, metadata, normalizedNationalNumber, numberProto)
        } catch (e: NumberParseException) {
          // Retry with the digits after a leading plus sign.
          val plusMatcher = PhoneNumberUtil.p.matcher(nationalNumber)
          // The retry happens only for INVALID_COUNTRY_CODE when the number starts with a p match.
          // Every other error is rethrown with the same type and message.
          if (e.a() != NumberParseException.ErrorType.INVALID_COUNTRY_CODE || !plusMatcher.lookingAt()) {
            throw NumberParseException(e.a(), e.message)
          }
          val countryCodeAfterPlus = phoneNumberUtil.i(
            nationalNumber.substring(plusMatcher.end()), metadata, normalizedNationalNumber, numberProto)
          // A zero country code after the plus sign counts as a failure, not as "no country code".
          if (countryCodeAfterPlus == 0) {
            throw NumberParseException(
              NumberParseException.ErrorType.INVALID_COUNTRY_CODE,
              "Could not interpret numbers after plus-sign.")
          }
          countryCodeAfterPlus
        }

        val countryCodeToRegionCodes = phoneNumberUtil.b
        if (countryCode != 0) {
          val regionCodes = countryCodeToRegionCodes[countryCode]
          // "ZZ" is used when the country code has no known regions.
          val regionCode = if (regionCodes == null) "ZZ" else regionCodes[0]
          if (!regionCode.equals(null)) {
            metadata = phoneNumberUtil.d(countryCode, regionCode)
          }
        } else {
          PhoneNumberUtil.k(nationalNumber)
          normalizedNationalNumber.append(nationalNumber)
        }

        if (normalizedNationalNumber.length < 2) {
          throw NumberParseException(
            NumberParseException.ErrorType.TOO_SHORT_NSN,
            "The string supplied is too short to be a phone number.")
        } else {
          val valType = PhoneNumberUtil.PhoneNumberType.UNKNOWN
          if (metadata != null) {
            val carrierCode = StringBuilder()
            val potentialNationalNumber = StringBuilder(normalizedNationalNumber)
            phoneNumberUtil.j(potentialNationalNumber, metadata, carrierCode)
            val validationResult = PhoneNumberUtil.m(potentialNationalNumber, metadata, valType)
            // The shortened number is kept only if m returns none of these three results.
            // Otherwise the number from before j stays.
            if (validationResult != PhoneNumberUtil.ValidationResult.TOO_SHORT
              && validationResult != PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY
              && validationResult != PhoneNumberUtil.ValidationResult.INVALID_LENGTH) {
              normalizedNationalNumber = potentialNationalNumber
            }
          }

          val numberLength = normalizedNationalNumber.length
          if (numberLength < 2) {
            throw NumberParseException(
              NumberParseException.ErrorType.TOO_SHORT_NSN,
              "The string supplied is too short to be a phone number.")
          } else if (numberLength > 17) {
            throw NumberParseException(
              NumberParseException.ErrorType.TOO_LONG,
              "The string supplied is too long to be a phone number.")
          } else {
            if (normalizedNationalNumber.length > 1 && normalizedNationalNumber[0] == '0') {
              numberProto.g()
              var leadingZeros = 1

              // The loop stops one short of the end, so at least one digit is never counted.
              // "0012" gives 2 and "000" gives 2.
              while (leadingZeros < normalizedNationalNumber.length - 1 && normalizedNationalNumber[leadingZeros] == '0') {
                leadingZeros++
              }

              // A single leading zero is recorded only through numberProto.g(). A count is passed
              // on only when there are two or more.
              if (leadingZeros != 1) {
                numberProto.i(leadingZeros)
              }
            }

            numberProto.h(normalizedNationalNumber.toString().toLong())
            val numberCountryCode = numberProto.a()
            val potentialRegions = countryCodeToRegionCodes[numberCountryCode]
            val regionCode: String?
            regionCode = when {
              potentialRegions == null -> {
                PhoneNumberUtil.h.log(Level.INFO, "Missing/invalid country_code (${numberCountryCode})")
                null
              }
              potentialRegions.size == 1 -> potentialRegions[0]
              else -> {
                val nationalSignificantNumber = PhoneNumberUtil.e(numberProto)
                var matchingRegion: String? = null
                val regionIterator = potentialRegions.iterator()

                while (regionIterator.hasNext()) {
                  val region = regionIterator.next()
                  val numberMetadata = phoneNumberUtil.c(region)
                  val matches = if (numberMetadata.r()) {
                    phoneNumberUtil.e.a(numberMetadata.e()).matcher(nationalSignificantNumber).lookingAt()
                  } else {
                    phoneNumberUtil.g(nationalSignificantNumber, numberMetadata) != valType
                  }
                  if (matches) {
                    matchingRegion = region
                    break
                  }
                }

                matchingRegion
              }
            }

            val regionCountryCode = numberProto.a()
            val regionMetadata = phoneNumberUtil.d(regionCountryCode, regionCode)
            if (regionMetadata == null) {
              throw IllegalArgumentException("Phone number is not valid!")
            } else {
              // For "001" the check that the country code matches the region is skipped.
              if ("001" != regionCode) {
                val expectedRegionMetadata = phoneNumberUtil.c(regionCode)
                  ?: throw IllegalArgumentException("Invalid region code: ${regionCode}")
                require(regionCountryCode == expectedRegionMetadata.a()) {
                  "Phone number is not valid!"
                }
              }

              val nationalSignificantNumber = PhoneNumberUtil.e(numberProto)
              val numberType = phoneNumberUtil.g(nationalSignificantNumber, regionMetadata)
              // A number whose type is UNKNOWN is rejected even when its length is valid.
              require(numberType != valType) {
                "Phone number is not valid!"
              }

              // A signed-in user is required. The exception is thrown before anything is stored.
              val userId = sessionReader.currentUser()?.id ?: throw Exception("User ID cannot be empty!")
              val simCardUpdate = SimCardUpdate(
                id = null,
                userId = userId,
                serialNumber = serialNumber,
                phoneNumber = formattedPhoneNumber,
                updateDate = Date())

              // An UnknownHostException anywhere in this block stores the update locally, skips
              // the duplicate check and returns normally. Any other exception is logged and
              // rethrown, including the duplicate-number UseCaseException.
              try {
                val idToken = sessionReader.getIdToken()
                val isDuplicatePhone = validateDuplicatePhoneNumber(formattedPhoneNumber, idToken)
                if (isDuplicatePhone) {
                  throw UseCaseException(R.string.duplicate_phone_number_error, null)
                }
                // The stored result, not simCardUpdate, is what gets sent.
                val storedUpdate = simCardUpdatesRepository.add(simCardUpdate)

                // Send the stored update in the background.
                coroutinesScopes.backgroundScope()
                  .launch {
                    // The caller has already returned by now, so failures here are only logged.
                    try {
                      val response = paymentInstrumentsRepository.updateSimCards(listOf(storedUpdate))
                      // Only when response.a.c() holds is the update added again and forceSync
                      // acted on.
                      if (response.a.c()) {
                        simCardUpdatesRepository.addAll(listOf(storedUpdate))
                        if (forceSync) {
                          workManager.a("work_manager_force_sync_tag")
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
        }
      }
    }
  }
}
