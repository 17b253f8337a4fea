package pl.velvenix.wfppit.domain.interactors.disbursement

import java.security.MessageDigest
import java.util.UUID

class Sha1UuidGenerator : StringTransformer {
    // Name-based UUID built from the lowercase hex form of the input's SHA-1 digest
    override fun transform(input: String): String {
        val digest = MessageDigest.getInstance("SHA-1")
        val hashedBytes = digest.digest(input.toByteArray())
        val hashedString = hashedBytes.fold(StringBuilder()) { sb, b -> sb.append("%02x".format(b)) }.toString()
        // The UUID comes from the 40 hex characters, not the raw digest bytes; changing this
        // changes every UUID.
        val bytes = hashedString.toByteArray()
        return UUID.nameUUIDFromBytes(bytes).toString()
    }
}
