/*
 * Carries one mutable integer mode, given at construction.
 */
package vn.pridenia.objects

class VibrateModeEvent(mMode: Int) {
    var mode = mMode
}
