/* Replacement for the VideoReceiver of webcam.jar, which can't be had here: it fetches JPEG snapshots over HTTP. See README. */
package webcam;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Receives a camera's pictures: each picture is a JPEG snapshot fetched from the camera's URL.
 */
public class VideoReceiver {
  private final String url;
  private volatile boolean connected;
  private volatile Image image;

  /**
   * Creates a receiver, not yet connected.
   * @param url the camera's snapshot URL
   * @param name the receiver's name
   * @param isMJPEG whether the camera streams MJPEG; this replacement fetches snapshots only
   * @param protocol the protocol, "HTTP"
   * @param delay the delay between pictures
   */
  public VideoReceiver(String url, String name, boolean isMJPEG, String protocol, int delay) {
    this.url = url;
  }

  /** Connects: fetches a first picture. If that fails, prints why and stays disconnected. */
  public void connect() {
    connected = fetch();
  }

  /**
   * Whether the receiver is connected.
   * @return true if connected
   */
  public boolean isConnected() {
    return connected;
  }

  /**
   * Gets the camera's current picture. If the camera no longer answers, prints why and disconnects.
   * @return the picture
   */
  public Image getImage() {
    if (!fetch()) connected = false;
    return image;
  }

  /** Disconnects: no more pictures are fetched. */
  public void disconnect() {
    connected = false;
  }

  private boolean fetch() {
    try {
      image = ImageIO.read(new URL(url));
      return true;
    } catch (IOException exc) {
      System.out.println("VideoReceiver: no picture from " + url + ": " + exc);
      return false;
    }
  }
}
