/*
 * Stand-in backend, transport part (see Backend).
 */
package standin;

public class TransportRoutes {
    static void register(Backend b) {
    }
}
