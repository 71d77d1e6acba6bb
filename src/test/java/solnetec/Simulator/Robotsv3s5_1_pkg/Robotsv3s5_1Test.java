/*
 * Tests start the model as its main would, act on it through the view's components on the event
 * thread, and read what the TestLab servers on ports 1238, 3000 and 8080 receive or serve. The
 * fields lab and model are shared by each test and closeAll, which ends the simulation, disposes
 * the window and frees the ports after every test. Tests that talk to the lab create it before the
 * model, and the helpers output, await and command turn printed text, slow conditions and received
 * commands into values a test can assert on.
 */
package solnetec.Simulator.Robotsv3s5_1_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

import webcam.VideoReceiver;

/**
 * The jobs of Robotsv3s5_1: the model starts as main starts it, the test acts through the view's
 * Swing components, and the test's own lab checks what reaches it.
 */
public class Robotsv3s5_1Test {
  /**
   * Stays null in tests that run without servers, so closeAll closes only a lab that was made.
   */
  private TestLab lab;
  /**
   * Set by start or directly by a test, so closeAll can still end it when an assertion fails
   * midway.
   */
  private Robotsv3s5_1 model;

  @BeforeClass
  public static void launcherMode() {
    System.setProperty("org.osp.launcher", "true"); // closing a window leaves the test JVM running
  }

  @After
  public void closeAll() throws Exception {
    // Null when a test never made a model. setEnded comes first: it clears the simulation's thread
    // and makes later play calls do nothing, so the stepping loop stops.
    if (model != null) {
      model._simulation.setEnded();
      // Disposing on the event thread and waiting means the window is gone before the next test
      // begins.
      edt(((Window) model._view.getComponent("frame"))::dispose);
    }
    // close joins the accept threads, so ports 1238, 3000 and 8080 are free again when the next
    // test builds its TestLab.
    if (lab != null) lab.close();
  }

  private Robotsv3s5_1 start(String... args) {
    // Runs the same static setup with the same arguments before the constructor, as a launch from
    // main does.
    Robotsv3s5_1._common_initialization(args);
    return model = new Robotsv3s5_1(args);
  }

  private interface Step {
    void run() throws Exception;
  }

  private static void edt(Runnable action) throws Exception {
    // invokeAndWait blocks until the action has run; the tests call it from their own thread,
    // never from the event thread.
    SwingUtilities.invokeAndWait(action);
  }

  private static String output(Step step) throws Exception {
    PrintStream original = System.out, originalErr = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush on, so all text printed during the step reaches the buffer before it is read.
    System.setOut(new PrintStream(printed, true));
    // Must follow setOut: System.out now names the buffer's stream, so errors and stack traces
    // land in the same captured text.
    System.setErr(System.out);
    try {
      step.run();
    } finally {
      System.setOut(original);
      System.setErr(originalErr);
    }
    return printed.toString();
  }

  private interface Condition {
    boolean holds() throws Exception;
  }

  private static void await(Condition condition) throws Exception {
    // The condition is checked at once, then every 20 ms; the assertion fails only if it still
    // does not hold after 5000 ms.
    for (long end = System.currentTimeMillis() + 5000; !condition.holds(); Thread.sleep(20))
      assertTrue("timed out", System.currentTimeMillis() < end);
  }

  private String command() throws InterruptedException {
    // Returns null when nothing arrives within 5 seconds, so an assertEquals fails instead of
    // hanging.
    return lab.commands.poll(5, TimeUnit.SECONDS);
  }

  private void connect() throws Exception {
    click(model._view.Connect);
    // TestLab queues "<open>" as soon as it accepts the command socket, so this confirms the model
    // opened it.
    assertEquals("<open>", command());
  }

  private static void click(AbstractButton button) throws Exception {
    edt(button::doClick);
  }

  private void choose(String robot) throws Exception {
    // Selecting on the event thread fires the combo box's listeners as a user's choice would.
    edt(() -> model._view.lista.setSelectedItem(robot));
  }

