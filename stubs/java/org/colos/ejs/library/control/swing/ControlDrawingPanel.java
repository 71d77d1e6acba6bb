/* Stand-in for the EJS runtime's ControlDrawingPanel (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A 2D drawing panel of a view: a press off the draggable elements runs its "pressaction".
 */
public class ControlDrawingPanel extends ControlElement {
  /** Creates a drawing panel element. */
  public ControlDrawingPanel() {
    super(new DrawingPanel2D());
    ((DrawingPanel2D) object).interaction = this::invokeAction;
  }

  @Override
  protected void set(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) object;
    if ("minimumX".equals(property)) panel.minimumX = number(value);
    else if ("maximumX".equals(property)) panel.maximumX = number(value);
    else if ("minimumY".equals(property)) panel.minimumY = number(value);
    else if ("maximumY".equals(property)) panel.maximumY = number(value);
    else super.set(property, value);
  }

  @Override
  public void update() {
    super.update();
    ((DrawingPanel2D) object).repaint();
  }
}
