/* Stand-in for the EJS runtime's HtmlPageInfo (org.colos.ejs.library.utils), which no registry serves. See README. */
package org.colos.ejs.library.utils;

/**
 * A description page of a model in one locale.
 */
public class HtmlPageInfo {
  private final LocaleItem localeItem;

  /**
   * Creates the page's information.
   * @param localeItem the page's locale
   * @param htmlFile the page's file
   * @param description the page's title
   */
  public HtmlPageInfo(LocaleItem localeItem, String htmlFile, String description) {
    this.localeItem = localeItem;
  }

  /**
   * Gets the page's locale.
   * @return the locale item
   */
  public LocaleItem getLocaleItem() {
    return localeItem;
  }
}
