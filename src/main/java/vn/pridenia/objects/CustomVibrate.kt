/*
 * Serializable vibration count plus signal list, read from intents and saved as JSON.
 */
package vn.pridenia.objects

import java.io.Serializable

class CustomVibrate : Serializable {
    var countVibrate = 0
    var countSignal = arrayListOf<Int>()
}
