/* Stand-in for Open Source Physics' ElementShape (org.opensourcephysics.drawing2d), which no registry serves. See README. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An ellipse filling its box; the "WHEEL" style adds a cross.
 */
public class ElementShape extends Element {
  /** The style: "ELLIPSE" or "WHEEL". */
  public volatile String style = "ELLIPSE";

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle box = box(panel);
    g.setColor(fillColor);
    g.fillOval(box.x, box.y, box.width, box.height);
    g.setColor(lineColor);
    g.drawOval(box.x, box.y, box.width, box.height);
    if (!"WHEEL".equals(style)) return;
    g.drawLine(box.x, (int) box.getCenterY(), box.x + box.width, (int) box.getCenterY());
    g.drawLine((int) box.getCenterX(), box.y, (int) box.getCenterX(), box.y + box.height);
  }
}
