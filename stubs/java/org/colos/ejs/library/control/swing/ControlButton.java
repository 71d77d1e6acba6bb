/* Stand-in for the EJS runtime's ControlButton (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button of a view: a click runs its "action".
 */
public class ControlButton extends ControlElement {
  /** Creates a button element. */
  public ControlButton() {
    super(new JButton());
    ((JButton) object).addActionListener(event -> invokeAction("action"));
  }
}
