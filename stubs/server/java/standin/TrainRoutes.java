/*
 * Stand-in backend, train part (see Backend).
 */
package standin;

public class TrainRoutes {
    static void register(Backend b) {
    }
}
