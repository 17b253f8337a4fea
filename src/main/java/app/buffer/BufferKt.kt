package app.buffer

import bb.BufferSource
import bb.Options
import bb.Segment

/** Lowercase hexadecimal digits as UTF-8 bytes. */
@JvmField
internal val hexDigits: ByteArray = "0123456789abcdef".toByteArray()

/**
 * newline is the index of the newline byte. A CR just before it is dropped too: for "ab\r\n",
 * newline 3 reads 2 bytes and skips 2. The newline > 0 check avoids reading index -1.
 */
inline internal fun readUtf8Line(source: BufferSource, newline: Long) = if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {

    val result = source.readString(newline - 1, Charsets.UTF_8);
    source.skip(2);
    result
  } else {
    val result = source.readString(newline, Charsets.UTF_8);
    source.skip(1);
    result
  }

internal fun select(source: BufferSource, options: Options, selectTruncated: Boolean): Int {
  // An empty buffer returns -2 when truncation is selected, otherwise -1 for no match.
  val head = source.head ?: return if (selectTruncated) -2 else -1

  var s: Segment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie
  var trieIndex = 0

  var prefixIndex = -1

  scanTrie@ while (true) {
    // A node starts with a count and a prefix value. A negative count scans that many bytes; a
    // non-negative one selects among that many.
    val trieChar = trie[trieIndex++]

    // Remember the longest prefix matched so far.
    val top = trie[trieIndex++]
    if (top != -1) {
      prefixIndex = top
    }

    if (s == null) break

    var nextStep = 0
    var nextPos = 0
    if (trieChar < 0) {
      // Scan: the next -trieChar bytes must all match the trie in order.
      val trieLimit = trieIndex + -trieChar
      while (true) {
        nextPos = pos + 1
        // The mask gives 0..255 so bytes compare with the trie ints.
        val byte = data[pos].toInt() and 0xff
        val nextIndex = trieIndex + 1
        if (byte != trie[trieIndex]) {
          return prefixIndex  // No match: return the longest prefix found.
        }
        val scanComplete = nextIndex == trieLimit
        if (nextPos == limit) {
          // Segments form a ring, so coming back to head means the data has run out.
          s = s!!.next!!
          nextPos = s.pos
          limit = s.limit
          data = s.data
          if (s === head) {
            // Out of data before the scan was complete.
            if (!scanComplete) break@scanTrie
            s = null
          }
        }
        if (scanComplete) {
          nextStep = trie[nextIndex]
          break
        }
        pos = nextPos
        trieIndex = nextIndex
      }
    } else {
      // Select: pick the entry whose byte matches the next byte.
      nextPos = pos + 1
      val byte = data[pos].toInt() and 0xff
      val selectLimit = trieIndex + trieChar
      while (true) {
        if (trieIndex == selectLimit) {
          return prefixIndex  // No match: return the longest prefix found.
        }
        if (byte == trie[trieIndex]) {
          nextStep = trie[trieIndex + trieChar]
          if (nextPos == limit) {
            s = s!!.next!!
            nextPos = s.pos
            limit = s.limit
            data = s.data
            if (s === head) {
              s = null
            }
          }
          break
        }
        trieIndex++
      }
    }

    // A negative step is the negated index of the next node.
    if (nextStep >= 0) return nextStep  // Fast-path: value.

    // Continue into the next layer of the trie.
    trieIndex = -nextStep
    pos = nextPos
  }

  // Data ran out mid-match, so -2 signals that more input could still match.
  return if (selectTruncated) -2 else prefixIndex
}