  // A press at the first world point, drags through the others, a release at the last;
  // the panel is set to 640x480 pixels, one a world unit.
  private void mouse(double... points) throws Exception {
    DrawingPanel2D panel = model._view.drawingPanel;
    // Index of the last point: mouse(100, 50) gives last = 0, so i = 0 presses and i = 1 releases,
    // both at that point; three points give press, two drags at points 1 and 2, release at point
    // 2.
    int last = points.length / 2 - 1;
    edt(() -> {
      // Sized inside the same event task, so the mapping below holds for these events.
      panel.setSize(640, 480);
      for (int i = 0; i <= last + 1; i++) {
        int at = Math.min(i, last);
        int id = i == 0 ? MouseEvent.MOUSE_PRESSED : i > last ? MouseEvent.MOUSE_RELEASED : MouseEvent.MOUSE_DRAGGED;
        // World (x, y) becomes pixel (x + 320, 240 - y), with y pointing up: (100, 50) is pixel
        // (420, 190).
        panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
            (int) Math.round(points[2 * at] + 320), (int) Math.round(240 - points[2 * at + 1]), 1, false, MouseEvent.BUTTON1));
      }
    });
  }

  /**
   * Depth-first search for the first component of the type whose button text matches; a null text
   * matches any, and a given text needs a button type. Returns null when none matches.
   */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())))
        return type.cast(component);
      T found = component instanceof Container ? find((Container) component, type, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void startShowsTheWindowAndPlaysWithoutTheLab() throws Exception {
    assertTrue(output(() -> start("-_lookAndFeel", "nimbus")).contains("Whoops! It didn't work!\n"));
    JFrame frame = (JFrame) model._view.getComponent("frame");
    assertTrue(frame.isShowing());
    assertEquals("frame", frame.getTitle());
    assertEquals(new Dimension(747, 549), frame.getSize());
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertTrue(model._view.MasterTarget.visible);
    assertEquals(4, model._view.lista.getItemCount());
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  public void connectOpensTheCommandSocket() throws Exception {
    lab = new TestLab();
    start();
    connect();
    assertTrue(model.connected);
  }

  @Test
  public void connectWithoutTheLabSaysSoAndShowsNoPicture() throws Exception {
    start();
    assertTrue(output(() -> click(model._view.Connect)).contains("Whoops! It didn't work 1!"));
    assertFalse(((VideoReceiver) model.videocam).isConnected());
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  public void theCameraPictureFillsThePanelStepAfterStep() throws Exception {
    lab = new TestLab();
    start();
    connect();
    // Counted after connecting, so more than three further pictures shows the model keeps fetching
    // them.
    int served = lab.pictures.get();
    await(() -> lab.pictures.get() > served + 3);
    BufferedImage shot = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    edt(() -> {
      model._view.drawingPanel.setSize(640, 480);
      model._view.drawingPanel.paint(shot.getGraphics());
    });
    // Opposite corners, with thresholds rather than exact blue, since JPEG compression shifts
    // pixel values.
    for (int[] pixel : new int[][] {{1, 1}, {638, 478}}) {
      Color color = new Color(shot.getRGB(pixel[0], pixel[1]));
      assertTrue(color.toString(), color.getBlue() > 200 && color.getRed() < 60 && color.getGreen() < 60);
    }
  }

  @Test
  public void trackerLinesSetTheRobotsPositions() throws Exception {
    lab = new TestLab("$PARTICLE,5,0,0,1.5708,123.4,-56.7*3A", "$PARTICLE,1,0,0,3.1416,200,150*1F");
    start();
    // Waits until both tracker lines have been read.
    await(() -> model.numberOfRobotsRem == 2);
    // Headings in radians become whole degrees (1.5708 gives 90), and positions drop their
    // fraction toward zero: 123.4 gives 123, -56.7 gives -56.
    assertArrayEquals(new int[] {5, 123, -56, 90, 0, 0}, model.robotArray[0]);
    assertArrayEquals(new int[] {1, 200, 150, 180, 0, 0}, model.robotArray[1]);
    // The single-value fields hold the last line read.
    assertEquals(1, model.robot_code);
    assertEquals(200, model.x_sh);
    assertEquals(150, model.y_sh);
    assertEquals(180, model.th_sh);
    connect();
    int served = lab.pictures.get();
    await(() -> lab.pictures.get() > served + 3); // the silent tracker holds no step back
  }

  @Test
  public void processSwissWrapsTheStoredHeadingAndSkipsOtherLines() throws Exception {
    model = new Robotsv3s5_1();
    model.processSwiss("$PARTICLE,4,0,0,6.2832,15,-30.5*4B");
    // 6.2832 radians gives 360 degrees, kept as is rather than reduced to 0.
    assertEquals(360, model.th_sh);
    assertArrayEquals(new int[] {4, 15, -30, 0, 0, 0}, model.robotArray[0]);
    // A line that is not $PARTICLE changes neither the count nor the stored position.
    model.processSwiss("$OTHER,3,0,0,1.0,20,30*00");
    assertEquals(1, model.numberOfRobotsRem);
    assertEquals(15, model.x_sh);
    // Sixteen more lines after the first make seventeen, so the row of x = 16 is row 0.
    for (int x = 1; x <= 16; x++) model.processSwiss("$PARTICLE,1,0,0,0," + x + ",7*00");
    assertArrayEquals(new int[] {1, 16, 7, 0, 0, 0}, model.robotArray[0]); // the 17th line takes the first row again
  }

  @Test
  public void calibrarMapsPanelCoordinatesToTheArena() throws Exception {
    model = new Robotsv3s5_1();
    // Arena coordinates are matched to a tolerance of 1e-5.
    assertArrayEquals(new double[] {-24.12676, 16.14013}, model.calibrar(-100, 50), 1e-5);
    assertArrayEquals(new double[] {2.03655, 2.80063}, model.calibrar(0, 0), 1e-5);
  }

  @Test
  public void aPressSendsTheChosenRobotsTarget() throws Exception {
    lab = new TestLab();
    start();
    // Before Connect no socket is open, so a press only prints this message and queues no command.
    assertTrue(output(() -> mouse(0, 100)).contains("Whoops! It didn't work 2!"));
    connect();
    mouse(100, 50);
    assertEquals("5;-24;16;1;1;0;0;", command());
    // The same press sends a different target once the chosen robot changes.
    choose("Slave 1");
    mouse(100, 50);
    assertEquals("1;-25;12;1;1;0;0;", command());
  }

  @Test
  public void draggingTheMasterMarkerSendsItsNewTarget() throws Exception {
    lab = new TestLab();
    start();
    connect();
    ElementShape marker = model._view.MasterTarget;
    // The press lands on the marker itself; the drag ends at (40, -20), where the marker must then
    // stand.
    mouse(marker.x, marker.y, 20, -10, 40, -20);
    assertEquals("5;-10;-5;1;1;0;0;", command());
    assertEquals(40, marker.x, 1e-9);
    assertEquals(-20, marker.y, 1e-9);
  }

  @Test
  public void formationButtonsSendTheFormation() throws Exception {
    lab = new TestLab();
    start();
    connect();
    click(model._view.Line);
    assertEquals("0;0;0;1;3;0;0;", command());
    // Choosing a formation leaves Free selected.
    assertTrue(model._view.Free.isSelected());
    click(model._view.Circle);
    assertEquals("0;0;0;1;2;0;0;", command());
  }

  @Test
  public void modeButtonsSwitchBetweenConfigAndControl() throws Exception {
    lab = new TestLab();
    start();
    connect();
    Robotsv3s5_1View view = model._view;
    click(view.Config);
    // One Config click turns the mode to Control and disables the three formation buttons.
    assertFalse(view.Config.isSelected());
    assertTrue(view.Control.isSelected());
    assertFalse(view.Line.isEnabled() || view.Circle.isEnabled() || view.Free.isEnabled());
    click(view.Control);
    assertTrue(view.Config.isSelected());
    assertTrue(view.Line.isEnabled());
    click(view.Control);
    // A second Control click sends a command with mode 3 and leaves only Master to choose.
    assertEquals("5;-1;-2;3;1;0;0;", command());
    assertEquals(1, view.lista.getItemCount());
    assertEquals("Master", view.lista.getItemAt(0));
    click(view.Config);
    click(view.Config);
    // Two Config clicks send mode 1 and bring back all four robots.
    assertEquals("5;0;0;1;1;0;0;", command());
    assertEquals(4, view.lista.getItemCount());
  }

  @Test
  public void choosingARobotShowsOnlyItsMarker() throws Exception {
    start();
    choose("Slave 2");
    assertEquals("Slave 2", model.robot_selected);
    assertFalse(model._view.MasterTarget.visible);
    assertTrue(model._view.Slave_2.visible);
    choose("Master");
    assertTrue(model._view.MasterTarget.visible);
    assertFalse(model._view.Slave_2.visible);
  }

  @Test
  public void disconnectClosesTheSocketAndStopsThePicture() throws Exception {
    lab = new TestLab();
    start();
    String said = output(() -> click(model._view.Disconnect)); // before any Connect
    assertTrue(said.contains("SARLAB stand-in: disconnected from Robots Moway"));
    assertFalse(said.contains("Exception"));
    connect();
    await(() -> lab.pictures.get() > 0);
    click(model._view.Disconnect);
    assertEquals("<closed>", command());
    // After Disconnect a press again prints the not-connected message.
    assertFalse(model.connected);
    assertTrue(output(() -> mouse(0, 100)).contains("Whoops! It didn't work 2!"));
    int served = lab.pictures.get();
    // Half a second at 20 frames a second would bring several pictures if fetching went on.
    Thread.sleep(500);
    assertTrue(lab.pictures.get() <= served + 1); // at most the one on its way
  }

  @Test
  public void closingTheWindowRunsOnClosingAndEndsTheSimulation() throws Exception {
    lab = new TestLab();
    start();
    connect();
    JFrame frame = (JFrame) model._view.getComponent("frame");
    // Dispatched on the event thread, as the window system sends it when the user closes the
    // window.
    edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertEquals("<closed>", command());
    assertFalse(frame.isDisplayable());
    assertFalse(model._simulation.isPlaying());
    // Closing releases the robot rows as well as the socket.
    assertNull(model.robotArray);
  }

  @Test
  public void closingBeforeConnectPrintsNoError() throws Exception {
    start();
    JFrame frame = (JFrame) model._view.getComponent("frame");
    assertFalse(output(() -> edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)))).contains("Exception"));
  }

  @Test
  public void getModelPaneEmbedsTheViewInTheCallersFrame() throws Exception {
    JFrame owner = new JFrame("owner");
    JComponent pane = Robotsv3s5_1.getModelPane(new String[0], owner);
    // No window shows: the view is built as a pane for the owner frame.
    assertFalse(Arrays.stream(Window.getWindows()).anyMatch(Window::isShowing));
    edt(() -> {
      owner.add(pane);
      owner.pack();
      owner.setVisible(true);
    });
    click(find(pane, JRadioButton.class, "Config"));
    JRadioButton control = find(pane, JRadioButton.class, "Control");
    assertTrue(control.isSelected());
    click(control);
    click(control);
    // The Control clicks act on the embedded pane just as in the model's own window.
    assertEquals(1, find(pane, JComboBox.class, null).getItemCount());
    edt(owner::dispose);
    // The no-argument constructor builds a model that does not play; keeping it in the field lets
    // closeAll end it.
    model = new Robotsv3s5_1();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void htmlPagesFallBackToTheDefaultLocale() {
    Robotsv3s5_1._addHtmlPageInfo("Intro", "_default_", "intro.html", "Intro");
    Robotsv3s5_1._addHtmlPageInfo("Intro", "es", "intro_es.html", "Intro");
    // The last locale here has no LocaleItem, so only the default and Spanish pages are recorded.
    Robotsv3s5_1._addHtmlPageInfo("Intro", "xx_YY", "intro_xx.html", "Intro"); // not a locale: not added
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertSame(spanish, Robotsv3s5_1._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    // French has no page, so the default page is returned; an unknown page name gives null.
    assertTrue(Robotsv3s5_1._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(Robotsv3s5_1._getHtmlPageClassInfo("Outro", spanish));
  }

  @Test
  public void disabledPagesAreSkipped() throws Exception {
    lab = new TestLab("$PARTICLE,5,0,0,1.5708,123.4,-56.7*3A");
    model = new Robotsv3s5_1();
    await(model.inFromServer::ready); // the line has come
    // With this page disabled a step leaves the waiting line unread, and the count stays at 0
    // until the page is enabled again.
    model._setPageEnabled("Evol Page 2", false);
    model._stepModel();
    assertEquals(0, model.numberOfRobotsRem);
    model._setPageEnabled("Evol Page 2", true);
    model._stepModel();
    assertEquals(1, model.numberOfRobotsRem);
    // Naming a page that does not exist prints a message and throws nothing.
    assertTrue(output(() -> model._setPageEnabled("Evol Page 3", true)).contains("Page not found: Evol Page 3"));
  }
}
