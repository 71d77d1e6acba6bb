/* Stand-in for the EJS runtime's ControlTrace (org.colos.ejs.library.control.displayejs), which no registry serves. See README. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace of a view's drawing panel.
 */
public class ControlTrace extends ControlElement {
  /** Creates a trace element. */
  public ControlTrace() {
    super(new InteractiveTrace());
  }
}
