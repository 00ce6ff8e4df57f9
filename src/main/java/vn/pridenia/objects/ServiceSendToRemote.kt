/*
 * Carries one mutable string key, set from the constructor argument.
 */
package vn.pridenia.objects

class ServiceSendToRemote {
    var key: String

    constructor(mKey: String) {
        key = mKey
    }
}
