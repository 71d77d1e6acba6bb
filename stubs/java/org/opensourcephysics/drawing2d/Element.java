/* Stand-in for Open Source Physics' Element (org.opensourcephysics.drawing2d), which no registry serves. See README. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.function.Consumer;

/**
 * A drawable of a drawing panel: a box of sizeX by sizeY world units centred on (x, y).
 */
public class Element {
  /** The centre, in world units. */
  public volatile double x, y;
  /** The size, in world units. */
  public volatile double sizeX = 1, sizeY = 1;
  /** Whether it is drawn. */
  public volatile boolean visible = true;
  /** Whether the mouse can drag it. */
  public volatile boolean enabledPosition;
  /** The colours of its outline and of its inside. */
  public volatile Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  /** Runs "dragAction" and "releaseAction" while the mouse drags it. */
  public Consumer<String> interaction;

  /**
   * Gets the box it covers on a panel, in pixels.
   * @param panel the panel
   * @return the box
   */
  public Rectangle box(DrawingPanel2D panel) {
    int left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    return new Rectangle(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top);
  }

  /**
   * Draws it. A plain element draws nothing.
   * @param g the panel's graphics
   * @param panel the panel
   */
  public void draw(Graphics2D g, DrawingPanel2D panel) {
  }
}
