/*
 * Holds static settings: a mutable enabled flag and limit, assigned 8 during class loading.
 */
package unnamed;

public final class Config {

    public static final Config INSTANCE = new Config();

    public static boolean enabled = true;

    public static final int limit;

    static {
        limit = 8;
    }

    public static void init() {
    }

}
