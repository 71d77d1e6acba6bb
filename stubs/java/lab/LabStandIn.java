/* Stand-in for the lab itself, which can't be had here: the Moway robots' command server (localhost:1238),
 * the SwisTrack tracker (127.0.0.1:3000) and the Axis camera (127.0.0.1:8080), in one plain program. See README. */
package lab;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

/**
 * The lab: prints each command the robots' server receives, sends each tracker client the lines
 * of a text file, one every 100 ms, and answers each camera snapshot request with a JPEG file.
 */
public class LabStandIn {

  /**
   * Starts the lab.
   * @param args the tracker's text file and the camera's JPEG file; by default those in stubs/lab
   * @throws IOException if a port can't be opened or a file read
   */
  public static void main(String[] args) throws IOException {
    List<String> track = Files.readAllLines(Paths.get(args.length > 0 ? args[0] : "stubs/lab/particles.txt"));
    byte[] picture = Files.readAllBytes(Paths.get(args.length > 1 ? args[1] : "stubs/lab/camera.jpg"));
    InetAddress loopback = InetAddress.getLoopbackAddress();
    ServerSocket robots = new ServerSocket(1238, 50, loopback);
    ServerSocket tracker = new ServerSocket(3000, 50, loopback);
    HttpServer camera = HttpServer.create(new InetSocketAddress(loopback, 8080), 0);
    AtomicInteger pictures = new AtomicInteger();
    camera.createContext("/axis-cgi/jpg/image.cgi", exchange -> {
      if (pictures.incrementAndGet() % 50 == 1) System.out.println("lab: camera: picture " + pictures + " served");
      exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
      exchange.sendResponseHeaders(200, picture.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(picture);
      }
    });
    camera.start();
    serve(tracker, client -> {
      PrintStream out = new PrintStream(client.getOutputStream(), true, "UTF-8");
      for (String line : track) {
        out.println(line);
        Thread.sleep(100);
      }
      System.out.println("lab: tracker: " + track.size() + " lines sent, closing");
    });
    serve(robots, client -> {
      System.out.println("lab: robots: command socket opened");
      BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
      for (String line; (line = in.readLine()) != null; ) System.out.println("lab: robots: command " + line);
      System.out.println("lab: robots: command socket closed");
    });
    System.out.println("lab: robots on localhost:1238, tracker on 127.0.0.1:3000, camera on 127.0.0.1:8080");
  }

  private interface Client {
    void talk(Socket client) throws Exception;
  }

  // Accepts the clients of a port, each in a thread of its own.
  private static void serve(ServerSocket server, Client client) {
    new Thread(() -> {
      while (true) try {
        Socket socket = server.accept();
        new Thread(() -> {
          try (Socket open = socket) {
            client.talk(open);
          } catch (Exception exc) {
            System.out.println("lab: " + exc);
          }
        }).start();
      } catch (IOException exc) {
        System.out.println("lab: " + exc);
        return;
      }
    }).start();
  }
}
