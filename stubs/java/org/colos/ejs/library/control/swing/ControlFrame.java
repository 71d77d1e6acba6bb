/* Stand-in for the EJS runtime's ControlFrame (org.colos.ejs.library.control.swing), which no registry serves. See README. */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

/**
 * A frame of a view; a plain panel instead when the control replaces it.
 * Closing it runs its "onClosing" action, and with "exit" ends the simulation.
 */
public class ControlFrame extends ControlWindow {
  private boolean exit;

  /** Creates a frame element. */
  public ControlFrame() {
    super(null);
  }

  @Override
  protected void attach(EjsControl control, String name) {
    super.attach(control, name);
    if (name.equals(control.getReplaceName())) {
      object = new JPanel();
      return;
    }
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        invokeAction("onClosing");
        frame.dispose();
        if (exit) control.exit();
      }
    });
    object = frame;
  }

  @Override
  protected void set(String property, Object value) {
    if (!(object instanceof JFrame)) {
      super.set(property, value);
      return;
    }
    JFrame frame = (JFrame) object;
    if ("visible".equals(property)) show(frame, bool(value));
    else if ("title".equals(property)) frame.setTitle(value.toString());
    else if ("exit".equals(property)) exit = bool(value);
    else if ("size".equals(property)) frame.setSize(ints(value)[0], ints(value)[1]);
    else if ("location".equals(property)) {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      Rectangle screen = screens[Math.min(EjsControl.getDefaultScreen(), screens.length - 1)].getDefaultConfiguration().getBounds();
      frame.setLocation(screen.x + ints(value)[0], screen.y + ints(value)[1]);
    }
    else super.set(property, value);
  }
}
