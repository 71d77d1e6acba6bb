/* Stand-in for the EJS runtime's ControlLabel (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A label of a view.
 */
public class ControlLabel extends ControlElement {
  /** Creates a label element. */
  public ControlLabel() {
    super(new JLabel());
  }
}
