/* Stand-in for Open Source Physics' InteractiveTrace (org.opensourcephysics.displayejs), which no registry serves. See README. */
package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing2d.Element;

/**
 * A trace of points. The view keeps it hidden, so the stand-in does not draw it.
 */
public class InteractiveTrace extends Element {
}
