/*
 * Wraps a numeric key code in an inline value class and exposes ten named key constants. The
 * companion's init block runs once, when the companion is first used, calling nativeKeyCode for
 * single codes and nativeKeyCodes for groups of five in the written order. Only ten results are
 * kept and the rest are discarded, so those calls matter only through whatever they do themselves.
 * Each constant is a KeyCode built from the Long that nativeKeyCode returns for its code.
 */
package keys

import common.ActivityContextFactory

/**
 * The Long is usually stored unboxed, and equality compares codes, so two KeyCode values with the
 * same code are equal.
 */
@JvmInline
value class KeyCode(val code: Long) {

  /**
   * Prints only the number, such as 'Key code: 42' for code 42.
   */
  override fun toString(): String = "Key code: $code"

  companion object {

    /**
     * Declared without initializers, so Kotlin requires each of these to be assigned exactly once
     * in init.
     */
    val KEY_BACK: KeyCode

    val KEY_DPAD_UP: KeyCode
    val KEY_DPAD_DOWN: KeyCode
    val KEY_DPAD_LEFT: KeyCode
    val KEY_DPAD_RIGHT: KeyCode
    val KEY_DPAD_CENTER: KeyCode

    val KEY_TAB: KeyCode
    val KEY_ENTER: KeyCode
    val KEY_ESCAPE: KeyCode
    val KEY_NUMPAD_ENTER: KeyCode

    // Keys are created in native key code order; only some of them are kept as properties.
    init {
      // The results of these calls are discarded; only their side effects, if any, remain.
      ActivityContextFactory.nativeKeyCode(0)
      ActivityContextFactory.nativeKeyCode(1)
      ActivityContextFactory.nativeKeyCode(2)
      ActivityContextFactory.nativeKeyCode(3)
      KEY_BACK = KeyCode(ActivityContextFactory.nativeKeyCode(4))
      // nativeKeyCodes takes five codes per call and its result is unused; the groups are not
      // sorted, as 280 to 283 come before 5 here.
      StringBuilderFactory.nativeKeyCodes(259, 260, 261, 262, 263)
      StringBuilderFactory.nativeKeyCodes(280, 281, 282, 283, 5)
      ActivityContextFactory.nativeKeyCode(6)
      // Consecutive codes 19 to 23 become the five DPAD constants in that order.
      KEY_DPAD_UP = KeyCode(ActivityContextFactory.nativeKeyCode(19))
      KEY_DPAD_DOWN = KeyCode(ActivityContextFactory.nativeKeyCode(20))
      KEY_DPAD_LEFT = KeyCode(ActivityContextFactory.nativeKeyCode(21))
      KEY_DPAD_RIGHT = KeyCode(ActivityContextFactory.nativeKeyCode(22))
      KEY_DPAD_CENTER = KeyCode(ActivityContextFactory.nativeKeyCode(23))
      StringBuilderFactory.nativeKeyCodes(268, 269, 270, 271, 24)
      StringBuilderFactory.nativeKeyCodes(25, 26, 27, 28, 7)
      StringBuilderFactory.nativeKeyCodes(8, 9, 10, 11, 12)
      StringBuilderFactory.nativeKeyCodes(13, 14, 15, 16, 81)
      StringBuilderFactory.nativeKeyCodes(69, 17, 70, 18, 29)
      StringBuilderFactory.nativeKeyCodes(30, 31, 32, 33, 34)
      StringBuilderFactory.nativeKeyCodes(35, 36, 37, 38, 39)
      StringBuilderFactory.nativeKeyCodes(40, 41, 42, 43, 44)
      StringBuilderFactory.nativeKeyCodes(45, 46, 47, 48, 49)
      StringBuilderFactory.nativeKeyCodes(50, 51, 52, 53, 54)
      StringBuilderFactory.nativeKeyCodes(55, 56, 57, 58, 59)
      ActivityContextFactory.nativeKeyCode(60)
      // KEY_TAB and KEY_ENTER come from codes 61 and 66, between discarded single calls.
      KEY_TAB = KeyCode(ActivityContextFactory.nativeKeyCode(61))
      ActivityContextFactory.nativeKeyCode(62)
      ActivityContextFactory.nativeKeyCode(63)
      ActivityContextFactory.nativeKeyCode(64)
      ActivityContextFactory.nativeKeyCode(65)
      KEY_ENTER = KeyCode(ActivityContextFactory.nativeKeyCode(66))
      ActivityContextFactory.nativeKeyCode(67)
      // 112 is requested before 111, and only the result for 111 is kept, as KEY_ESCAPE.
      ActivityContextFactory.nativeKeyCode(112)
      KEY_ESCAPE = KeyCode(ActivityContextFactory.nativeKeyCode(111))
      StringBuilderFactory.nativeKeyCodes(113, 114, 115, 116, 117)
      StringBuilderFactory.nativeKeyCodes(118, 119, 120, 121, 122)
      StringBuilderFactory.nativeKeyCodes(123, 124, 277, 278, 279)
      StringBuilderFactory.nativeKeyCodes(68, 71, 72, 76, 73)
      StringBuilderFactory.nativeKeyCodes(74, 75, 77, 78, 79)
      StringBuilderFactory.nativeKeyCodes(80, 82, 83, 84, 92)
      StringBuilderFactory.nativeKeyCodes(93, 94, 95, 96, 97)
      StringBuilderFactory.nativeKeyCodes(98, 99, 100, 101, 102)
      StringBuilderFactory.nativeKeyCodes(103, 104, 105, 106, 107)
      StringBuilderFactory.nativeKeyCodes(108, 109, 110, 188, 189)
      StringBuilderFactory.nativeKeyCodes(190, 191, 192, 193, 194)
      StringBuilderFactory.nativeKeyCodes(195, 196, 197, 198, 199)
      StringBuilderFactory.nativeKeyCodes(200, 201, 202, 203, 125)
      StringBuilderFactory.nativeKeyCodes(131, 132, 133, 134, 135)
      StringBuilderFactory.nativeKeyCodes(136, 137, 138, 139, 140)
      StringBuilderFactory.nativeKeyCodes(141, 142, 143, 144, 145)
      StringBuilderFactory.nativeKeyCodes(146, 147, 148, 149, 150)
      StringBuilderFactory.nativeKeyCodes(151, 152, 153, 154, 155)
      ActivityContextFactory.nativeKeyCode(156)
      ActivityContextFactory.nativeKeyCode(157)
      ActivityContextFactory.nativeKeyCode(158)
      ActivityContextFactory.nativeKeyCode(159)
      // KEY_NUMPAD_ENTER takes code 160, after four discarded single calls for 156 to 159.
      KEY_NUMPAD_ENTER = KeyCode(ActivityContextFactory.nativeKeyCode(160))
      StringBuilderFactory.nativeKeyCodes(161, 162, 163, 126, 127)
      StringBuilderFactory.nativeKeyCodes(85, 86, 130, 87, 88)
      StringBuilderFactory.nativeKeyCodes(89, 90, 128, 222, 129)
      StringBuilderFactory.nativeKeyCodes(226, 272, 273, 274, 275)
      StringBuilderFactory.nativeKeyCodes(91, 164, 165, 166, 167)
      StringBuilderFactory.nativeKeyCodes(168, 169, 170, 171, 172)
      StringBuilderFactory.nativeKeyCodes(173, 174, 175, 176, 177)
      StringBuilderFactory.nativeKeyCodes(178, 179, 180, 181, 182)
      StringBuilderFactory.nativeKeyCodes(183, 184, 185, 186, 187)
      StringBuilderFactory.nativeKeyCodes(204, 205, 206, 207, 208)
      StringBuilderFactory.nativeKeyCodes(209, 210, 211, 212, 213)
      StringBuilderFactory.nativeKeyCodes(214, 215, 216, 217, 218)
      StringBuilderFactory.nativeKeyCodes(219, 220, 221, 223, 224)
      StringBuilderFactory.nativeKeyCodes(276, 225, 229, 230, 231)
      StringBuilderFactory.nativeKeyCodes(232, 233, 234, 235, 236)
      StringBuilderFactory.nativeKeyCodes(237, 238, 239, 240, 241)
      StringBuilderFactory.nativeKeyCodes(242, 243, 244, 245, 246)
      StringBuilderFactory.nativeKeyCodes(247, 248, 249, 250, 251)
      StringBuilderFactory.nativeKeyCodes(252, 253, 254, 255, 256)
      StringBuilderFactory.nativeKeyCodes(257, 258, 264, 265, 266)
      StringBuilderFactory.nativeKeyCodes(267, 284, 285, 286, 287)
      // This is the last request, and none of the calls after KEY_NUMPAD_ENTER keep a result.
      ActivityContextFactory.nativeKeyCode(288)
    }
  }
}
