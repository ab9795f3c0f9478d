/*
 * Link entry adding a title and a url to the inherited id, with equality and hashing over all
 * three fields.
 */
package unnamed;

import java.util.Objects;

public final class TopicLink extends BaseEntry {
    public final String title;
    public final String url;

    public TopicLink(String id, String title, String url) {
        super(id);
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (TopicLink.class != obj.getClass()) {
            return false;
        }
        TopicLink topicLink = (TopicLink) obj;
        // id is dereferenced directly, so it must be non-null; title and url may be null.
        return this.id.equals(topicLink.id) && Objects.equals(this.title, topicLink.title) && Objects.equals(this.url, topicLink.url);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. The result is ((527 + h(id)) * 31 + h(title)) * 31 + h(url), where a
        // null title or url contributes 0, consistent with equals.
        int hashCode = (((527 + this.id.hashCode()) * 31) + Objects.hashCode(this.title)) * 31;
        String str = this.url;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return this.id + ": url=" + this.url;
    }
}
