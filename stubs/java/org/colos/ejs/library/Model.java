/* Stand-in for the EJS runtime's Model (org.colos.ejs.library), which no registry serves. See README. */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * The base of a generated EJS model: the pages the simulation runs and the
 * model's control of its own simulation.
 */
public abstract class Model {
  /** The model's translator. */
  public static TranslatorUtil __translatorUtil;
  /** The arguments the program was started with, if any. */
  public String[] __theArguments;
  /** The applet that runs the model, if any. */
  public LauncherApplet __theApplet;
  /** Set by a page to stop the remaining pages of the current pass. */
  public boolean __shouldBreak;

  /**
   * Gets the simulation that runs this model.
   * @return the simulation
   */
  public abstract Simulation _getSimulation();

  /** Restores the model's variables to their initial values. */
  public abstract void _resetModel();

  /** Runs the initialization pages. */
  public abstract void _initializeModel();

  /** Runs the evolution pages once. */
  public abstract void _stepModel();

  /** Runs the fixed relations page. */
  public abstract void _updateModel();

  /** Releases what the model holds when the program closes. */
  public abstract void _freeMemory();

  /**
   * Gets the simulation that runs this model.
   * @return the simulation
   */
  public Simulation getSimulation() {
    return _getSimulation();
  }

  /** Pauses the simulation. */
  public void _pause() {
    getSimulation().pause();
  }

  /** Plays the simulation. */
  public void _play() {
    getSimulation().play();
  }
}
