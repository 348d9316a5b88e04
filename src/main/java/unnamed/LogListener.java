/*
 * Four-level logging callback in which each call names its LogSource and only error carries a
 * Throwable.
 */
package unnamed;

public interface LogListener {
    void debug(LogSource source, String str);

    void info(LogSource source, String str);

    void warn(LogSource source, String str);

    void error(LogSource source, String str, Throwable th);
}
