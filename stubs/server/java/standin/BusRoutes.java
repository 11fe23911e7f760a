/*
 * Stand-in backend, bus part (see Backend).
 */
package standin;

public class BusRoutes {
    static void register(Backend b) {
    }
}
