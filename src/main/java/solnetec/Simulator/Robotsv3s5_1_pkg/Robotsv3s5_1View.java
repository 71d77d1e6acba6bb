/*
 * Builds a window on the EJS EjsControl base class and keeps its widgets in step with the
 * simulation's model object. The window holds a drawing panel with a 640 by 480 image, a draggable
 * wheel marker, three draggable ellipses, a hidden polygon and a hidden trace, plus Connect and
 * Disconnect buttons, two groups of radio buttons and a combo box. Model values reach the widgets
 * through propagateValues, which skips any variable that blockVariable has blocked. Widget values
 * come back through read(String), which copies one variable into the model and lifts its block,
 * and reset restores the fixed element properties and lifts every block. The constructor must
 * finish before any of this runs, because it links the model to this view and builds the element
 * tree.
 */
package solnetec.Simulator.Robotsv3s5_1_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * A class to generate the view for the Robotsv3s5_1 simulation.
 */
class Robotsv3s5_1View extends EjsControl implements View {
  /**
   * Simulation that owns this view; propagateValues asks it whether it is playing or paused, and
   * it is registered under the target name "_simulation".
   */
  private Robotsv3s5_1Simulation   _simulation;
  /**
   * Model read from the simulation and cast to Robotsv3s5_1; read(String) writes its fields,
   * propagateValues reads them, and element actions written as "_model._method_for_..." call its
   * methods.
   */
  private Robotsv3s5_1             _model;

  /**
   * Element handles filled in by createControl; each stays null until createControl has run on the
   * event dispatch thread.
   */
  public Component                 frame;
  /**
   * Drawing panel whose world coordinates run from -320 to 320 horizontally and from -240 to 240
   * vertically, with autoscaling off so those limits hold.
   */
  public DrawingPanel2D            drawingPanel;
  /**
   * Image element sized 640 by 480 world units, the same extent as the panel's coordinate range:
   * 320 - (-320) = 640 and 240 - (-240) = 480.
   */
  public ElementImage              Imagen;
  /**
   * Wheel-style marker whose x comes from a model method and whose y is bound to ym; the user can
   * drag it.
   */
  public ElementShape              MasterTarget;
  public ElementPolygon            polygon;
  /**
   * Trace whose points come from model methods; it is capped at 1000 points and starts hidden.
   */
  public InteractiveTrace          trace;
  /**
   * The first of three draggable ellipses, each with an x from its own model method and a y bound
   * to yr1, yr2 or yr3.
   */
  public ElementShape              Slave_1;
  public ElementShape              Slave_2;
  public ElementShape              Slave_3;
  public JPanel                    panel2;
  /**
   * Buttons whose actions call the model's connect and disconnect methods.
   */
  public JButton                   Connect;
  public JButton                   Disconnect;
  public JPanel                    Properties_Remote;
  public JPanel                    Foramtion;
  public JLabel                    Formation;
  public JPanel                    panel4;
  /**
   * Radio buttons bound to line, circlee and freee; they are enabled only while the model variable
   * config is true.
   */
  public JRadioButton              Line;
  public JRadioButton              Circle;
  public JRadioButton              Free;
  public JPanel                    Configuration;
  /**
   * Radio buttons bound to config and controll; config also gates whether the three formation
   * buttons are enabled.
   */
  public JRadioButton              Config;
  public JRadioButton              Control;
  public JPanel                    panel3;
  /**
   * Combo box whose options come from rob_list and whose selection is bound to robot_selected.
   */
  public JComboBox                 lista;

  /**
   * One flag per model variable, read by propagateValues: when true, the model value is pushed to
   * the view; when false, it is skipped. blockVariable clears a flag, while read(String) and reset
   * set it again, so a new model variable needs a flag here, a listener, and a branch in read,
   * propagateValues, blockVariable and reset.
   */
  private boolean                  __camera_canBeChanged__         = true,
                                   __isMJPEG_canBeChanged__        = true,
                                   __delay_canBeChanged__          = true,
                                   __videocam_canBeChanged__       = true,
                                   __fps_canBeChanged__            = true,
                                   __otra_canBeChanged__           = true,
                                   __cadena_canBeChanged__         = true,
                                   __otras_canBeChanged__          = true,
                                   __xm_canBeChanged__             = true,
                                   __ym_canBeChanged__             = true,
                                   __x1_canBeChanged__             = true,
                                   __y1_canBeChanged__             = true,
                                   __freee_canBeChanged__          = true,
                                   __circlee_canBeChanged__        = true,
                                   __line_canBeChanged__           = true,
                                   __config_canBeChanged__         = true,
                                   __controll_canBeChanged__       = true,
                                   __skt_canBeChanged__            = true,
                                   __ps_canBeChanged__             = true,
                                   __sktSwiss_canBeChanged__       = true,
                                   __inFromServer_canBeChanged__   = true,
                                   __x_sh_canBeChanged__           = true,
                                   __y_sh_canBeChanged__           = true,
                                   __th_sh_canBeChanged__          = true,
                                   __connected_canBeChanged__      = true,
                                   __robot_code_canBeChanged__     = true,
                                   __masterC_canBeChanged__        = true,
                                   __masterT_canBeChanged__        = true,
                                   __xr1_canBeChanged__            = true,
                                   __yr1_canBeChanged__            = true,
                                   __slave2C_canBeChanged__        = true,
                                   __xr2_canBeChanged__            = true,
                                   __yr2_canBeChanged__            = true,
                                   __slave3C_canBeChanged__        = true,
                                   __xr3_canBeChanged__            = true,
                                   __yr3_canBeChanged__            = true,
                                   __rob_canBeChanged__            = true,
                                   __robotArray_canBeChanged__     = true,
                                   __numberOfRobotsRem_canBeChanged__ = true,
                                   __robot_selected_canBeChanged__ = true,
                                   __contOrConf_canBeChanged__     = true,
                                   __rob_list_canBeChanged__       = true,
                                   __formation_canBeChanged__      = true,
                                   __xtemp_canBeChanged__          = true,
                                   __ytemp_canBeChanged__          = true,
                                   __xRef_canBeChanged__           = true,
                                   __yRef_canBeChanged__           = true;

