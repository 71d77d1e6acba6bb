/* Stand-in for the EJS runtime's LauncherApplet (org.colos.ejs.library), which no registry serves. See README. */
package org.colos.ejs.library;

/**
 * The applet that may launch a model. Applets are not run here: the type only.
 */
public class LauncherApplet {
}
