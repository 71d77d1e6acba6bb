/* Stand-in for Open Source Physics' ElementImage (org.opensourcephysics.drawing2d), which no registry serves. See README. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * An image stretched over its box.
 */
public class ElementImage extends Element {
  private volatile Image image;

  /**
   * Sets the image to draw.
   * @param image the image, or null for none
   */
  public void setImage(Image image) {
    this.image = image;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle box = box(panel);
    if (image != null) g.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
