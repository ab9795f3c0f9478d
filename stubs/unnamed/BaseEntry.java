// Stands in for media3's Id3Frame (the frame id that TopicLink, a URL link frame, is keyed by).
package unnamed;

public abstract class BaseEntry {
    public final String id;

    protected BaseEntry(String id) {
        this.id = id;
    }
}
