/*
 * Single-method callback that receives one long value, here named downloaded.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long downloaded);
}
