/*
 * The platform a crash came from, with the name reports and sessions record for it.
 */
package crash.platform;

public enum PlatformType {
    JAVA("java");

    private final String typeName;

    PlatformType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
