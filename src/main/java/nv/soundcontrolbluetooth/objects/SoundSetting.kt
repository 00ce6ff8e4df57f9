/*
 * Serializable data holder for one named preset: nine integer levels and two boolean flags, all
 * mutable with defaults.
 */
package nv.soundcontrolbluetooth.objects

import java.io.Serializable

class SoundSetting: Serializable {
    var name: String = ""
    var hz60 = 0
    var hz230 = 0
    var hz910 = 0
    var hz3600 = 0
    var hz14000 = 0

    var loaSieuTram = 0
    var amThanhVom = 0
    var amCaiSan = 0
    var amVang = 0

    var caiDatSan = false
    var isSelect = false
}
