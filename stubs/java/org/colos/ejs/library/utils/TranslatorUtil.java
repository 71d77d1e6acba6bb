/* Stand-in for the EJS runtime's TranslatorUtil (org.colos.ejs.library.utils), which no registry serves. See README. */
package org.colos.ejs.library.utils;

/**
 * A model's translator. The model only holds one: no translations are kept.
 */
public class TranslatorUtil {
}
