package solnetec.Simulator.Robotsv3s5_1_pkg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

/**
 * The tests' own lab on this machine: the robots' command server (1238) records what it receives,
 * the tracker (3000) sends the given lines and then stays silent, the camera (8080) serves a blue 640x480 JPEG.
 */
class TestLab implements AutoCloseable {
  /** The command lines received, with "<open>" and "<closed>" for the socket's ends. */
  final BlockingQueue<String> commands = new LinkedBlockingQueue<String>();
  /** The pictures served. */
  final AtomicInteger pictures = new AtomicInteger();
  private final List<Closeable> open = new CopyOnWriteArrayList<Closeable>();
  private final List<Thread> threads = new CopyOnWriteArrayList<Thread>();
  private final HttpServer camera;

  /**
   * The ports are fixed, so a second lab cannot bind while one is open. All servers are bound
   * before the constructor returns.
   */
  TestLab(String... track) throws IOException {
    accept(1238, socket -> {
      commands.add("<open>");
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF8"));
      for (String line; (line = in.readLine()) != null; ) commands.add(line);
      // Added only when the client closes. If the lab closes the socket first, readLine throws and
      // no "<closed>" is queued.
      commands.add("<closed>");
    });
    accept(3000, socket -> {
      try (PrintStream out = new PrintStream(socket.getOutputStream(), true)) {
        for (String line : track) out.println(line);
        socket.getInputStream().read(); // then silent, still connected, till either side closes
      }
    });
    BufferedImage blue = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = blue.createGraphics();
    g.setColor(Color.BLUE);
    g.fillRect(0, 0, 640, 480);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(blue, "jpg", jpeg);
    camera = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
    camera.createContext("/axis-cgi/jpg/image.cgi", exchange -> {
      pictures.incrementAndGet();
      // Every request gets the same bytes, and the length is their exact count.
      exchange.sendResponseHeaders(200, jpeg.size());
      exchange.getResponseBody().write(jpeg.toByteArray());
      exchange.close();
    });
    camera.start();
  }

  private interface Talk {
    void with(Socket socket) throws IOException;
  }

  private void accept(int port, Talk talk) throws IOException {
    ServerSocket server = new ServerSocket();
    // This must be set before bind, so the next test can bind the port again while old connections
    // linger.
    server.setReuseAddress(true);
    server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    open.add(server);
    Thread thread = new Thread(() -> {
      try {
        while (true) {
          Socket socket = server.accept();
          open.add(socket);
          // The talk runs on the accepting thread, so a port serves one client at a time; the next
          // accept waits until this one is done.
          talk.with(socket);
        }
      } catch (IOException closed) {
        // the lab is closed
      }
    });
    // A thread still blocked in accept does not keep the JVM alive.
    thread.setDaemon(true);
    thread.start();
    threads.add(thread);
  }

  @Override
  public void close() throws Exception {
    // Stops at once, without waiting for exchanges in progress.
    camera.stop(0);
    for (Closeable closeable : open) closeable.close();
    for (Thread thread : threads) thread.join(); // a port is free once its accept has returned
  }
}