  /**
   * Robotsv3s5_1View constructor
   */
  public Robotsv3s5_1View(final Robotsv3s5_1Simulation simulation, final String _name, final Frame _frame) {
    // The superclass receives the simulation, name and parent frame before any element is added.
    super(simulation, _name, _frame);
    _simulation = simulation;
    // The cast fails with ClassCastException if the simulation's model is not a Robotsv3s5_1,
    // because every field access below depends on that type.
    _model = (Robotsv3s5_1) simulation.getModel();
    // Links the model back to this view before any model method runs, so model code that reaches
    // _view finds it set.
    _model._view = this;
    // Registering these targets lets property strings such as
    // "_model._method_for_Connect_action()" and "%_model._method_for_polygon_x()%" resolve to
    // these objects, so this must happen before createControl.
    addTarget("_simulation", _simulation); //$NON-NLS-1$
    addTarget("_model", _model); //$NON-NLS-1$
    // The model is reset before initialize and before the elements exist, so the first update
    // pushes reset values rather than leftover ones.
    _model._resetModel();
    initialize();
    // Turns off updates to the simulation while the view is being built, and turns them back on
    // with the last constructor step, after the elements and menu entries are in place.
    setUpdateSimulation(false);
    try {
      // System.getProperty returns null when the JVM was not started with jnlp.codebase, and new
      // URL(null) then throws MalformedURLException; the catch swallows that, so the user codebase
      // is simply left unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); //$NON-NLS-1$
    } catch(Exception exc) {
      // Do nothing
    }
    // The first update runs before any element exists; the second update after createControl is
    // the one that fills the widgets.
    update();
    // SwingUtilities.invokeAndWait throws an Error when called on the event dispatch thread, so
    // the elements are built directly when already there and handed over and waited for otherwise.
    if(SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        // invokeAndWait blocks until createControl returns, so the element fields are assigned
        // before addElementsMenuEntries and update run below.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch(InvocationTargetException exc) {
        // Either failure is only printed and construction carries on; any element that
        // createControl did not reach keeps a null field.
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Menu entries are added only after createControl, once the elements they refer to exist.
    addElementsMenuEntries();
    // The second update runs with the full element tree in place, so every bound widget shows the
    // model values.
    update();
    // Re-enables simulation updates that were switched off while the view was being built.
    setUpdateSimulation(true);

    // Add listener on variables to update view if necessary
    addListener("camera"); //$NON-NLS-1$
    // Each name registered here must match a branch in read(String) and the name used in
    // propagateValues; a name listed here without a branch in read is never copied back into the
    // model.
    addListener("isMJPEG"); //$NON-NLS-1$
    addListener("delay"); //$NON-NLS-1$
    addListener("videocam"); //$NON-NLS-1$
    addListener("fps"); //$NON-NLS-1$
    addListener("otra"); //$NON-NLS-1$
    addListener("cadena"); //$NON-NLS-1$
    addListener("otras"); //$NON-NLS-1$
    addListener("xm"); //$NON-NLS-1$
    addListener("ym"); //$NON-NLS-1$
    addListener("x1"); //$NON-NLS-1$
    addListener("y1"); //$NON-NLS-1$
    addListener("freee"); //$NON-NLS-1$
    addListener("circlee"); //$NON-NLS-1$
    addListener("line"); //$NON-NLS-1$
    addListener("config"); //$NON-NLS-1$
    addListener("controll"); //$NON-NLS-1$
    addListener("skt"); //$NON-NLS-1$
    addListener("ps"); //$NON-NLS-1$
    addListener("sktSwiss"); //$NON-NLS-1$
    addListener("inFromServer"); //$NON-NLS-1$
    addListener("x_sh"); //$NON-NLS-1$
    addListener("y_sh"); //$NON-NLS-1$
    addListener("th_sh"); //$NON-NLS-1$
    addListener("connected"); //$NON-NLS-1$
    addListener("robot_code"); //$NON-NLS-1$
    addListener("masterC"); //$NON-NLS-1$
    addListener("masterT"); //$NON-NLS-1$
    addListener("xr1"); //$NON-NLS-1$
    addListener("yr1"); //$NON-NLS-1$
    addListener("slave2C"); //$NON-NLS-1$
    addListener("xr2"); //$NON-NLS-1$
    addListener("yr2"); //$NON-NLS-1$
    addListener("slave3C"); //$NON-NLS-1$
    addListener("xr3"); //$NON-NLS-1$
    addListener("yr3"); //$NON-NLS-1$
    addListener("rob"); //$NON-NLS-1$
    // The listener for robotArray goes through its own branch in read(String), which copies
    // elements one by one rather than assigning the array.
    addListener("robotArray"); //$NON-NLS-1$
    addListener("numberOfRobotsRem"); //$NON-NLS-1$
    addListener("robot_selected"); //$NON-NLS-1$
    addListener("contOrConf"); //$NON-NLS-1$
    addListener("rob_list"); //$NON-NLS-1$
    addListener("formation"); //$NON-NLS-1$
    addListener("xtemp"); //$NON-NLS-1$
    addListener("ytemp"); //$NON-NLS-1$
    addListener("xRef"); //$NON-NLS-1$
    addListener("yRef"); //$NON-NLS-1$

  }

  /**
   * Reads the named variable from the view into its _model variable.
   * 
   * @param _string java.lang.String
   */
  public void read(final String _string) {
    // Each branch tests the name independently, so an unknown name changes nothing; after copying,
    // each branch sets that variable's flag to true, undoing any earlier blockVariable so
    // propagateValues pushes it again.
    if("camera".equals(_string)) { //$NON-NLS-1$
      _model.camera = getString("camera"); //$NON-NLS-1$
      __camera_canBeChanged__ = true;
    }
    if("isMJPEG".equals(_string)) { //$NON-NLS-1$
      // getBoolean, getInt, getDouble and getString convert the view's stored value to the model
      // field's type.
      _model.isMJPEG = getBoolean("isMJPEG"); //$NON-NLS-1$
      __isMJPEG_canBeChanged__ = true;
    }
    if("delay".equals(_string)) { //$NON-NLS-1$
      _model.delay = getInt("delay"); //$NON-NLS-1$
      __delay_canBeChanged__ = true;
    }
    if("videocam".equals(_string)) { //$NON-NLS-1$
      // videocam is taken as a plain Object with no cast, unlike the socket and stream fields
      // below.
      _model.videocam = getObject("videocam"); //$NON-NLS-1$
      __videocam_canBeChanged__ = true;
    }
    if("fps".equals(_string)) { //$NON-NLS-1$
      _model.fps = getDouble("fps"); //$NON-NLS-1$
      __fps_canBeChanged__ = true;
    }
    if("otra".equals(_string)) { //$NON-NLS-1$
      _model.otra = getString("otra"); //$NON-NLS-1$
      __otra_canBeChanged__ = true;
    }
    if("cadena".equals(_string)) { //$NON-NLS-1$
      _model.cadena = getString("cadena"); //$NON-NLS-1$
      __cadena_canBeChanged__ = true;
    }
    if("otras".equals(_string)) { //$NON-NLS-1$
      _model.otras = getString("otras"); //$NON-NLS-1$
      __otras_canBeChanged__ = true;
    }
    if("xm".equals(_string)) { //$NON-NLS-1$
      _model.xm = getDouble("xm"); //$NON-NLS-1$
      __xm_canBeChanged__ = true;
    }
    if("ym".equals(_string)) { //$NON-NLS-1$
      _model.ym = getDouble("ym"); //$NON-NLS-1$
      __ym_canBeChanged__ = true;
    }
    if("x1".equals(_string)) { //$NON-NLS-1$
      _model.x1 = getDouble("x1"); //$NON-NLS-1$
      __x1_canBeChanged__ = true;
    }
    if("y1".equals(_string)) { //$NON-NLS-1$
      _model.y1 = getDouble("y1"); //$NON-NLS-1$
      __y1_canBeChanged__ = true;
    }
    if("freee".equals(_string)) { //$NON-NLS-1$
      _model.freee = getBoolean("freee"); //$NON-NLS-1$
      __freee_canBeChanged__ = true;
    }
    if("circlee".equals(_string)) { //$NON-NLS-1$
      _model.circlee = getBoolean("circlee"); //$NON-NLS-1$
      __circlee_canBeChanged__ = true;
    }
    if("line".equals(_string)) { //$NON-NLS-1$
      _model.line = getBoolean("line"); //$NON-NLS-1$
      __line_canBeChanged__ = true;
    }
    if("config".equals(_string)) { //$NON-NLS-1$
      _model.config = getBoolean("config"); //$NON-NLS-1$
      __config_canBeChanged__ = true;
    }
    if("controll".equals(_string)) { //$NON-NLS-1$
      _model.controll = getBoolean("controll"); //$NON-NLS-1$
      __controll_canBeChanged__ = true;
    }
    if("skt".equals(_string)) { //$NON-NLS-1$
      // The object from the view is cast to Socket; a null value passes the cast, while an object
      // of another type throws ClassCastException and leaves the model field unchanged.
      _model.skt = (Socket) getObject("skt"); //$NON-NLS-1$
      __skt_canBeChanged__ = true;
    }
    if("ps".equals(_string)) { //$NON-NLS-1$
      _model.ps = (PrintStream) getObject("ps"); //$NON-NLS-1$
      __ps_canBeChanged__ = true;
    }
    if("sktSwiss".equals(_string)) { //$NON-NLS-1$
      _model.sktSwiss = (Socket) getObject("sktSwiss"); //$NON-NLS-1$
      __sktSwiss_canBeChanged__ = true;
    }
    if("inFromServer".equals(_string)) { //$NON-NLS-1$
      // The same cast rule applies here: the object is cast to BufferedReader, and a value of
      // another type throws before the assignment.
      _model.inFromServer = (BufferedReader) getObject("inFromServer"); //$NON-NLS-1$
      __inFromServer_canBeChanged__ = true;
    }
    if("x_sh".equals(_string)) { //$NON-NLS-1$
      // x_sh, y_sh and th_sh are read as ints, while the coordinates xr1 to yr3 are read as
      // doubles.
      _model.x_sh = getInt("x_sh"); //$NON-NLS-1$
      __x_sh_canBeChanged__ = true;
    }
    if("y_sh".equals(_string)) { //$NON-NLS-1$
      _model.y_sh = getInt("y_sh"); //$NON-NLS-1$
      __y_sh_canBeChanged__ = true;
    }
    if("th_sh".equals(_string)) { //$NON-NLS-1$
      _model.th_sh = getInt("th_sh"); //$NON-NLS-1$
      __th_sh_canBeChanged__ = true;
    }
    if("connected".equals(_string)) { //$NON-NLS-1$
      _model.connected = getBoolean("connected"); //$NON-NLS-1$
      __connected_canBeChanged__ = true;
    }
    // robot_code is read as an int, like rob, numberOfRobotsRem, contOrConf and formation below.
    if("robot_code".equals(_string)) { //$NON-NLS-1$
      _model.robot_code = getInt("robot_code"); //$NON-NLS-1$
      __robot_code_canBeChanged__ = true;
    }
    if("masterC".equals(_string)) { //$NON-NLS-1$
      _model.masterC = getBoolean("masterC"); //$NON-NLS-1$
      __masterC_canBeChanged__ = true;
    }
    if("masterT".equals(_string)) { //$NON-NLS-1$
      _model.masterT = getBoolean("masterT"); //$NON-NLS-1$
      __masterT_canBeChanged__ = true;
    }
    if("xr1".equals(_string)) { //$NON-NLS-1$
      _model.xr1 = getDouble("xr1"); //$NON-NLS-1$
      __xr1_canBeChanged__ = true;
    }
    if("yr1".equals(_string)) { //$NON-NLS-1$
      _model.yr1 = getDouble("yr1"); //$NON-NLS-1$
      __yr1_canBeChanged__ = true;
    }
    if("slave2C".equals(_string)) { //$NON-NLS-1$
      _model.slave2C = getBoolean("slave2C"); //$NON-NLS-1$
      __slave2C_canBeChanged__ = true;
    }
    if("xr2".equals(_string)) { //$NON-NLS-1$
      _model.xr2 = getDouble("xr2"); //$NON-NLS-1$
      __xr2_canBeChanged__ = true;
    }
    if("yr2".equals(_string)) { //$NON-NLS-1$
      _model.yr2 = getDouble("yr2"); //$NON-NLS-1$
      __yr2_canBeChanged__ = true;
    }
    if("slave3C".equals(_string)) { //$NON-NLS-1$
      _model.slave3C = getBoolean("slave3C"); //$NON-NLS-1$
      __slave3C_canBeChanged__ = true;
    }
    if("xr3".equals(_string)) { //$NON-NLS-1$
      _model.xr3 = getDouble("xr3"); //$NON-NLS-1$
      __xr3_canBeChanged__ = true;
    }
    if("yr3".equals(_string)) { //$NON-NLS-1$
      _model.yr3 = getDouble("yr3"); //$NON-NLS-1$
      __yr3_canBeChanged__ = true;
    }
    if("rob".equals(_string)) { //$NON-NLS-1$
      _model.rob = getInt("rob"); //$NON-NLS-1$
      __rob_canBeChanged__ = true;
    }
    if("robotArray".equals(_string)) { //$NON-NLS-1$
      // Copy only the overlapping part of the view's array into the model's array
      int[][] values = (int[][]) getValue("robotArray").getObject(); //$NON-NLS-1$
      // Only the overlapping rectangle of the two arrays is copied. For example, a view array of 3
      // rows of 5 copied into a model array of 2 rows of 4 writes rows 0 to 1 and columns 0 to 3;
      // the view's extra cells are dropped, and model cells the view does not reach keep their old
      // values.
      int rows = values.length;
      // Rows are clamped to the model's row count so that _model.robotArray[i] stays in range.
      if(rows > _model.robotArray.length)
        rows = _model.robotArray.length;
      for(int i = 0; i < rows; i++) {
        // Columns are clamped per row, so ragged arrays work: each row copies min(view row length,
        // model row length) cells.
        int cols = values[i].length;
        if(cols > _model.robotArray[i].length)
          cols = _model.robotArray[i].length;
        for(int j = 0; j < cols; j++)
          _model.robotArray[i][j] = values[i][j];
      }
      // The flag is set after the copy, as in the other branches, so the next propagateValues
      // pushes the model array back to the view.
      __robotArray_canBeChanged__ = true;
    }
    if("numberOfRobotsRem".equals(_string)) { //$NON-NLS-1$
      _model.numberOfRobotsRem = getInt("numberOfRobotsRem"); //$NON-NLS-1$
      __numberOfRobotsRem_canBeChanged__ = true;
    }
    if("robot_selected".equals(_string)) { //$NON-NLS-1$
      // robot_selected holds the combo box selection; rob_list below supplies its options.
      _model.robot_selected = getString("robot_selected"); //$NON-NLS-1$
      __robot_selected_canBeChanged__ = true;
    }
    if("contOrConf".equals(_string)) { //$NON-NLS-1$
      _model.contOrConf = getInt("contOrConf"); //$NON-NLS-1$
      __contOrConf_canBeChanged__ = true;
    }
    if("rob_list".equals(_string)) { //$NON-NLS-1$
      _model.rob_list = getString("rob_list"); //$NON-NLS-1$
      __rob_list_canBeChanged__ = true;
    }
    if("formation".equals(_string)) { //$NON-NLS-1$
      _model.formation = getInt("formation"); //$NON-NLS-1$
      __formation_canBeChanged__ = true;
    }
    if("xtemp".equals(_string)) { //$NON-NLS-1$
      _model.xtemp = getInt("xtemp"); //$NON-NLS-1$
      __xtemp_canBeChanged__ = true;
    }
    if("ytemp".equals(_string)) { //$NON-NLS-1$
      _model.ytemp = getInt("ytemp"); //$NON-NLS-1$
      __ytemp_canBeChanged__ = true;
    }
    if("xRef".equals(_string)) { //$NON-NLS-1$
      _model.xRef = getDouble("xRef"); //$NON-NLS-1$
      __xRef_canBeChanged__ = true;
    }
    if("yRef".equals(_string)) { //$NON-NLS-1$
      _model.yRef = getDouble("yRef"); //$NON-NLS-1$
      __yRef_canBeChanged__ = true;
    }
  }

  /**
   * The no-argument read has an empty body; values reach the model only through read(String).
   */
  public void read() {
  }

  /**
   * Puts _model data into the view
   */
  @Override
  public void propagateValues() {
    // The play and pause state is pushed on every call, with no flag to block it.
    setValue("_isPlaying", _simulation.isPlaying()); //$NON-NLS-1$
    setValue("_isPaused", _simulation.isPaused()); //$NON-NLS-1$
    // Each variable is pushed only while its flag is true, so a variable passed to blockVariable
    // keeps whatever the view holds until read(String) or reset sets the flag again.
    if(__camera_canBeChanged__)
      setValue("camera", _model.camera); //$NON-NLS-1$
    if(__isMJPEG_canBeChanged__)
      setValue("isMJPEG", _model.isMJPEG); //$NON-NLS-1$
    if(__delay_canBeChanged__)
      setValue("delay", _model.delay); //$NON-NLS-1$
    if(__videocam_canBeChanged__)
      setValue("videocam", _model.videocam); //$NON-NLS-1$
    if(__fps_canBeChanged__)
      setValue("fps", _model.fps); //$NON-NLS-1$
    if(__otra_canBeChanged__)
      setValue("otra", _model.otra); //$NON-NLS-1$
    if(__cadena_canBeChanged__)
      setValue("cadena", _model.cadena); //$NON-NLS-1$
    if(__otras_canBeChanged__)
      setValue("otras", _model.otras); //$NON-NLS-1$
    if(__xm_canBeChanged__)
      setValue("xm", _model.xm); //$NON-NLS-1$
    if(__ym_canBeChanged__)
      setValue("ym", _model.ym); //$NON-NLS-1$
    if(__x1_canBeChanged__)
      setValue("x1", _model.x1); //$NON-NLS-1$
    if(__y1_canBeChanged__)
      setValue("y1", _model.y1); //$NON-NLS-1$
    if(__freee_canBeChanged__)
      setValue("freee", _model.freee); //$NON-NLS-1$
    if(__circlee_canBeChanged__)
      setValue("circlee", _model.circlee); //$NON-NLS-1$
    if(__line_canBeChanged__)
      setValue("line", _model.line); //$NON-NLS-1$
    if(__config_canBeChanged__)
      setValue("config", _model.config); //$NON-NLS-1$
    if(__controll_canBeChanged__)
      setValue("controll", _model.controll); //$NON-NLS-1$
    // Socket, stream and reader objects are handed to the view the same way as the plain values.
    if(__skt_canBeChanged__)
      setValue("skt", _model.skt); //$NON-NLS-1$
    if(__ps_canBeChanged__)
      setValue("ps", _model.ps); //$NON-NLS-1$
    if(__sktSwiss_canBeChanged__)
      setValue("sktSwiss", _model.sktSwiss); //$NON-NLS-1$
    if(__inFromServer_canBeChanged__)
      setValue("inFromServer", _model.inFromServer); //$NON-NLS-1$
    if(__x_sh_canBeChanged__)
      setValue("x_sh", _model.x_sh); //$NON-NLS-1$
    if(__y_sh_canBeChanged__)
      setValue("y_sh", _model.y_sh); //$NON-NLS-1$
    if(__th_sh_canBeChanged__)
      setValue("th_sh", _model.th_sh); //$NON-NLS-1$
    if(__connected_canBeChanged__)
      setValue("connected", _model.connected); //$NON-NLS-1$
    if(__robot_code_canBeChanged__)
      setValue("robot_code", _model.robot_code); //$NON-NLS-1$
    if(__masterC_canBeChanged__)
      setValue("masterC", _model.masterC); //$NON-NLS-1$
    if(__masterT_canBeChanged__)
      setValue("masterT", _model.masterT); //$NON-NLS-1$
    if(__xr1_canBeChanged__)
      setValue("xr1", _model.xr1); //$NON-NLS-1$
    if(__yr1_canBeChanged__)
      setValue("yr1", _model.yr1); //$NON-NLS-1$
    if(__slave2C_canBeChanged__)
      setValue("slave2C", _model.slave2C); //$NON-NLS-1$
    if(__xr2_canBeChanged__)
      setValue("xr2", _model.xr2); //$NON-NLS-1$
    if(__yr2_canBeChanged__)
      setValue("yr2", _model.yr2); //$NON-NLS-1$
    if(__slave3C_canBeChanged__)
      setValue("slave3C", _model.slave3C); //$NON-NLS-1$
    if(__xr3_canBeChanged__)
      setValue("xr3", _model.xr3); //$NON-NLS-1$
    if(__yr3_canBeChanged__)
      setValue("yr3", _model.yr3); //$NON-NLS-1$
    if(__rob_canBeChanged__)
      setValue("rob", _model.rob); //$NON-NLS-1$
    // The model's robotArray is passed to setValue as a whole array, while read(String) copies
    // values back element by element within the overlapping bounds.
    if(__robotArray_canBeChanged__)
      setValue("robotArray", _model.robotArray); //$NON-NLS-1$
    if(__numberOfRobotsRem_canBeChanged__)
      setValue("numberOfRobotsRem", _model.numberOfRobotsRem); //$NON-NLS-1$
    if(__robot_selected_canBeChanged__)
      setValue("robot_selected", _model.robot_selected); //$NON-NLS-1$
    if(__contOrConf_canBeChanged__)
      setValue("contOrConf", _model.contOrConf); //$NON-NLS-1$
    if(__rob_list_canBeChanged__)
      setValue("rob_list", _model.rob_list); //$NON-NLS-1$
    if(__formation_canBeChanged__)
      setValue("formation", _model.formation); //$NON-NLS-1$
    if(__xtemp_canBeChanged__)
      setValue("xtemp", _model.xtemp); //$NON-NLS-1$
    if(__ytemp_canBeChanged__)
      setValue("ytemp", _model.ytemp); //$NON-NLS-1$
    if(__xRef_canBeChanged__)
      setValue("xRef", _model.xRef); //$NON-NLS-1$
    if(__yRef_canBeChanged__)
      setValue("yRef", _model.yRef); //$NON-NLS-1$
  }

  /**
   * Blocks a variable so that its _model value is no longer put into the view.
   * 
   * @param _string java.lang.String
   */
  public void blockVariable(final String _string) {
    // Only the flag for the given name is cleared; an unknown name changes nothing. The block
    // lasts until read(String) for the same name or reset.
    if("camera".equals(_string)) //$NON-NLS-1$
      __camera_canBeChanged__ = false;
    if("isMJPEG".equals(_string)) //$NON-NLS-1$
      __isMJPEG_canBeChanged__ = false;
    if("delay".equals(_string)) //$NON-NLS-1$
      __delay_canBeChanged__ = false;
    if("videocam".equals(_string)) //$NON-NLS-1$
      __videocam_canBeChanged__ = false;
    if("fps".equals(_string)) //$NON-NLS-1$
      __fps_canBeChanged__ = false;
    if("otra".equals(_string)) //$NON-NLS-1$
      __otra_canBeChanged__ = false;
    if("cadena".equals(_string)) //$NON-NLS-1$
      __cadena_canBeChanged__ = false;
    if("otras".equals(_string)) //$NON-NLS-1$
      __otras_canBeChanged__ = false;
    if("xm".equals(_string)) //$NON-NLS-1$
      __xm_canBeChanged__ = false;
    if("ym".equals(_string)) //$NON-NLS-1$
      __ym_canBeChanged__ = false;
    if("x1".equals(_string)) //$NON-NLS-1$
      __x1_canBeChanged__ = false;
    if("y1".equals(_string)) //$NON-NLS-1$
      __y1_canBeChanged__ = false;
    if("freee".equals(_string)) //$NON-NLS-1$
      __freee_canBeChanged__ = false;
    if("circlee".equals(_string)) //$NON-NLS-1$
      __circlee_canBeChanged__ = false;
    if("line".equals(_string)) //$NON-NLS-1$
      __line_canBeChanged__ = false;
    if("config".equals(_string)) //$NON-NLS-1$
      __config_canBeChanged__ = false;
    if("controll".equals(_string)) //$NON-NLS-1$
      __controll_canBeChanged__ = false;
    if("skt".equals(_string)) //$NON-NLS-1$
      __skt_canBeChanged__ = false;
    if("ps".equals(_string)) //$NON-NLS-1$
      __ps_canBeChanged__ = false;
    if("sktSwiss".equals(_string)) //$NON-NLS-1$
      __sktSwiss_canBeChanged__ = false;
    if("inFromServer".equals(_string)) //$NON-NLS-1$
      __inFromServer_canBeChanged__ = false;
    if("x_sh".equals(_string)) //$NON-NLS-1$
      __x_sh_canBeChanged__ = false;
    if("y_sh".equals(_string)) //$NON-NLS-1$
      __y_sh_canBeChanged__ = false;
    if("th_sh".equals(_string)) //$NON-NLS-1$
      __th_sh_canBeChanged__ = false;
    if("connected".equals(_string)) //$NON-NLS-1$
      __connected_canBeChanged__ = false;
    if("robot_code".equals(_string)) //$NON-NLS-1$
      __robot_code_canBeChanged__ = false;
    if("masterC".equals(_string)) //$NON-NLS-1$
      __masterC_canBeChanged__ = false;
    if("masterT".equals(_string)) //$NON-NLS-1$
      __masterT_canBeChanged__ = false;
    if("xr1".equals(_string)) //$NON-NLS-1$
      __xr1_canBeChanged__ = false;
    if("yr1".equals(_string)) //$NON-NLS-1$
      __yr1_canBeChanged__ = false;
    if("slave2C".equals(_string)) //$NON-NLS-1$
      __slave2C_canBeChanged__ = false;
    if("xr2".equals(_string)) //$NON-NLS-1$
      __xr2_canBeChanged__ = false;
    if("yr2".equals(_string)) //$NON-NLS-1$
      __yr2_canBeChanged__ = false;
    if("slave3C".equals(_string)) //$NON-NLS-1$
      __slave3C_canBeChanged__ = false;
    if("xr3".equals(_string)) //$NON-NLS-1$
      __xr3_canBeChanged__ = false;
    if("yr3".equals(_string)) //$NON-NLS-1$
      __yr3_canBeChanged__ = false;
    if("rob".equals(_string)) //$NON-NLS-1$
      __rob_canBeChanged__ = false;
    if("robotArray".equals(_string)) //$NON-NLS-1$
      __robotArray_canBeChanged__ = false;
    if("numberOfRobotsRem".equals(_string)) //$NON-NLS-1$
      __numberOfRobotsRem_canBeChanged__ = false;
    if("robot_selected".equals(_string)) //$NON-NLS-1$
      __robot_selected_canBeChanged__ = false;
    if("contOrConf".equals(_string)) //$NON-NLS-1$
      __contOrConf_canBeChanged__ = false;
    if("rob_list".equals(_string)) //$NON-NLS-1$
      __rob_list_canBeChanged__ = false;
    if("formation".equals(_string)) //$NON-NLS-1$
      __formation_canBeChanged__ = false;
    if("xtemp".equals(_string)) //$NON-NLS-1$
      __xtemp_canBeChanged__ = false;
    if("ytemp".equals(_string)) //$NON-NLS-1$
      __ytemp_canBeChanged__ = false;
    if("xRef".equals(_string)) //$NON-NLS-1$
      __xRef_canBeChanged__ = false;
    if("yRef".equals(_string)) //$NON-NLS-1$
      __yRef_canBeChanged__ = false;
  }

  /**
   * Creates the visualization for Robotsv3s5_1View.
   */
  private void createControl() {
    // Begin defining elements
    addElement(new ControlFrame(), "_TOP_SECRET_") //$NON-NLS-1$
        .setProperty("waitForReset", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("background", "green") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("size", "100,100"); //$NON-NLS-1$ //$NON-NLS-2$
    // The main frame comes after the hidden 100 by 100 frame added just above. It stacks its
    // children vertically (VBOX), ends the program when closed, and calls the model's onClosing
    // method. Every element also names updateAfterModelAction() as its second action.
    frame = (Component) addElement(new ControlFrame(), "frame") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("exit", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("waitForReset", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("title", "frame") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "VBOX") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("onClosing", "_model._method_for_frame_onClosing()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("location", "28,61") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("size", "747,549").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Placed in the frame's center. Its press action calls the model's pressaction method, and its
    // fixed limits are restored by reset.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "frame") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("autoscaleX", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("autoscaleY", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("minimumX", "-320") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maximumX", "320") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("minimumY", "-240") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maximumY", "240") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("pressaction", "_model._method_for_drawingPanel_pressaction()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // The image has no source property here and gets none in reset; only its size and visibility
    // are set.
    Imagen = (ElementImage) addElement(new ControlImage2D(), "Imagen") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "640") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "480") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "true").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Properties written between percent signs, such as x and visible, are expressions that call
    // the model's methods. A bare name such as ym links the property to that model variable, which
    // is also one of the registered listeners.
    MasterTarget = (ElementShape) addElement(new ControlShape2D(), "MasterTarget") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_MasterTarget_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "ym") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "%_model._method_for_MasterTarget_visible()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("dragAction", "_model._method_for_MasterTarget_dragAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("releaseAction", "_model._method_for_MasterTarget_releaseAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "WHEEL") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("elementposition", "CENTERED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "black") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("drawingLines", "true").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Shape, position and visibility come from the model's methods; the polygon is closed and
    // filled red, and starts hidden.
    polygon = (ElementPolygon) addElement(new ControlPolygon2D(), "polygon") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("data", "%_model._method_for_polygon_data()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_polygon_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "%_model._method_for_polygon_y()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("closed", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("drawingFill", "true").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // The trace's points come from the model's methods. norepeat and connected are set, points are
    // limited to 1000, and it starts hidden.
    trace = (InteractiveTrace) addElement(new ControlTrace(), "trace") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_trace_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "%_model._method_for_trace_y()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maxpoints", "1000") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("connected", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("color", "WHITE").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Dragging this ellipse runs the model's drag action, and letting go runs its release action;
    // its fill is yellow.
    Slave_1 = (ElementShape) addElement(new ControlShape2D(), "Slave_1") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_Slave_1_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "yr1") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "%_model._method_for_Slave_1_visible()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("dragAction", "_model._method_for_Slave_1_dragAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("releaseAction", "_model._method_for_Slave_1_releaseAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "YELLOW").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // The same as Slave_1 but bound to yr2 and its own model methods, with a green fill.
    Slave_2 = (ElementShape) addElement(new ControlShape2D(), "Slave_2") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_Slave_2_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "yr2") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "%_model._method_for_Slave_2_visible()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("dragAction", "_model._method_for_Slave_2_dragAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("releaseAction", "_model._method_for_Slave_2_releaseAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "GREEN").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // The same as Slave_1 but bound to yr3 and its own model methods, with a cyan fill.
    Slave_3 = (ElementShape) addElement(new ControlShape2D(), "Slave_3") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "drawingPanel") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("x", "%_model._method_for_Slave_3_x()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("y", "yr3") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "%_model._method_for_Slave_3_visible()%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("dragAction", "_model._method_for_Slave_3_dragAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("releaseAction", "_model._method_for_Slave_3_releaseAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "CYAN").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Holds the two connection buttons in a left-aligned flow layout with no gaps.
    panel2 = (JPanel) addElement(new ControlPanel(), "panel2") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "frame") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "FLOW:left,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Calls the model's connect action; text is the only property that reset restores.
    Connect = (JButton) addElement(new ControlButton(), "Connect") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel2") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", "Connect") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("action", "_model._method_for_Connect_action()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Calls the model's disconnect action.
    Disconnect = (JButton) addElement(new ControlButton(), "Disconnect") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "north") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel2") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", "Disconnect") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("action", "_model._method_for_Disconnect_action()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // A horizontal row below the drawing panel holding the formation group, the mode group and the
    // combo box panel, in that order.
    Properties_Remote = (JPanel) addElement(new ControlPanel(), "Properties_Remote") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "frame") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "HBOX").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Holds the Formation label and the panel of formation buttons side by side, inside an etched
    // border.
    Foramtion = (JPanel) addElement(new ControlPanel(), "Foramtion") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Properties_Remote") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "hbox") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("size", "10,10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("borderType", "LOWERED_ETCHED").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // The trailing spaces in the label text give spacing before the buttons; reset restores the
    // same text.
    Formation = (JLabel) addElement(new ControlLabel(), "Formation") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Foramtion") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", "Formation   ").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Holds the three formation radio buttons inside a second etched border.
    panel4 = (JPanel) addElement(new ControlPanel(), "panel4") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Foramtion") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "hbox") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("borderType", "LOWERED_ETCHED").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Bound to the model variable line. Turning it on or off calls the matching model method, and
    // it is enabled only while config is true.
    Line = (JRadioButton) addElement(new ControlRadioButton(), "Line") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel4") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "line") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", " Line ") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabled", "config") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionon", "_model._method_for_Line_actionon()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionoff", "_model._method_for_Line_actionoff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Bound to circlee, with its own on and off model methods, and enabled only while config is
    // true.
    Circle = (JRadioButton) addElement(new ControlRadioButton(), "Circle") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "north") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel4") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "circlee") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", " Circle ") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabled", "config") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionon", "_model._method_for_Circle_actionon()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionoff", "_model._method_for_Circle_actionoff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Bound to freee, with its own on and off model methods, and enabled only while config is
    // true.
    Free = (JRadioButton) addElement(new ControlRadioButton(), "Free") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "south") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel4") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "freee") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", " Free ") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabled", "config") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionon", "_model._method_for_Free_actionon()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionoff", "_model._method_for_Free_actionoff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Stacks the Config and Control radio buttons vertically.
    Configuration = (JPanel) addElement(new ControlPanel(), "Configuration") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Properties_Remote") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "vbox").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Bound to config; switching it also changes whether Line, Circle and Free are enabled,
    // because their enabled property names config.
    Config = (JRadioButton) addElement(new ControlRadioButton(), "Config") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Configuration") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "config") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", "Config") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionon", "_model._method_for_Config_actionon()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionoff", "_model._method_for_Config_actionoff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Bound to controll; its on and off actions call the matching model methods.
    Control = (JRadioButton) addElement(new ControlRadioButton(), "Control") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Configuration") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "controll") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("text", "Control") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionon", "_model._method_for_Control_actionon()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("actionoff", "_model._method_for_Control_actionoff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Holds only the combo box.
    panel3 = (JPanel) addElement(new ControlPanel(), "panel3") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "Properties_Remote") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("layout", "hbox").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // Options are read from rob_list and the selection is written to robot_selected; both are
    // written between percent signs, unlike the bare variable names of the radio buttons.
    lista = (JComboBox) addElement(new ControlComboBox(), "lista") //$NON-NLS-1$
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("parent", "panel3") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("options", "%rob_list%") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("variable", "%robot_selected%").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // End defining elements
  }

  /**
   * Resets Robotsv3s5_1View: restores the elements' initial properties and
   * unblocks all variables.
   */
  @Override
  public void reset() {
    // Reset element properties
    getElement("frame") //$NON-NLS-1$
        .setProperty("title", "frame") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    // Only constant properties are reapplied here; properties bound to model variables or model
    // methods, such as positions, visibility expressions and polygon data, are left to
    // propagateValues.
    getElement("drawingPanel") //$NON-NLS-1$
        .setProperty("autoscaleX", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("autoscaleY", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("minimumX", "-320") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maximumX", "320") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("minimumY", "-240") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maximumY", "240"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Imagen") //$NON-NLS-1$
        .setProperty("sizeX", "640") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "480") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    // The marker's x, y and visibility are not touched here, because they come from the model.
    getElement("MasterTarget") //$NON-NLS-1$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "WHEEL") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("elementposition", "CENTERED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "black") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("drawingLines", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("polygon") //$NON-NLS-1$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("closed", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("drawingFill", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    // The trace keeps its hidden state and its 1000-point limit after a reset.
    getElement("trace") //$NON-NLS-1$
        .setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("maxpoints", "1000") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("connected", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("color", "WHITE"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Slave_1") //$NON-NLS-1$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "YELLOW"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Slave_2") //$NON-NLS-1$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "GREEN"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Slave_3") //$NON-NLS-1$
        .setProperty("sizeX", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("sizeY", "10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("enabledPosition", "true") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("style", "ELLIPSE") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("lineColor", "GRAY") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("fillColor", "CYAN"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("panel2"); //$NON-NLS-1$
    getElement("Connect") //$NON-NLS-1$
        .setProperty("text", "Connect"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Disconnect") //$NON-NLS-1$
        .setProperty("text", "Disconnect"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Properties_Remote"); //$NON-NLS-1$
    getElement("Foramtion") //$NON-NLS-1$
        .setProperty("size", "10,10") //$NON-NLS-1$ //$NON-NLS-2$
        .setProperty("borderType", "LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Formation") //$NON-NLS-1$
        .setProperty("text", "Formation   "); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("panel4") //$NON-NLS-1$
        .setProperty("borderType", "LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Line") //$NON-NLS-1$
        .setProperty("text", " Line "); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Circle") //$NON-NLS-1$
        .setProperty("text", " Circle "); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Free") //$NON-NLS-1$
        .setProperty("text", " Free "); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Configuration"); //$NON-NLS-1$
    getElement("Config") //$NON-NLS-1$
        .setProperty("text", "Config"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("Control") //$NON-NLS-1$
        .setProperty("text", "Control"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("panel3"); //$NON-NLS-1$
    getElement("lista"); //$NON-NLS-1$
    // Lifts every block set by blockVariable, so the next propagateValues pushes all model
    // variables again.
    __camera_canBeChanged__ = true;
    __isMJPEG_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    __videocam_canBeChanged__ = true;
    __fps_canBeChanged__ = true;
    __otra_canBeChanged__ = true;
    __cadena_canBeChanged__ = true;
    __otras_canBeChanged__ = true;
    __xm_canBeChanged__ = true;
    __ym_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __freee_canBeChanged__ = true;
    __circlee_canBeChanged__ = true;
    __line_canBeChanged__ = true;
    __config_canBeChanged__ = true;
    __controll_canBeChanged__ = true;
    __skt_canBeChanged__ = true;
    __ps_canBeChanged__ = true;
    __sktSwiss_canBeChanged__ = true;
    __inFromServer_canBeChanged__ = true;
    __x_sh_canBeChanged__ = true;
    __y_sh_canBeChanged__ = true;
    __th_sh_canBeChanged__ = true;
    __connected_canBeChanged__ = true;
    __robot_code_canBeChanged__ = true;
    __masterC_canBeChanged__ = true;
    __masterT_canBeChanged__ = true;
    __xr1_canBeChanged__ = true;
    __yr1_canBeChanged__ = true;
    __slave2C_canBeChanged__ = true;
    __xr2_canBeChanged__ = true;
    __yr2_canBeChanged__ = true;
    __slave3C_canBeChanged__ = true;
    __xr3_canBeChanged__ = true;
    __yr3_canBeChanged__ = true;
    __rob_canBeChanged__ = true;
    __robotArray_canBeChanged__ = true;
    __numberOfRobotsRem_canBeChanged__ = true;
    __robot_selected_canBeChanged__ = true;
    __contOrConf_canBeChanged__ = true;
    __rob_list_canBeChanged__ = true;
    __formation_canBeChanged__ = true;
    __xtemp_canBeChanged__ = true;
    __ytemp_canBeChanged__ = true;
    __xRef_canBeChanged__ = true;
    __yRef_canBeChanged__ = true;
    // The flags are restored before the superclass reset runs, so nothing it does afterwards finds
    // a variable still blocked.
    super.reset();
  }

}
