/*
 * Carries an integer mode; FormCustomActivity posts it with 1 after saving.
 */
package vn.pridenia.objects

class VibrateModeUpdateEvent(mMode: Int) {
    var mode = mMode
}
