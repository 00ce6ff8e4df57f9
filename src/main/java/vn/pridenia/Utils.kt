/*
 * Holds app-wide helpers in a companion object: a single Retrofit client, built when Utils is
 * first used, with a Gson converter that also serializes nulls, and a readable device name that
 * Login sends with each login.
 */
package vn.pridenia

import android.os.Build
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Utils {
    companion object {

        // The server's address; the JVM system property pridenia.baseUrl points it elsewhere.
        val BASE_URL: String = System.getProperty("pridenia.baseUrl") ?: "http://203.0.113.10"

        // The REST client that Login and MainActivity share, on port 3000 of BASE_URL.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL + ":3000")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create()
                )
            )
            .build()

        /**
         * For example, manufacturer "acme" with model "acme X1" gives "Acme X1", and with model
         * "Z2" it gives "Acme Z2".
         */
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive, so a model that repeats the manufacturer in different
            // case gets the manufacturer prefixed again.
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

        /**
         * Changes only the first character, so "x1" becomes "X1"; a null or empty input returns
         * "".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) return ""
            var result = str
            val first = str[0]
            if (!Character.isUpperCase(first)) {
                result = Character.toUpperCase(first) + str.substring(1)
            }
            return result
        }
    }
}
