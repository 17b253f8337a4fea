package streams

import okio.ByteString.Companion.encodeUtf8

/**
 * Alphabets of the standard and the URL-safe Base64 encodings.
 */
object Base64 {

    val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().l()
    /**
     * Differs from the standard alphabet only in its last two symbols.
     */
    val BASE64_URL_SAFE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().l()
}
