/*
 * Wraps an int code as a value object, with five shared constants, a code-to-country-string
 * mapping, and equality and hashing based only on the code.
 */
package config;

import java.util.Arrays;

/** A region identified by a numeric code */
public final class Region {

  public static final Region DEFAULT = new Region(0);
  public static final Region CHINA = new Region(1);
  public static final Region GERMANY = new Region(2);
  public static final Region RUSSIA = new Region(3);
  public static final Region SINGAPORE = new Region(4);

  public final int code;

  public Region(int code) {
    this.code = code;
  }

  public String getCountryCode() {
    switch (code) {
      case 1:
        return "CN";
      case 2:
        return "DE";
      case 3:
        return "RU";
      case 4:
        return "SG";
      default:
    }

    // Code 0 (DEFAULT) and any code outside 1 to 4 end up here.
    return "UNKNOWN";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null
        || getClass() != obj.getClass()) {
      return false;
    }

    final Region that = (Region) obj;

    // Only the code is compared, so new Region(2) equals GERMANY.
    return code == that.code;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over one boxed int gives 31 + code, e.g. 33 for GERMANY, so equal codes give
    // equal hashes.
    return hash(code);
  }

  public final int hash(Object... objects) {
    return Arrays.hashCode(objects);
  }
}
