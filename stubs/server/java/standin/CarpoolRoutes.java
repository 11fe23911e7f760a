/*
 * Stand-in backend, carpool part (see Backend).
 */
package standin;

public class CarpoolRoutes {
    static void register(Backend b) {
    }
}
