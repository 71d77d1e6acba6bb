/* Stand-in for Open Source Physics' DrawingPanel2D (org.opensourcephysics.drawing2d), which no registry serves. See README. */
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JPanel;

/**
 * A panel that stretches the world box minimumX..maximumX by minimumY..maximumY (y up) over itself,
 * draws its elements in the order added, and lets the mouse drag those whose position is enabled.
 */
public class DrawingPanel2D extends JPanel {
  /** The world box. */
  public volatile double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** Runs "pressaction" when a press misses the draggable elements. */
  public Consumer<String> interaction;
  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  private volatile double mouseX, mouseY;
  private Element dragged;

  /** Creates the panel, 640 by 480 pixels to begin with. */
  public DrawingPanel2D() {
    setPreferredSize(new Dimension(640, 480));
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        locate(event);
        dragged = null;
        for (Element element : elements)
          if (element.visible && element.enabledPosition && element.box(DrawingPanel2D.this).contains(event.getPoint())) dragged = element;
        if (dragged == null && interaction != null) interaction.accept("pressaction");
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        locate(event);
        if (dragged != null) dragged.interaction.accept("dragAction");
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        locate(event);
        if (dragged != null) dragged.interaction.accept("releaseAction");
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /**
   * Adds an element, drawn over those added before.
   * @param element the element
   */
  public void addElement(Element element) {
    elements.add(element);
  }

  /**
   * Gets the world x of the last mouse event.
   * @return the x
   */
  public double getMouseX() {
    return mouseX;
  }

  /**
   * Gets the world y of the last mouse event.
   * @return the y
   */
  public double getMouseY() {
    return mouseY;
  }

  /**
   * Converts a world x into a pixel column.
   * @param x the world x
   * @return the column
   */
  public int xToPix(double x) {
    return (int) Math.round((x - minimumX) / (maximumX - minimumX) * getWidth());
  }

  /**
   * Converts a world y into a pixel row.
   * @param y the world y
   * @return the row
   */
  public int yToPix(double y) {
    return (int) Math.round((maximumY - y) / (maximumY - minimumY) * getHeight());
  }

  private void locate(MouseEvent event) {
    mouseX = minimumX + event.getX() * (maximumX - minimumX) / getWidth();
    mouseY = maximumY - event.getY() * (maximumY - minimumY) / getHeight();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Element element : elements) if (element.visible) element.draw((Graphics2D) g, this);
  }
}
