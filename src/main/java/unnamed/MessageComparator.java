/*
 * Compares two ChatMessage objects by handing their send times to m34.l; arguments of any other
 * type fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class MessageComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return m34.l(((ChatMessage) a).getSendTime(), ((ChatMessage) b).getSendTime());
    }
}
