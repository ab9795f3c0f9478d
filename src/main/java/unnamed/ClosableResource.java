/*
 * Declares one no-argument close method for implementing types to provide.
 */
package unnamed;

public abstract interface ClosableResource {
    public abstract void close();
}
