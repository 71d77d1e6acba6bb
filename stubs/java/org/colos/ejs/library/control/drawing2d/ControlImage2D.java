/* Stand-in for the EJS runtime's ControlImage2D (org.colos.ejs.library.control.drawing2d), which no registry serves. See README. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * A drawable of a view's drawing panel: ElementImage.
 */
public class ControlImage2D extends ControlElement {
  /** Creates the element. */
  public ControlImage2D() {
    super(new ElementImage());
  }
}
