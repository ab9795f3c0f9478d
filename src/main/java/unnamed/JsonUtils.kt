package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Lenient readers for the forum's JSON. A JSON null reads as missing; ids and other strings may
 * arrive as numbers ("id": 12 reads as "12"); integers may arrive as integral numbers or numeric
 * strings. Arrays yield only their object elements.
 */
object JsonUtils {
    /** The value of [key] as text: strings as they are, integral numbers without ".0"; null when missing. */
    @JvmStatic
    fun getString(json: JSONObject?, key: String): String? = when (val value = json?.opt(key)) {
        null, JSONObject.NULL -> null
        is String -> value
        is Number -> if (value.toDouble() == value.toLong().toDouble()) value.toLong().toString() else value.toString()
        is Boolean -> value.toString()
        else -> null
    }

    /** Like [getString], with "" for a missing value. */
    @JvmStatic
    fun optString(json: JSONObject?, key: String): String = getString(json, key).orEmpty()

    @JvmStatic
    fun optionalString(json: JSONObject?, key: String): String? = getString(json, key)

    /** An integral number, or a string holding one; null otherwise (1.5 and "x" are null). */
    @JvmStatic
    fun getInteger(json: JSONObject?, key: String): Int? = when (val value = json?.opt(key)) {
        is Number -> value.toDouble().let { d -> d.toInt().takeIf { it.toDouble() == d } }
        is String -> value.trim().toIntOrNull()
        else -> null
    }

    @JvmStatic
    fun getInt(json: JSONObject?, key: String): Int? = getInteger(json, key)

    @JvmStatic
    fun getIntOrNull(json: JSONObject?, key: String): Int? = getInteger(json, key)

    @JvmStatic
    fun getNumberInt(json: JSONObject?, key: String): Int? = getInteger(json, key)

    @JvmStatic
    fun optInteger(json: JSONObject?, key: String): Int? = getInteger(json, key)

    @JvmStatic
    fun optionalValue(json: JSONObject?, key: String): Int? = getInteger(json, key)

    /** The "id" as text, "" when missing. */
    @JvmStatic
    fun getId(json: JSONObject?): String = optString(json, "id")

    @JvmStatic
    fun id(json: JSONObject?): String = getId(json)

    /** The object elements of [array] in order; other elements are skipped, a null array is empty. */
    @JvmStatic
    fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    @JvmStatic
    fun toObjectList(array: JSONArray?): List<JSONObject> = objects(array)

    @JvmStatic
    fun asIterable(array: JSONArray?): Iterable<JSONObject> = objects(array)

    @JvmStatic
    fun toIterable(array: JSONArray?): Iterable<JSONObject> = objects(array)

    /** Pairs to a map; a later pair with the same key wins. */
    @JvmStatic
    fun toStringMap(pairs: Iterable<Pair<String?, String?>>): Map<String?, String?> = pairs.toMap()
}

typealias JsonFields = JsonUtils

fun JSONArray?.objects(): List<JSONObject> = JsonUtils.objects(this)
fun JSONArray?.jsonObjects(): List<JSONObject> = JsonUtils.objects(this)
fun JSONArray?.asObjects(): List<JSONObject> = JsonUtils.objects(this)
fun JSONArray?.toJsonObjects(): List<JSONObject> = JsonUtils.objects(this)

fun JSONObject.optStringOrNull(key: String): String? = JsonUtils.getString(this, key)
fun JSONObject.optIntOrNull(key: String): Int? = JsonUtils.getInteger(this, key)
fun JSONObject.readString(key: String): String = JsonUtils.optString(this, key)
fun JSONObject.readInt(key: String): Int? = JsonUtils.getInteger(this, key)

/** A required text value; throws [JSONException] when it is missing. */
fun JSONObject.stringValue(key: String): String =
    JsonUtils.getString(this, key) ?: throw JSONException("缺少 $key")

fun JSONObject.idString(): String = stringValue("id")
fun JSONObject.readId(): String = stringValue("id")
