/*
 * Holds a mutable count and colour string; colour defaults to #4C4C4C.
 */
package vn.pridenia.objects

class CountVibrate {
    var count : Int
    var color : String

    constructor(mCount : Int, mColor : String = "#4C4C4C"){
        count = mCount
        color = mColor
    }
}
