/*
 * Holds a mutable list of SoundSetting entries, empty when created.
 */
package vn.pridenia.objects

import nv.soundcontrolbluetooth.objects.SoundSetting

class ListSoundSetting {
    var list = arrayListOf<SoundSetting>()
}
