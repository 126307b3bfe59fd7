/*
 * Holds shared static strings, and Preload.openMain fills the two ad unit ids.
 */
package torvovel.livestreaming.showoknewversion;

class VAR {
    static String START_ID = "";
    static String MOB_FULL = "";
    static String MOB_BANNER = "";
}
