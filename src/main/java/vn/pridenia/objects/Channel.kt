/*
 * Holds three read-only nullable strings, each starting as null.
 */
package vn.pridenia.objects

class Channel {
    val channelName: String? = null
    val appID: String? = null
    val channelToken: String? = null
}
