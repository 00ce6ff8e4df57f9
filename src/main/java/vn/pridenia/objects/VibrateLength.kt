/*
 * Carries one mutable length, kept as a string, set at construction.
 */
package vn.pridenia.objects

class VibrateLength {
    var length : String

    constructor(mLength : String){
        length = mLength
    }
}
