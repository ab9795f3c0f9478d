// Stands in for the atomic int FlagHolder keeps its flags in: java.util.concurrent.atomic.AtomicInteger.
package unnamed;

public final class AtomicIntCell extends java.util.concurrent.atomic.AtomicInteger {
    public AtomicIntCell(int value) {
        super(value);
    }
}
