/* Stand-in for the EJS runtime's ControlPanel (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel of a view.
 */
public class ControlPanel extends ControlElement {
  /** Creates a panel element. */
  public ControlPanel() {
    super(new JPanel());
  }
}
