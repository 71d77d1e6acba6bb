/* Stand-in for Open Source Physics' ResourceLoader (org.opensourcephysics.tools), which no registry serves. See README. */
package org.opensourcephysics.tools;

/**
 * Finds a program's resources.
 */
public class ResourceLoader {
  /**
   * Adds a folder to search for resources. The model loads no resources, so the stand-in keeps none.
   * @param path the folder
   */
  public static void addSearchPath(String path) {
  }
}
