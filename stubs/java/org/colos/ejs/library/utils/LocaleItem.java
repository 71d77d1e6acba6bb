/* Stand-in for the EJS runtime's LocaleItem (org.colos.ejs.library.utils), which no registry serves. See README. */
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A locale a model can be described in: the default one, or one the Java runtime has.
 */
public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();

  private final String name;

  private LocaleItem(String name) {
    this.name = name;
  }

  /**
   * Gets the item of a locale, one instance per locale.
   * @param name "_default_", or a locale such as "es" or "en_US"
   * @return the item, or null if there is no such locale
   */
  public static synchronized LocaleItem getLocaleItem(String name) {
    LocaleItem item = items.get(name);
    if (item != null) return item;
    boolean exists = DEFAULT.equals(name);
    for (Locale locale : Locale.getAvailableLocales()) exists |= locale.toString().equals(name);
    if (!exists) return null;
    item = new LocaleItem(name);
    items.put(name, item);
    return item;
  }

  /**
   * Whether this is the default locale's item.
   * @return true for the default item
   */
  public boolean isDefaultItem() {
    return DEFAULT.equals(name);
  }
}
