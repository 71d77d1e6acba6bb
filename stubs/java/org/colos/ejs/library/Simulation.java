/* Stand-in for the EJS runtime's Simulation (org.colos.ejs.library), which no registry serves. See README. */
package org.colos.ejs.library;

/**
 * Runs a model: resets it, steps it in a thread of its own and keeps its view up to date.
 */
public abstract class Simulation {
  private Model model;
  private View view;
  private int fps = 20;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private volatile boolean ended;
  private volatile Thread thread;

  /**
   * Sets where the EJS library lies. The stand-in loads nothing from there.
   * @param path the library's folder
   */
  public static void setPathToLibrary(String path) {
  }

  /**
   * Sets the model this simulation runs.
   * @param model the model
   */
  public void setModel(Model model) {
    this.model = model;
  }

  /**
   * Gets the model this simulation runs.
   * @return the model
   */
  public Model getModel() {
    return model;
  }

  /**
   * Sets the view of the model.
   * @param view the view
   */
  public void setView(View view) {
    this.view = view;
  }

  /**
   * Sets how many rounds a second the simulation runs.
   * @param fps the rounds a second
   */
  public void setFPS(int fps) {
    this.fps = fps;
  }

  /**
   * Sets how many steps the model takes between two view updates.
   * @param steps the steps per display
   */
  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  /**
   * Sets whether a reset plays the simulation.
   * @param autoplay true to play after each reset
   */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /**
   * Takes the program's arguments. The stand-in knows no simulation options.
   * @param args the arguments, may be null
   */
  public void processArguments(String[] args) {
  }

  /** Pauses, resets and initializes the model, updates the view, and plays if autoplay is set. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    update();
    if (autoplay) play();
  }

  /** Starts stepping the model, unless it plays already or has ended. */
  public synchronized void play() {
    if (thread != null || ended) return;
    thread = new Thread(this::loop, "Simulation");
    thread.start();
  }

  /** Stops stepping the model after the current step. It never waits. */
  public void pause() {
    thread = null;
  }

  /**
   * Whether the model is being stepped.
   * @return true while playing
   */
  public boolean isPlaying() {
    return thread != null;
  }

  /**
   * Whether the simulation is paused.
   * @return true while not playing
   */
  public boolean isPaused() {
    return thread == null;
  }

  /** Ends the simulation: its thread stops and it plays no more. */
  public void setEnded() {
    ended = true;
    thread = null;
  }

  /** Runs the model's fixed relations and updates the view. */
  public void update() {
    model._updateModel();
    view.update();
  }

  /** Updates the simulation after an action of the view has changed the model. */
  public void updateAfterModelAction() {
    update();
  }

  private void loop() {
    for (int steps = 1; thread == Thread.currentThread(); steps++) {
      model._stepModel();
      if (steps % stepsPerDisplay == 0) update();
      try {
        Thread.sleep(1000 / fps);
      } catch (InterruptedException exc) {
        return;
      }
    }
  }
}
