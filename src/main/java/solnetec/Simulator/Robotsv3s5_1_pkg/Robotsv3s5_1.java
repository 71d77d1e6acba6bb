/*
 * Runs a model that shows a live camera image of several robots, tracks the poses a local server
 * reports for them, and sends target and formation commands over a second socket. Static helpers
 * set up the look and feel, search paths and library path before a constructor builds the
 * companion simulation object. _resetModel restores every shared field, the initialization pages
 * open the remote-lab session, the video receiver and the pose socket, and each step refreshes the
 * image and parses at most one pose line. View callbacks turn clicks, drags and toggle buttons
 * into semicolon-separated command strings and read the shared fields back to place markers.
 */
package solnetec.Simulator.Robotsv3s5_1_pkg;

import es.uhu.ejs.sarlab.SarlabInterfaceEJS;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

import webcam.VideoReceiver;

/**
 * The <code>Robotsv3s5_1</code> class
 * contains the model configuration.
 */
public class Robotsv3s5_1 extends Model {

  public Robotsv3s5_1Simulation _simulation = null;
  public Robotsv3s5_1View _view = null;
  public Robotsv3s5_1 _model = this;
  
  /**
   * Maps a stage name to the set of help pages registered for it, one entry per locale; it is
   * static, so every instance shares it.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  static {
    __translatorUtil = new TranslatorUtil();
  }

  public static void _addHtmlPageInfo(String stageName, String localeString, String htmlFile, String description) {
    // The stage's set is created on first use even when the locale turns out to be unknown, so a
    // stage can end up with an empty set.
    Set<HtmlPageInfo> set = __htmlPagesMap.get(stageName);
    if (set == null) { set = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(stageName,set); }
    LocaleItem locale = LocaleItem.getLocaleItem(localeString);
    // The locale does not exist, we dont add it
    if (locale==null) return;
    set.add(new HtmlPageInfo(locale, htmlFile, description));
  }

  /**
   * An exact locale match is returned at once; otherwise the last default-locale entry seen is
   * returned, or null when the stage has no set or neither kind matches. With several default
   * entries, which one wins depends on HashSet iteration order.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String stageName, LocaleItem locale) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(stageName);
    if (set == null) return null;
    HtmlPageInfo defaultItem = null;
    for (HtmlPageInfo info : set) {
      if (info.getLocaleItem().isDefaultItem()) defaultItem = info;
      if (info.getLocaleItem().equals(locale)) return info;
    }
    return defaultItem;
  }

  public HtmlPageInfo _getHtmlPageInfo(String stageName, LocaleItem locale) {
    return _getHtmlPageClassInfo(stageName, locale);
  }

  /**
   * Gets the EJS model file.
   *
   * @return the model file
   */
  public static String _getEjsModel() {
    return "/solnetec/Simulator/Robotsv3s5.1.ejs";
  }

  /**
   * Gets the directory in which the model is located.
   *
   * @return the directory
   */
  public static String _getModelDirectory() {
    return "solnetec/Simulator/";
  }

