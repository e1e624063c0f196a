/*
 * Holds one process-wide, mutable language string, defaulting to "Java", through the eagerly built
 * INSTANCE.
 */
package app.auth.prefs;

public class Language {
    public static final Language INSTANCE;
    public String language = "Java";

    static {
        INSTANCE = new Language();
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Changes the value seen by every caller of getInstance.
     */
    public void setLanguage(String language) {
        this.language = language;
    }
}
