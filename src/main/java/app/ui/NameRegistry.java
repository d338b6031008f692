/*
 * Declares registering a NameRecord and listing the String names for a domain.
 */
package app.ui;

import java.util.List;

/** Name registry */
public interface NameRegistry {
  List<String> lookupNames(String domain);
  void register(NameRecord user);
}
