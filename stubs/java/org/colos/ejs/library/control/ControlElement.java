/* Stand-in for the EJS runtime's ControlElement (org.colos.ejs.library.control), which no registry serves. See README. */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * An element of a view: a Swing component or a drawable, whose properties are constants,
 * variables of the control or expressions, and whose actions the control runs.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList("action", "actionon", "actionoff",
      "pressaction", "dragAction", "releaseAction", "onClosing", "_ejs_SecondAction_"));

  /** The control that holds this element. */
  protected EjsControl control;
  /** The component or drawable of this element. */
  protected Object object;
  private final Map<String, String> actions = new HashMap<String, String>();
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();

  /**
   * Creates an element.
   * @param object its component or drawable, or null if it makes it when attached
   */
  protected ControlElement(Object object) {
    this.object = object;
  }

  /**
   * Gets the component or drawable of this element.
   * @return the object
   */
  public Object getObject() {
    return object;
  }

  /**
   * Joins this element to its control.
   * @param control the control
   * @param name the element's name
   */
  protected void attach(EjsControl control, String name) {
    this.control = control;
    if (object instanceof Element) ((Element) object).interaction = this::invokeAction;
  }

  /**
   * Sets a property: an action, "%expression()%", a variable's name ("%name%" or plain), or a constant.
   * @param property the property
   * @param value its value
   * @return this element
   */
  public ControlElement setProperty(String property, String value) {
    onEdt(() -> {
      if (ACTIONS.contains(property)) actions.put(property, value);
      else if ("parent".equals(property)) setParent(control.getElement(value).getObject());
      else {
        String binding = value.length() > 1 && value.startsWith("%") && value.endsWith("%")
            ? value.substring(1, value.length() - 1) : control.hasVariable(value) ? value : null;
        if (binding == null) bindings.remove(property);
        else bindings.put(property, binding);
        set(property, binding == null ? value : valueOf(binding));
      }
    });
    return this;
  }

  /** Applies the linked variables and the expressions to the element. */
  public void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), valueOf(binding.getValue()));
  }

  /**
   * Runs one of this element's actions, then its second action.
   * @param property the action's property
   */
  public void invokeAction(String property) {
    String action = actions.get(property);
    if (action == null) return;
    control.invoke(action);
    String second = actions.get("_ejs_SecondAction_");
    if (second != null) control.invoke(second);
  }

  /**
   * Takes a change made in the window: the "variable" property gets the value, then the action runs.
   * @param value the new value
   * @param action the action's property
   */
  protected void userChange(Object value, String action) {
    String variable = bindings.get("variable");
    if (variable != null) control.variableChanged(variable, value);
    invokeAction(action);
  }

  /**
   * Applies a property's value to the element.
   * @param property the property
   * @param value the value: a String for constants
   */
  protected void set(String property, Object value) {
    if (object instanceof Element) {
      Element element = (Element) object;
      if ("x".equals(property)) element.x = number(value);
      else if ("y".equals(property)) element.y = number(value);
      else if ("sizeX".equals(property)) element.sizeX = number(value);
      else if ("sizeY".equals(property)) element.sizeY = number(value);
      else if ("visible".equals(property)) element.visible = bool(value);
      else if ("enabledPosition".equals(property)) element.enabledPosition = bool(value);
      else if ("lineColor".equals(property)) element.lineColor = color(value);
      else if ("fillColor".equals(property)) element.fillColor = color(value);
      return;
    }
    Component component = (Component) object;
    if ("visible".equals(property)) component.setVisible(bool(value));
    else if ("enabled".equals(property)) component.setEnabled(bool(value));
    else if ("size".equals(property)) component.setMinimumSize(new Dimension(ints(value)[0], ints(value)[1]));
    else if ("background".equals(property)) container(component).setBackground(color(value));
    else if ("text".equals(property) && component instanceof JLabel) ((JLabel) component).setText(value.toString());
    else if ("text".equals(property)) ((AbstractButton) component).setText(value.toString());
    else if ("layout".equals(property)) container(component).setLayout(layout(container(component), value));
    else if ("borderType".equals(property)) ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(
        value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
  }

  private Object valueOf(String binding) {
    return binding.endsWith(")") ? control.invoke(binding) : control.getObject(binding);
  }

  private void setParent(Object parent) {
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addElement((Element) object);
    else container(parent).add((Component) object);
  }

  /**
   * Gets where a component holds its children: a window's content pane, or the component itself.
   * @param component the component
   * @return the container
   */
  protected static Container container(Object component) {
    return component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : (Container) component;
  }

  // "VBOX" and "HBOX" in any case, or "FLOW:alignment,hgap,vgap"
  private static LayoutManager layout(Container container, Object spec) {
    String name = spec.toString().toLowerCase();
    if (name.equals("vbox") || name.equals("hbox"))
      return new BoxLayout(container, name.equals("vbox") ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS);
    String[] flow = name.substring(name.indexOf(':') + 1).split(",");
    return new FlowLayout(Arrays.asList("left", "center", "right").indexOf(flow[0].trim()),
        Integer.parseInt(flow[1].trim()), Integer.parseInt(flow[2].trim()));
  }

  /**
   * Reads a boolean value.
   * @param value a Boolean or its text
   * @return the boolean
   */
  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /**
   * Reads a number value.
   * @param value a Number or its text
   * @return the number
   */
  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  /**
   * Reads a list of integers such as "747,549".
   * @param value the text
   * @return the integers
   */
  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  private static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim().toLowerCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown color: " + value);
    }
  }

  /**
   * Runs a task on the event thread and waits for it.
   * @param task the task
   */
  public static void onEdt(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }
}
