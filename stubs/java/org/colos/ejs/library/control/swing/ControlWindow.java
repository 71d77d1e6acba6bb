/* Stand-in for the EJS runtime's ControlWindow (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of a view. Windows can be held back until a model has finished starting.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<Window> heldBack = new ArrayList<Window>();

  /**
   * Creates a window element.
   * @param object its window, or null if it makes it when attached
   */
  protected ControlWindow(Object object) {
    super(object);
  }

  /**
   * Holds windows hidden, or shows those held back.
   * @param keep true to hold windows hidden
   */
  public static void setKeepHidden(boolean keep) {
    onEdt(() -> {
      keepHidden = keep;
      if (keep) return;
      for (Window window : heldBack) window.setVisible(true);
      heldBack.clear();
    });
  }

  /**
   * Shows or hides a window, holding it back while windows are kept hidden.
   * @param window the window
   * @param visible true to show it
   */
  protected static void show(Window window, boolean visible) {
    heldBack.remove(window);
    if (visible && keepHidden) heldBack.add(window);
    else window.setVisible(visible);
  }
}
