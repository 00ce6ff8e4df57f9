/*
 * Wraps one read-only Boolean, copied from the constructor argument in init.
 */
package vn.pridenia.objects

class ConnectBle(mIsConnect: Boolean) {
    val isConnect: Boolean

    init {
        isConnect = mIsConnect
    }
}
