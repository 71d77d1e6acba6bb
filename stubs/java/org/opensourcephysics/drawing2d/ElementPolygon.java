/* Stand-in for Open Source Physics' ElementPolygon (org.opensourcephysics.drawing2d), which no registry serves. See README. */
package org.opensourcephysics.drawing2d;

/**
 * A polygon. The view keeps it hidden, so the stand-in does not draw it.
 */
public class ElementPolygon extends Element {
}
