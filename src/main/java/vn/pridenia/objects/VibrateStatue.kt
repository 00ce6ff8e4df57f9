/*
 * Carries one mutable Boolean allow flag, given at construction.
 */
package vn.pridenia.objects

class VibrateStatue(mAllow: Boolean) {
    var allow = mAllow
}
