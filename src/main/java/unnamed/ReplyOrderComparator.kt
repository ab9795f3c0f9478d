/*
 * Orders JSON objects by their integer "order" field, ascending; an object without that field gets
 * Int.MAX_VALUE and sorts last.
 */
package unnamed

import java.util.Comparator

import org.json.JSONObject

class ReplyOrderComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as JSONObject).optInt("order", Int.MAX_VALUE),
            (o2 as JSONObject).optInt("order", Int.MAX_VALUE)
        )
    }
}
