/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package torvovel.livestreaming.showoknewversion;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "torvovel.livestreaming.showoknewversion.permission.C2D_MESSAGE";
  }
}
