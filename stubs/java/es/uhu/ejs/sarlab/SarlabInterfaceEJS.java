/* Stand-in for the SARLAB remote-lab access service (es.uhu.ejs.sarlab), which can't be had here.
 * It keeps the state and prints what happens; it never dials the address it is given. See README. */
package es.uhu.ejs.sarlab;

/**
 * A model's connection to a SARLAB remote lab.
 */
public class SarlabInterfaceEJS {
  private final String lab;
  private boolean connected;

  private SarlabInterfaceEJS(String lab) {
    this.lab = lab;
  }

  /**
   * Prepares a model's connection to a lab.
   * @param model the model
   * @param host the lab's host
   * @param port the lab's port
   * @param name the lab's name
   * @return the connection, not yet connected
   */
  public static SarlabInterfaceEJS createConnection(Object model, String host, String port, String name) {
    System.out.println("SARLAB stand-in: connection to " + name + " at " + host + ":" + port + " prepared");
    return new SarlabInterfaceEJS(name);
  }

  /**
   * Connects to the lab. The stand-in opens no connection.
   * @param host the lab's host
   * @param port the lab's port
   * @param user the user
   * @param password the user's password, never printed
   * @param name the lab's name
   */
  public void connect(String host, String port, String user, String password, String name) {
    connected = true;
    System.out.println("SARLAB stand-in: " + user + " connected to " + name + " at " + host + ":" + port + " (no connection opened)");
  }

  /** Disconnects from the lab. */
  public void disconnect() {
    System.out.println("SARLAB stand-in: " + (connected ? "disconnected from " : "was not connected to ") + lab);
    connected = false;
  }
}
