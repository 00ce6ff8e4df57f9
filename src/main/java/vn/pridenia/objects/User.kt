/*
 * Holds a public user name plus three private nullable fields, all null.
 */
package vn.pridenia.objects

class User {
    val userName: String? = null
    private val token: String? = null
    private val _id: String? = null
    private val status: Int? = null
}
