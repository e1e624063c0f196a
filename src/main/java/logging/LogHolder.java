/*
 * Keeps the last log message the payment callbacks wrote, so it can be read back after the fact.
 */
package logging;

public class LogHolder {
    public static String lastMessage;
}
