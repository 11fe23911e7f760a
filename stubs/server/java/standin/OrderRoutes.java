/*
 * Stand-in backend, order part (see Backend).
 */
package standin;

public class OrderRoutes {
    static void register(Backend b) {
    }
}
