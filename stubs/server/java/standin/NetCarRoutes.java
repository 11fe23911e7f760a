/*
 * Stand-in backend, net car part (see Backend).
 */
package standin;

public class NetCarRoutes {
    static void register(Backend b) {
    }
}