  /**
   * Gets the preferred applet size.
   *
   * @return the preferred size
   */
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(747, 572);
  }

  /**
   * Gets the EJS resources needed. There SHOULD be no absolute pathnames unless they are jarred
   *
   * @return the resources
   */
  public static Set<String> _getEjsResources() {
    Set<String> pathSet = new HashSet<String>();
    pathSet.add("/solnetec/Simulator/webcam.jar");
    return pathSet;
  }

  /**
   * Performs common initializations for either main, applet, odc or translator jar
   * @param args
   */
  public static boolean _common_initialization (final String[] args) {
    // Get any look and feel command line argument
    String lookandfeel=null;
    boolean _decorateWindows = true; // We decorate windows by default
    // Arguments are scanned left to right, so a later decoration flag overrides an earlier one,
    // and "-_lookAndFeel" consumes the following argument as its value.
    if (args!=null) for (int i=0; i<args.length; i++) {
      if (args[i].equals("-_lookAndFeel")) lookandfeel = args[++i]; // the next argument if the look and feel
      else if (args[i].equals("-_decorateWindows"))   _decorateWindows=true;
      else if (args[i].equals("-_doNotDecorateWindows")) _decorateWindows=false;
    }
    // The look and feel is applied only when one was given, using whatever decoration setting the
    // scan ended with.
    if (lookandfeel!=null) {
      OSPRuntime.setLookAndFeel(_decorateWindows,lookandfeel); // Set the look and feel Right Now !!!
    }
    ResourceLoader.addSearchPath("solnetec/Simulator/");
    boolean success = false;
    try {
      if ("true".equals(System.getProperty("org.osp.launcher")))
          OSPRuntime.setLauncherMode(true);
    } catch (Exception exc) { }
    try {
      // The library path is set here only when the osp_ejs system property exists; success records
      // that so the fallback below does not run again.
      final String conf = System.getProperty("osp_ejs");
      if (conf!=null) {
        success = true;
        final String pathtolibrary = "D:/EJS_5.1_150322/EJS_5.1/bin/config/";
        Simulation.setPathToLibrary(pathtolibrary);
      }
    } catch (Exception exc) { success = false; }
    try {
      // When the screen property is absent or not a number, parseInt throws and the catch leaves
      // the default screen unchanged.
      final String scr = System.getProperty("screen");
      EjsControl.setDefaultScreen(Integer.parseInt(scr));
    } catch (Exception exc) {}
    if (!success) Simulation.setPathToLibrary("D:/EJS_5.1_150322/EJS_5.1/bin/config/");
    // The method returns true whenever it completes.
    return true;
  }

  /**
   * Main method, which creates an instance of this class.
   * @param args
   */
  public static void main(final String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new Robotsv3s5_1(args);
  }

  /**
   * Creates a pane for this model, but does NOT hace a main frame
   * @param args
   * @param parentFrame
   * @return
   */
  public static JComponent getModelPane(final String[] args, final JFrame parentFrame)  {
    if (!_common_initialization(args)) return null;
    // The model is built with the view name "frame", and the component of that name is returned so
    // it can be embedded in the caller's window.
    final Robotsv3s5_1 model = new Robotsv3s5_1("frame", parentFrame, null, null, args, true);
    return (JComponent)model._getView().getComponent("frame");
  }

  /**
   * Default constructor
   */
  public Robotsv3s5_1 () {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructor that runs the model
   * @param args
   */
  public Robotsv3s5_1 (final String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Creates this model with the given options.
   * @param name
   * @param parentFrame
   * @param codeBase
   * @param ejsApplet
   * @param args
   * @param _startViewImmediately
   */
  public Robotsv3s5_1 (final String name, final Frame parentFrame, final URL codeBase, final LauncherApplet ejsApplet, final String[] args, final boolean _startViewImmediately) {
    // Windows stay hidden until the simulation has processed the launch arguments, and are
    // released only after that.
    ControlWindow.setKeepHidden(true); // wait until we finish processing arguments
    __theArguments = args;          // The arguments used to launch the program, if any.
    __theApplet = ejsApplet;        // In case there is an applet.
    final NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation object is created with a reference to this model and then given the launch
    // arguments.
    _simulation = new Robotsv3s5_1Simulation(this,name,parentFrame,codeBase,_startViewImmediately);
    _simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }

  /**
   * Gets the EJS file.
   *
   * @return the EJS model file name
   */
  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  /**
   * Gets the EJS resources needed. There SHOULD be no absolute pathnames unless they are jarred
   *
   * @return the resources
   */
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  /**
   * Gets the directory in which the model is located.
   *
   * @return the directory
   */
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  /**
   * Gets the view object.
   *
   * @return the view
   */
  public View _getView(){
    return _view;
  }

  /**
   * Gets the simulation.
   *
   * @return the simulation
   */
  public Simulation _getSimulation(){
    return _simulation;
  }

  /**
   * Gets the suggested number of steps per display (FPS)
   *
   * @return the number of steps
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;}

  /**
   * Restores every shared field to its starting value, allocates a fresh 16-row pose table with
   * the write index at row 0, and opens a new remote-lab connection object, so a reset drops all
   * robot poses recorded so far.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = true;
    camera = "http://203.0.113.10/axis-cgi/mjpg/video.cgi";
    isMJPEG = false;
    delay = 1;
    videocam = null;
    fps = 0;
    otra = "http://127.0.0.1:8080/axis-cgi/jpg/image.cgi?resolution=640x480";
    otras = "http://10.192.38.56/axis-cgi/jpg/image.cgi?resolution=640x480";
    xm = -7.2824;
    ym = -11.9008;
    line = true;
    config = true;
    controll = false;
    connected = false;
    masterC = true;
    robotArray = new int[16][6];
    numberOfRobotsRem = 0;
    robot_selected = "Master";
    contOrConf = 1;
    rob_list = "Master;Slave 1;Slave 2;Slave 3";
    formation = 1;
    xRef = 0;
    yRef = 0;
    nucleo = SarlabInterfaceEJS.createConnection(this,"203.0.113.20", "443", "Robots Moway");
  }

  public void _initializeSolvers() {
  }

  public void _initializeModel() {
    __shouldBreak=false;
    // The enabled flags are copied before any page runs, so a page that changes a flag does not
    // affect this pass; __shouldBreak set by a page stops the remaining pages and solver setup.
    final boolean _enabInit1 = _isEnabled_initialization1;
    final boolean _enabInit2 = _isEnabled_initialization2;
    if (_enabInit1) _initialization1();
    if (__shouldBreak) return;
    if (_enabInit2) _initialization2();
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
  }

  public void _resetSolvers() {
      }

  public void _stepModel() {
    __shouldBreak=false;
    // Both evolution pages run in order on each step, the video page first, and __shouldBreak set
    // by the first page skips the second.
    final boolean _enabEvol1 = _isEnabled_evolution1;
    final boolean _enabEvol2 = _isEnabled_evolution2;
    if (_enabEvol1) _evolution1();
    if (__shouldBreak) return;
    if (_enabEvol2) _evolution2();
    if (__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak=false;
    // Nothing in the update page
  }

  public void _freeMemory() {
    // The simulation thread is ended before the pose table is dropped.
    getSimulation().setEnded(); // Thread ends
    robotArray = null;
    System.gc();
  }




/* ============================================ */
/* VARIABLE DECLARATIONS FOR THE _model CLASS */
/* ============================================ */

public String camera = "http://203.0.113.10/axis-cgi/mjpg/video.cgi";
/**
 * Video settings passed to the VideoReceiver built in _initialization1; the otra URL is the source
 * it actually uses.
 */
public boolean isMJPEG = false;
public int delay = 1;
public Object videocam = null;
public double fps = 0;
public String otra = "http://127.0.0.1:8080/axis-cgi/jpg/image.cgi?resolution=640x480";
/**
 * The last command string built by a view callback and sent through enviar.
 */
public String cadena = "";
public String otras = "http://10.192.38.56/axis-cgi/jpg/image.cgi?resolution=640x480";
/**
 * Master target in view coordinates, stored with the mouse X negated; _method_for_MasterTarget_x
 * negates it back so the marker sits under the pointer.
 */
public double xm = -7.2824;
public double ym = -11.9008;
public double x1;
public double y1;
/**
 * Set by the formation toggles; only the formation code is read when commands are built.
 */
public boolean freee;
public boolean circlee;
public boolean line = true;
public boolean config = true;
public boolean controll = false;
/**
 * Client socket and UTF-8 auto-flushing stream opened by cliente and used by enviar for outgoing
 * commands.
 */
public Socket skt;
public PrintStream ps;
/**
 * Socket and reader for the local pose server opened in _initialization2 and polled in
 * _evolution2.
 */
public Socket sktSwiss;
public BufferedReader inFromServer;
/**
 * Last pose parsed by processSwiss: integer x and y in tracker units and heading in whole degrees.
 */
public int x_sh;
public int y_sh;
public int th_sh;
public boolean connected = false;
/**
 * Tracker id from the last pose line; commands use the codes 5 for the master and 1, 3 and 4 for
 * slaves one to three.
 */
public int robot_code;
public boolean masterC = true;
public boolean masterT = false;
/**
 * Slave targets in view coordinates with X negated, like xm.
 */
public double xr1;
public double yr1;
public boolean slave2C = false;
public double xr2;
public double yr2;
public boolean slave3C = false;
public double xr3;
public double yr3;
/**
 * Robot code placed first in every outgoing command.
 */
public int rob;
/**
 * Ring buffer of received poses. Columns 0 to 3 hold code, x, y and heading, and rows are reused
 * once all 16 are filled.
 */
public int[][] robotArray;
/**
 * Row that the next parsed pose will be written to.
 */
public int numberOfRobotsRem = 0;
public String robot_selected = "Master";
/**
 * Mode code sent as the fourth field of each command: 1 for configuration, 3 for control, and 0
 * from the slave 2 and 3 release handlers.
 */
public int contOrConf = 1;
/**
 * Semicolon-separated choices offered for robot_selected; control mode narrows it to the master
 * alone.
 */
public String rob_list = "Master;Slave 1;Slave 2;Slave 3";
/**
 * Formation code sent as the fifth field: 1 line, 2 circle, 3 free.
 */
public int formation = 1;
/**
 * Integer target coordinates computed by the drawing-panel press handler.
 */
public int xtemp;
public int ytemp;
public double xRef = 0;
public double yRef = 0;
public SarlabInterfaceEJS nucleo;

/* =========================================== */
/* VISIBLE VARIABLES FOR THE _model CLASS */
/* =========================================== */

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution2 = true;
  /**
   * Each known page name toggles one flag. The checks are independent ifs, so an unknown name only
   * prints a warning and changes nothing.
   */
  public void _setPageEnabled (String pageName, boolean _enabled) {
    boolean _found = false;
    if ("Init Page".equals(pageName)) { _found = true; _isEnabled_initialization1 = _enabled; }
    if ("Init Page 2".equals(pageName)) { _found = true; _isEnabled_initialization2 = _enabled; }
    if ("Evol Page".equals(pageName)) { _found = true; _isEnabled_evolution1 = _enabled; }
    if ("Evol Page 2".equals(pageName)) { _found = true; _isEnabled_evolution2 = _enabled; }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
  public void _initialization1() {
  nucleo.connect("203.0.113.20","443","labuser","PASSWORD_PLACEHOLDER","Robots Moway");
  // The receiver is created here but not connected; connectVideo connects it when the Connect
  // button is pressed.
  videocam = new VideoReceiver(otra,"app",isMJPEG,"HTTP",delay);

  }
  public void _initialization2() {
  try {
  // Opens the pose server connection; on failure a message is printed and inFromServer stays null.
  sktSwiss = new Socket("127.0.0.1", 3000);
  inFromServer = new BufferedReader(new InputStreamReader(sktSwiss.getInputStream()));
  }
  catch (Exception e) {
    System.out.print("Whoops! It didn't work!\n");
  }
  }
  public void _evolution1() {
  // The receiver is built in _initialization1, so this page relies on that page having run.
  if (((VideoReceiver)videocam).isConnected()) {
    getVideo();
  }

  }
  public void _evolution2() {
  try {
   // ready() ensures readLine is called only when input is buffered, and at most one line is
   // processed per step. Any exception, including a missing reader, is swallowed so the step goes
   // on.
   if (inFromServer.ready()) processSwiss(inFromServer.readLine());
  }
  catch (Exception e) {
  }

  }
  public void getVideo() {
  if (((VideoReceiver)videocam).isConnected()) {
    // The image comes from the receiver's latest frame and is set on the view's Imagen element.
    _view.Imagen.setImage(((VideoReceiver)videocam).getImage());
  }

  }
  public void connectVideo() {
  if (!((VideoReceiver)videocam).isConnected()) {
    ((VideoReceiver)videocam).connect();
  }

  }
  public void disconnectVideo() {
  if (((VideoReceiver)videocam).isConnected()) {
    ((VideoReceiver)videocam).disconnect();
  }

  }
  void cliente() {
  try {
    // Opens the command connection on a fixed local port; failures are printed and ps is left as
    // it was.
    skt = new Socket("localhost", 1238);
    ps = new PrintStream(skt.getOutputStream(), true, "UTF8");
  }
  catch (Exception e) {
    System.out.println("Whoops! It didn't work 1!\n" + ":" + e);
  }

  }
  void enviar(String message) {
  try {
    // PrintStream does not throw on write errors, so checkError turns a failed write into an
    // exception for the catch below. If the stream was never opened, the resulting exception is
    // caught and printed the same way.
    ps.println(message);
    if (ps.checkError()) throw new IOException("not sent");
    System.out.println("enviando..."  + ":" +message);
    // Each successful send blocks the calling thread for 100 ms.
    Thread.sleep(100);
  }
  catch (Exception e) {
    System.out.println("Whoops! It didn't work 2!\n" + ":" + e);
  }

  }
  public void processSwiss(String buffer) {
  String[] words;
  // Only lines starting with "$PARTICLE," are parsed. Field 1 is the code, field 4 the heading in
  // radians, and fields 5 and 6 are x and y.
  if (buffer.startsWith("$PARTICLE,")) {
    words = buffer.split(",");
    robot_code = Integer.parseInt(words[1]);
    // The fractional part is cut at the first dot, so for "120.7" x becomes 120. A dot at index 0
    // fails the > 0 test and the whole field is parsed as is.
    if (words[5].indexOf(".") > 0) {
      x_sh = Integer.parseInt(words[5].substring(0, words[5].indexOf(".")));
    } else {
      x_sh = Integer.parseInt(words[5]);
    }
    if (words[6].indexOf(".") > 0) {
      y_sh = Integer.parseInt(words[6].substring(0, words[6].indexOf(".")));
    } else {
      // Without a dot, y is taken up to the first '*', so "80*3A" gives 80.
      y_sh = Integer.parseInt(words[6].substring(0, words[6].indexOf("*")));
    }
    // heading from radians to degrees
    th_sh = (int) (Double.parseDouble(words[4]) * (180 / Math.PI));
    robotArray[numberOfRobotsRem][0] = robot_code;
    robotArray[numberOfRobotsRem][1] = x_sh;
    robotArray[numberOfRobotsRem][2] = y_sh;
    robotArray[numberOfRobotsRem][3] = th_sh;
    // A single subtraction maps 360 up to 719 into 0 to 359, e.g. 6.2832 rad gives 360 and is
    // stored as 0. Negative headings are stored unchanged.
    if (robotArray[numberOfRobotsRem][3] >= 360) {
      robotArray[numberOfRobotsRem][3] = robotArray[numberOfRobotsRem][3] - 360;
    }
    // Wraps the write index over the table's 16 rows, so after row 15 the next pose overwrites row
    // 0.
    numberOfRobotsRem = (numberOfRobotsRem + 1) % robotArray.length;
  }
  if (robot_code == 5) {
  }
  if (robot_code == 1) {
  }
  if (robot_code == 3) {
  }
  if (robot_code == 4) {
  }
  }
  /**
   * Applies a separate cubic polynomial to x and y. Example: x = 100 gives 0.2467 + 0.2545 +
   * 26.1711 + 2.0365 ≈ 28.71, and x = 0 gives just the constant 2.0365.
   */
  public double[] calibrar(double x, double y) {
  double[] x_coeffs = { 2.4669074E-07,  2.5449296026E-05,  0.261711092136781,  2.03654549977006};
  double[] y_coeffs = { 1.6557161E-07,  -6.667268627E-06,  0.266709336147668,  2.800630682238481};
  double[] calibration = { 0,0};
  calibration[0] = x_coeffs[0]*Math.pow(x, 3) + x_coeffs[1]*Math.pow(x, 2) + x_coeffs[2]*Math.pow(x, 1) + x_coeffs[3];
  calibration[1] = y_coeffs[0]*Math.pow(y, 3) + y_coeffs[1]*Math.pow(y, 2) + y_coeffs[2]*Math.pow(y, 1) + y_coeffs[3];
  return(calibration);

  }
public void _method_for_frame_onClosing() {
// Stops the video and closes the command socket when the frame closes; the pose socket and
// remote-lab session are not touched here.
disconnectVideo();  try {
    if (skt != null) skt.close();
  }
  catch (IOException e) {
    System.out.println("No puedo crear el socket");
  }

}

public void _method_for_drawingPanel_pressaction() {
// The simulation is paused while the target is updated and the command sent, and resumed at the
// end. The branches are independent ifs, so when both controll and config are true with the master
// selected, the config branch runs last and the mode sent is 1.
_pause();  if ((controll && (robot_selected).equals("Master"))) {
    rob = 5;
    contOrConf = 3;
    // X is negated as for xm. Example: a press at mouse x -100 gives xm 100, which calibrates to
    // about 28.71, so xtemp is 28.
    xm = -_view.drawingPanel.getMouseX();
    ym = _view.drawingPanel.getMouseY();
    double[] calib = calibrar(xm,ym);
    xtemp = (int)calib[0];
    ytemp = (int)calib[1];
    // A master target in control mode resets the reference offsets that later master commands
    // send.
    xRef = 0;
    yRef = 0;
  }
  if ((config && (robot_selected).equals("Master"))) {
    rob = 5;
    contOrConf = 1;
    xm = -_view.drawingPanel.getMouseX();
    ym = _view.drawingPanel.getMouseY();
    double[] calib = calibrar(xm,ym);
    xtemp = (int)calib[0];
    ytemp = (int)calib[1];
  }
  if ((config && (robot_selected).equals("Slave 1"))) {
    rob = 1;
    contOrConf = 1;
    xr1 = -_view.drawingPanel.getMouseX();
    yr1 = _view.drawingPanel.getMouseY();
    // Slave targets are scaled by a plain division by 4 rather than calibrated; the cast truncates
    // toward zero, so -10.75 becomes -10.
    xtemp = (int) (xr1/4);
    ytemp = (int) (yr1/4);
  }
  if ((config && (robot_selected).equals("Slave 2"))) {
    rob = 3;
    contOrConf = 1;
    xr2 = -_view.drawingPanel.getMouseX();
    yr2 = _view.drawingPanel.getMouseY();
    xtemp = (int) (xr2/4);
    ytemp = (int) (yr2/4);
  }
  if ((config && (robot_selected).equals("Slave 3"))) {
    rob = 4;
    contOrConf = 1;
    xr3 = -_view.drawingPanel.getMouseX();
    yr3 = _view.drawingPanel.getMouseY();
    xtemp = (int) (xr3/4);
    ytemp = (int) (yr3/4);
  }
  // Command layout is robot;x;y;mode;formation;xRef;yRef; with the last two always 0 here. If no
  // branch matched, the previous rob, xtemp and ytemp are sent again.
  cadena = Integer.toString(rob)+";"+Integer.toString(xtemp)+";"+Integer.toString(ytemp)+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ "0" +";"+"0"+";";
  enviar(cadena);
  _play();

}

public double _method_for_MasterTarget_x() {
return (-xm);
}

public boolean _method_for_MasterTarget_visible() {
return ((config || controll) && (robot_selected).equals("Master"));
}

/**
 * Dragging only moves the stored target; nothing is sent until release.
 */
public void _method_for_MasterTarget_dragAction() {
_pause();
xm = -_view.drawingPanel.getMouseX();
ym = _view.drawingPanel.getMouseY();
_play();
}

public void _method_for_MasterTarget_releaseAction() {
_pause();
xm = -_view.drawingPanel.getMouseX();
ym = _view.drawingPanel.getMouseY();
rob = 5;
if (controll) {
  contOrConf = 3;
} else {
  contOrConf = 1;
}
// Example: release at mouse (100, -40) in config mode gives xm -100 and ym -40, which are sent as
// "5;-25;-10;1;" followed by the formation, xRef and yRef.
cadena = Integer.toString(rob)+";"+Integer.toString((int) (xm/4))+";"+Integer.toString((int) (ym/4))+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ (int)(xRef) +";"+(int)(yRef)+";";
enviar(cadena);

_play();
}

public Object _method_for_polygon_data() {
return new double[][]   { {0,0},{2,0},{1,3}};
}

public double _method_for_polygon_x() {
// Tracker units are drawn at four times scale with X mirrored, matching the negated X used for
// targets.
return (x_sh*-4);
}

public double _method_for_polygon_y() {
return (y_sh*4);
}

public double _method_for_trace_x() {
return (x_sh*-4);
}

public double _method_for_trace_y() {
return (y_sh*4);
}

public double _method_for_Slave_1_x() {
return (-xr1);
}

public boolean _method_for_Slave_1_visible() {
return (config && (robot_selected).equals("Slave 1"));
}

public void _method_for_Slave_1_dragAction() {
_pause();
xr1 = -_view.drawingPanel.getMouseX();
yr1 = _view.drawingPanel.getMouseY();
_play();
}

public void _method_for_Slave_1_releaseAction() {
_pause();
rob = 1;
// The mode changes only in config mode; otherwise the previous contOrConf is sent.
if (config) {
  contOrConf = 1;
}
xr1 = -_view.drawingPanel.getMouseX();
yr1 = _view.drawingPanel.getMouseY();
xRef = 0;
yRef = 0;
cadena = Integer.toString(rob)+";"+Integer.toString((int) (xr1/4))+";"+Integer.toString((int) (yr1/4))+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ (int)(xRef) +";"+(int)(yRef)+";";
enviar(cadena);
_play();
}

public double _method_for_Slave_2_x() {
return (-xr2);
}

public boolean _method_for_Slave_2_visible() {
return (config && (robot_selected).equals("Slave 2"));
}

public void _method_for_Slave_2_dragAction() {
_pause();
xr2 = -_view.drawingPanel.getMouseX();
yr2 = _view.drawingPanel.getMouseY();
_play();
}

public void _method_for_Slave_2_releaseAction() {
_pause();
rob = 3;
if (config) {
  // Unlike slave 1, this handler sends mode 0 in config mode.
  contOrConf = 0;
}
xr2 = -_view.drawingPanel.getMouseX();
yr2 = _view.drawingPanel.getMouseY();
cadena = Integer.toString(rob)+";"+Integer.toString((int) (xr2/4))+";"+Integer.toString((int) (yr2/4))+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ (int)(xRef) +";"+(int)(yRef)+";";
enviar(cadena);
_play();
}

public double _method_for_Slave_3_x() {
return (-xr3);
}

public boolean _method_for_Slave_3_visible() {
return (config && (robot_selected).equals("Slave 3"));
}

public void _method_for_Slave_3_dragAction() {
_pause();
xr3 = -_view.drawingPanel.getMouseX();
yr3 = _view.drawingPanel.getMouseY();
_play();
}

public void _method_for_Slave_3_releaseAction() {
_pause();
rob = 4;
if (config) {
  contOrConf = 0;
}
xr3 = -_view.drawingPanel.getMouseX();
yr3 = _view.drawingPanel.getMouseY();
cadena = Integer.toString(rob)+";"+Integer.toString((int) (xr3/4))+";"+Integer.toString((int) (yr3/4))+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ (int)(xRef) +";"+(int)(yRef)+";";
enviar(cadena);
_play();
}

public void _method_for_Connect_action() {
// cliente reports its own failures, so connected becomes true whether or not the command socket
// opened.
connectVideo();
cliente();
System.out.println("Conectando con la c\u00e1mara");
System.out.println("Socket creado");
connected = true;
}

public void _method_for_Disconnect_action() {
disconnectVideo();
connected = false;
try {
  if (skt != null) skt.close();
}
catch (IOException e) {
  System.out.println("No puedo crear el socket");
}
// Besides the video and command socket, Disconnect also ends the remote-lab session opened in
// _initialization1.
nucleo.disconnect();

}

public void _method_for_Line_actionon() {
line =true;
// The formation toggles send zero coordinates with mode 1. Turning Line or Circle off switches to
// free formation 3, and turning Free off switches back to line formation 1.
formation =1;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);

}

public void _method_for_Line_actionoff() {
freee =true;
formation =3;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Circle_actionon() {
circlee =true;
formation =2;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Circle_actionoff() {
freee =true;
formation =3;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Free_actionon() {
freee =true;
formation =3;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Free_actionoff() {
line =true;
formation =1;
contOrConf =1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Config_actionon() {
// Restores all four robots as choices and sends mode 1 with zero coordinates for the current rob.
rob_list = "Master;Slave 1;Slave 2;Slave 3";
contOrConf = 1;
cadena = Integer.toString(rob)+";"+Integer.toString(0)+";"+Integer.toString(0)+";"+Integer.toString(contOrConf)+";"+(formation)+";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Config_actionoff() {
// Switches to control mode without sending anything; config itself is left unchanged.
controll = true;
contOrConf = 3;
}

public void _method_for_Control_actionon() {
// Control mode allows only the master and sends its current target, scaled by 4 with X already
// negated, with mode 3.
rob_list = "Master";
robot_selected = "Master";
rob = 5;
contOrConf = 3;
cadena = Integer.toString(rob)+";"+Integer.toString((int) (xm/4))+";"+Integer.toString((int) (ym/4))+";"+Integer.toString(contOrConf)+";"+(formation) +";"+ (0) +";"+(0)+";";
enviar(cadena);
}

public void _method_for_Control_actionoff() {
config = true;
}


}
