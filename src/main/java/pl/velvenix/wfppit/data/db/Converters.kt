/*
 * Converts Room column values in both directions, each pair mirroring the other. A null Date maps
 * to a null Long and back, and the JSON pairs use kotlinx.serialization's default Json.
 */
package pl.velvenix.wfppit.data.db

import java.util.Date
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * PITDatabase's type converters: dates as epoch milliseconds, and the list columns (a beneficiary's
 * personal documents, a disbursement's allowances) as JSON text.
 */
class Converters {
    fun fromPersonalDocuments(documents: List<PersonalDocument>): String = Json.encodeToString(documents)

    fun toPersonalDocuments(value: String): List<PersonalDocument> = Json.decodeFromString(value)

    companion object {
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        // A null list is stored as [], the same text as an empty one.
        @JvmStatic
        fun fromAllowances(allowances: List<DisbursementAllowance>?): String = Json.encodeToString(allowances ?: emptyList())

        // Null or empty text reads back as an empty list; any other text must be valid JSON, or
        // decoding throws.
        @JvmStatic
        fun toAllowances(value: String?): List<DisbursementAllowance> =
            if (value.isNullOrEmpty()) emptyList() else Json.decodeFromString(value)
    }
}
