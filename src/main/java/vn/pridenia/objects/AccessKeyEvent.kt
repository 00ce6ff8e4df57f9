package vn.pridenia.objects

/**
 * The key code of a volume key that AccessibilityKeyDetector saw pressed.
 */
class AccessKeyEvent(mKeyCode: Int) {
    var keyCode = mKeyCode
}
