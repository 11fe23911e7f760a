/*
 * Stand-in backend, profile part (see Backend).
 */
package standin;

public class ProfileRoutes {
    static void register(Backend b) {
    }
}
