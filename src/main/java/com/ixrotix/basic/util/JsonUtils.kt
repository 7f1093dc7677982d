/*
 * Provides a single shared Gson instance that pretty-prints its output and gives java.util.Date
 * special handling. Dates, and subclasses of Date, are written as epoch milliseconds. When read, a
 * date is accepted in several formats, tried in a fixed order by DateDeserializer. fromJson and
 * toJson simply delegate to the shared instance, so every caller gets the same date rules.
 */
package com.ixrotix.basic.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object JsonUtils {

    /**
     * Built once, when the object is first used. getDefaultGson builds a new, separate instance on
     * each call.
     */
    val gson = getDefaultGson()

    fun getDefaultGson(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(Date::class.java, DateDeserializer())
        // Written as a JSON number holding epoch milliseconds, not as a date string.
        builder.registerTypeHierarchyAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
            JsonPrimitive(src.time)
        })
        builder.setPrettyPrinting()
        return builder.create()
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T =
            gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T =
            gson.fromJson(json, type)

    fun toJson(obj: Any?): String = gson.toJson(obj)


    class DateDeserializer : JsonDeserializer<Date> {

        // Parsed with Locale.US so that parsing does not depend on the device language.
        private val dateFormats = arrayOf("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss")

        // Tries each pattern, then ISO 8601, then reads the value as epoch milliseconds. Text that
        // none of these can read, and that is not a number, becomes Date(0) instead of an error.
        override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Date {
            for (format in dateFormats) {
                try {
                    return SimpleDateFormat(format, Locale.US).parse(json.asString)
                } catch (ignore: ParseException) {
                    // ignore here
                }
            }
            try {
                return ISO8601Utils.parse(json.asString, ParsePosition(0))
            } catch (ignore: ParseException) {
                // ignore here
            }
            val timestamp = try {
                json.asJsonPrimitive.asLong
            } catch (ignore: NumberFormatException) {
                0L
            }
            return Date(timestamp)
        }
    }
}
