/*
 * Stand-in for the app's back end (see StubServer): the routes of the Home part, registered by StubServer.
 * Filled in by that part.
 */
package stubserver;

public class HomeRoutes {

    static void register(StubServer s) {
    }
}
