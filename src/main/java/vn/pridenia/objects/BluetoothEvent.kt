/*
 * Holds one mutable string key, set from the constructor argument.
 */
package vn.pridenia.objects

class BluetoothEvent(mkey : String) {
    var key = mkey
}
