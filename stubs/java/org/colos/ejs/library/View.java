/* Stand-in for the EJS runtime's View (org.colos.ejs.library), which no registry serves. See README. */
package org.colos.ejs.library;

import java.awt.Component;

/**
 * What a simulation and its model need of a generated view.
 */
public interface View {
  /**
   * Gets the Swing component of a view element.
   * @param name the element's name
   * @return the component, or null
   */
  Component getComponent(String name);

  /** Restores the elements' initial properties. */
  void reset();

  /** Puts the model's values into the view and refreshes it. */
  void update();
}
