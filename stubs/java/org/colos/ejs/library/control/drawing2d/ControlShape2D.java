/* Stand-in for the EJS runtime's ControlShape2D (org.colos.ejs.library.control.drawing2d), which no registry serves. See README. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * A drawable of a view's drawing panel: ElementShape, with its "style".
 */
public class ControlShape2D extends ControlElement {
  /** Creates the element. */
  public ControlShape2D() {
    super(new ElementShape());
  }

  @Override
  protected void set(String property, Object value) {
    if ("style".equals(property)) ((ElementShape) object).style = value.toString();
    else super.set(property, value);
  }
}
