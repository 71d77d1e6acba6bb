/* Stand-in for the EJS runtime's ControlPolygon2D (org.colos.ejs.library.control.drawing2d), which no registry serves. See README. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * A drawable of a view's drawing panel: ElementPolygon.
 */
public class ControlPolygon2D extends ControlElement {
  /** Creates the element. */
  public ControlPolygon2D() {
    super(new ElementPolygon());
  }
}
