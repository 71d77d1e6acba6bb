package solnetec.Simulator.Robotsv3s5_1_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

/**
 * A class to run the Robotsv3s5_1 model with its view.
 */
class Robotsv3s5_1Simulation extends Simulation {

  /**
   * Robotsv3s5_1Simulation constructor
   * @param _model the model to run
   * @param _replaceName the name of the window to turn into a panel, or null
   * @param _replaceOwnerFrame the frame that owns that panel, or null
   * @param _codebase the codebase, or null
   * @param _allowAutoplay whether the simulation plays at once
   */
  public Robotsv3s5_1Simulation(Robotsv3s5_1 _model, String _replaceName, Frame _replaceOwnerFrame, URL _codebase, boolean _allowAutoplay) {
    setModel(_model);
    _model._simulation = this;
    setView(new Robotsv3s5_1View(this, _replaceName, _replaceOwnerFrame));
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    if (_allowAutoplay) { setAutoplay(true); reset(); }
    else { reset(); setAutoplay(true); }
  }

}
