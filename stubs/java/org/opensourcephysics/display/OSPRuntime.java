/* Stand-in for Open Source Physics' OSPRuntime (org.opensourcephysics.display), which no registry serves. See README. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * The program's look and feel, and whether a launcher runs it.
 */
public class OSPRuntime {
  private static boolean launcherMode;

  /**
   * Sets the look and feel and whether it decorates the windows.
   * @param decorateWindows true to let the look and feel draw the windows' borders
   * @param name an installed look and feel's name, in any case, or a look and feel's class name
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.out.println("Look and feel not found: " + name);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }

  /**
   * Sets whether a launcher runs the program, so that closing it leaves the JVM running.
   * @param launcher true in launcher mode
   */
  public static void setLauncherMode(boolean launcher) {
    launcherMode = launcher;
  }

  /**
   * Whether a launcher runs the program.
   * @return true in launcher mode
   */
  public static boolean isLauncherMode() {
    return launcherMode;
  }
}
