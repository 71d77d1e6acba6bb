/* Stand-in for the EJS runtime's ControlComboBox (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import java.util.Objects;

import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A combo box of a view: its "options" are "a;b;c", its "variable" the chosen one.
 */
public class ControlComboBox extends ControlElement {
  private final JComboBox<String> comboBox = new JComboBox<String>();
  private String options;
  private boolean setting;

  /** Creates a combo box element. */
  public ControlComboBox() {
    super(null);
    object = comboBox;
    comboBox.addActionListener(event -> {
      if (!setting) userChange(comboBox.getSelectedItem(), "action");
    });
  }

  @Override
  protected void set(String property, Object value) {
    setting = true;
    if ("options".equals(property) && !value.equals(options)) {
      Object chosen = comboBox.getSelectedItem();
      options = value.toString();
      comboBox.removeAllItems();
      for (String option : options.split(";")) comboBox.addItem(option);
      comboBox.setSelectedItem(chosen);
    }
    else if ("variable".equals(property) && !Objects.equals(value, comboBox.getSelectedItem())) comboBox.setSelectedItem(value);
    else super.set(property, value);
    setting = false;
  }
}
