/* Stand-in for the EJS runtime's ControlRadioButton (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A radio button of a view: a click toggles its "variable", then runs "actionon" or "actionoff".
 */
public class ControlRadioButton extends ControlElement {
  /** Creates a radio button element. */
  public ControlRadioButton() {
    super(new JRadioButton());
    JRadioButton button = (JRadioButton) object;
    button.addActionListener(event -> userChange(button.isSelected(), button.isSelected() ? "actionon" : "actionoff"));
  }

  @Override
  protected void set(String property, Object value) {
    if ("variable".equals(property)) ((JRadioButton) object).setSelected(bool(value));
    else super.set(property, value);
  }
}
