/*
 * Keeps a word of flag bits in an AtomicInteger that several threads may share. hasFlag tests a
 * mask against the current word, and addFlag merges a mask in through a lock-free retry loop; both
 * pass the values through FlagBits.of.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements FlagSource {

    public static final int BIT_WIDTH = 8;
    public final AtomicInteger flags = new AtomicInteger(0);

    public final boolean hasFlag(final int flag) {
        return (FlagBits.of(this.flags.get()) & flag) != 0;
    }

    public final void addFlag(final int flag) {
        // Sets the bits with a compare-and-set loop; stops early when they are already set.
        while (true) {
            int current = FlagBits.of(this.flags.get());
            if ((current & flag) != 0) {
                return;
            }
            int updated = FlagBits.of(current | flag);
            if (this.flags.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    public FlagHolder() {
    }
}
