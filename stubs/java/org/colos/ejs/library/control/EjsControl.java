/* Stand-in for the EJS runtime's EjsControl (org.colos.ejs.library.control), which no registry serves. See README. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;

/**
 * Holds a view's elements and variables, and runs the actions the elements name.
 */
public class EjsControl {
  private static int defaultScreen;

  private final Object defaultTarget;
  private final String replaceName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<String, Object>());
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = Collections.synchronizedSet(new HashSet<String>());
  private boolean updateSimulation;

  /** The value of a variable, as {@link #getValue(String)} gives it. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    /**
     * Gets the value.
     * @return the value
     */
    public Object getObject() {
      return object;
    }
  }

  /**
   * Creates a control.
   * @param simulation the default target of the actions
   * @param replaceName the name of the frame to turn into a panel, or null
   * @param replaceOwnerFrame the frame that owns that panel, or null
   */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwnerFrame) {
    defaultTarget = simulation;
    this.replaceName = replaceName;
  }

  /**
   * Sets the screen the windows show on.
   * @param screen the screen's number
   */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  /**
   * Gets the screen the windows show on.
   * @return the screen's number
   */
  public static int getDefaultScreen() {
    return defaultScreen;
  }

  /**
   * Gets the name of the frame that is a panel instead.
   * @return the name, or null
   */
  public String getReplaceName() {
    return replaceName;
  }

  /**
   * Makes an object available to the actions under a name.
   * @param name the name the actions use
   * @param target the object
   */
  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /**
   * Adds an element under a name.
   * @param element the element
   * @param name its name
   * @return the element
   */
  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  /**
   * Gets an element.
   * @param name its name
   * @return the element, or null
   */
  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /**
   * Gets the Swing component of an element.
   * @param name the element's name
   * @return the component, or null
   */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element != null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
  }

  /**
   * Sets a variable of the view.
   * @param name the variable
   * @param value its value
   */
  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  /**
   * Gets a variable of the view.
   * @param name the variable
   * @return its value
   */
  public Value getValue(String name) {
    return new Value(values.get(name));
  }

  /**
   * Gets a variable of the view.
   * @param name the variable
   * @return its value
   */
  public Object getObject(String name) {
    return values.get(name);
  }

  /**
   * Gets a text variable of the view.
   * @param name the variable
   * @return its value
   */
  public String getString(String name) {
    return (String) values.get(name);
  }

  /**
   * Gets a boolean variable of the view.
   * @param name the variable
   * @return its value
   */
  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  /**
   * Gets an integer variable of the view.
   * @param name the variable
   * @return its value
   */
  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  /**
   * Gets a number variable of the view.
   * @param name the variable
   * @return its value
   */
  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  boolean hasVariable(String name) {
    return values.containsKey(name);
  }

  /**
   * Asks to be told through {@link #read(String)} when the window changes a variable.
   * @param name the variable
   */
  public void addListener(String name) {
    listeners.add(name);
  }

  /**
   * Takes a value that the window has given a variable, and updates the simulation if asked to.
   * @param name the variable
   * @param value the new value
   */
  public void variableChanged(String name, Object value) {
    setValue(name, value);
    if (listeners.contains(name)) read(name);
    if (updateSimulation && defaultTarget instanceof Simulation) ((Simulation) defaultTarget).update();
  }

  /**
   * Reads a variable changed in the window into the model. The generated view does it.
   * @param name the variable
   */
  public void read(String name) {
  }

  /** Puts the model's values into the view's variables. The generated view does it. */
  public void propagateValues() {
  }

  /** Puts the model's values into the view, then applies them to every element on the event thread. */
  public void update() {
    propagateValues();
    ControlElement.onEdt(() -> {
      for (ControlElement element : elements.values()) element.update();
    });
  }

  /** Restores the control. The generated view restores its elements' properties itself. */
  public void reset() {
  }

  /**
   * Sets whether a change the window makes to a variable updates the simulation.
   * @param update true to update
   */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /**
   * Sets the codebase of the user's files. The stand-in reads no user files.
   * @param codebase the codebase
   */
  public void setUserCodebase(URL codebase) {
  }

  /** Prepares the control. The stand-in needs nothing prepared. */
  public void initialize() {
  }

  /** Adds the elements' menu entries. The stand-in's elements have no menus. */
  public void addElementsMenuEntries() {
  }

  /**
   * Calls a method with no arguments, "target.method()" or "method()" on the default target.
   * An exception it throws is printed, not passed on.
   * @param call the call
   * @return what the method returns, or null
   */
  public Object invoke(String call) {
    String path = call.substring(0, call.indexOf('(')).trim();
    int dot = path.lastIndexOf('.');
    Object target = dot < 0 ? defaultTarget : targets.get(path.substring(0, dot));
    try {
      return target.getClass().getMethod(path.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
    return null;
  }

  /** Ends the simulation when its main window closes, and the program unless in launcher mode. */
  public void exit() {
    if (defaultTarget instanceof Simulation) ((Simulation) defaultTarget).getModel()._freeMemory();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }
}
